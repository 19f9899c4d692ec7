/*
 * Declares one method through which an implementer reports its maximum channel size.
 */
package ru.bravazo.extraae.utils;

public interface ICustomChannelCount {
    int getMaxChannelSize();
}
