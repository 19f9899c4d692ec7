// Stand-in for AE2 IConfigurableObject.
package appeng.api.util;

public interface IConfigurableObject {
    IConfigManager getConfigManager();
}
