// Stand-in for AE2 ICellContainer: a machine holding storage cells.
package appeng.api.storage;

public interface ICellContainer extends ICellProvider, ISaveProvider {
}
