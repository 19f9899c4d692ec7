/*
 * Configures the triple-slot machine for aggregator recipes, taking the tick rate, the per-card
 * tick reduction and the per-card energy cost from the configuration entry for its class.
 */
package ru.bravazo.extraae.common.tile.machine;

import java.util.List;

import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.extraae.api.ExtraAEAPI;
import ru.bravazo.extraae.api.recipe.MachineDefaultRecipe;
import ru.bravazo.extraae.config.property.PropertyMechanism;

public class TileEntityAggregator extends BaseTileEntityTripleSlotsMachine<TileEntityAggregator, MachineDefaultRecipe> {
    /**
     * Looked up by runtime class, so a subclass reads its own entry.
     */
    protected final PropertyMechanism config = ExtraAE.getInstance().getConfig().getMechanismProperty(this.getClass());
    public TileEntityAggregator() {
        super("aggregator", 5, 64, TileEntityAggregator.class);
    }

    @Override
    protected List<MachineDefaultRecipe> getRecipes() {
        return ExtraAEAPI.aggregatorRecipes;
    }

    @Override
    public int getWorkBaseTick() {
        return getCurrentBaseTick();
    }

    @Override
    public int getWorkTickUpgrades() {
        return this.config.getSpeedTickUpgradeTact();
    }

    @Override
    public int getEnergyCostUpgrade() {
        return this.config.getEnergyCostUpgrade();
    }

    /**
     * @return Просчитанный тик прямо сейчас на работу. С учетом workTicksUpgrade
     */
    public int getCurrentBaseTick() {
        // Example: a tick rate of 40 with workTicksUpgrade 50 gives -10, which is clamped to 1
        // tick.
        int work = this.config.getTickRate() - workTicksUpgrade;
        return work <= 0 ? 1 : work;
    }
}
