/*
 * Holds four numeric settings for one machine, set once and read back through getters. Outside
 * this package an instance comes only from builder(), whose chained setters fill fields that
 * build() passes to the package-private constructor. The instance has no setters, so its values do
 * not change through its own methods.
 */
package ru.bravazo.extraae.config.property;

public class PropertyMechanism {

    private int tickRate;
    private int energyCostUpgrade;
    private int speedTickUpgradeTact;
    private double energyCapacity;

    PropertyMechanism(int tickRate, int energyCostUpgrade, int speedTickUpgradeTact, double energyCapacity) {
        this.tickRate = tickRate;
        this.energyCostUpgrade = energyCostUpgrade;
        this.speedTickUpgradeTact = speedTickUpgradeTact;
        this.energyCapacity = energyCapacity;
    }

    public static PropertyMechanismBuilder builder() {
        return new PropertyMechanismBuilder();
    }

    /**
     * Builder.
     */
    public static class PropertyMechanismBuilder {
        /**
         * These start at the Java defaults, so any setter not called before build() leaves 0 or
         * 0.0 in the result.
         */
        private int tickRate;
        private int energyCostUpgrade;
        private int speedTickUpgradeTact;
        private double energyCapacity;

        /**
         * Each setter returns the same builder for chaining; setting a field twice keeps the last
         * value.
         */
        public PropertyMechanismBuilder tickRate(int tickRate) {
            this.tickRate = tickRate;
            return this;
        }

        public PropertyMechanismBuilder energyCostUpgrade(int energyCostUpgrade) {
            this.energyCostUpgrade = energyCostUpgrade;
            return this;
        }

        public PropertyMechanismBuilder speedTickUpgradeTact(int speedTickUpgradeTact) {
            this.speedTickUpgradeTact = speedTickUpgradeTact;
            return this;
        }

        public PropertyMechanismBuilder energyCapacity(double energyCapacity) {
            this.energyCapacity = energyCapacity;
            return this;
        }


        /**
         * Copies the current primitive values, so one builder can build several instances and
         * later setter calls do not touch ones already built.
         */
        public PropertyMechanism build() {
            return new PropertyMechanism(this.tickRate, this.energyCostUpgrade, this.speedTickUpgradeTact, this.energyCapacity);
        }

        @Override
        public String toString() {
            return "PropertyMechanism.PropertyMechanismBuilder(tickRate=" + this.tickRate +
                    ", energyCostUpgrade=" + this.energyCostUpgrade +
                    ", speedTickUpgradeTact=" + this.speedTickUpgradeTact +
                    ", energyCapacity=" + this.energyCapacity +
                    ")";
        }
    }

    public int getTickRate() {
        return this.tickRate;
    }

    public int getEnergyCostUpgrade() {
        return this.energyCostUpgrade;
    }

    public int getSpeedTickUpgradeTact() {
        return this.speedTickUpgradeTact;
    }

    public double getEnergyCapacity() {
        return this.energyCapacity;
    }

}
