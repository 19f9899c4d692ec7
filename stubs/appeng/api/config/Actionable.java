// Stand-in for AE2 Actionable: whether a storage operation really happens.
package appeng.api.config;

public enum Actionable { MODULATE, SIMULATE }
