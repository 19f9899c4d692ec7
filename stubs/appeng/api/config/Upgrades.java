// Stand-in for AE2 Upgrades: the upgrade card kinds.
package appeng.api.config;

public enum Upgrades { CAPACITY, REDSTONE, SPEED }
