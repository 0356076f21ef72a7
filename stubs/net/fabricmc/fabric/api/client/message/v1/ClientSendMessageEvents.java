// Stands in for Fabric API's outgoing chat event.
package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;

public interface ClientSendMessageEvents {
    Event<ModifyChat> MODIFY_CHAT = new Event<>();

    interface ModifyChat {
        String modifySendChatMessage(String message);
    }
}
