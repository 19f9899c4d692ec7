// Stand-in for AE2 PartInterface (the cable-part interface): only its class is used, as a machine-set key.
package appeng.parts.misc;

import appeng.api.networking.IGridHost;
import appeng.helpers.IInterfaceHost;

public abstract class PartInterface implements IGridHost, IInterfaceHost {
}
