/*
 * Runs the app's MQTT push connection and routes what it receives. The service calls
 * onServiceCreate, which loads settings from preferences, registers network and screen receivers,
 * and builds the single static ChabokConnection. Connects, restarts and keep-alives run as
 * AsyncTasks: a successful connect subscribes topics and republishes messages stored while
 * offline, and a failure schedules an alarm-driven reconnect with growing delay. Incoming messages
 * go through handleMessage, which drops duplicates, runs server commands and either delivers the
 * message, defers it, or discards it. Status changes and delivery results are posted on the
 * default EventBus, and a pending-subscribe or publish waits there while the client is
 * disconnected.
 */
package com.lorredex.push;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.push.internal.CircularQueue;
import app.push.internal.CommandPublishCallback;
import app.push.internal.DataWithStatus;
import app.push.internal.DeliveredEventsPublisher;
import app.push.internal.Logger;
import app.push.internal.NetworkChangeListener;
import app.push.internal.NetworkUtils;
import app.push.internal.NoOpBooleanCallback;
import app.push.internal.PendingPublishListener;
import app.push.internal.PendingRegistration;
import app.push.internal.PublishLogCallback;
import app.push.internal.RestartSubscriptionsTask;
import app.push.internal.RetryingCallback;
import app.push.internal.ScreenStateReceiver;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import json.EventDataBatch;
import json.JsonException;
import json.JsonObject2;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Most state is per instance, but the connection, the message-id cache, the scheduler and the
 * screen flag are static, so every instance reads and writes the same values.
 */
public class PushServiceManager {

    /**
     * Used as the log tag for every message, including those from the nested classes through
     * getTag.
     */
    public static final String TAG = "com.lorredex.push.d";

    /**
     * Default keep-alive in seconds on mobile data; getKeepAliveSeconds uses it when the "ka-data"
     * preference is missing or zero.
     */
    private static final long KEEP_ALIVE_INTERVAL_DATA = 180;
    /**
     * Default keep-alive in seconds on any non-mobile network, used when "ka-wifi" is missing or
     * zero.
     */
    private static final long KEEP_ALIVE_INTERVAL_WIFI = 300;

    /**
     * Created once in onServiceCreate and shared by all instances; a second create keeps the
     * existing object and only logs a warning.
     */
    public static ChabokConnection connection;
    /**
     * One background thread, so tasks scheduled on it, such as the delayed re-subscribe after a
     * device id change, run one at a time.
     */
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public NetworkConnectionIntentReceiver networkReceiver;
    public BroadcastReceiver screenReceiver;

    public WifiManager.WifiLock wifiLock;

    public AlarmManager alarmManager;
    public ServiceBinder<PushServiceManager> binder;
    public WifiManager wifiManager;
    public EventBus eventBus = EventBus.getDefault();
    /**
     * Updated through setScreenOn; while false, connectionLost and onScreenOnReconnect do not
     * start a reconnect.
     */
    public static boolean screenOn = true;

    /**
     * Current reconnect backoff in milliseconds; scheduleReconnect doubles it and a successful
     * connect resets it to INITIAL_RETRY_DELAY.
     */
    public long reconnectDelay;
    private static final long INITIAL_RETRY_DELAY = 1000 * 2;
    private static final long MAXIMUM_RETRY_DELAY = 1000 * 60 * 2;

    /**
     * Ids of messages already handled, used to drop duplicates; it is saved to the "dataCache"
     * preference after each new id and restored in onServiceCreate.
     */
    public static Collection<String> dataCache = new CircularQueue<>(200);
    /**
     * In-app messages held back on a fresh start; each entry is topic and body joined by a fixed
     * separator, and it mirrors the "pendingInAppMsgs" preference.
     */
    public Collection<String> pendingInAppMessages = new CircularQueue<>(400);

    public Context context;
    /**
     * Set by destroy so that a connectionLost raised during teardown does not trigger a reconnect;
     * initialize clears it again.
     */
    public boolean cleaningUp = false;

    public String host;
    public String port;
    public String username;
    public String password;
    public String appId;
    public String userId;
    public String installationId;
    public boolean useSecure;

    /**
     * The userId in the log line is already set here, because initialize calls reloadSettings
     * before it.
     */
    public PushServiceManager(Context context) {
        this.context = context;
        this.reconnectDelay = INITIAL_RETRY_DELAY;
        initialize();
        Logger.d(TAG, "Creating PushServiceManager for " + userId);
    }

    @Subscribe
    public void onEvent(String netDown) {
    }

    public static PushServiceManager instance;

