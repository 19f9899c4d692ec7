// Stand-in for FML 1.7.10 Event (base of bus events).
package cpw.mods.fml.common.eventhandler;

public class Event {
}
