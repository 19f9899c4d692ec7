package ru.bravazo.extraae.common.tile.machine;

import java.util.List;

import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.extraae.api.ExtraAEAPI;
import ru.bravazo.extraae.api.recipe.MachineEtcherRecipe;
import ru.bravazo.extraae.config.property.PropertyMechanism;

public class TileEntityEtcher extends BaseTileEntityTripleSlotsMachine<TileEntityEtcher, MachineEtcherRecipe> {
    protected final PropertyMechanism config = ExtraAE.getInstance().getConfig().getMechanismProperty(this.getClass());

    public TileEntityEtcher() {
        super("etcher", 5, 64, TileEntityEtcher.class);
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

    @Override
    protected List<MachineEtcherRecipe> getRecipes() {
        return ExtraAEAPI.etcherRecipes;
    }

    public int getCurrentBaseTick() {
        int work = this.config.getTickRate() - workTicksUpgrade;
        return work <= 0 ? 1 : work;
    }
}
