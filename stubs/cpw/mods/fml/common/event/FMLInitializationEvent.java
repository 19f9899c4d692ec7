// Stand-in for FML 1.7.10 FMLInitializationEvent.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent extends FMLStateEvent {
}
