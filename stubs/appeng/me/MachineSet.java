// Stand-in for AE2 MachineSet: the nodes of one machine class in a grid.
package appeng.me;

import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.api.networking.IMachineSet;

import java.util.HashSet;

public class MachineSet extends HashSet<IGridNode> implements IMachineSet {
    private final Class<? extends IGridHost> machine;

    public MachineSet(Class<? extends IGridHost> m) {
        machine = m;
    }

    @Override
    public Class<? extends IGridHost> getMachineClass() {
        return machine;
    }
}
