// Stand-in for FML 1.7.10 FMLServerStartingEvent.
package cpw.mods.fml.common.event;

public class FMLServerStartingEvent extends FMLStateEvent {
}
