/*
 * Wraps a Google Play services GoogleApiClient as a process-wide singleton that drives fused
 * location updates and geofences, keeping its mode, counters and timestamps in the default
 * SharedPreferences. Each fix enters through handleLocation, which keeps the better fix and, once
 * waitDuration has passed since listening started, calls updateStateAndSendLocation. That method
 * sends the fix to a stored callback intent, AdpPushClient, a "geo" event and the listener, then
 * winds down single or tracking modes. Geofences arrive as push payloads in onEvent and are
 * registered through setUpGeofence and addGeofence; each enter or exit shows a notification until
 * a stored count runs out. Calls that need the client connected either act at once or connect
 * first and defer the work to a callback.
 */
package com.lorredex.push.location;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.push.internal.Logger;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.ChabokNotification;
import com.lorredex.push.PushMessage;
import com.lorredex.push.PushService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressWarnings("MissingPermission")
public class LocationManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	/**
	 * Extras key under which updateStateAndSendLocation puts lastLocation into the callback
	 * intent.
	 */
	public static final String LOCATION_KEY = "location-key";

	/**
	 * Set lazily by init; the constructor itself does not assign it.
	 */
	public static LocationManager instance;
	/**
	 * Last parameters applied by startLocationUpdates; the getters read them back, but later
	 * requests are built from fresh LocationParams, not from these fields.
	 */
	public long interval;
	public float distance;
	public LocationAccuracy accuracy;
	/**
	 * While true, stop() leaves the fused location updates registered; only when false does stop()
	 * remove them.
	 */
	public boolean backgroundMode = false;

	public Context context;
	/**
	 * Host intent sent with each published fix; mirrored in prefs under host_intent_uri_key so
	 * restoreCallbackIntent can rebuild it when this field is null.
	 */
	public Intent callbackIntent;
	public OnLocationUpdateListener listener;

	public GoogleApiClient apiClient;
	/**
	 * Best fix chosen so far by handleLocation; set to null when a single or tracking request
	 * starts, so the next fix is taken unconditionally and restarts the settle period.
	 */
	public Location lastLocation;
	public SharedPreferences prefs;
	/**
	 * One-shot action that onConnected runs and then clears; startLocationUpdates sets it when the
	 * client is not yet connected.
	 */
	public ConnectCallback connectCallback;
	/**
	 * Set by startLocationUpdates; requestLocationUpdates and resume rely on it having been built
	 * first.
	 */
	public LocationRequest locationRequest;
	/**
	 * Milliseconds a session must run before a fix is published; defaults to one second.
	 */
	public long waitDuration = 1 * 1000;
	/**
	 * Cleared on the first fix of a session and set once handleLocation publishes.
	 */
	public boolean locationReady = false;

	public interface ConnectCallback {
		void onConnect();
	}

	/**
	 * toUri(0) turns the intent into a string that can be stored in prefs, so
	 * restoreCallbackIntent can parse it back.
	 */
	public void addCallbackIntent(Intent hostIntent) {
		callbackIntent = hostIntent;
		String intentUri = hostIntent.toUri(0);
		prefs.edit().putString("host_intent_uri_key", intentUri).apply();
	}

	public void addListener(OnLocationUpdateListener listener) {
		this.listener = listener;
	}

	/**
	 * Does nothing when the client is missing or already connected, so repeated calls do not
	 * restart a connection.
	 */
	public void connect() {
		Logger.d("LocationManager", "connect: ");
		if (apiClient != null && !apiClient.isConnected()) {
			apiClient.connect();
		}
	}

	public void disableBackgroundMode() {
		Logger.d("LocationManager", "disableBackgroundMode: called");
		backgroundMode = false;
	}

	public void enableBackgroundMode() {
		backgroundMode = true;
	}

	/**
	 * Asks for one fix through requestSingleLocation unless a tracking window is still open.
	 */
	public void enableLocationOnLaunch() {
		if (isInTrackingMode()) {
			Logger.d("LocationManager", "enableLocationOnLaunch is ignored when in tracking mode!");
			return;
		}
		requestSingleLocation(new EnableOnLaunchLocationListener(this));
	}

	public LocationAccuracy getAccuracy() {
		return accuracy;
	}

	public float getDistance() {
		return distance;
	}

	public long getIntervel() {
		return interval;
	}

	/**
	 * Prefers the fix cached by handleLocation. It falls back to the fused provider's last known
	 * location only when the client is connected and fine or coarse permission is granted; in
	 * every other case it returns null.
	 */
	public Location getLastLocation() {
		if (lastLocation != null) {
			return lastLocation;
		}
		if (apiClient != null && apiClient.isConnected()) {
			// The method bails out only when both permissions are missing; either one is enough.
			if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
					&& androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				Logger.e("LocationManager", "No permission available to get last location");
				return null;
			}
			Location lastLoc = LocationServices.FusedLocationApi.getLastLocation(apiClient);
			if (lastLoc != null) {
				return lastLoc;
			} else {
				Logger.e("LocationManager", "No location from fused getLastLocation");
			}
		}
		return null;
	}

	public boolean isBackgoundModeEnabled() {
		return backgroundMode;
	}

	public boolean isConnected() {
		return apiClient.isConnected();
	}

	/**
	 * Each entry shows the stored enter message and decrements the count that setUpGeofence stored
	 * for that id. Once the count is zero or absent, the stored count and enter message are
	 * deleted and the geofence is unregistered instead. Example: a count of 2 gives notifications
	 * tagged id+"2" and then id+"1"; the third entry removes the fence.
	 */
	public void onEnteredGeofences(String[] ids, Location loc) {
		Logger.d("LocationManager", "onEnteredGeofences: called");
		for (String id : ids) {
			int count = prefs.getInt("key_count" + id, 0);
			if (count > 0) {
				Logger.d("LocationManager", "onEnteredGeofences: count: " + count
						+ "location = " + loc);
				String msg = prefs.getString("enter_message" + id, "");
				// The geofence id is both part of the notification id and the notification title.
				showNotification(id + count, id, msg);
				prefs.edit().putInt("key_count" + id, count - 1).apply();
			} else {
				prefs.edit().remove("key_count" + id).apply();
				prefs.edit().remove("enter_message" + id).apply();
				removeGeofenceById(id);
			}
		}
	}

	/**
	 * Acts only on push data with a "geofence" entry. Without "center" the message removes the
	 * fence named by "id". Otherwise it builds GeofenceParams from id, center (latitude at index
	 * 0, longitude at index 1) and radius "r", and registers them with the enter and exit texts
	 * and "count". Failures while reading the payload are printed and the message is ignored.
	 */
	public void onEvent(final PushMessage pushMessage) {
		Logger.d("LocationManager", "Got a push, is it a geofence?");
		if (pushMessage.getData() != null && pushMessage.getData().has("geofence")) {
			Logger.d("LocationManager", "Yes it is a geofence push");
			try {
				mo.c_2 geofence = pushMessage.getData().getJSONObject("geofence");
				mo.a_2 center = null;

				if (geofence.has("center")) {
					center = geofence.getJSONArray("center");
				}
				// A geofence without a center is a removal request; nothing is registered.
				if (center == null) {
					if (geofence.has("id")) {
						Logger.d("LocationManager", "removeGeofenceById " + geofence.getString("id"));
						removeGeofenceById(geofence.getString("id"));
					}
					return;
				}

				// expire is an absolute time in epoch milliseconds, because setUpGeofence
				// subtracts the current time from it; when it is absent the fence lasts one hour
				// (3600000 ms) from now.
				long exp;
				if (geofence.has("expire") && geofence.get("expire") != null) {
					exp = geofence.getLong("expire");
				} else {
					exp = Calendar.getInstance().getTime().getTime() + 3600000;
				}

				Logger.d("LocationManager", "setUpGeofence " + geofence);

				GeofenceParams gf = new GeofenceParams.Builder()
						.setCenter(geofence.getString("id"), center.optDouble(0), center.optDouble(1))
						.setExpire(exp)
						.setRadius(geofence.getInt("r"))
						.build();

				// Missing enter or exit texts fall back to "entering" and "exiting".
				setUpGeofence(gf,
						geofence.has("enter") ? geofence.getString("enter") : "entering",
						geofence.has("exit") ? geofence.getString("exit") : "exiting",
						geofence.getInt("count")
				);
			} catch (mo.b_2 e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Mirrors onEnteredGeofences using the exit message. Enter and exit share one count, so a
	 * transition of either kind consumes one.
	 */
	public void onExitedGeofences(String[] ids, Location location) {
		for (String id : ids) {
			int count = prefs.getInt("key_count" + id, 0);
			if (count > 0) {
				Logger.d("LocationManager", "onExitedGeofences: count: " + count);
				String msg = prefs.getString("exit_message" + id, "");
				showNotification(id + count, id, msg);
				prefs.edit().putInt("key_count" + id, count - 1).apply();
			} else {
				prefs.edit().remove("key_count" + id).apply();
				prefs.edit().remove("exit_message" + id).apply();
				removeGeofenceById(id);
			}
		}
	}

	/**
	 * Sends a "geo" event with lat, lng and the fix time ts through AdpPushClient; if building the
	 * payload fails, the error is logged and the event dropped.
	 */
	public void publishLocation(Location location) {

		try {
			mo.c_2 locationData = new mo.c_2();
			locationData.put("lat", location.getLatitude());
			locationData.put("lng", location.getLongitude());
			locationData.put("ts", location.getTime());
			AdpPushClient.get().publishEvent("geo", locationData);
		} catch (mo.b_2 e) {
			Logger.e("LocationManager", "Cant publish geo location event ", e);
		}
	}

	/**
	 * Clears both the in-memory intent and its stored URI, so restoreCallbackIntent returns null
	 * afterwards.
	 */
	public void removeCallbackIntent() {
		callbackIntent = null;
		prefs.edit().remove("host_intent_uri_key").apply();
	}

	public void removeGeofenceById(String id) {
		List<String> idL = new ArrayList<>();
		idL.add(id);
		removeGeofencesByIds(idL);
	}

	/**
	 * Skipped silently when the client is missing or disconnected; the removal result goes to
	 * GeofenceStatusLogCallback.
	 */
	public void removeGeofencesByIds(List<String> idL) {
		if (apiClient != null && apiClient.isConnected()) {
			LocationServices.GeofencingApi.removeGeofences(apiClient, idL)
					.setResultCallback(new GeofenceStatusLogCallback(this));
		}
	}

	public void removeListener() {
		listener = null;
	}

	/**
	 * Marks the mode as Single and restarts background updates with the cached fix cleared. After
	 * the first published fix, updateStateAndSendLocation sees Single and stops the updates.
	 * Ignored while a tracking window is open.
	 */
	public void requestSingleLocation(com.google.android.gms.location.LocationListener ll) {
		if (isInTrackingMode()) {
			Logger.d("LocationManager", "requestSingleLocation is ignored when in tracking mode!");
			return;
		}
		Logger.d("LocationManager", "requestSingleLocation: called");
		prefs.edit().putString("location_mode", "Single").apply();
		// Background mode keeps stop() from removing these updates until
		// updateStateAndSendLocation turns it off.
		enableBackgroundMode();
		lastLocation = null;
		startBackgroundUpdates();
	}

	/**
	 * When disconnected this only connects; onConnected then requests updates again only if a
	 * connectCallback is pending.
	 */
	public void resume() {
		Logger.d("LocationManager", "resume Connected=" + apiClient.isConnected());
		if (apiClient.isConnected()) {
			requestLocationUpdates();
		} else {
			apiClient.connect();
		}
	}

	/**
	 * Registers a circular enter-and-exit geofence that lives for the time left until gf's
	 * absolute expiry; a gf that has already expired is dropped and nothing is stored. Messages
	 * and count are stored per id for the transition handlers. Empty messages and non-positive
	 * counts are not written, so earlier values for the same id stay in place. When disconnected,
	 * a LocationEventListener holding the geofence is added to AdpPushClient and a connection is
	 * started.
	 */
	public void setUpGeofence(final GeofenceParams gf,
			String enterMessage, String exitMessage, int count) {
		Logger.d("LocationManager", "setUpGeofence: called");
		long exp = Calendar.getInstance().getTime().getTime();

		// Example: expire 1000060000 with now 1000000000 gives a 60000 ms duration; an expiry at
		// or before now registers nothing.
		if (gf.getExpire() - exp > 0) {
			long expire = gf.getExpire() - exp;
			Geofence geofence = new Geofence.Builder()
					.setRequestId(gf.getId())
					.setCircularRegion(gf.getLatitude(), gf.getLongitude(), gf.getRadius())
					.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
					.setExpirationDuration(expire)
					.build();

			if (!TextUtils.isEmpty(enterMessage)) {
				prefs.edit().putString("enter_message" + gf.getId(), enterMessage).apply();
			}
			if (!TextUtils.isEmpty(exitMessage)) {
				prefs.edit().putString("exit_message" + gf.getId(), exitMessage).apply();
			}
			if (count > 0) {
				prefs.edit().putInt("key_count" + gf.getId(), count).apply();
			}
			if (apiClient.isConnected()) {
				addGeofence(geofence);
			} else {
				AdpPushClient.get().addListener(new LocationEventListener(this, geofence));
				apiClient.connect();
			}
		}
	}

	/**
	 * Takes seconds: 5 becomes 5000 ms, which handleLocation compares with the time since
	 * listening started.
	 */
	public void setWaitDurationBeforePublish(long duration) {
		waitDuration = duration * 1000;
	}

	/**
	 * Stores the parameters and builds a request whose interval and fastest interval both equal
	 * lp's interval in ms, with the minimum displacement in metres and the accuracy mapped to a
	 * fused priority. The request is issued at once if connected; otherwise a
	 * LocationConnectionListener is left as the one-shot connectCallback and the client connects.
	 */
	public void startLocationUpdates(LocationParams lp) {
		Logger.d("LocationManager", "startLocationUpdates: called");

		interval = lp.getInterval();
		distance = lp.getDistance();
		accuracy = lp.getAccuracy();

		LocationRequest locationRequest = LocationRequest.create()
				.setFastestInterval(interval)
				.setInterval(interval)
				.setSmallestDisplacement(distance);
		// LOWEST maps to PRIORITY_NO_POWER, which receives only fixes that other apps request.
		switch (lp.getAccuracy()) {
		case HIGH:
			locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
			break;
		case MEDIUM:
			locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
			break;
		case LOW:
			locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
			break;
		case LOWEST:
			locationRequest.setPriority(LocationRequest.PRIORITY_NO_POWER);
			break;
		default:
			break;
		}
		this.locationRequest = locationRequest;
		if (apiClient.isConnected()) {
			requestLocationUpdates();
		} else {
			connectCallback = new LocationConnectionListener(this);
			apiClient.connect();
		}
	}

	/**
	 * Stores a tracking window: duration in seconds (isInTrackingMode multiplies it by 1000) with
	 * its start time, plus distance and interval in seconds, which resumeTracking reads later. The
	 * immediate updates come from startBackgroundUpdates' own parameters. While the window is
	 * open, requestSingleLocation and enableLocationOnLaunch do nothing.
	 */
	public void startTrackingMe(long duration, long interval, float distance) {
		Logger.d("LocationManager", "startTrackingMe: called"
				+ ", duration: " + duration + " ,interval: " + interval);
		prefs.edit().putString("location_mode", "Tracking").apply();
		enableBackgroundMode();
		prefs.edit().putLong("duration", duration).apply();
		prefs.edit().putFloat("distance", distance).apply();
		prefs.edit().putLong("interval", interval).apply();
		prefs.edit().putLong("start_time", Calendar.getInstance().getTimeInMillis()).apply();
		lastLocation = null;
		startBackgroundUpdates();
	}

	/**
	 * Removes fused location updates only when the client is connected and background mode is off;
	 * registered geofences are left untouched. The removal result is passed to a
	 * GeofenceRequestTracker built with a ClientDisconnectCallback.
	 */
	public void stop() {
		Logger.d("LocationManager", "stop");
		if (apiClient != null && apiClient.isConnected()) {
			ClientDisconnectCallback clientDisconnectCallback =
					new ClientDisconnectCallback(this);
			GeofenceRequestTracker geofenceRequestTracker = new GeofenceRequestTracker(
					1, clientDisconnectCallback);

			if (!backgroundMode) {
				Logger.d("LocationManager", "stopService: called");
				// createServiceIntent gives the same request code and intent used by
				// requestLocationUpdates, so this removal matches that registration.
				PendingIntent pendingIntent = createServiceIntent();
				geofenceRequestTracker.check(
						LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, pendingIntent));
			}
		}
	}

	@Override
	public void onConnected(Bundle bundle) {
		Logger.d("LocationManager", "onConnected: called");
		AdpPushClient.get().notify(LocationEvent.CONNECTED);
		if (connectCallback != null) {
			connectCallback.onConnect();
			// Cleared after running so a later reconnect does not repeat the deferred request.
			connectCallback = null;
		}
		if (listener != null) {
			listener.onConnected(bundle);
		}
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		if (listener != null) {
			listener.onConnectionFailed(connectionResult);
		}
		Logger.d("LocationManager", "onConnectionFailed: ");
	}

	@Override
	public void onConnectionSuspended(int cause) {
		if (listener != null) {
			listener.onSuspended();
		}
		Logger.d("LocationManager", "onConnectionSuspended: ");
	}

	/**
	 * The caller must already be connected. INITIAL_TRIGGER_ENTER makes a device already inside
	 * the fence report an enter at once; transitions are delivered through the shared service
	 * PendingIntent.
	 */
	public final void addGeofence(Geofence geofence) {
		ArrayList<Geofence> geofences = new ArrayList<>();
		geofences.add(geofence);
		LocationServices.GeofencingApi.addGeofences(apiClient, new GeofencingRequest.Builder()
				.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
				.addGeofences(geofences)
				.build(), createServiceIntent())
				.setResultCallback(new GeofenceRegisterResultCallback(this));
	}

	/**
	 * Fixed request code 1 and flags 0 make every call yield an equivalent PendingIntent, shared
	 * by location updates and geofences.
	 */
	public final PendingIntent createServiceIntent() {
		Intent intent = new Intent(context, LocationService.class);
		PendingIntent pendingIntent = PendingIntent.getService(context, 1, intent, 0);
		return pendingIntent;
	}

	/**
	 * True while duration is positive and fewer than duration*1000 ms have passed since
	 * start_time. Example: duration 600 with start_time 100000 ms ago gives 100000 < 600000, so
	 * tracking is on.
	 */
	public final boolean isInTrackingMode() {
		long duration = prefs.getLong("duration", 0);
		long start = prefs.getLong("start_time", 0);
		return duration > 0
				&& (Calendar.getInstance().getTimeInMillis() - start) < (duration * 1000);
	}

	/**
	 * Rebuilds HIGH accuracy parameters from the distance and interval stored by startTrackingMe,
	 * converting the interval from seconds to ms (30 becomes 30000), and restarts updates in
	 * background mode; missing prefs give 0.
	 */
	public static void resumeTracking(LocationManager manager) {
		float dist = manager.prefs.getFloat("distance", 0);
		long interval = manager.prefs.getLong("interval", 0);
		LocationParams lp = new LocationParams.Builder()
				.setAccuracy(LocationAccuracy.HIGH)
				.setDistance(dist)
				.setInterval(interval * 1000)
				.build();

		manager.enableBackgroundMode();
		manager.startLocationUpdates(lp);
	}

	/**
	 * Returns null when no URI is stored or the stored URI cannot be parsed.
	 */
	public final Intent restoreCallbackIntent() {
		String uri = prefs.getString("host_intent_uri_key", "");
		Logger.d("LocationManager", "restoreIntent: uri: " + uri);
		if (!TextUtils.isEmpty(uri)) {
			try {
				Intent intent = Intent.parseUri(uri, 0);
				return intent;
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Marks the start of the settle period that handleLocation checks.
	 */
	public final void saveListeningStartTime() {
		prefs.edit().putLong("listening_start_time", Calendar.getInstance().getTimeInMillis()).apply();
	}

	/**
	 * Builds a notification on the "default" channel that opens AdpPushClient's activity class and
	 * repeats the message as big text. Failures while setting sound, style or icons are printed,
	 * and the builder still goes to AdpPushClient.prepareNotification; it is posted only if that
	 * returns true and a NotificationManager exists.
	 */
	public final void showNotification(String id, String title, String message) {
		Class<?> activityClass = AdpPushClient.get().getActivityClass();
		Intent notificationIntent = new Intent(context, activityClass);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// The cast happens before the mask, and masking to 28 bits keeps the request code a
		// non-negative int that changes over time, so each notification gets its own
		// PendingIntent.
		int requestID = (int) System.currentTimeMillis() & 0xfffffff;
		PendingIntent contentIntent = PendingIntent.getActivity(context, requestID, notificationIntent, 0);
		androidx.core.app.NotificationCompat.Builder mBuilder = new androidx.core.app.NotificationCompat.Builder(context, "default");
		// The same id 0 is passed to the notification wrapper and used when posting.
		int mNotificationId = 0;
		mBuilder.setContentTitle(title)
				.setContentText(message)
				.setContentIntent(contentIntent)
				.setAutoCancel(true);

		try {

			Uri alarmSound = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
			mBuilder.setSound(alarmSound);

			// public visibility on the lock screen
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				mBuilder.setVisibility(1);

			mBuilder.setStyle(new androidx.core.app.NotificationCompat.BigTextStyle().bigText(message).setBigContentTitle(title));

			// maximum priority
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				mBuilder.setPriority(2);

			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageInfo.packageName, 0);
			mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), applicationInfo.icon));

			// On Lollipop and later the silhouette icon is the small icon; older versions use the
			// regular icon.
			boolean notSilent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
			if (notSilent) {
				mBuilder.setSmallIcon(AdpPushClient.get().getNotificationIconSilhouette());
			} else {
				mBuilder.setSmallIcon(AdpPushClient.get().getNotificationIcon());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		ChabokNotification chabokNotification =
				new ChabokNotification(id, title, message, mNotificationId);

		if (mNotificationManager != null && AdpPushClient.get().prepareNotification(chabokNotification, mBuilder)) {
			mNotificationManager.notify(mNotificationId, mBuilder.build());
		}
	}

	/**
	 * HIGH accuracy with interval 0 and distance 0 asks for fixes as often as the provider
	 * delivers them.
	 */
	public final void startBackgroundUpdates() {
		long interval = 0;
		float distance = 0;
		LocationAccuracy accuracy = LocationAccuracy.HIGH;
		LocationParams lp = new LocationParams.Builder()
				.setAccuracy(accuracy)
				.setDistance(distance)
				.setInterval(interval)
				.build();
		startLocationUpdates(lp);
	}

	/**
	 * Needs locationRequest from startLocationUpdates. Fixes arrive at LocationService through the
	 * PendingIntent, not through a callback. Returns without requesting when neither fine nor
	 * coarse permission is granted.
	 */
	public final void requestLocationUpdates() {
		Logger.d("LocationManager", "start: called, backgoundMode: " + backgroundMode);
		if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			Logger.w("LocationManager", "Permission check failed. Please handle it in your app before setting up location");
			return;
		}
		Logger.d("LocationManager", "startService: Creating location service request");
		PendingIntent pendingIntent = createServiceIntent();
		LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, pendingIntent);
	}

	/**
	 * Sends lastLocation to the callback intent (restored from prefs if needed), AdpPushClient,
	 * the geo event and the listener, restarts the settle timer, then decides whether to keep
	 * going. Inside a tracking window in Tracking mode, it stops updates and posts
	 * ResetLocationModeRunnable after 500 ms. Outside a window, a Single request or a leftover
	 * duration clears the mode and duration, stops updates and notifies TRACKING_STOPPED; it then
	 * disconnects PushService if the app is in the background.
	 */
	public final void updateStateAndSendLocation() {
		Logger.d("LocationManager", "updateStateAndSendLocation: called");
		if (callbackIntent == null) {
			callbackIntent = restoreCallbackIntent();
		}
		if (callbackIntent != null) {
			try {
				Logger.d("LocationManager", "sendPendingIntent: called");
				Bundle bundle = new Bundle();
				bundle.putParcelable(LOCATION_KEY, lastLocation);
				callbackIntent.putExtras(bundle);
				// Request code 0 with FLAG_UPDATE_CURRENT replaces the extras of an existing
				// matching PendingIntent, so the latest fix is the one sent.
				PendingIntent.getService(context, 0, callbackIntent, PendingIntent.FLAG_UPDATE_CURRENT).send();
			} catch (PendingIntent.CanceledException e) {
				e.printStackTrace();
			}
		}
		AdpPushClient.get().notify(lastLocation);
		publishLocation(lastLocation);
		// Restarting the timer means handleLocation publishes again only after another
		// waitDuration.
		saveListeningStartTime();
		if (listener != null) {
			listener.onLocationUpdated(lastLocation);
		}

		if (isInTrackingMode()) {
			Logger.d("LocationManager", "updateStateAndSendLocation: isInTrackingMode");
			if ("Tracking".equalsIgnoreCase(prefs.getString("location_mode", ""))) {
				// Background mode goes off first because stop() removes updates only when it is
				// off.
				disableBackgroundMode();
				stop();
				new Handler().postDelayed(new ResetLocationModeRunnable(this), 500);
			}

		} else if ("Single".equalsIgnoreCase(prefs.getString("location_mode", "")) || prefs.getLong("duration", 0) != 0) {
			// Reached after a single request, or when a tracking window has lapsed but its
			// duration is still stored.
			Logger.d("LocationManager", "updateStateAndSendLocation: time elapsed"
					+ ", provider: " + lastLocation.getProvider() + " ," + lastLocation);
			prefs.edit().putString("location_mode", "").apply();
			disableBackgroundMode();
			stop();
			AdpPushClient.get().notify(LocationMode.TRACKING_STOPPED);
			if (prefs.getLong("duration", 0) != 0) {
				prefs.edit().putLong("duration", 0).apply();
				Logger.d("LocationManager", "updateStateAndSendLocation, tracking stopped");
			}
			if (AdpPushClient.get().isBackground()) {
				PushService.performAction(context, "DISCONNECT");
			}
		}
	}

	/**
	 * These static helpers let other classes read a manager's state and trigger its steps.
	 */
	@SuppressWarnings("unused")
	public static boolean isLocationReady(LocationManager manager) {
		return manager.locationReady;
	}

	@SuppressWarnings("unused")
	public static void requestUpdates(LocationManager manager) {
		manager.requestLocationUpdates();
	}

	@SuppressWarnings("unused")
	public static OnLocationUpdateListener getListener(LocationManager manager) {
		return manager.listener;
	}

	public static void registerGeofence(LocationManager manager, Geofence geofence) {
		manager.addGeofence(geofence);
	}

	public static GoogleApiClient getApiClient(LocationManager manager) {
		return manager.apiClient;
	}

	public static SharedPreferences getPrefs(LocationManager manager) {
		return manager.prefs;
	}

	public static void sendLocation(LocationManager manager) {
		manager.updateStateAndSendLocation();
	}

	public static Location getCachedLocation(LocationManager manager) {
		return manager.lastLocation;
	}

	/**
	 * Handles each incoming fix. With no cached fix it starts a session: it restarts the settle
	 * timer, schedules UpdateLocationRunnable and keeps the fix unconditionally. Otherwise the new
	 * fix replaces the cached one if it is over two minutes newer. If it is not over two minutes
	 * older, it also replaces it when more accurate, when newer and not less accurate, or when
	 * newer, from the same provider and at most 200 m less accurate. Once a fix is cached and more
	 * than waitDuration has passed since listening started, the fix is published.
	 */
	public static void handleLocation(LocationManager manager, Location location) {
		Logger.d("LocationManager", "handleLocation, provider: " + location.getProvider()
				+ " ," + location);

		boolean isSignificantlyNewer = false;
		boolean isNewer = false;
		boolean isSignificantlyOlder = false;
		boolean isLessAccurate = false;
		boolean isMoreAccurate = false;
		boolean isSignificantlyLessAccurate = false;
		boolean isFromSameProvider = false;
		boolean loadPrevLocation = manager.lastLocation == null;
		if (loadPrevLocation) {
			// first fix: record when listening started and schedule a delayed follow-up
			manager.saveListeningStartTime();
			manager.locationReady = false;
			// With the default waitDuration of 1000 the runnable fires after 1500 ms, just past
			// the settle period.
			new Handler().postDelayed(new UpdateLocationRunnable(manager),
					manager.waitDuration + 500);
		}

		// keep the new fix only if it is better than the current one
		if (manager.lastLocation != null) {
			// Two minutes in milliseconds.
			final int newer = 1000 * 60 * 2;
			long timeDelta = location.getTime() - manager.lastLocation.getTime();
			isSignificantlyNewer = timeDelta > newer;
			isSignificantlyOlder = timeDelta < -newer;
			isNewer = timeDelta > 0;
			if (isSignificantlyNewer) {
				loadPrevLocation = true;
			} else if (!isSignificantlyOlder) {
				// Accuracy is a radius in metres, so larger is worse; new 30 against old 10 gives
				// +20, less accurate but not beyond the 200 limit.
				int accuracyDelta = (int) (location.getAccuracy() - manager.lastLocation.getAccuracy());
				isLessAccurate = accuracyDelta > 0;
				isMoreAccurate = accuracyDelta < 0;
				isSignificantlyLessAccurate = accuracyDelta > 200;
				String newProvider = location.getProvider();
				String oldProvider = manager.lastLocation.getProvider();
				// Compares providers without failing on null names.
				isFromSameProvider = newProvider == null ? oldProvider == null : newProvider
						.equals(oldProvider);
				if (isMoreAccurate) {
					loadPrevLocation = true;
				} else if (isNewer && !isLessAccurate) {
					loadPrevLocation = true;
				} else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
					loadPrevLocation = true;
				}
			}
		}
		if (loadPrevLocation) {
			manager.lastLocation = location;
		}
		long saveTime = manager.prefs.getLong("listening_start_time", 0);
		long now = Calendar.getInstance().getTimeInMillis();
		// A saveTime of 0 means no session started. With waitDuration 1000, a fix 1200 ms after
		// the start is published, while one at 800 ms is only cached.
		if (manager.lastLocation != null && saveTime != 0 && (now - saveTime) > manager.waitDuration) {
			manager.locationReady = true;
			manager.updateStateAndSendLocation();
		}
	}

	/**
	 * Creates the shared instance on the first call; later calls keep the first context and ignore
	 * their argument.
	 */
	public static LocationManager init(Context context) {
		Logger.d("LocationManager", "Called init in LocationManager.");
		if (instance == null) {
			instance = new LocationManager(context);
		}
		return instance;
	}

	/**
	 * Builds the client and starts connecting at once; the outcome arrives asynchronously in
	 * onConnected or onConnectionFailed. The manager is also registered as a listener on
	 * AdpPushClient.
	 */
	public LocationManager(final Context context) {
		this.context = context;
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
		this.apiClient = new GoogleApiClient.Builder(context)
				.addApi(LocationServices.API)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.build();

		this.apiClient.connect();
		AdpPushClient.get().addListener(this);
	}
}
