// Stand-in for AE2 IPriorityHost: a machine with a storage/crafting priority.
package appeng.helpers;

public interface IPriorityHost {
    int getPriority();

    void setPriority(int p);
}
