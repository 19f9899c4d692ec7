// Stand-in for AE2 SecurityPermissions.
package appeng.api.config;

public enum SecurityPermissions { BUILD }
