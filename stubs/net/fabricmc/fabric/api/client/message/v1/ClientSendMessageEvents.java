// Stands in for Fabric API's outgoing chat event.
package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;

public interface ClientSendMessageEvents {
    Event<AllowChat> ALLOW_CHAT = new Event<>();

    interface AllowChat {
        boolean allowSendChatMessage(String message);
    }
}
