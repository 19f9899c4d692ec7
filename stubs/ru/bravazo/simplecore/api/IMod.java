// Stand-in for SimpleCore IMod: what a SimpleCore mod exposes to its registry.
package ru.bravazo.simplecore.api;

import ru.bravazo.simplecore.api.gui.GuiManager;
import ru.bravazo.simplecore.api.network.NetworkManager;

public interface IMod {
    String getName();

    String getModId();

    NetworkManager getNetworkManager();

    GuiManager getGuiManager();
}
