// Stand-in for SimpleCore IHasRegistrationName: the name a block or item is registered under.
package ru.bravazo.simplecore.api.registry;

public interface IHasRegistrationName {
    String getRegistrationName();
}
