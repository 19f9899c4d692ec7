// Stand-in for SimpleCore ModComponent: a part of a mod holding the mod instance.
package ru.bravazo.simplecore.api;

public class ModComponent<T extends IMod> {
    protected final T mod;

    public ModComponent(T mod) {
        this.mod = mod;
    }
}
