// Stand-in for AE2's IProgressProvider: what a progress bar reads.
package appeng.container.interfaces;

public interface IProgressProvider {
    int getCurrentProgress();

    int getMaxProgress();
}
