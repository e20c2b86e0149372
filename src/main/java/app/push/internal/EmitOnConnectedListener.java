/*
 * Defers an emit until the connection is up. As an event-bus subscriber it checks each
 * ConnectionStatus, and on CONNECTED it emits the stored event, payload and flags under the
 * client's installation id. It then unregisters itself, so the emit fires once.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.ConnectionStatus;
import com.lorredex.push.MessageType;

import com.google.gson.JsonObject;

public final class EmitOnConnectedListener {

    public String event;
    public JsonObject payload;
    public boolean persistent;
    public boolean reliable;
    public AdpPushClient client;
    public EmitOnConnectedListener(AdpPushClient client, String event, JsonObject payload, boolean persistent,  boolean reliable) {
        this.client = client;
        this.event = event;
        this.payload = payload;
        this.persistent = persistent;
        this.reliable = reliable;
    }

    public void onEvent(ConnectionStatus status){
        // Other statuses are ignored and the listener stays registered.
        if(status == ConnectionStatus.CONNECTED){
            client.emit( MessageType.event, event, client.getInstallationId(), payload,persistent,reliable);
            client.eventBus.unregister(this);
        }
    }
}
