// Stand-in for FML 1.7.10 FMLStateEvent: one process runs both sides and reports the client.
package cpw.mods.fml.common.event;

import cpw.mods.fml.relauncher.Side;

public abstract class FMLStateEvent {
    /**
     * Always CLIENT here, unlike FML, which reports the real side.
     */
    public Side getSide() {
        return Side.CLIENT;
    }
}
