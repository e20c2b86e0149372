/*
 * Postpones incrementing user attributes until the installation has been sent. As an event-bus
 * subscriber it waits for InstallationSuccessfullySent, then calls client.incrementUserAttribute
 * with the stored map and unregisters, so the increment happens once.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.PushEvent;

import java.util.HashMap;

public final class IncrementAttributesOnInstall {

    public HashMap attributes;
    public AdpPushClient client;
    public IncrementAttributesOnInstall(AdpPushClient client, HashMap attributes) {
        this.client = client;
        this.attributes = attributes;
    }

    public void onEvent(PushEvent event){
        // Any other PushEvent is ignored and the subscriber stays registered.
        if(event == PushEvent.InstallationSuccessfullySent) {
            client.incrementUserAttribute(attributes);
            Logger.debug(AdpPushClient.TAG, "Installation successfully sent, Start incrementing attributes (" + attributes.toString() + ")");
            client.eventBus.unregister(this);
        }

    }
}
