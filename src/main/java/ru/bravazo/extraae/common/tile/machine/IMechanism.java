package ru.bravazo.extraae.common.tile.machine;

import ru.bravazo.extraae.config.property.PropertyMechanism;

/**
 * Интерфейс механизма
 */
public interface IMechanism {
    /**
     * @return Базовый тик работы
     */
    default int getTickRate() {
        // Clamped so a config value of 0 or below still yields a rate of 1.
        return Math.max(this.getProperties().getTickRate(), 1);
    }

    /**
     * @return Цена ускорения работы за ускоритель.
     */
    default int getEnergyCostUpgrade() {
        return this.getProperties().getEnergyCostUpgrade();
    }

    /**
     * @return Тик смены скорости работы от количества upgrades
     */
    default int getSpeedTickUpgradeTact() {
        return this.getProperties().getSpeedTickUpgradeTact();
    }

    /**
     * @return Максимальное количество внутрений энергии
     */
    default double getMaxEnergy() {
        // Called from the base constructor, so getProperties must not depend on subclass fields.
        return this.getProperties().getEnergyCapacity();
    }

    /**
     * Получить конфигурацию
     *
     * @return Конфигурация
     */
    PropertyMechanism getProperties();
}
