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

                // Transitions 1 and 4 count as entering, 2 as exiting.
                if (geofenceTransition == 1 ||
                        geofenceTransition == 4 ||
                        geofenceTransition == 2) {
                    Location location = geofencingEvent.getTriggeringLocation();

                    // The ids keep the same order as the triggering geofence list. An empty list
                    // gives an empty array, and the callbacks still fire.
                    String[] ids = new String[geofencingEvent.getTriggeringGeofences().size()];
                    for (int i = 0; i < geofencingEvent.getTriggeringGeofences().size(); i++) {
                        Geofence geofence = geofencingEvent.getTriggeringGeofences().get(i);
                        ids[i] = geofence.getRequestId();
                    }

                    // Transitions 1 and 4 both go to onEnteredGeofences, so subclasses cannot tell
                    // them apart.
                    if (geofenceTransition == 1 ||
                            geofenceTransition == 4) {

                        onEnteredGeofences(ids, location);
                    } else if (geofenceTransition == 2) {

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
