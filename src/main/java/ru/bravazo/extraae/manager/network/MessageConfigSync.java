/*
 * A config sync message whose config is the one held by the ExtraAE instance, with the rest of its
 * behaviour inherited from MessageSendConfig.
 */
package ru.bravazo.extraae.manager.network;

import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.extraae.config.ExtraAEConfig;
import ru.bravazo.simplecore.api.config.message.MessageSendConfig;

public class MessageConfigSync extends MessageSendConfig<MessageConfigSync, ExtraAEConfig>
{
    @Override
    public ExtraAEConfig configInstance()
    {
       return ExtraAE.getInstance().getConfig();
    }
}
