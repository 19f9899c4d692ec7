// Stand-in for AE2's FlippableIcon: an icon wrapping another one.
package appeng.client.texture;

import net.minecraft.util.IIcon;

public class FlippableIcon implements IIcon {
    private final IIcon original;

    public FlippableIcon(IIcon o) {
        original = o;
    }

    public IIcon getOriginal() {
        return original;
    }

    @Override
    public String func_94215_i() {
        return original.func_94215_i();
    }
}
