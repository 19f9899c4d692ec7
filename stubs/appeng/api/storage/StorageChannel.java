// Stand-in for AE2 StorageChannel.
package appeng.api.storage;

public enum StorageChannel { ITEMS }
