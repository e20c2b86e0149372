/*
 * Holds event data until the client reports CONNECTED, then emits it once as a clientEvent with
 * the installation id.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.ConnectionStatus;
import com.lorredex.push.EventType;

import mo.c_2;

final public class ConnectedEventEmitter {

    public AdpPushClient client;

    public c_2 eventData;

    public ConnectedEventEmitter(final AdpPushClient client, c_2 eventData) {
        this.client = client;
        this.eventData = eventData;
    }

    public final void onEvent(ConnectionStatus event) {

        if (event == ConnectionStatus.CONNECTED) {
            client.emit(EventType.event, "clientEvent", client.getInstallationId(), eventData, true, false);
            // Unregistering after the first emit keeps later reconnections from sending the same
            // data again.
            client.eventBus.unregister(this);
        }
    }

}
