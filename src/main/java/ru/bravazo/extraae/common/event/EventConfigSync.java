/*
 * On each player login, sends a MessageConfigSync to that player through the mod's network manager
 * and logs the player's name.
 */
package ru.bravazo.extraae.common.event;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.extraae.manager.network.MessageConfigSync;
import ru.bravazo.simplecore.api.ModComponent;

public class EventConfigSync extends ModComponent<ExtraAE> {

    public EventConfigSync() {
        super(ExtraAE.getInstance());
    }

    @SubscribeEvent
    public void onPlayerLoginEvent(PlayerEvent.PlayerLoggedInEvent event) {
        // Only EntityPlayerMP instances match, so nothing is sent or logged for any other player
        // type.
        if (event.player instanceof EntityPlayerMP player) {
            ExtraAE.getInstance().getNetworkManager().sendTo(new MessageConfigSync(), player);
            ExtraAE.getInstance().getLogger().info("Send ExtraAEConfiguration to {}.", player.func_70005_c_());
        }
    }
}
