// Stand-in for AE2 IGridNode: one machine's place in a grid.
package appeng.api.networking;

public interface IGridNode {
    IGrid getGrid();

    IGridHost getMachine();

    boolean isActive();
}
