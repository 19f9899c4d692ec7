// Stand-in for AE2 IConfigManager: a set of settings with values, saved in NBT.
package appeng.api.util;

import appeng.api.config.Settings;

import net.minecraft.nbt.NBTTagCompound;

public interface IConfigManager {
    void registerSetting(Settings setting, Enum<?> defaultValue);

    Enum<?> getSetting(Settings setting);

    Enum<?> putSetting(Settings setting, Enum<?> newValue);

    void writeToNBT(NBTTagCompound tag);

    void readFromNBT(NBTTagCompound tag);
}
