// Stand-in for AE2 ConfigManager: settings with values, saved in NBT by name.
package appeng.util;

import appeng.api.config.Settings;
import appeng.api.util.IConfigManager;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;

public final class ConfigManager implements IConfigManager {
    private final Map<Settings, Enum<?>> settings = new EnumMap<>(Settings.class);
    private final IConfigManagerHost target;

    public ConfigManager(IConfigManagerHost tile) {
        target = tile;
    }

    @Override
    public void registerSetting(Settings setting, Enum<?> defaultValue) {
        settings.put(setting, defaultValue);
    }

    @Override
    public Enum<?> getSetting(Settings setting) {
        Enum<?> v = settings.get(setting);
        if (v == null) throw new IllegalStateException("Invalid Config setting: " + setting);
        return v;
    }

    @Override
    public Enum<?> putSetting(Settings setting, Enum<?> newValue) {
        Enum<?> old = getSetting(setting);
        settings.put(setting, newValue);
        if (target != null) target.updateSetting(this, setting, newValue);
        return old;
    }

    @Override
    public void writeToNBT(NBTTagCompound tag) {
        for (Map.Entry<Settings, Enum<?>> e : settings.entrySet()) tag.func_74778_a(e.getKey().name(), e.getValue().name());
    }

    @Override
    public void readFromNBT(NBTTagCompound tag) {
        for (Map.Entry<Settings, Enum<?>> e : settings.entrySet()) {
            if (!tag.func_74764_b(e.getKey().name())) continue;
            for (Enum<?> v : e.getKey().getPossibleValues())
                if (v.name().equals(tag.func_74779_i(e.getKey().name()))) putSetting(e.getKey(), v);
        }
    }
}
