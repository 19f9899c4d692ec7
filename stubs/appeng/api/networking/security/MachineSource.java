// Stand-in for AE2 MachineSource: a machine performing a network operation.
package appeng.api.networking.security;

public class MachineSource extends BaseActionSource {
    public final IActionHost via;

    public MachineSource(IActionHost via) {
        this.via = via;
    }
}
