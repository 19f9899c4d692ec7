// Stand-in for FML 1.7.10 FMLPreInitializationEvent: only what ExtraAE calls (its side, from FMLStateEvent).
package cpw.mods.fml.common.event;

public class FMLPreInitializationEvent extends FMLStateEvent {
}
