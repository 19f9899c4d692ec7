// Stand-in for AE2 AccessRestriction: what a storage allows.
package appeng.api.config;

public enum AccessRestriction {
    NO_ACCESS, READ, WRITE, READ_WRITE;

    public boolean hasPermission(AccessRestriction r) {
        return this == r || this == READ_WRITE;
    }
}
