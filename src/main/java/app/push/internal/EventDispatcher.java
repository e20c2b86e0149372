/*
 * Routes stored event data to the server according to connection and app lifecycle state. A single
 * instance registered on the default EventBus receives ConnectionStatus, AppState,
 * CommunicateEvent and PushEvent posts and keeps flags for them. When connected, batches taken
 * from EventStore are published under a random pending id; otherwise they go out through
 * sendEventData. While registration or an installation update is under way they are left for the
 * installation to carry. Outcomes come back as PushEvent values that either clear the dirty data
 * or mark it for a later attempt.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.AppState;
import com.lorredex.push.ConnectionStatus;
import com.lorredex.push.EventStore;
import com.lorredex.push.PushEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import mo.a_2;
import mo.b_2;
import mo.c_2;

import java.util.UUID;

public final class EventDispatcher {

    public static EventDispatcher instance;

    public boolean launched = false;

    public boolean connected = false;

    public boolean connecting = false;

    public boolean foregrounded = false;

    public boolean inBackground = false;

    public boolean connectionTimedOut = false;

    public boolean sendingWithInstallation = false;

    public String eventClassName = PushEvent.class.getName();

    public EventBus eventBus = EventBus.getDefault();

    public static EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
            instance.eventBus.register(instance);
        }
        return instance;
    }

    /**
     * Sends the next batch by the fallback request; its success or failure returns through
     * InstallationFallbackCallback into onEvent(PushEvent).
     */
    public final void sendEventsWithFallback() {
        boolean isDirty = EventStore.isHasData();

        Logger.debug(eventClassName, "-- sendEventDataWithFallbackReq: isHasData = " + isDirty);

        // Without an installation id nothing is taken from the store, so the data stays dirty for
        // a later trigger.
        if (AdpPushClient.get().getInstallationId() == null) {
            Logger.debug(eventClassName, "Not initialized yet to send fallback event...");
            return;
        }
        if (isDirty) {
            a_2 batch = getReadyToSendEventData();
            if (batch == null) {
                Logger.debug(eventClassName, "-- For unknown reason eventData is null but try to send eventData with fallback!!!!! :-|");
                // The store reported data but gave no usable batch, so the dirty mark is cleared
                // rather than left for repeated empty attempts.
                EventStore.clearDirtyData();
                return;
            }
            AdpPushClient.get().sendEventData(batch, new InstallationFallbackCallback(this));
        }
    }

    public final void publishEventsWithFallback() {
        Logger.debug(eventClassName, "-- sendEventDataWithPublishFallback: hasData = " + EventStore.isHasData());

        if (EventStore.isHasData()) {
            Logger.debug(eventClassName, "-- Sending Event Data With Publish Fallback:");

            a_2 batch = getReadyToSendEventData();
            if (batch == null) {
                EventStore.clearDirtyData();
                return;
            }

            // The pending id is matched later: a PublishDelivered CommunicateEvent carrying it
            // clears the dirty data, and ignoreRetryPublishEvent also removes it.
            String id = UUID.randomUUID().toString();
            EventStore.addPendingId(id);
            // The batch is non-empty here, since a missing or empty batch returns above.
            AdpPushClient.get().publishClientEvents(id, batch);
        }
    }

    /**
     * Returns null when the store has no data or gives a null or zero-length batch, so callers
     * treat null as nothing to send.
     */
    public final a_2 getReadyToSendEventData() {

        if (EventStore.isHasData()) {
            a_2 batch = EventStore.takeDirtyEvents();
            if (batch != null && batch.length() != 0) {
                return batch;
            }
        }

        return null;
    }

    /**
     * Returns true only when the "id" read from the parsed data was still pending, removing it in
     * the same step; a parse failure yields false.
     */
    public final boolean ignoreRetryPublishEvent(String data) {
        try {
            c_2 body = new c_2(data);
            String objectId = body.optString("id");
            if (EventStore.removePendingId(objectId)) {
                return true;
            }
        } catch (b_2 e) {
            e.printStackTrace();
        }
        return false;
    }

    @Subscribe
    public final void onEvent(ConnectionStatus event) {
        // Both flags are reset first, so any status other than CONNECTED or CONNECTING leaves the
        // dispatcher neither connected nor connecting.
        connected = false;
        connecting = false;

        if (event == ConnectionStatus.CONNECTED) {

            connected = true;
            connectionTimedOut = false;

            Logger.debug(eventClassName, "-- Connected to server. Check storage to publish dirty event data.");

            // Publishing is skipped while sendingWithInstallation is set, since the data is then
            // left for the installation request; the flag is cleared afterwards either way.
            if (!sendingWithInstallation && EventStore.isHasData()) {
                publishEventsWithFallback();
            }

            sendingWithInstallation = false;
        } else if (event == ConnectionStatus.CONNECTING) {
            connecting = true;
        }
    }

    @Subscribe
    public final void onEvent(AppState event) {

        if (event == AppState.LAUNCH) {

            launched = true;
            inBackground = false;

        } else if (event == AppState.FOREGROUND) {

            // Publishes only on a FOREGROUND that follows a LAUNCH after an earlier FOREGROUND or
            // BACKGROUND was seen, and not after a connection timeout. Clearing launched limits
            // this to once per launch.
            if (launched && foregrounded) {

                launched = false;

                if (!connectionTimedOut) {
                    publishEventsWithFallback();
                }
            }

            inBackground = false;
            foregrounded = true;

        } else if (event == AppState.BACKGROUND) {

            launched = false;

            // foregrounded is set on BACKGROUND too and is never reset in this class, so after the
            // first FOREGROUND or BACKGROUND it stays true.
            foregrounded = true;
            inBackground = true;

        } else if (event == AppState.INITIALIZED) {

            Logger.debug(eventClassName, "-- Initialize sdk, Clear dirty event data status from storage");

            if (EventStore.isHasData()) {
                EventStore.setInitialized();
            }

        } else if(event == AppState.REGISTERING){

            //is Not Registered so maybe can't send event data
            if(EventStore.isHasData()){
                Logger.debug(eventClassName, "-- We have events data. Start registering to server. Change sendingWithInstallation to TRUE.");

                //maybe send event with installation
                sendingWithInstallation = true;
            }
        } else if (event == AppState.REGISTERED) {

            if (EventStore.isHasData()) {

                Logger.debug(eventClassName, "Device registered and clean dirty data from storage");

                sendingWithInstallation = false;
                EventStore.clearDirtyData();
            }
        }
    }

    @Subscribe
    public final void onEvent(CommunicateEvent event) {

        Logger.debug(eventClassName, "-- Has communicateEvent status = " + event.status);

        c_2 eventData = event.data;

        String id = null;

        // With null data no id is read and nothing is stored, but the status routing below still
        // runs.
        if (eventData != null) {

            id = eventData.optString("id");

            if (event.status == PushEvent.PublishDelivered) {

                // A delivery receipt clears the dirty data only when its id was still pending;
                // either way the receipt itself is not stored.
                if(id != null && EventStore.removePendingId(id)){

                    EventStore.clearDirtyData();

                }

                return;
            }

            // For this status the id is taken from the nested "data" object instead and marked
            // pending before the event is stored.
            if (event.status == PushEvent.NotConnectedToPushTrackEvent) {

                try {

                    c_2 nestedData = event.data.getJSONObject("data");

                    id = nestedData.optString("id");

                } catch (b_2 e) {
                    e.printStackTrace();
                }

                if (id!=null) {
                    EventStore.addPendingId(id);
                }

            }

            // Apart from delivery receipts, event data is stored before routing, so the sends
            // below take it in their batch.
            EventStore.storeEvent(event.data);
        }

        if (event.status == PushEvent.DismissedNotification || event.status == PushEvent.ShownNotification) {

            sendEventsWithFallback();

            return;

        } else if (event.status == PushEvent.ClickedNotification) {

            Logger.debug(eventClassName, "-- User tapped on notification when, background = " + inBackground + " , launched = " + launched + " , foreground = " + foregrounded);

        } else if (event.status == PushEvent.GotDeepLink) {

            Logger.debug(eventClassName, "-- Get deep-link data...");

            // Neither flag is set before the first FOREGROUND or BACKGROUND, so deep-link data
            // arriving before then is only stored, not sent.
            if(!inBackground && !foregrounded){
                Logger.debug(eventClassName, "-- Ignore send deep-link data now, wait for launching the app and send by installation or publish request");
                return;
            }

        } else if (event.status == PushEvent.PublishInBackground) {

            Logger.debug(eventClassName, "~~~~~~~~~> Sending publish in background data with event data if has eventData in storage");

            sendEventsWithFallback();

            return;
        }

        // Clicks, deep links after a foreground or background, and every status not handled above
        // reach here. The data is published when connected, sent by fallback when not connecting
        // or after a timeout, and otherwise left for the CONNECTED handler.
        if(connected){

            publishEventsWithFallback();

        }else if(!connecting || connectionTimedOut){

            sendEventsWithFallback();

        }else{
            Logger.debug(eventClassName, "-- Ignore for sending data to server because of is in connecting mode.");
        }

    }

    /**
     * Also called directly by InstallationFallbackCallback, not only through the bus.
     */
    @Subscribe
    public final void onEvent(PushEvent event) {

        if (event == PushEvent.FailInstallationReq) {

            Logger.debug(eventClassName, "-- Couldn't append event data to installation:(");

            if (EventStore.isHasData()) {
                // On a failed request the data is kept and marked with setInitialized instead of
                // being cleared.
                EventStore.setInitialized();
            }

            return;

        } else if (event == PushEvent.FailEventFallbackReq) {

            Logger.debug(eventClassName, "-- Couldn't sent event data with fallback request. :(");

            if (EventStore.isHasData()) {
                EventStore.setInitialized();
            }

            return;

        } else if (event == PushEvent.InstallationSuccessfullySent) {

            if(EventStore.isHasData()){
                EventStore.clearDirtyData();
            }
            return;

        }else if (event == PushEvent.NeedToSendWithFallbackRequest) {

            // This case only logs and then falls through to the fallback send at the end, as do
            // statuses not listed here.
            Logger.debug(eventClassName, "-- Need to send event data with fallback request.");

        } else if (event == PushEvent.UpdatingInstallation) {

            if (EventStore.isHasData()) {
                Logger.debug(eventClassName, "-- We have events data and updating installation. Change sendingWithInstallation to TRUE.");

                //maybe send event with installation
                sendingWithInstallation = true;
            }

            return;

        } else if (event == PushEvent.SOCKET_TIMEOUT) {

            Logger.debug(eventClassName, "-- Connection timeout = " + connectionTimedOut + ", Check storage to send data if needed.");

            // Until the next CONNECTED, the timeout flag makes CommunicateEvents use the fallback
            // even while connecting and stops publishing on FOREGROUND.
            connectionTimedOut = true;
            connected = false;

            if (EventStore.isHasData()) {
                sendEventsWithFallback();
            }

            return;

        } else if (event == PushEvent.CONNECTION_REFUSED || event == PushEvent.CONNECTION_ERROR) {

            Logger.debug(eventClassName, "------------ Connection has error. try to use events request.");

            connectionTimedOut = true;
            connected = false;

            if (EventStore.isHasData()) {
                sendEventsWithFallback();
            }

            return;
        }

        if (EventStore.isHasData()) {
            sendEventsWithFallback();
        }

    }

}
