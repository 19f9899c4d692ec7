/*
 * Keeps tuning values for each machine, read from config/ExtraAE.json under the working directory
 * and keyed by snake_case machine names. getMechanismProperty maps a component class to such a key
 * and looks it up. On a miss it fills in built-in defaults and saves, so a lookup can change the
 * shared map.
 */
package ru.bravazo.extraae.config;

import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import ru.bravazo.extraae.config.property.PropertyMechanism;
import ru.bravazo.simplecore.api.config.SimpleGsonConfig;

public class ExtraAEConfig extends SimpleGsonConfig {

    /**
     * Stores the given map itself, so later default fills write into that same map.
     */
    public void setMechanism(Map<String, PropertyMechanism> mechanism) {
        this.mechanism = mechanism;
    }

    private Map<String, PropertyMechanism> mechanism = new LinkedHashMap<>();

    public ExtraAEConfig() {
        super(Paths.get(System.getProperty("user.dir") + "/config/ExtraAE.json"));
    }

    /**
     * Never returns null. The key drops TileEntity, Tile, Advanced and Machine wherever they
     * appear, puts an underscore at each lower-to-upper case boundary, then lowercases:
     * TileImpulseCentrifuge becomes ImpulseCentrifuge, then Impulse_Centrifuge, then
     * impulse_centrifuge. TileEntity is stripped before Tile, or TileEntityEtcher would give
     * entity_etcher.
     */
    @Nonnull
    public PropertyMechanism getMechanismProperty(Class<?> mechanismComponentClass) {
        String mechanismKey = mechanismComponentClass.getSimpleName()
                .replace("TileEntity", "")
                .replace("Tile", "")
                .replace("Advanced", "")
                .replace("Machine", "")
                .replaceAll("([a-z])([A-Z])", "$1_$2")
                .toLowerCase();
        PropertyMechanism propertyMachine = mechanism.get(mechanismKey);
        // On a miss, defaults for whichever of the four machines are absent are put and saved, not
        // just the one asked for; entries already there are kept.
        if (propertyMachine == null) {
            propertyMachine = PropertyMechanism.builder()
                    .tickRate(150)
                    .energyCostUpgrade(863)
                    .speedTickUpgradeTact(18)
                    .energyCapacity(1000_000D)
                    .build();
            mechanism.putIfAbsent("aggregator", propertyMachine);
            // Each machine gets its own new instance, so no two entries share an object; only the
            // energizer's upgrade energy cost differs, 1500 against 863.
            propertyMachine = PropertyMechanism.builder()
                    .tickRate(150)
                    .energyCostUpgrade(1500)
                    .speedTickUpgradeTact(18)
                    .energyCapacity(1000_000D)
                    .build();
            mechanism.putIfAbsent("energizer", propertyMachine);
            propertyMachine = PropertyMechanism.builder()
                    .tickRate(150)
                    .energyCostUpgrade(863)
                    .speedTickUpgradeTact(18)
                    .energyCapacity(1000_000D)
                    .build();
            mechanism.putIfAbsent("etcher", propertyMachine);
            propertyMachine = PropertyMechanism.builder()
                    .tickRate(150)
                    .energyCostUpgrade(863)
                    .speedTickUpgradeTact(18)
                    .energyCapacity(1000_000D)
                    .build();
            mechanism.putIfAbsent("impulse_centrifuge", propertyMachine);
            writeToDiskSafe();
        }
        // A key outside the four gets the last default built, the impulse_centrifuge one.
        return mechanism.getOrDefault(mechanismKey, propertyMachine);
    }

}
