// Stand-in for AE2 ICustomNameObject.
package appeng.helpers;

public interface ICustomNameObject {
    String getCustomName();

    boolean hasCustomName();
}
