// Stand-in for MineTweaker 3's IUndoableAction: an action scripts apply and a reload undoes.
package minetweaker;

public interface IUndoableAction {
    void apply();
    boolean canUndo();
    void undo();
    String describe();
    String describeUndo();
    Object getOverrideKey();
}
