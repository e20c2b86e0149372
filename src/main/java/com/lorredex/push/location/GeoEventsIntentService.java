package com.lorredex.push.location;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

/**
 * Base {@link IntentService} that dispatches geofence transition events.
 */
public abstract class GeoEventsIntentService extends IntentService {

    public GeoEventsIntentService() {
        super("GeoEventsIntentService");
    }

    public GeoEventsIntentService(String name) {
        super(name);
    }

    @Override
    public void onHandleIntent(Intent intent) {

        Log.d("GeoEventsIntentService", "onHandleIntent: called");

        // fromIntent may return null, and then the intent is ignored without calling any callback.
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent != null) {

            if (geofencingEvent.hasError()) {
                // On error, only onError runs, and neither transition callback fires.
                onError(geofencingEvent.getErrorCode());
            } else {
                // Get the transition type.
                int geofenceTransition = geofencingEvent.getGeofenceTransition();

                // Enter and dwell count as entering, exit as exiting.
                if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ||
                        geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL ||
                        geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                    Location location = geofencingEvent.getTriggeringLocation();

                    // The ids keep the same order as the triggering geofence list. An empty list
                    // gives an empty array, and the callbacks still fire.
                    String[] ids = new String[geofencingEvent.getTriggeringGeofences().size()];
                    for (int i = 0; i < geofencingEvent.getTriggeringGeofences().size(); i++) {
                        Geofence geofence = geofencingEvent.getTriggeringGeofences().get(i);
                        ids[i] = geofence.getRequestId();
                    }

                    // Enter and dwell both go to onEnteredGeofences, so subclasses cannot tell
                    // them apart.
                    if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ||
                            geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL) {

                        onEnteredGeofences(ids, location);
                    } else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {

                        onExitedGeofences(ids, location);
                    }

                } else {

                    // Any other transition value is only logged, and no callback receives it.
                    Log.d("GeoEventsIntentService", "onHandleIntent: transition invalid");

                }
            }
        }
    }

    /**
     * @param enteredIds array of ids entered
     */
    public abstract void onEnteredGeofences(String[] enteredIds, Location location);

    /**
     * @param exitedIds array of ids exited
     */
    public abstract void onExitedGeofences(String[] exitedIds, Location location);

    /**
     * @param errorCode error code of the {@link GeofenceEvent}
     */
    public abstract void onError(int errorCode);
}
