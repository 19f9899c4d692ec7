// Stand-in for AE2 Settings: each setting with the values it may take.
package appeng.api.config;

import java.util.EnumSet;

public enum Settings {
    REDSTONE_CONTROLLED(EnumSet.allOf(RedstoneMode.class)),
    BLOCK(EnumSet.allOf(YesNo.class)),
    INTERFACE_TERMINAL(EnumSet.allOf(YesNo.class));

    private final EnumSet<? extends Enum<?>> values;

    Settings(EnumSet<? extends Enum<?>> values) {
        this.values = values;
    }

    public EnumSet<? extends Enum<?>> getPossibleValues() {
        return values;
    }
}
