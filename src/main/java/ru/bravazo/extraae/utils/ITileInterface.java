/*
 * Declares a setter through which an implementer is handed a DualityInterface.
 */
package ru.bravazo.extraae.utils;

import appeng.helpers.DualityInterface;

public interface ITileInterface {
    void setDuality(DualityInterface d);
}
