// Stand-in for AE2 IUpgradeableHost: a machine with upgrade cards, settings and named inventories.
package appeng.api.implementations;

import appeng.api.config.Upgrades;
import appeng.api.util.IConfigurableObject;

import net.minecraft.inventory.IInventory;

public interface IUpgradeableHost extends IConfigurableObject {
    int getInstalledUpgrades(Upgrades u);

    IInventory getInventoryByName(String name);
}