    /**
     * Double-checked lazy singleton; only the first caller's Context is kept, and later arguments
     * are ignored.
     */
    public static PushServiceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushServiceManager.class) {
                if (instance == null) {
                    instance = new PushServiceManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Scans the running services for PushService by class name and returns false if no entry
     * matches.
     */
    public static boolean isRunning(Context context) {
        for (ActivityManager.RunningServiceInfo info : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningServices(Integer.MAX_VALUE)) {
            if (PushService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public final SharedPreferences getPreferences() {
        return PushPreferences.getSharedPreferences(context);
    }

    public final void reloadSettings() {
        this.installationId = AdpPushClient.get().getInstallationId();
        this.appId = PushPreferences.getAppId(context);
        this.userId = PushPreferences.getUserId(context);
        this.username = PushPreferences.getUsername(context);
        this.password = PushPreferences.getPassword(context);
        this.host = PushPreferences.getSharedPreferences(context).getString("host", null);
        this.port = PushPreferences.getSharedPreferences(context).getString("port", null);
        this.useSecure = PushPreferences.getSharedPreferences(context).getBoolean("useSecure", true);
        PushPreferences.getSharedPreferences(context).getBoolean("energySaverMode", false);
        getKeepAliveSeconds();
    }

    public static void reloadClientSettings(PushServiceManager client) {
        client.reloadSettings();
    }

    /**
     * Only starts a ConnectTask when the SDK is enabled, realtime is on, the network is up, and
     * the connection is neither connected nor connecting; otherwise it returns with at most a log
     * line.
     */
    public final void reconnect() {
        if (AdpPushClient.isDisabledSdk()) {
            return;
        }

        if (!(AdpPushClient.get().isEnabledRealtime())) {
            return;
        }

        if (!isNetworkConnected()) {
            Logger.w(TAG, "We are not online, don't reconnect");
            return;
        }

        // Checking isConnecting as well stops two ConnectTasks from running at once, because the
        // ConnectTask constructor sets the flag on the calling thread before the background work
        // starts.
        if (connection != null && (connection.isConnected() || connection.isConnecting())) {
            String status = connection.isConnected() ? "Connected" : "Connecting";
            Logger.w(TAG, "We are " + status + ", don't reconnect");
            return;
        }

        Logger.d(TAG, "Reconnect a connection");
        new ConnectTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
    }

    public final void initialize() {
        cleaningUp = false;
        reloadSettings();
    }


    /**
     * Must run before any alarm or keep-alive call, because releaseKeepAlive and cancelReconnect
     * dereference alarmManager and scheduleKeepAlive dereferences wifiManager.
     */
    public final void onServiceCreate() {
        initialize();

        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Clears any keep-alive alarm, wifi lock or reconnect alarm left from an earlier run, so
        // the service starts with no timers armed.
        releaseKeepAlive();
        cancelReconnect();

        //restore dataCache
        Set<String> cache = PushPreferences.getSharedPreferences(context).getStringSet("dataCache", null);
        // getStringSet returns null when the key was never written, so a first run restores
        // nothing.
        if (cache != null)
            dataCache.addAll(cache);

        eventBus.register(this);

        binder = new ServiceBinder<>(this);

        // Reused if it already exists; destroy sets it back to null so that the next create builds
        // a new one.
        if (networkReceiver == null) {
            networkReceiver = new NetworkConnectionIntentReceiver(
                    context,
                    new NetworkChangeListener(this)
            );
        }

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        screenReceiver = new ScreenStateReceiver(this);

        // Registration is tried on the application context first and falls back to this context;
        // destroy unregisters in the same order.
        if (context != null) {
            try {
                context.getApplicationContext().registerReceiver(screenReceiver, filter);
            } catch (Exception ex) {
                ex.printStackTrace();
                try {
                    context.registerReceiver(screenReceiver, filter);
                } catch (Exception ex1) {
                    ex1.printStackTrace();
                }
            }
        }
        // Building the connection also creates an MqttClient from the current settings, so
        // reloadSettings in initialize has to run first.
        if (connection == null) {
            connection = new ChabokConnection(this);
        } else {
            Logger.w(TAG, "Already have a connection? Is this service being created twice?");
        }

        // deliver pending in-app messages, if any
        deliverPendingInAppMessages();
    }

    /**
     * Delivers the in-app messages that handleMessage held back on a fresh start, then empties
     * both the in-memory queue and the stored set. Each entry is rebuilt with buildMessage, so it
     * takes the same delivery path it would have taken live.
     */
    public final void deliverPendingInAppMessages() {
        Set<String> unDeliveredInAppMessages = PushPreferences.getSharedPreferences(context).getStringSet("pendingInAppMsgs", null);
        if (unDeliveredInAppMessages != null) {
            Logger.i(TAG, "Delivering in-app messages: " + unDeliveredInAppMessages.size());
            for (String tbaMSG : unDeliveredInAppMessages) {
                try {
                    String[] tbaMSGArray = tbaMSG.split("_BAHDRPA_"); //splits topic and body
                    // An entry without the separator has no element 1, so the split throws; the
                    // catch logs it and moves on to the next entry.
                    deliverMessage(buildMessage(tbaMSGArray[0], tbaMSGArray[1]), tbaMSGArray[1]);
                } catch (Exception ex) {
                    Logger.e(TAG, "Error delivering in-app message ", ex);
                }
            }

            pendingInAppMessages = new CircularQueue<>(400);  //clear memory list
            // commit writes synchronously, so the empty set is saved before this method returns.
            PushPreferences.getSharedPreferences(context).edit().putStringSet("pendingInAppMsgs", new HashSet<>(Arrays.asList(pendingInAppMessages.toArray(new String[pendingInAppMessages.size()])))).commit();

        }
    }

    /**
     * Push messages may raise a notification, and they are always broadcast to this app's package
     * under the message's intent type with topic and body extras. Every message type, including
     * delivery and event messages, is then posted on the EventBus, but only if a subscriber exists
     * for its exact class.
     */
    public final void deliverMessage(ChabokMessage message, String msgBody) {
        if (message instanceof PushMessage) {
            if (((PushMessage) message).isNotify()) {
                AdpPushClient.get().notifyNewMessage(((PushMessage) message));
            }

            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction(message.getIntentType());
            broadcastIntent.addCategory(context.getPackageName());
            broadcastIntent.putExtra("com.lorredex.push.client.MSGRECVD_TOPIC", message.getChannel());
            broadcastIntent.putExtra("com.lorredex.push.client.MSGRECVD_MSGBODY", msgBody);
            context.sendBroadcast(broadcastIntent);

        }
        // Skipping the post when there is no subscriber avoids EventBus treating it as an event
        // nobody handles.
        if (eventBus.hasSubscriberForEvent(message.getClass()))
            eventBus.post(message);
    }

    public static boolean isMessageCached(String msgId) {
        return dataCache.contains(msgId);
    }

    /**
     * Adds one message to the "offlineCache" preference set. Identical topic, payload and retained
     * values collapse into one entry because the store is a set.
     */
    public static void storeOfflineMessage(PushServiceManager client, String topic, String payload, int qos, boolean retained) {
        Logger.i(TAG, "Storing offline message " + topic + ": " + payload);
        Collection<String> offlineCache = new HashSet<>(50);
        Set<String> storedMessages = PushPreferences.getSharedPreferences(client.context).getStringSet("offlineCache", null);
        if (storedMessages != null)
            offlineCache.addAll(storedMessages);
        // Stored as topic, payload, a literal "1" and the retained flag joined by "_:_";
        // republishOfflineMessages expects exactly these four parts back.
        offlineCache.add(topic + "_:_" + payload + "_:_1_:_" + retained);

        PushPreferences.getSharedPreferences(client.context).edit()
                .putStringSet("offlineCache", new HashSet<>(Arrays.asList(offlineCache.toArray(new String[offlineCache.size()]))))
                .apply();
    }

    /**
     * Called by ConnectTask right after a successful connect and subscribe. Each stored entry is
     * published again with persist and retain both false, and errors are logged per entry.
     */
    public static void republishOfflineMessages(PushServiceManager client) {
        Collection<String> offlineCache = new HashSet<>(50);
        Set<String> storedMessages = PushPreferences.getSharedPreferences(client.context).getStringSet("offlineCache", null);
        if (storedMessages != null)
            offlineCache.addAll(storedMessages);

        // The stored set is emptied before the loop, so each entry is tried once per call and is
        // not kept if sending fails.
        PushPreferences.getSharedPreferences(client.context).edit()
                .putStringSet("offlineCache", new HashSet<String>())
                .apply();

        for (String msg : offlineCache) {
            Logger.i(TAG, "Going to republish offline message " + msg);
            String[] msgArray = msg.split("_:_"); //splits topic and body
            // A payload that itself contains "_:_" splits into more than four parts, so such an
            // entry is logged as unparsable and not sent.
            if (msgArray.length == 4) {
                try {
                    client.sendMessage(msgArray[0], msgArray[1], false, false, new NoOpBooleanCallback(client));
                } catch (Exception ex) {
                    Logger.e(TAG, "Error publishing offline msg " + msgArray[1], ex);
                }
            } else {
                Logger.i(TAG, "Error in parsing offline message " + Arrays.toString(msgArray));
            }
        }
    }

    /**
     * Static entry point that reconnects only while the screen is on; reconnect then applies its
     * own network and state checks.
     */
    public static void onScreenOnReconnect(PushServiceManager client) {
        if (!screenOn) {
            Logger.i(TAG, "Ignore reconnects when screen is off");
            return;
        }

        client.reconnect();
    }

    /**
     * After a device id change, it waits one second on the scheduler and then runs the
     * re-subscribe task; every other event value is ignored.
     */
    @Subscribe
    public void onEvent(DeviceEvents event) {
        switch (event) {
            case DeviceIdChange:
                Logger.d(TAG, "DeviceId changed, time to re-subscribe for new ids...");
                scheduler.schedule(new RestartSubscriptionsTask(this), 1, TimeUnit.SECONDS);
                break;
            default:
                break;
        }
    }

    /**
     * Sets cleaningUp first, so the connectionLost caused by the disconnect below does not start a
     * reconnect. It then stops the service, unregisters both receivers, closes the binder and
     * leaves the EventBus; the static connection object itself stays.
     */
    public final void destroy() {
        cleaningUp = true;

        if (connection != null) {
            connection.disconnectExistingClient();
        }

        // Stopping the service from here means destroy can run before the service's own teardown.
        context.stopService(new Intent(context, PushService.class));

        if (networkReceiver != null) {
            networkReceiver.unregister();
            networkReceiver = null;
        }

        if (screenReceiver != null) {
            try {
                context.getApplicationContext().unregisterReceiver(screenReceiver);
            } catch (Exception ex) {
                ex.printStackTrace();
                try {
                    context.unregisterReceiver(screenReceiver);
                } catch (Exception ex1) {
                    ex1.printStackTrace();
                }
            }
            screenReceiver = null;
        }

        if (binder != null) {
            binder.close();
            binder = null;
        }

        // Unregistering last means subscriber events posted by the steps above can still reach
        // this object.
        eventBus.unregister(this);
    }

    /**
     * Has the same guards as reconnect, but logs the underlying client state when the wrapper
     * reports neither connected nor connecting. This helps when the MqttClient and the connecting
     * flag disagree.
     */
    public final void startConnection() {
        if (AdpPushClient.isDisabledSdk()) {
            return;
        }

        if (!(AdpPushClient.get().isEnabledRealtime())) {
            return;
        }

        if (!NetworkUtils.isConnected(context)) {
            Logger.d(TAG, "We are not online, Don't start!");
            return;
        }

        if (connection != null) {
            if (connection.isConnecting() || connection.isConnected()) {
                String connStatus = !connection.isConnected() ? "Connecting" : "Connected";
                Logger.w(TAG, "Don't start a connection, we are already " + connStatus);
                return;
            } else {
                // Reads three possible states: no MqttClient yet, an MqttClient that reports
                // connected, or one that does not.
                String clientStat = ChabokConnection.getClient(connection) != null ? ChabokConnection.getClient(connection).isConnected() ? "Connected" : "NotConnected" : "conn.client is null";
                Logger.w(TAG, "Start a connection but our current connection " + clientStat);
            }
        }

        Logger.d(TAG, "Start a connection");
        new ConnectTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
    }

    /**
     * Unlike startConnection, it does not return when already connected or connecting; it
     * disconnects the current client first and then starts a fresh ConnectTask.
     */
    public final void restartConnection() {
        if (AdpPushClient.isDisabledSdk()) {
            return;
        }

        if (!(AdpPushClient.get().isEnabledRealtime())) {
            return;
        }

        if (!NetworkUtils.isConnected(context)) {
            Logger.d(TAG, "We are not online, Don't restart!");
            return;
        }

        if (connection != null) {
            if (connection.isConnecting() || connection.isConnected()) {
                Logger.w(TAG, "Attempt to disconnect existing client first");
                connection.disconnectExistingClient();
            }
        }
        Logger.d(TAG, "Restart connection");
        new ConnectTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
    }

    public final boolean isNetworkConnected() {
        return NetworkUtils.isConnected(context);
    }

    /**
     * Used by ConnectTask and connectionLost; the only condition is that a network is up.
     */
    public static boolean shouldReconnect(PushServiceManager client) {
        return client.isNetworkConnected();
    }

    /**
     * Needs the static connection to be non-null. When it is not connected, nothing is sent and no
     * new alarm is set here.
     */
    public final void sendKeepAlive() {
        if (connection.isConnected()) {
            Logger.i(TAG, "send keepalive");
            new KeepAliveTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
        } else {
            Logger.w(TAG, "Don't send keepalive, not connected.");
        }
    }

    /**
     * Arms a single wake-up alarm that fires "KEEP_ALIVE" at PushService after the keep-alive
     * interval, for example 180 s × 1000 = 180000 ms on mobile data with no override. It is also
     * called on each incoming message and delivery, so traffic keeps pushing the next ping further
     * away.
     */
    public static void scheduleKeepAlive(PushServiceManager client) {
        long keepAliveInterval = client.getKeepAliveSeconds() * 1000;

        Logger.i(TAG, "Scheduling keepalive timer in " + keepAliveInterval + "ms.");
        PendingIntent pendingIntent = client.createPendingIntent("KEEP_ALIVE");

        // Cancelling first replaces any alarm already armed, because createPendingIntent returns
        // an equal PendingIntent for the same action.
        client.alarmManager.cancel(pendingIntent);
        // From KitKat on, set() may be deferred and batched by the platform, so setExact is used
        // to keep the ping on time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            client.alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + keepAliveInterval, pendingIntent);
        } else {
            client.alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + keepAliveInterval, pendingIntent);
        }

        // The lock is created and acquired only once and is held until releaseKeepAlive.
        // Synchronizing on the instance stops two concurrent callers from both acquiring it.
        synchronized (client) {
            if (client.wifiLock == null) {
                client.wifiLock = client.wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "PushService");
                client.wifiLock.acquire();

                Logger.i(TAG, "WifiLock acquired");
            }
        }
    }

    /**
     * Removes a pending "RECONNECT" alarm set by scheduleReconnect; if none is armed, nothing
     * changes.
     */
    public void cancelReconnect() {
        Logger.i(TAG, "Canceling reconnect");
        alarmManager.cancel(createPendingIntent("RECONNECT"));
    }

    /**
     * Connect and connectionLost both call this, so neither a stale ping alarm nor the wifi lock
     * outlives a connection.
     */
    public final void releaseKeepAlive() {
        Logger.i(TAG, "Cancel keepalive & release lock");
        alarmManager.cancel(createPendingIntent("KEEP_ALIVE"));

        if (wifiLock != null) {

            // A release that throws is only logged; the field is cleared anyway, so the next
            // scheduleKeepAlive creates a new lock.
            try {
                if (wifiLock != null)
                    wifiLock.release();
            } catch (Exception ex) {
                Logger.i(TAG, "Wifi lock release failed");
            }

            wifiLock = null;
            Logger.i(TAG, "Wifi lock released");
        }
    }

    public static void doNothing(PushServiceManager client) {
    }

    public static boolean isCleaningUp(PushServiceManager client) {
        return client.cleaningUp;
    }

    public static Context getContext(PushServiceManager client) {
        return client.context;
    }

    /**
     * Only logs the command together with the current connection status; getStatus takes the same
     * class lock that is held here.
     */
    @Subscribe
    public void onEvent(ServiceCommand command) {
        synchronized (PushServiceManager.class) {
            Logger.v(TAG, "Got service " + command + " in state " + getStatus());
        }
    }

    /**
     * Always uses request code 0 and flags 0 with the same PushService component, so two calls
     * with the same action give equal PendingIntents. That is what lets the cancel calls match
     * alarms set earlier.
     */
    public final PendingIntent createPendingIntent(String action) {
        Intent intent = new Intent();
        intent.setClass(context, PushService.class);
        intent.setAction(action);
        return PendingIntent.getService(context, 0, intent, 0);
    }

    /**
     * Doubles the delay before each attempt, capped at two minutes, and starts over once the cap
     * was reached. From 2000 ms the successive alarms are 4000, 8000, 16000, 32000, 64000 and then
     * 120000 ms (128000 capped); the call after that resets to 2000 and fires at 4000.
     */
    public void scheduleReconnect() {
        if (reconnectDelay >= MAXIMUM_RETRY_DELAY)
            reconnectDelay = INITIAL_RETRY_DELAY;
        reconnectDelay = Math.min(reconnectDelay << 1, MAXIMUM_RETRY_DELAY);

        Logger.i(TAG, "Scheduling reconnect timer in " + reconnectDelay + "ms.");
        PendingIntent pendingIntent = createPendingIntent("RECONNECT");

        alarmManager.cancel(pendingIntent);
        // This alarm is set on wall-clock time, while the keep-alive alarm uses elapsed realtime.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + reconnectDelay, pendingIntent);
    }

    /**
     * Sets reconnectDelay back to INITIAL_RETRY_DELAY and returns that value.
     */
    public static long resetReconnectDelay(PushServiceManager client, long delay) {
        return client.reconnectDelay = INITIAL_RETRY_DELAY;
    }

    /**
     * Chooses the mobile-data or wifi preference depending on the current network, and falls back
     * to 180 or 300 seconds when the stored value is 0 or missing. The stored int is narrowed to a
     * short.
     */
    public final short getKeepAliveSeconds() {
        short keepAlive;
        if (NetworkUtils.isConnectedMobile(context)) {//mobile
            keepAlive = (short) PushPreferences.getSharedPreferences(context).getInt("ka-data", 0);
            if (keepAlive == 0) {
                keepAlive = (short) KEEP_ALIVE_INTERVAL_DATA;
            }
        } else {
            keepAlive = (short) PushPreferences.getSharedPreferences(context).getInt("ka-wifi", 0);
            if (keepAlive == 0) {
                keepAlive = (short) KEEP_ALIVE_INTERVAL_WIFI;
            }
        }
        return keepAlive;
    }

    public static void cancelReconnectTimer(PushServiceManager client) {
        client.cancelReconnect();
    }

    public static void cancelReconnectAlarm(PushServiceManager client) {
        client.cancelReconnect();
    }

    public static boolean setScreenOn(boolean on) {
        return screenOn = on;
    }

    /**
     * Sends one MQTT ping off the main thread and re-arms the alarm only after the ping succeeds;
     * a failed ping is logged and leaves no alarm armed from here.
     */
    public final class KeepAliveTask extends AsyncTask<Integer, String, Integer> {

        public PushServiceManager service;

        public KeepAliveTask() {
            this.service = PushServiceManager.this;
        }

        @Override
        public final Integer doInBackground(Integer... integers) {
            // The connection may exist while its MqttClient is still null after a failed
            // constructor, so that case is reported and skipped.
            if (ChabokConnection.getClient(connection) == null) {
                Logger.e(TAG, "No client connection to send keep alive");
                return 0;
            }
            try {
                Logger.i(TAG, "sending keepalive in background");
                ChabokConnection.getClient(connection).sendKeepAlive();
                Logger.i(TAG, "sent keepalive!");
                scheduleKeepAlive(this.service);
            } catch (Exception e) {
                Logger.e(TAG, e.getMessage(), e);
            }
            return 0;
        }
    }

    /**
     * Parses the payload of a delivered publish as a JSON object and posts it with
     * PublishDelivered status. A payload that is not a JSON object, or an error reading the token,
     * is only printed.
     */
    public static void notifyPublishDelivered(PushServiceManager client, MqttDeliveryToken token) {
        try {
            if (token.getMessage() != null) {
                String payload = new String(token.getMessage().getPayload());
                JsonObject2 msg = new JsonObject2(payload);
                DataWithStatus<JsonObject2> publishDelivered = new DataWithStatus<>(msg, PushEvent.PublishDelivered);
                client.eventBus.post(publishDelivered);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (JsonException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the fifth slash-separated segment, for example "news" from "app/A/user/public/news".
     * Topics with fewer than five segments throw ArrayIndexOutOfBoundsException.
     */
    public static String getTopicName(String topic) {
        return topic.split("/")[4];
    }

    /**
     * Joins segments four and five, so "app/A/user/public/news" gives "public/news", which is the
     * channel form that toChannelTopic accepts.
     */
    public static String getChannelFromTopic(String topic) {
        String[] topicArray = topic.split("/");
        return topicArray[3] + "/" + topicArray[4];
    }

    public static String getUsername(PushServiceManager client) {
        return client.username;
    }

    public static String getPassword(PushServiceManager client) {
        return client.password;
    }

    /**
     * Connected is checked before connecting, so a client that is connected while the flag is
     * still set reports CONNECTED.
     */
    public ConnectionStatus getStatus() {
        synchronized (PushServiceManager.class) {
            if (connection == null) {
                return ConnectionStatus.NOT_INITIALIZED;
            } else if (connection.isConnected()) {
                return ConnectionStatus.CONNECTED;
            } else if (connection.isConnecting()) {
                return ConnectionStatus.CONNECTING;
            } else {
                return ConnectionStatus.DISCONNECTED;
            }
        }
    }

    public boolean isConnected() {
        return connection != null && connection.isConnected();
    }

    /**
     * Each instance makes one connect attempt. The constructor runs on the caller's thread and
     * claims the connecting flag there, while the connection itself happens in doInBackground.
     */
    public final class ConnectTask extends AsyncTask<Integer, String, Integer> {

        public PushServiceManager service;

        private boolean alreadyConnecting;

        /**
         * When the flag is already set, the task marks itself as a no-op; otherwise it posts
         * CONNECTING and sets the flag before returning, so reconnect and startConnection see the
         * attempt at once.
         */
        public ConnectTask() {
            service = PushServiceManager.this;

            if (connection != null) {
                if (ChabokConnection.isConnectingFlag(connection)) {
                    Logger.w(TAG, "Connection already in connecting state...");
                    alreadyConnecting = true;
                    return;
                } else {
                    eventBus.post(ConnectionStatus.CONNECTING);
                    connection.setConnecting(true);
                }
            } else {
                Logger.w(TAG, "No this.connection to use for connecting...");
            }
        }

        @Override
        public final Integer doInBackground(Integer... ints) {
            // The flag is cleared only on the path below, so a task that found another attempt
            // running leaves that attempt's flag alone.
            if (alreadyConnecting || connection == null) {
                return 0;
            }
            Logger.i(TAG, "Trying to connect in background...");
            try {
                // Settings are reloaded first so the URI, client id and credentials reflect the
                // latest preferences.
                reloadSettings();
                connection.connect();
                Logger.i(TAG, "Connected to Example Push " + buildClientId(service));
                eventBus.post(ConnectionStatus.CONNECTED);
                subscribeAll(service);
                republishOfflineMessages(service);
            } catch (Exception ex) {
                Logger.i(TAG, "Connect Exception: " + ex.toString());
                // The failure is classified from the exception text: a socket timeout, a refused
                // connection, or any other error, each posted as its own event.
                if (ex.toString().contains("SocketTimeoutException")) {
                    Logger.i(TAG, "Send timeout event to State Machine: " + ex.getMessage());
                    getEventBus(service).post(PushEvent.SOCKET_TIMEOUT);
                } else if (ex.toString().contains("ECONNREFUSED")) {
                    Logger.d(TAG, "Connection refused: " + ex.toString());
                    getEventBus(service).post(PushEvent.CONNECTION_REFUSED);
                } else {
                    getEventBus(service).post(PushEvent.CONNECTION_ERROR);
                }

                // IllegalStateException, which buildClientId throws when appId, userId or
                // installationId is missing, does not schedule a retry, since the next attempt
                // would fail the same way.
                if (shouldReconnect(service) && !(ex instanceof IllegalStateException)) {
                    service.scheduleReconnect();
                }
            }
            // Reached after both success and a caught failure, so later reconnect calls are not
            // blocked.
            connection.setConnecting(false);
            return 0;
        }
    }

    public static boolean isScreenOn() {
        return screenOn;
    }

    public static short getKeepAliveInterval(PushServiceManager client) {
        return client.getKeepAliveSeconds();
    }

    /**
     * The scheme depends on useSecure, and host and port are appended exactly as stored in
     * preferences.
     */
    public static String buildBrokerUri(PushServiceManager client) {
        String prefix = client.useSecure ? "ssl://" : "tcp://";
        Logger.i(TAG, "Broker Host " + prefix + client.host + client.port);
        return prefix + client.host + client.port;
    }

    /**
     * Joins appId, userId and installationId with "/", for example "A/U/I". A missing part throws
     * IllegalStateException, which stops ConnectTask from retrying.
     */
    public static String buildClientId(PushServiceManager client) {
        if (client.appId == null) {
            throw new IllegalStateException("appId not set");
        }
        if (client.userId == null) {
            throw new IllegalStateException("userId not set");
        }
        if (client.installationId == null) {
            throw new IllegalStateException("installationId not set");
        }
        return client.appId + "/" + client.userId + "/" + client.installationId;
    }

    /**
     * Builds the message, then uses its id to drop duplicates. New push messages may be server
     * commands, which are run and not delivered, or they may be expired, have a body with the
     * fixed filtered prefix, or be in-app on a fresh start, in which case they are deferred.
     * Everything else is delivered. Exceptions, including a failed command argument parse, are
     * logged and not rethrown.
     */
    public static void handleMessage(PushServiceManager client, final String topicName, final String msg) {

        ChabokMessage message = client.buildMessage(topicName, msg);

        try {
            if (message.getId() != null) {
                String msgId = message.getId();
                boolean successfulCache;
                // An id already in the cache marks a duplicate. Only new ids are added and saved,
                // so a redelivered message leaves the stored cache unchanged.
                if (dataCache.contains(msgId)) {
                    successfulCache = false;
                } else {
                    successfulCache = dataCache.add(msgId);

                    // Persist dataCache
                    client.getPreferences().edit()
                            .putStringSet("dataCache", new HashSet<>(Arrays.asList(dataCache.toArray(new String[dataCache.size()]))))
                            .apply();
                }

                if (successfulCache) {
                    if (message instanceof PushMessage) {
                        // A "chabokCmd" field in the data marks a command. Its text is split on
                        // spaces: the first word picks the action and the rest are arguments.
                        if (((PushMessage) message).getData() != null && ((PushMessage) message).getData().optString("chabokCmd", null) != null) {

                            String[] cmdWithArgs = ((PushMessage) message).getData().optString("chabokCmd", "").split(" ");
                            String cmd = cmdWithArgs[0];
                            Logger.i(TAG, "Push Command " + cmd + ": " + ((PushMessage) message).getData());

                            switch (cmd.toLowerCase()) {
                                case "echo":
                                    String userId = client.userId;
                                    String echoMsg = "Please enter a text";
                                    // Exactly three words, as in "echo U hello", publish "hello"
                                    // to user U; any other count keeps the current user and the
                                    // default text.
                                    if (cmdWithArgs.length == 3) {
                                        userId = cmdWithArgs[1];
                                        echoMsg = cmdWithArgs[2];
                                    }
                                    try {
                                        PushMessage msgPage = new PushMessage();
                                        msgPage.setId("push-command-" + System.currentTimeMillis());
                                        msgPage.setCreatedAt(System.currentTimeMillis());
                                        msgPage.setBody(echoMsg);
                                        msgPage.setChannel("default");
                                        msgPage.setUser(userId);
                                        client.publish(msgPage, new CommandPublishCallback(client));
                                    } catch (Exception ex) {
                                        Log.e(TAG, "Error in echo command ", ex);
                                    }
                                    break;

                                case "set-ka-data":
                                    if (cmdWithArgs.length > 1) {
                                        // Short.valueOf throws for non-numeric or out-of-range
                                        // text, for example "40000"; the outer catch logs it and
                                        // nothing is stored.
                                        short intervalInSeconds = Short.valueOf(cmdWithArgs[1]);
                                        if (intervalInSeconds > 0) {
                                            Logger.i(TAG, "Set data keep alive " + intervalInSeconds);
                                            PushPreferences.getSharedPreferences(client.context).edit().putInt("ka-data", intervalInSeconds).apply();
                                        } else {
                                            Logger.i(TAG, "Clear data keep alive " + intervalInSeconds);
                                            PushPreferences.getSharedPreferences(client.context).edit().remove("ka-data").apply();
                                        }
                                    }
                                    break;

                                case "set-ka-wifi":
                                    if (cmdWithArgs.length > 1) {
                                        short intervalInSeconds = Short.valueOf(cmdWithArgs[1]);
                                        if (intervalInSeconds > 0) {
                                            Logger.i(TAG, "Set wifi keep alive " + intervalInSeconds);
                                            PushPreferences.getSharedPreferences(client.context).edit().putInt("ka-wifi", intervalInSeconds).apply();
                                        } else {
                                            Logger.i(TAG, "Clear wifi keep alive " + intervalInSeconds);
                                            PushPreferences.getSharedPreferences(client.context).edit().remove("ka-wifi").apply();
                                        }
                                    }
                                    break;

                                default:
                                    Logger.w(TAG, "Unknown Command " + cmd);
                                    break;
                            }
                            // Commands end handling here, whichever branch ran, so they are never
                            // broadcast or notified.
                            return;
                        }

                        // An expireAt of 0 or less means no expiry; otherwise a message whose time
                        // has already passed is dropped silently.
                        if (((PushMessage) message).getExpireAt() > 0 && ((PushMessage) message).getExpireAt() < System.currentTimeMillis()) {
                            // won't handle expired message
                            return;
                        }
                        if (((PushMessage) message).getBody().startsWith("BIBB")) {
                            // won't handle BIBB messages
                            return;
                        }

                        // in-app message on a fresh start
                        if (((PushMessage) message).isInApp() && (AdpPushClient.get().isFreshStart())) {
                            // store to deliver later
                            client.pendingInAppMessages.add(topicName + "_BAHDRPA_" + msg);
                            // The held message is saved with commit, which writes synchronously
                            // before this method returns, unlike the apply calls used elsewhere.
                            client.getPreferences().edit()
                                    .putStringSet("pendingInAppMsgs", new HashSet<>(Arrays.asList(client.pendingInAppMessages.toArray(new String[client.pendingInAppMessages.size()]))))
                                    .commit();
                            return;
                        }
                    }

                    // Delivery and event messages skip all the push-only checks above and arrive
                    // here directly.
                    client.deliverMessage(message, msg);
                    return;
                }
            }
            // Reached for duplicates and for messages without an id, both of which are dropped.
            Logger.e(TAG, "Ignore duplicate message(" + topicName + ", " + msg + ")");
        } catch (Exception ex) {
            Logger.e(TAG, "Your onMessage encountered an error ", ex);
        }
    }

    /**
     * Chooses the message type by topic: a "/delivery/" topic gives a DeliveryMessage keyed by the
     * fifth segment, and an "/event/" topic gives an EventMessage from the fourth and fifth
     * segments. Any other topic is parsed as a PushMessage JSON on the channel taken from the
     * topic.
     */
    public final ChabokMessage buildMessage(final String topicName, final String msg) {
        ChabokMessage newMessage;
        if (topicName.contains("/delivery/")) {
            newMessage = new DeliveryMessage(PushServiceManager.getTopicName(topicName), msg);
            newMessage.setChannel(topicName);
            Logger.i(TAG, "Delivery message " + PushServiceManager.getTopicName(topicName) + ", " + msg);
        } else if (topicName.contains("/event/")) {
            // For "app/A/event/clientEvent/name", segment four is "clientEvent" and the topic name
            // is "name".
            newMessage = new EventMessage(topicName.split("/")[3], PushServiceManager.getTopicName(topicName), msg);
            newMessage.setChannel(topicName);
            Logger.i(TAG, "Event message " + PushServiceManager.getTopicName(topicName) + ", " + msg);
        } else {
            // A parse failure still yields a PushMessage with a fixed id, the error text as body,
            // and the current time. Because the id is fixed, after the first such message
            // handleMessage treats later ones as duplicates while the id stays in the cache.
            try {
                newMessage = PushMessage.fromJson(msg, PushServiceManager.getChannelFromTopic(topicName));
            } catch (Throwable ex) {
                Logger.e(TAG, ex.getMessage(), ex);

                String errorMsg = "error: " + ex.getMessage() + " on received data " + msg;
                newMessage = new PushMessage();
                newMessage.setChannel(PushServiceManager.getChannelFromTopic(topicName));
                newMessage.setId("fixMockUUID");
                ((PushMessage) newMessage).setBody(errorMsg);
                ((PushMessage) newMessage).setCreatedAt(System.currentTimeMillis());
            }
        }
        return newMessage;
    }

    /**
     * Returns an empty array when the subscription set is not marked dirty, so callers must check
     * the length. Otherwise it returns element 0 as a String[] of topics and element 1 as a
     * matching int[] of QoS values, all 1. The list holds each stored topic, the installation's
     * own topic and, if enabled, the user's delivery wildcard.
     */
    public static Object[] buildSubscriptions(PushServiceManager client) {
        Set<String> _topics = PushPreferences.getTopics(client.context);
        final String[] topics = _topics.toArray(new String[_topics.size()]);

        if (!PushPreferences.isSubscriptionDirty(client.context)) {
            return new Object[0];
        }

        List<String> subscribeToTopics = new ArrayList<>();
        List<Integer> qos = new ArrayList<>();

        for (String topic : topics) {
            subscribeToTopics.add(client.toUserTopic(topic));
            qos.add(1);
        }
        // installationId goes through toUserTopic, so it must contain no more than one "/", or
        // toUserTopic throws IllegalArgumentException.
        subscribeToTopics.add(client.toUserTopic(client.installationId));
        qos.add(1);

        if (AdpPushClient.get().deliveryTopicEnabled()) {
            subscribeToTopics.add("app/" + client.appId + "/delivery/" + client.userId + "/#");
            qos.add(1);
        }

        // Unboxed into a primitive array because the result carries an int[] QoS array.
        int[] qosIntArray = new int[qos.size()];
        int idx = 0;
        for (Integer integer : qos) {
            qosIntArray[idx] = integer;
            idx++;
        }

        return new Object[]{subscribeToTopics.toArray(new String[subscribeToTopics.size()]), qosIntArray};
    }

    public static void clearSubscriptionDirty(PushServiceManager client) {
        PushPreferences.setSubscriptionDirty(client.context, false);
    }

    /**
     * Does nothing without a live connection; ConnectTask calls it right after connect succeeds,
     * so on that path the check normally passes.
     */
    public static void subscribeAll(PushServiceManager client) {
        synchronized (PushServiceManager.class) {
            if (!(client.isConnected())) {
                Logger.w(TAG, "No Connection or not connected, How to subscribe?");
                return;
            }
            new SubscribeBatchTask(client).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
        }
    }

    /**
     * One segment, "news", becomes app/<appId>/user/<userId>/news. Two segments, "public/news",
     * become app/<appId>/user/public/news. Any other count throws IllegalArgumentException.
     */
    public final String toUserTopic(String topic) {
        String[] _topic = topic.split("/");
        switch (_topic.length) {
            case 2:  // we have public/notification. We need to add app prefix
                String appPrefix = "app/" + appId + "/user/";
                return appPrefix + topic;

            case 1:// topic is notification,  we need to add prefix
                String prefix = "app/" + appId + "/user/" + userId + "/";
                return prefix + topic;
            default:
                throw new IllegalArgumentException("Invalid Channel Name " + topic);
        }
    }

    /**
     * When disconnected, the request is parked as an EventBus listener and the callback is not
     * called yet; otherwise the channel is mapped with toChannelTopic and subscribed off the main
     * thread.
     */
    public final void subscribe(String channelName, boolean isDurable, Callback<String> callback) {
        synchronized (PushServiceManager.class) {
            if (!(isConnected())) {
                Logger.w(TAG, "No Connection or not connected, delay subscribe");
                eventBus.register(new PendingPublishListener(this, channelName, isDurable, callback));
                return;
            }
            String topic = toChannelTopic(channelName);
            new SubscribeTask(this, topic, isDurable, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
        }
    }

    /**
     * Unlike subscribe, it is not deferred: when disconnected the callback fails at once with "Not
     * Connected".
     */
    public final void unsubscribe(String channelName, Callback<Boolean> callback) {

        synchronized (PushServiceManager.class) {
            if (!(isConnected())) {
                Logger.w(TAG, "No Connection or not connected, How to unsub?");
                callback.onFailure(new Exception("Not Connected"));
                return;
            }
            String topic = toChannelTopic(channelName);

            new UnsubscribeCallbackTask(this, topic, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
        }
    }

    /**
     * Publishes at once when connected. Otherwise it registers a listener to send later and also
     * reports the payload by topic: track topics as type 2, client-event topics as a fallback
     * request, and other event topics as type 3.
     */
    public final void sendMessage(String topic, String payload, boolean isPersist, boolean retain, Callback<Boolean> callback) {
        if (!isConnected()) {
            getEventBus(this).register(new DeliveredEventsPublisher(this, payload, topic, isPersist, retain, callback));
            if (topic.contains("app/" + appId + "/track/")) {
                queueTrackEvent(topic, payload, 2);
            } else if (topic.contains("app/" + appId + "/event/clientEvent/")) {
                getEventBus(this).post(PushEvent.NeedToSendWithFallbackRequest);
            } else if (topic.contains("app/" + appId + "/event/")) {
                queueTrackEvent(topic, payload, 3);
            }
        } else {
            new PublishTask(this, topic, payload, isPersist, retain, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
        }
    }

    /**
     * Wraps the payload, which must be a JSON object, with the event name from the fourth topic
     * segment and the given type. It then posts the result for sending by another route; a parse
     * error is printed and nothing is posted.
     */
    public final void queueTrackEvent(String topic, String payload, int type) {
        JsonObject2 pushTrackEvent = new JsonObject2();
        try {
            JsonObject2 itemsData = new JsonObject2(payload);
            itemsData.put("eventName", topic.split("/")[3]);
            pushTrackEvent.put("type", type);
            pushTrackEvent.put("data", itemsData);
            DataWithStatus<JsonObject2> trackEvent = new DataWithStatus<>(pushTrackEvent, PushEvent.NotConnectedToPushTrackEvent);
            getEventBus(this).post(trackEvent);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public final String buildUserTopic(String user, String topic) {
        return "app/" + appId + "/user/" + user + "/" + topic;
    }

    /**
     * For example ("clientEvent", "open") gives app/<appId>/event/clientEvent/open.
     */
    public final String buildEventTopic(String subType, String eventName) {
        return "app/" + appId + "/event/" + subType + "/" + eventName;
    }

    /**
     * Like subscribe, but on an event topic and deferred through PendingRegistration when offline.
     */
    public final void subscribeEvent(String subType, String eventName, boolean isDurable, Callback<String> callback) {
        synchronized (PushServiceManager.class) {
            String topic;
            if (!(isConnected())) {
                Logger.w(TAG, "No Connection or not connected, Delay event subscribe");
                getEventBus(this).register(new PendingRegistration(this, subType, eventName, isDurable, callback));
                return;
            }

            topic = buildEventTopic(subType, eventName);
            new LoggingSubscribeTask(this, topic, isDurable, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
        }
    }

    /**
     * Fails the callback at once when disconnected, the same as unsubscribe.
     */
    public final void unsubscribeEvent(String subType, String eventName, Callback<String> callback) {
        synchronized (PushServiceManager.class) {
            if (isConnected() == false) {
                Logger.w(TAG, "No Connection or not connected, Delay event unsubscribe");
                callback.onFailure(new Exception("Not Connected"));
                return;
            }
            String topic = buildEventTopic(subType, eventName);
            new UnsubscribeTask(this, topic, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
        }
    }

    /**
     * "news" maps to the public user topic. A two-part name containing "private/" maps to the
     * current user, so "private/news" becomes app/<appId>/user/<userId>/news. Other two-part names
     * use "public", and longer names throw IllegalArgumentException.
     */
    public final String toChannelTopic(String channelName) {
        String[] channelParts = channelName.split("/");

        if (channelParts.length == 1) {           // we have just one item, like notification
            return buildUserTopic("public", channelName);
        } else if (channelParts.length == 2) {
            if (channelName.contains("private/")) {
                return buildUserTopic(userId, channelParts[1]);
            } else {
                return buildUserTopic("public", channelParts[1]);
            }
        } else {
            throw new IllegalArgumentException("Invalid Channel Name " + channelName);
        }
    }

    /**
     * A null or empty user is first set to "*" on the passed message itself. "*" then maps to the
     * "public" receiver, so the topic becomes app/<appId>/publish/public/<channel>.
     */
    public void publish(PushMessage publishMessage, Callback<Boolean> callback) {

        String msgBody = "", topic;

        if (publishMessage.getUser() == null || publishMessage.getUser().isEmpty()) {
            publishMessage.setUser("*");
        }
        String receiver = !(publishMessage.getUser().equals("*")) ? publishMessage.getUser() : "public";

        msgBody = publishMessage.toJson();
        topic = "app/" + appId + "/publish/" + receiver + "/" + publishMessage.getChannel();

        sendPublish(topic, msgBody, false, false, callback);

    }

    /**
     * The event and default branches build the same event topic; only track uses the "/track/"
     * form. Results are only logged through PublishLogCallback.
     */
    public final void publishByType(MessageType msgType, String eventName, String clientName, String msgBody, boolean isDurable, boolean retained) {
        String topic;

        switch (msgType) {
            case event:
                topic = buildEventTopic(eventName, clientName);
                break;
            case track:
                topic = "app/" + appId + "/track/" + eventName + "/" + clientName;
                break;
            default:
                topic = buildEventTopic(eventName, clientName);
        }
        sendPublish(topic, msgBody, isDurable, retained, new PublishLogCallback(this));
    }

    /**
     * Wraps the callback so a failed publish can be retried with the same topic, body and flags.
     * Exceptions thrown while starting the send go straight to the caller's callback.
     */
    public final void sendPublish(String topic, String msgBody, boolean isDurable, boolean retained, final Callback<Boolean> callback) {
        try {
            sendMessage(topic, msgBody, isDurable, retained, new RetryingCallback(this, callback, isDurable, topic, msgBody, retained));
        } catch (Exception e) {
            Logger.e(TAG, "Couldn't Publish Message ", e);
            callback.onFailure(e);
        }
    }

    public static EventBus getEventBus(PushServiceManager client) {
        return client.eventBus;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Wraps the MqttClient and the connecting flag, and receives Paho's callbacks for lost
     * connections, completed deliveries and arrived messages. Its static helpers convert between
     * the JSON types and plain maps and lists.
     */
    public static class ChabokConnection implements MqttCallback {
        public MqttClient client;
        public PushServiceManager service;
        public boolean connecting;

        /**
         * Builds an initial client from the current settings; if that throws, the error is logged
         * and client stays null until connect creates a new one.
         */
        public ChabokConnection(PushServiceManager client) {
            this.service = client;
            try {
                NetworkUtils.isConnectedMobile(PushServiceManager.getContext(client));
                Logger.d(PushServiceManager.getTag(), "Initializing new client");
                this.client = new MqttClient(PushServiceManager.buildBrokerUri(client), PushServiceManager.buildClientId(client), null);
            } catch (Exception ex) {
                Logger.i(PushServiceManager.getTag(), "Connection initialization error: " + ex.toString());
            }
        }

        public ChabokConnection() {
        }

        /**
         * Turns the JSON null marker into Java null and recursively converts nested objects and
         * arrays to maps and lists; all other values are returned as they are.
         */
        public static Object unwrapJsonValue(Object value) {
            if (JsonObject2.NULL == value) {
                return null;
            }
            if (value instanceof JsonObject2) {
                return fromJson((JsonObject2) value);
            }
            if (value instanceof EventDataBatch) {
                return fromJson((EventDataBatch) value);
            }
            return value;
        }

        /**
         * Keeps the array order and converts each element with unwrapJsonValue; a null array gives
         * null.
         */
        public static List<Object> fromJson(EventDataBatch array) {
            if (array == null) {
                return null;
            }
            List<Object> result = new ArrayList<>();
            for (int index = 0; index < array.length(); index++) {
                result.add(unwrapJsonValue(array.opt(index)));
            }
            return result;
        }

        /**
         * Copies each key into a HashMap, so key order is not kept.
         */
        public static Map<String, Object> fromJson(JsonObject2 json) {
            if (json == null) {
                return null;
            }
            Map<String, Object> result = new HashMap<>();
            for (Iterator keys = json.keys(); keys.hasNext(); ) {
                String key = (String) keys.next();
                result.put(key, unwrapJsonValue(json.opt(key)));
            }
            return result;
        }

        /**
         * The inverse of fromJson. Java null maps to the JSON null marker, Maps become objects
         * with keys turned into strings, and Iterables and arrays become arrays. Numbers,
         * booleans, strings and JSON values pass through, and anything else becomes its toString.
         */
        public static Object toJson(Object value) throws JsonException {
            if (value == null || value == JsonObject2.NULL) {
                return JsonObject2.NULL;
            }
            if (value instanceof Map) {
                Map map = (Map) value;
                JsonObject2 result = new JsonObject2();
                for (Object obj : map.entrySet()) {
                    Map.Entry entry = (Map.Entry) obj;

                    result.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
                }
                return result;

            } else if (value instanceof Iterable) {
                EventDataBatch result = new EventDataBatch();
                for (Object anIterable : (Iterable<?>) value) {
                    result.put(toJson(anIterable));
                }
                return result;

            } else if (value.getClass().isArray()) {
                EventDataBatch result = new EventDataBatch();
                int length = Array.getLength(value);
                for (int index = 0; index < length; index++) {
                    result.put(toJson(Array.get(value, index)));
                }
                return result;

            } else if (value instanceof Number) {
                // Both whole and floating numbers are checked as doubles, so only NaN or infinite
                // values are rejected, with a JsonException.
                double asDouble = ((Number) value).doubleValue();
                if (Double.isInfinite(asDouble) || Double.isNaN(asDouble)) {
                    throw new JsonException("Numbers cannot be infinite or NaN.");
                }
                return value;

            } else if ((value instanceof JsonObject2 ||
                    value instanceof EventDataBatch ||
                    value instanceof Boolean) ||
                    value instanceof String) {
                return value;

            } else {
                return value.toString();
            }
        }

        /**
         * Clears the keep-alive and reconnect alarms, closes any previous client, and opens a new
         * one with this object as its callback. The session is not cleaned, the keep-alive comes
         * from current preferences, and the timeout is 30 seconds. Only after connect returns is
         * the ping alarm armed and the backoff reset. Exceptions reach ConnectTask.
         */
        public final void connect() throws Exception {
            Logger.d(PushServiceManager.getTag(), "Connection.Connect()");
            this.service.releaseKeepAlive();
            this.service.cancelReconnect();

            if (this.client != null) {
                Logger.w(PushServiceManager.getTag(), "We already have an initialized client " + client.isConnected());
                // The old client is disconnected and closed before being replaced, so two clients
                // with the same id do not stay open.
                disconnectExistingClient();
            }
            this.client = new MqttClient(PushServiceManager.buildBrokerUri(this.service), PushServiceManager.buildClientId(this.service), null);
            this.client.setCallback(this);

            MqttConnectOptions options = new MqttConnectOptions();

            options.setBrokerVersion(4);

            options.setUserName(PushServiceManager.getUsername(this.service));
            // The stored password must be non-null, or toCharArray throws NullPointerException
            // before any connect attempt.
            options.setPassword(PushServiceManager.getPassword(this.service).toCharArray());

            // With a persistent MQTT session the broker keeps this client id's subscriptions
            // across reconnects, which is why buildSubscriptions only resubscribes when they are
            // marked dirty.
            options.setCleanSession(false);
            options.setKeepAliveInterval(PushServiceManager.getKeepAliveInterval(this.service));

            options.setConnectionTimeout(30);

            Logger.d(PushServiceManager.getTag(), "New broker client connecting...");
            this.client.connect(options);

            PushServiceManager.scheduleKeepAlive(this.service);
            PushServiceManager.resetReconnectDelay(this.service, 2000L);
        }

        @Override
        public final void connectionLost(Throwable throwable) {

            Logger.e(PushServiceManager.getTag(), "connection lost(ScreenOn=" + PushServiceManager.isScreenOn() + ", isCleanUp=" + PushServiceManager.isCleaningUp(this.service) + "): " + throwable);
            // release and cancel
            this.connecting = false;
            PushServiceManager.getEventBus(this.service).post(ConnectionStatus.DISCONNECTED);
            this.service.releaseKeepAlive();

            // reconnect on connection lost
            if (PushServiceManager.shouldReconnect(this.service)) {
                if (PushServiceManager.isScreenOn() && !PushServiceManager.isCleaningUp(this.service)) service.reconnect();
            }
        }

        @Override
        public final void deliveryComplete(MqttDeliveryToken token) {
            PushServiceManager.scheduleKeepAlive(this.service);
            Logger.i(PushServiceManager.getTag(), "Publish delivered to server on topic " + java.util.Arrays.toString(token.getTopics()) + ": " + token.getMessageId());

            PushServiceManager.notifyPublishDelivered(this.service, token);
        }

        @Override
        public final void messageArrived(String topic, MqttMessage message) throws Exception {
            // Handle new message
            Logger.i(PushServiceManager.getTag(), "Got message on " + topic + ": " + new String(message.getPayload()) + " length=" + message.getPayload().length);
            PushServiceManager.scheduleKeepAlive(this.service);
            PushServiceManager.handleMessage(this.service, topic, new String(message.getPayload()));
        }

        /**
         * Disconnects only a client that reports connected, waiting up to 5000 ms for in-flight
         * work, and posts DISCONNECTED. It then closes the client in every case. Errors from
         * either step are logged and not thrown.
         */
        public final void disconnectExistingClient() {
            if (this.client == null) {
                Logger.d(PushServiceManager.getTag(), "No existing client to disconnect!");
                return;
            }

            if (this.client.isConnected()) {
                try {
                    Logger.d(PushServiceManager.getTag(), "Closing old connection first");
                    this.client.disconnect(5000L);
                    PushServiceManager.getEventBus(this.service).post(ConnectionStatus.DISCONNECTED);
                    Logger.d(PushServiceManager.getTag(), "Disconnected");
                } catch (Exception e) {
                    Logger.e(PushServiceManager.getTag(), "Disconnect error ", e);
                }
            }

            try {
                this.client.close();
                Logger.d(PushServiceManager.getTag(), "Closed");
            } catch (Exception ex) {
                Logger.e(PushServiceManager.getTag(), "Close error ", ex);
            }
        }

        /**
         * Reports false while no client exists, for example after a failed constructor.
         */
        public final boolean isConnected() {
            return this.client == null ? false : this.client.isConnected();
        }

        public final boolean isConnecting() {
            return this.connecting;
        }

        public static MqttClient getClient(ChabokConnection conn) {
            return conn.client;
        }

        public final void setConnecting(boolean isConnecting) {
            this.connecting = isConnecting;
        }

        public static boolean isConnectingFlag(ChabokConnection conn) {
            return conn.connecting;
        }

    }

    /**
     * Gives bound callers the owning object through a weak reference, so the binder does not keep
     * it alive. After close, getService throws NullPointerException because the reference field is
     * null.
     */
    public final class ServiceBinder<S> extends Binder {
        public WeakReference<S> serviceRef;

        public ServiceBinder(S Service) {
            this.serviceRef = new WeakReference<S>(Service);
        }

        public final void close() {
            this.serviceRef = null;
        }

        public final S getService() {
            return this.serviceRef.get();
        }
    }
}
