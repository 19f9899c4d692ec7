// Stand-in for AE2 IChestOrDrive: an oriented machine holding cells.
package appeng.api.implementations.tiles;

import appeng.api.storage.ICellContainer;
import appeng.api.util.IOrientable;

public interface IChestOrDrive extends ICellContainer, IOrientable {
}
