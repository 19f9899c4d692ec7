// Stand-in for AE2 IMachineSet: the nodes of one machine class in a grid.
package appeng.api.networking;

public interface IMachineSet extends Iterable<IGridNode> {
    Class<? extends IGridHost> getMachineClass();
}
