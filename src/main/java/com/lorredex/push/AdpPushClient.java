/*
 * Serves as the single entry point of a push, messaging and analytics client.
 * setApplicationContext must store the static context before configureEnvironment or init creates
 * the one instance. The instance holds the user identity, subscribed channels, badge, attributes
 * and referrer data, mostly in the preferences from getSharedPreferences and partly encrypted with
 * ValueCipher. Login, logout and configureEnvironment all pass through _register, which merges
 * topics and calls doRegister to schedule a RegisterTask. Event sends wait on a bus listener until
 * an installation id is stored. Realtime calls go to PushServiceManager and REST-style updates go
 * through the ApiAdapter that initializeAdapter builds.
 */
package com.lorredex.push;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.CheckBox;

import androidx.core.app.NotificationManagerCompat;

import app.push.internal.AddTagCallback;
import internal.AppActivityCallbacks;
import app.push.internal.AppLifecycleListener;
import app.push.internal.AttributeIncrementCallback;
import app.push.internal.AttributeIncrementListener;
import app.push.internal.AttributeSendCallback;
import app.push.internal.BeanUtil;
import app.push.internal.CallbackAdapter;
import app.push.internal.CallbackAdapter2;
import app.push.internal.CircularQueue;
import app.push.internal.ConnectedEventEmitter;
import app.push.internal.DataWithStatus;
import app.push.internal.DeferredDataCallback;
import app.push.internal.DeferredRegistration;
import app.push.internal.DeleteCallback;
import app.push.internal.DeviceTokenCancelListener;
import app.push.internal.DeviceTokenInfo;
import app.push.internal.DeviceTokenUpdateTask;
import app.push.internal.EmitOnConnectedListener;
import app.push.internal.EventDispatcher;
import app.push.internal.EventEmitOnConnectListener;
import app.push.internal.ForwardingStringCallback;
import app.push.internal.HashUtils;
import app.push.internal.IncrementAttributeCallback;
import app.push.internal.IncrementAttributesOnInstall;
import internal.InstallReferrerCallback;
import app.push.internal.InstallReferrerReceiver;
import app.push.internal.InstallationSaveTask;
import app.push.internal.IntentHolder;
import app.push.internal.IntentPostCallback;
import app.push.internal.Logger;
import app.push.internal.NetworkUtils;
import app.push.internal.NoOpCallback;
import app.push.internal.NotificationChannelBuilder;
import app.push.internal.NotificationTask;
import app.push.internal.NullSafeStringCallback;
import app.push.internal.ProtectedAppsCheckListener;
import app.push.internal.ProtectedAppsClickListener;
import app.push.internal.PushConstants;
import app.push.internal.RegisterTask;
import app.push.internal.RegistrationCallback;
import app.push.internal.RegistrationRetryTask;
import app.push.internal.SaveTask;
import app.push.internal.TokenResultListener;
import app.push.internal.TokenRetryTask;
import app.push.internal.TrackEmitOnConnectListener;
import internal.UserHashLoginCallback;
import app.push.internal.ValueCipher;

import api.ApiAdapter;
import api.ApiResponse2;
import api.Installation;
import api.ModelRepository;
import events.PushEventBus;
import http.ResponseHandler;
import json.EventDataBatch;
import json.JsonException;
import json.JsonObject2;
import notification.NotificationBuilder;
import playservices.PlayServicesAvailability;
import repository.RepositoryHandle;

import com.lorredex.push.config.BaseConfig;
import com.lorredex.push.config.Environment;
import com.lorredex.push.config.PushConnector;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The instance is built once by init and stored in pushClientInstance; get() throws until then.
 * Fields are split into static process-wide state (context, activity class, retry counters, the
 * dedupe queue) and per-instance state that later calls read and replace.
 */
public class AdpPushClient {

    /**
     * Intent name for message received events
     */
    public static final String PUSH_MSG_RECEIVED_INTENT = "com.lorredex.push.client.MSGRECEIVE";
    /**
     * Extra name for message subject
     */
    public static final String PUSH_MSG_RECEIVED_TOPIC = "com.lorredex.push.client.MSGRECVD_TOPIC";
    /**
     * Extra name for message body
     */
    public static final String PUSH_MSG_RECEIVED_MSG = "com.lorredex.push.client.MSGRECVD_MSGBODY";
    /**
     * Intent name for delivery received events
     */
    public static final String PUSH_DELIVERY_RECEIVED_INTENT = "com.lorredex.push.client.DLVRECEIVE";
    public static final String TAG = AdpPushClient.class.getName();
    public static final String SDK_VERSION = "3.4.0";
    public static final int  PUSH_NOTIFICATION_UPDATE = 2;

    public static final String PURCHASE_EVENT_NAME = "purchase";

    public static final String FB_DEFAULT_NOTIFICATION_ICON = "com.google.firebase.messaging.default_notification_icon";
    public static final String CHABOK_DEFAULT_NOTIFICATION_ICON = "com.lorredex.push.client.default_notification_icon";
    public static final String FB_DEFAULT_NOTIFICATION_COLOR = "com.google.firebase.messaging.default_notification_color";
    public static final String CHABOK_DEFAULT_NOTIFICATION_COLOR = "com.lorredex.push.client.default_notification_color";

    /**
     * for disable badge count add the meta-data with 'disable' value into your AndroidManifest.xml like:
     * 'com.lorredex.push.client.BadgeCount' : 'disable'
     */
    public static final String USE_BADGE_COUNT = "com.lorredex.push.client.BadgeCount";
    public static final String SHOW_ONLY_CHABOK_NOTIFICATIONS = "com.lorredex.push.client.SHOW_ONLY_CHABOK_NOTIFICATIONS";
    /**
     * Only read in isEnabledRealtime, where finding this meta-data key just logs that it is no
     * longer supported; it never changes the returned value.
     */
    public static final String DISABLE_REALTIME = "com.lorredex.push.client.DISABLE_REALTIME";
    /**
     * Read by isAdvertisingIdEnabled; a meta-data value of "disable", in any letter case, turns
     * off collection of the advertising id in fetchAndSetAdId.
     */
    public static final String ADVERTISING_ID_ENABLED = "com.lorredex.push.client.ADVERTISING_ID_ENABLED";
    /**
     * Preference key for the launch counter that updateLaunchStats increments and
     * getAppLaunchCount reads, defaulting to 0.
     */
    public static final String APPLICATION_LAUNCH = "AppLaunched";
    /**
     * Preference key for the timestamp of the latest launch, in milliseconds; updateLaunchStats
     * copies the old value into lastLaunchTime before overwriting it.
     */
    public static final String APPLICATION_LAUNCH_TS = "AppLaunchTs";
    public static final String ACTIVITY_KEY = "MainActivityClassName";
    /**
     * Default activity opened from notifications. setApplicationContext fills it from the launcher
     * intent and setActivityClass replaces it. It stays null when neither gives a class, and
     * handlers may override it per notification.
     */
    private static Class activityClass;
    public static String packageName;
    /**
     * Process-wide context. setApplicationContext sets it and sendInstallReferrer replaces it.
     * getApplicationContext, getSharedPreferences and ValueCipher calls all read it, so it must be
     * set before init or configureEnvironment.
     */
    public static Context context;
    /**
     * Single-thread scheduler shared by doRegister's delayed RegisterTask and
     * retryRegistrationBackoff, so registration attempts run one after another in order of their
     * due time.
     */
    private static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    /**
     * Set through setSticky; when true, shouldBeSticky answers true whatever the Play Services
     * check found.
     */
    private static boolean FORCE_STICKY = false;
    private static final String META_DATA = "__meta";
    private static final String GUEST_TAG = "CHABOK_GUEST";
    /**
     * Checked through isDisabledSdk at the start of many public methods, which then return without
     * effect (or return pushClientInstance) while it is true.
     */
    private static boolean disableSdk;
    /**
     * Environment passed to setEnvironment; initializeAdapter only tests it for null, to choose
     * between the dev and sandbox hosts when both useDev and useSecure are on.
     */
    private static Environment chabokEnvironment;
    private static String defaultTracker;
    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * Upper bound for retryRegistrationBackoff: the eleventh call in a row returns without
     * scheduling.
     */
    private static final int TOTAL_RETRIES = 10;
    /**
     * Counts registration retries; _register resets it to 0 so each new registration gets the full
     * set of retries.
     */
    static int installationRetries = 0;
    /**
     * Counts device-token retries; it is only incremented, so across the life of the process at
     * most five token retries are scheduled.
     */
    private static int tokenRetries = 0;
    /**
     * Source of buffered event data; saveInstallation and updateInstallation attach whatever
     * getReadyToSendEventData returns under "eventData".
     */
    private EventDispatcher communicateFallbackMachine = EventDispatcher.getInstance();
    public ForegroundManager foreground;
    public WeakReference<Activity> currentActivity;
    private BaseConfig config;
    /**
     * Ids of messages already shown, shared by all instances. validateAndPopulate restores them
     * from the "notifs" preference and addNotifiedMessage writes them back; hasNotified and
     * notifyNewMessage use them to drop duplicates. The queue is created with the argument 200.
     */
    private static Collection<String> notifs = new CircularQueue<String>(200);
    public OnDeeplinkResponseListener onDeeplinkResponseListener;
    /**
     * NotificationHandler objects added by addNotificationHandler. Being a HashSet, a handler
     * added twice is kept once and iteration order is unspecified, which matters wherever the last
     * handler's answer wins.
     */
    private Set<NotificationHandler> handlers = new HashSet<NotificationHandler>();
    /**
     * The singleton; written only inside init's double-checked block and read by get() and by the
     * early returns of disabled methods.
     */
    private static AdpPushClient pushClientInstance = null;
    private ApiAdapter adapter;
    /**
     * Set by updateRegistration from its backgroundGCMEnable argument.
     */
    public boolean restartServiceState = false;
    public boolean isFreshStart = false;
    public boolean registeredOnce = false;
    /**
     * True from doRegister until the registration flow clears it; while set, doRegister refuses a
     * second start and _register queues the request behind a DeferredRegistration listener.
     */
    public boolean registering = false;
    /**
     * True until a stored installation flag is found in preferences; sent as "newInstall" with
     * every installation save and update.
     */
    public boolean isNewInstall = false;
    /**
     * Set by updateLaunchStats and sent as "launched".
     */
    boolean isLaunched = false;
    public PushEventBus eventBus = PushEventBus.getDefault();
    /**
     * Raised when a real user replaces a stored guest id in register; saveInstallation sends
     * "isLoggedIn" only while it is true, and guest registration clears it.
     */
    boolean _isLoggedInNow = false;
    /**
     * Optional hash supplied at login; saveInstallation sends it only when non-empty, and guest
     * registration resets it to an empty string.
     */
    String userHash;
    public final Object _installationLock = new Object();
    public final Object _tokenLock = new Object();
    /**
     * Separate scheduler for device-token retries, so token backoff never waits behind
     * registration work on the other worker.
     */
    private static final ScheduledExecutorService tokenWorker =
            Executors.newSingleThreadScheduledExecutor();
    public DeferredDataListener deferredDataListener;
    /**
     * First-run time in milliseconds; validateAndPopulate stores it once under "installDate" and
     * later starts reuse it.
     */
    private long installDate;
    /**
     * Previous launch timestamp captured by updateLaunchStats (-1 when none); saveInstallation and
     * updateInstallation send it only when greater than 0.
     */
    private long lastLaunchTime;
    /**
     * Per-key notification settings, each an object with "sound" and "alert"; restored from
     * preferences in validateAndPopulate and rewritten by updateNotificationSettings.
     */
    private JsonObject2 notificationSettings;
    private ChabokNotification lastNotificationData;
    private ChabokNotificationAction lastNotificationAction;
    /**
     * Subscribed channels in stored form, where a bare name is private and a "public/" prefix
     * marks public. Starts as {"default"} and is replaced by a new array, never edited in place,
     * whenever the set changes.
     */
    private String[] channels = new String[]{"default"};
    private String apiKey;
    private String appId;
    /**
     * Last attribute map handed to saveUserAttributes; sent as "userInfo" when non-empty.
     */
    private HashMap<String, Object> userInfo = new HashMap<String, Object>();
    /**
     * -1 means no override; getNotificationIcon then resolves the icon from meta-data or the app
     * icon.
     */
    private int notificationIcon = -1;
    /**
     * -1 means no override; getNotificationIconSilhouette falls back to getNotificationIcon.
     */
    private int notificationIconSilhouette = -1;
    private boolean useSecure = true;
    /**
     * The initial true is overwritten in initializeAdapter by the persisted "useDev" preference,
     * which also defaults to true.
     */
    private boolean useDev = true;
    /**
     * Set in _register; doRegister, addTag, removeTag and updateDeviceToken check this field,
     * whereas getUserId reads the persisted id, so after a restart the two differ until _register
     * runs.
     */
    String userId;
    /**
     * Callback of the latest _register call; reRegister hands it on to the second _register so the
     * caller still hears the outcome.
     */
    Callback<String> registerCallback;

    /**
     * Runs inside init's lock. validateAndPopulate throws without the static context, and
     * initializeAdapter reads appId, so validation and field population must come before the
     * adapter is built.
     */
    private AdpPushClient(String appId, String apiKey, String username, String password) {
        Logger.info(TAG, "Creating a new AdpPushClient instance");
        try {
            // Class.forName initializes AsyncTask, running its static initializer on the
            // constructing thread; any failure is swallowed and construction goes on.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
            // ignored
        }

        isFreshStart = true;
        validateAndPopulate(appId, apiKey, username, password);
        // Subscribes this instance to the shared bus, which is where the onEvent methods further
        // down take their input from.
        eventBus.register(this);

        // The stored flag ends up true when checkPlayServices fails and false when it passes;
        // isPlayServicesSupported negates it back.
        if (!checkPlayServices()) {
            PushPreferences.setIsSupportPlayServices(getApplicationContext(), true);
            Logger.warn(TAG, "No valid Google Play Services found.");
        } else {
            PushPreferences.setIsSupportPlayServices(getApplicationContext(), false);
        }

        // Needs both conditions: no usable Play Services (or forced sticky) and a manufacturer
        // matched by hasProtectedAppSupport; only then is the grant request posted.
        if (shouldBeSticky() && hasProtectedAppSupport()) {
            eventBus.post(AppState.PROTECTED_GRANT_NEEDED);
        }
        foreground = ForegroundManager.get(getApplicationContext());
        foreground.addListener(new AppLifecycleListener(this));

        initializeAdapter();
    }

    /**
     * Same as the two-argument form with no guest id, so a new guest id is generated when none is
     * stored.
     */
    public static void configureEnvironment(Environment environment) {
        configureEnvironment(environment, null);
    }

    /**
     * Set up the SDK for the given environment
     *
     * @param environment target environment, null for development
     * @param userName    optional guest user id
     */
    public static void configureEnvironment(Environment environment, String userName) {

        // Fails fast when setApplicationContext has not run in this process; the message names the
        // process to help with multi-process apps.
        if (context == null) {
            throw new IllegalStateException("AdpPushClient is not initialized in this process " + HomeViewModel.getMyProcessName() + ". Make sure to call AdpPushClient.setApplicationContext(Context) first.");
        }
        // A null configuration for the environment stops setup before any instance exists.
        BaseConfig mConfig = PushConnector.getConfiguration(environment);
        if (mConfig == null) {
            throw new IllegalStateException("AdpPushClient not initialized, Make sure to configure correct environment. Please see http://docs.example/setup");
        }
        // Creates the instance, whose constructor already builds an adapter using whatever
        // environment was set before.
        AdpPushClient.init(mConfig.appId(), mConfig.apiKey(), mConfig.username(), mConfig.password());
        // The environment is stored before setDevelopment because setDevelopment rebuilds the
        // adapter, and initializeAdapter reads the environment to pick the secure development
        // host.
        AdpPushClient.setEnvironment(environment);
        // A null environment and any value other than PRODUCTION both select development mode.
        if (environment == null)
            AdpPushClient.get().setDevelopment(true);
        else
            AdpPushClient.get().setDevelopment(environment != Environment.PRODUCTION);

        // Persists the realtime choice, then installs the configuration; once config is set,
        // isEnabledRealtime answers from it and ignores the preference.
        AdpPushClient.get().setEnableRealtime(mConfig.realtime());
        AdpPushClient.get().setConfiguration(mConfig);

        // A user id persisted by an earlier session is registered again; otherwise the app
        // registers as a guest, reusing the stored guest id unless userName names a different one.
        String userId = AdpPushClient.get().getUserId();
        if (userId != null) {
            AdpPushClient.get().register(userId);
        } else {
            AdpPushClient.get().registerAsGuest(userName);
        }
    }

    /**
     * Synchronized so a caller never sees the instance before init's block has assigned it; throws
     * instead of returning null.
     */
    public static synchronized AdpPushClient get() {
        if (pushClientInstance == null)
            throw new IllegalStateException("AdpPushClient not initialized, Make sure to call AdpPushClient.configureEnvironment(Environment) in onCreate() method of your Application class. Please see http://docs.example/setup");
        return pushClientInstance;
    }

    /**
     * initialize sdk
     *
     * @param context           context
     * @param mainActivityClass main activity of your app
     * @param appId             Application ID
     * @param apiKey            Api key
     * @param username          username
     * @param password          password
     */
    @Deprecated
    public static AdpPushClient init(Context context, Class mainActivityClass, String appId, String apiKey, String username, String password) {
        // Double-checked creation: only the first call builds the instance and posts INITIALIZED,
        // later calls return the same object. The instance is built from the static context, so
        // setApplicationContext must run first.
        if (pushClientInstance == null) {
            synchronized (AdpPushClient.class) {
                if (pushClientInstance == null) {
                    packageName = AdpPushClient.context.getPackageName();
                    pushClientInstance = new AdpPushClient(appId, apiKey, username, password);
                    PushEventBus.getDefault().post(AppState.INITIALIZED);
                }
            }
        }

        return pushClientInstance;
    }

    /**
     * The lifecycle callbacks are registered at most once per process; a failure is logged and
     * leaves lifecycleCallbacks unset so a later call can try again.
     */
    private static void registerOnActivityLifeCycle(Application baseApplication) {

        try {
            if (lifecycleCallbacks == null) {
                lifecycleCallbacks = new AppActivityCallbacks();
                baseApplication.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        } catch (Exception ex) {
            Logger.errorWithCause(TAG, "can not register activity life cycle listener", ex);
        }
    }

    public static void setApplicationContext(Context applicationContext) {
        Logger.debug(TAG, "setApplicationContext is called with context = " + applicationContext);
        // Keeps the passed context itself when it reports no application context, otherwise the
        // application context, so the stored reference does not hold an activity.
        if (applicationContext.getApplicationContext() == null) {
            context = applicationContext;
        } else {
            context = applicationContext.getApplicationContext();
        }
        // Activity lifecycle tracking is only possible when the stored context is the Application
        // itself.
        if (context instanceof Application)
            registerOnActivityLifeCycle((Application) context);

        // Resolves the launcher activity once here; it becomes the default target for notification
        // taps.
        activityClass = getActivityClass(context);
    }

    public static void setEnvironment(Environment environment) {
        chabokEnvironment = environment;
    }

    /**
     * Affects every instance through the static flag; it can be switched back on because nothing
     * is cached from the disabled state.
     */
    public static void setDisableSdk(boolean disabled) {
        disableSdk = disabled;
        if (disabled)
            Logger.warn(TAG, "Nimbus has been disabled.");
    }

    public static boolean isDisabledSdk() {
        if (disableSdk) {
            Logger.warn(TAG, "Nimbus has been disabled by calling setDisableSdk(boolean) method.");
            return true;
        }
        return false;
    }

    /**
     * Uses the class of the launcher intent's component. Any failure, including a package without
     * a launch intent whose chained call throws, is logged and returns null.
     */
    public static Class getActivityClass(Context context) {
        Class activityClass;
        try {
            activityClass = Class.forName(
                    context.getPackageManager()
                            .getLaunchIntentForPackage(context.getPackageName())
                            .getComponent().getClassName());
            return activityClass;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn(TAG,
                    "Could not find main activity class. " +
                            "Please before calling Nimbus init method call AdpPushClient.setActivityClass(MainActivity.getClass())");
            return null;
        }
    }

    public static void setLogLevel(LogLevel logLevel) {
        Logger.setLogLevel(logLevel);
    }

    /**
     * Sets the default activity opened from notifications.
     *
     * @param activityClass
     */
    public static void setActivityClass(Class activityClass) {
        AdpPushClient.activityClass = activityClass;
    }

    public static void setDefaultTracker(String tracker) {
        defaultTracker = tracker;
    }

    /**
     * Checks only the in-memory queue, which validateAndPopulate fills from preferences at start.
     */
    public static boolean hasNotified(String messageId) {
        return notifs.contains(messageId);
    }

    @Deprecated
    public AdpPushClient setDevelopment(boolean dev) {
        if (isDisabledSdk()) return pushClientInstance;
        useDev = dev;
        getSharedPreferences().edit()
                .putBoolean("useDev", useDev)
                .apply();
        initializeAdapter();
        return this;
    }

    /**
     * Rebuilds the adapter so the https/http choice takes effect for later requests.
     */
    private AdpPushClient setSecure(boolean secure) {
        useSecure = secure;
        initializeAdapter();
        return this;
    }

    /**
     * Clears the whole client preferences file, including the installation id, user id, guest id
     * and counters.
     */
    private void cleanData() {
        getSharedPreferences().edit().clear().apply();
    }

    /**
     * Converts a stored name to the public form. Example: "alerts" becomes "private/alerts",
     * "public/news" becomes "news", and "private/x" is returned unchanged.
     */
    private String convertChannelName2newConvention(String channel) {
        if (channel.startsWith("private/"))
            return channel;
        else if (channel.startsWith("public/"))
            return channel.substring(channel.indexOf("/") + 1);
        else
            return "private/" + channel;
    }

    /**
     * Converts a caller's name to the stored form. Example: "private/alerts" becomes "alerts",
     * "news" becomes "public/news", and "public/news" is kept as is.
     */
    private String convertChannelName2OldConvention(String channel) {
        if (channel.startsWith("private/"))
            return channel.substring(channel.indexOf("/") + 1);
        else if (channel.startsWith("public/"))
            return channel;
        else
            return "public/" + channel;
    }

    /**
     * Synchronized so only one request for the Firebase instance id is started at a time. The
     * result arrives asynchronously in TokenResultListener, cancellation in
     * DeviceTokenCancelListener, both given the retry flag.
     */
    public final synchronized void getToken(final boolean retry) {
        Logger.debug(TAG, String.format(Locale.getDefault(), "getToken called in `%s` Thread (%d)", Thread.currentThread().getName(), Thread.currentThread().getId()));
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new TokenResultListener(this, retry))
                .addOnCanceledListener(new DeviceTokenCancelListener(this, retry));
    }

    /**
     * The counter is incremented before the check, so calls one to five schedule and later ones do
     * nothing. Delay is max(2^n, 10) seconds: n=1..3 gives 10, n=4 gives 16, n=5 gives 32.
     */
    public final void retryGetTokenBackoff() {
        if (++tokenRetries > 5) {
            return;
        }
        TokenRetryTask specifiedTask = new TokenRetryTask(this);

        long seconds = (long) Math.max(Math.pow(2, tokenRetries), 10);
        Logger.debug(TAG, String.format(Locale.getDefault(), "retryGetToken with `%d` seconds Backoff", seconds));
        tokenWorker.schedule(specifiedTask, seconds, TimeUnit.SECONDS);
    }

    /**
     * A valid id is 1 to 64 characters with no whitespace, '#', '+', '/', '*' or backslash.
     * Example: "user_42" passes, "user 42" and "a/b" fail, and a 65-character id fails.
     */
    private boolean isValid(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        boolean isNotEmpty = id.length() > 0;
        boolean isNotMoreThan64 = id.length() <= 64;
        // The pattern must match the whole string, so the leading and trailing ".*" make any
        // single forbidden character anywhere count.
        boolean notContainsSpecialCharacters =
                !id.matches(".*(\\s|#|\\+|/|\\*|\\\\).*");
        return isNotEmpty && isNotMoreThan64 && notContainsSpecialCharacters;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Registers with no extra tags and no callback.
     */
    private AdpPushClient register(String userId) {
        return register(userId, new String[0], null);
    }

    private AdpPushClient register(String userId, Callback<String> callback) {
        return register(userId, new String[0], callback);
    }

    /**
     * Checks first so the same listener is never registered twice on the bus.
     */
    public AdpPushClient addListener(final Object listener) {

        if (!eventBus.isRegistered(listener)) {
            eventBus.register(listener);
        }
        return this;
    }

    public AdpPushClient removeListener(final Object listener) {

        if (eventBus.isRegistered(listener)) {
            eventBus.unregister(listener);
        }
        return this;
    }

    /**
     * Posts any object on the instance's bus; a null bus skips the post silently.
     */
    public AdpPushClient notify(final Object event) {
        PushEventBus eventBus = this.eventBus;
        if (eventBus != null) {
            eventBus.post(event);
        }
        return this;
    }

    @Deprecated
    public void setOnDeeplinkResponseListener(OnDeeplinkResponseListener onDeeplinkResponseListener) {
        if (isDisabledSdk()) return;
        this.onDeeplinkResponseListener = onDeeplinkResponseListener;
    }

    /**
     * @param notificationHandler see {@link NotificationHandler}
     */
    public void addNotificationHandler(NotificationHandler notificationHandler) {
        handlers.add(notificationHandler);
    }

    /**
     * Starts from true and ANDs in each handler's answer, so the result is true only if every
     * handler built custom UI; with no handlers it is true.
     */
    public boolean prepareNotification(ChabokNotification chabokNotification, NotificationBuilder.NotificationCallback callback) {
        boolean foundCustomUi = true;

        for (NotificationHandler handler : handlers) {
            // The compound &= always evaluates the right side, so every handler is asked even
            // after one has returned false.
            foundCustomUi &= handler.buildNotification(chabokNotification, callback);
        }

        return foundCustomUi;
    }

    /**
     * Records the action and a notification rebuilt from the bundle for getLastNotificationData
     * and getLastNotificationAction. The title falls back to "messageFrom". The returned flag is
     * the last handler's answer, or true when there are none.
     */
    public boolean notificationOpened(Bundle bundle, ChabokNotificationAction action) {
        lastNotificationAction = action;
        boolean handled = true;
        String title = bundle.getString("title");
        if (title == null)
            title = bundle.getString("messageFrom");
        lastNotificationData = new ChabokNotification(
                bundle.getString("messageId"),
                title,
                bundle.getString("message"),
                Integer.valueOf(bundle.getString("androidBadge", "0"))
                , bundle
        );
        for (NotificationHandler notificationHandler : handlers) {
            // Each handler overwrites handled rather than combining with it, so only the last one
            // iterated decides the result.
            handled = notificationHandler.notificationOpened(lastNotificationData, action);
        }
        return handled;
    }

    /**
     * Starts from the default activity class; any handler returning a non-null class replaces it,
     * so the last non-null answer wins.
     */
    public Class getNotifActivityClass(Bundle bundle) throws ClassNotFoundException {
        Class resolvedActivity = activityClass;
        String title = bundle.getString("title");
        if (title == null)
            title = bundle.getString("messageFrom");
        for (NotificationHandler handler : handlers) {
            Class clazz = handler.getActivityClass(new ChabokNotification(
                    bundle.getString("messageId"),
                    title,
                    bundle.getString("message"),
                    Integer.valueOf(bundle.getString("androidBadge", "0")),
                    bundle));
            if (clazz != null) resolvedActivity = clazz;
        }
        return resolvedActivity;
    }

    /**
     * Sends each value negated, so {"coins": 2.0} goes out as value -2.0. When no installation id
     * is stored yet, an AttributeIncrementListener registered on the bus holds the original map
     * until the installation request succeeds.
     */
    private void decrementUserAttribute(HashMap<String, Double> attrs, Callback callback) {
        if (isDisabledSdk()) return;
        if (attrs == null) {
            Logger.error(TAG, "attributes parameter is null. please, provide an attribute");
            if (callback != null)
                callback.onFailure(new IllegalArgumentException("attributes parameter is null. please, provide an attribute"));
            return;
        }
        EventDataBatch batch = new EventDataBatch();
        for (Map.Entry<String, Double> entry : attrs.entrySet()) {
            JsonObject2 obj = new JsonObject2();
            try {
                obj.put("attribute", entry.getKey());
                obj.put("value", -entry.getValue());
                batch.put(obj);
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }
        // isRegistered only checks that an installation id is stored; the request itself re-reads
        // it through getInstallationId.
        if (isRegistered()) {
            getLocalInstallation().incrementAttribute(getInstallationId(), batch, new IncrementAttributeCallback(this, attrs, callback));
        } else {
            Logger.debug(TAG, "User not registered yet, try to increment attributes (" + attrs.toString() + ") after send successfully installation request");
            eventBus.register(new AttributeIncrementListener(this, attrs));
        }

    }

    public void decrementUserAttribute(HashMap<String, Double> attrs) {
        decrementUserAttribute(attrs, null);
    }

    /**
     * Maps each name to -1 and goes through incrementUserAttribute, so ["coins", "lives"] becomes
     * {"coins": -1.0, "lives": -1.0} sent on the increment path.
     */
    private void decrementUserAttribute(ArrayList<String> attributes, Callback callback) {
        if (isDisabledSdk()) return;
        if (attributes == null) {
            Logger.error(TAG, "attributes is null. Please provide an attribute");
            if (callback != null)
                callback.onFailure(new IllegalArgumentException("attributes is null. Please provide an attribute"));
            return;
        }

        HashMap<String, Double> attrs = new HashMap<String, Double>();
        for (String attr : attributes) {
            attrs.put(attr, -1d);
        }
        incrementUserAttribute(attrs, callback);
    }

    public void decrementUserAttribute(ArrayList<String> attributes) {
        decrementUserAttribute(attributes, null);
    }

    /**
     * Decrements by one by incrementing by -1, with no callback.
     */
    public void decrementUserAttribute(String attributeName) {
        incrementUserAttribute(attributeName, -1d, null);
    }

    /**
     * Negates the value before incrementing; passing 5 sends -5, and passing a negative number
     * therefore increases the attribute.
     */
    public void decrementUserAttribute(String attributeName, double value) {
        if (isDisabledSdk()) return;
        if (attributeName == null) {
            Logger.error(TAG, "attributeName is null. Please provide an attributeName");
            return;
        }

        HashMap<String, Double> hash = new HashMap<String, Double>();
        hash.put(attributeName, -value);
        incrementUserAttribute(hash, null);
    }

    /**
     * Wraps one name and value into a map for the map-based increment; a null name is reported to
     * the callback when one is given.
     */
    private void incrementUserAttribute(String attribute, double value, Callback callback) {
        if (isDisabledSdk()) return;
        if (attribute == null) {
            Logger.error(TAG, "attributeName is null. Please provide an attributeName");
            if (callback != null)
                callback.onFailure(new IllegalArgumentException("attributeName is null. Please provide an attributeName"));
            return;
        }

        HashMap<String, Double> hash = new HashMap<String, Double>();
        hash.put(attribute, value);
        incrementUserAttribute(hash, callback);
    }

    private void incrementUserAttribute(String attribute, Callback callback) {
        incrementUserAttribute(attribute, 1d, callback);
    }

    public void removeFromUserAttributeArray(String attribute, String element) {
        removeFromUserAttributeArrayInternal(attribute, new String[]{element}, null);
    }

    public void removeFromUserAttributeArray(String attribute, String[] elements) {
        removeFromUserAttributeArrayInternal(attribute, elements, null);
    }

    private void removeFromUserAttributeArray(String attribute, Integer element) {
        removeFromUserAttributeArrayInternal(attribute, new Integer[]{element}, null);
    }

    private void removeFromUserAttributeArray(String attribute, Integer[] elements) {
        removeFromUserAttributeArrayInternal(attribute, elements, null);
    }

    private void addToUserAttributeArray(String attribute, Integer element) {
        addToUserAttributeArrayInternal(attribute, new Integer[]{element}, null);
    }

    public void addToUserAttributeArray(String attribute, String[] elements) {
        addToUserAttributeArrayInternal(attribute, elements, null);
    }

    public void addToUserAttributeArray(String attribute, String element) {
        addToUserAttributeArrayInternal(attribute, new String[]{element}, null);
    }

    private void addToUserAttributeArray(String attribute, Integer[] elements) {
        addToUserAttributeArrayInternal(attribute, elements, null);
    }


    /**
     * Builds {"keys": {attribute: {"operation": "addToArray", "type": "array", "value": [...]}}}.
     * It is sent as the metadata argument together with an empty attribute map, so only the
     * operation reaches the server. Without a stored installation id nothing is sent.
     */
    private void addToUserAttributeArrayInternal(String attribute, Object[] elements, Callback callback) {
        if (isDisabledSdk()) return;
        if (attribute == null || attribute.isEmpty()) {
            Logger.error(TAG, "attribute key parameter should has a value.");
            return;
        }
        if (elements == null || elements.length <= 0) {
            Logger.error(TAG, "attribute values parameter should have a value.");
            return;
        }

        JsonObject2 attributeObject = new JsonObject2();

        JsonObject2 attributesObject = new JsonObject2();

        JsonObject2 elementObject = new JsonObject2();
        // A JsonException is only printed; the partly built object is still sent.
        try {
            elementObject.put("operation", "addToArray")
                    .put("type", "array")
                    .put("value", PushPreferences.toJsonArray(elements));

            attributesObject.put(attribute, elementObject);

            attributeObject.put("keys", attributesObject);
        } catch (JsonException e) {
            e.printStackTrace();
        }
        setUserAttributesInternal(new HashMap<String, Object>(), attributeObject, callback);
    }

    /**
     * Same shape as the add operation but with "removeFromArray"; also dropped without a stored
     * installation id and has no callback from the public overloads.
     */
    private void removeFromUserAttributeArrayInternal(String attribute, Object[] elements, Callback callback) {
        if (isDisabledSdk()) return;
        if (attribute == null || attribute.isEmpty()) {
            Logger.error(TAG, "attribute key parameter should has a value.");
            return;
        }
        if (elements == null || elements.length <= 0) {
            Logger.error(TAG, "attribute values parameter should have a value.");
            return;
        }

        JsonObject2 attributeObject = new JsonObject2();

        JsonObject2 attributesObject = new JsonObject2();

        JsonObject2 elementObject = new JsonObject2();
        try {
            elementObject.put("operation", "removeFromArray")
                    .put("type", "array")
                    .put("value", PushPreferences.toJsonArray(elements));
            attributesObject.put(attribute, elementObject);

            attributeObject.put("keys", attributesObject);
        } catch (JsonException e) {
            e.printStackTrace();
        }
        setUserAttributesInternal(new HashMap<String, Object>(), attributeObject, callback);
    }


    /**
     * Returns the subscribed channels.
     * Private channels start with "private/", public channels have no prefix.
     *
     * @return subscribed channel names
     */
    public String[] getSubscriptions() {
        // Converts every stored name to the public form, so a fresh install reports
        // "private/default" for the built-in channel.
        List<String> temp = new ArrayList<>();
        for (String channel : channels) {
            temp.add(convertChannelName2newConvention(channel));
        }
        return temp.toArray(new String[temp.size()]);
    }

    /**
     * Resolution order: the setNotificationIcon override, then the meta-data icon when it is 0 or
     * more, then the application icon from the package manager, and -1 when the package lookup
     * fails.
     */
    public int getNotificationIcon() {
        if (notificationIcon == -1) {
            try {
                int iconId = getDefaultNotificationIconIdFromMetadata();
                if (iconId >= 0) return iconId;

                PackageInfo packageInfo =
                        getApplicationContext()
                                .getPackageManager()
                                .getPackageInfo(getApplicationContext().getPackageName(), 0);
                ApplicationInfo applicationInfo =
                        getApplicationContext()
                                .getPackageManager()
                                .getApplicationInfo(packageInfo.packageName, 0);

                return applicationInfo.icon;
            } catch (PackageManager.NameNotFoundException ignore) {
                return -1;
            }
        } else return notificationIcon;
    }

    /**
     * Uses the silhouette override when set, else the same resolution as getNotificationIcon.
     */
    public int getNotificationIconSilhouette() {
        return notificationIconSilhouette == -1 ? getNotificationIcon() : notificationIconSilhouette;
    }

    public void setNotificationIcon(int icon) {
        notificationIcon = icon;
    }

    public void setNotificationIconSilhouette(int icon) {
        notificationIconSilhouette = icon;
    }

    /**
     * return last notification data
     *
     * @return the notification Data
     */
    public ChabokNotification getLastNotificationData() {
        return lastNotificationData;
    }

    public ChabokNotificationAction getLastNotificationAction() {
        return lastNotificationAction;
    }

    /**
     * Builds a new Installation on every call from the adapter, appId, SDK_VERSION as app version,
     * the persisted user id and the current channels, so it reflects state at call time only.
     */
    private Installation getLocalInstallation() {
        final Installation installation = new Installation(getApplicationContext(), adapter);
        installation.setAppId(getAppId());
        installation.setAppVersion(SDK_VERSION);
        installation.setUserId(getUserId());
        installation.setSubscriptions(channels);
        return installation;
    }

    /**
     * Synchronized and blocking: the advertising-id lookup may try up to three rounds before the
     * token step starts.
     */
    private synchronized void registerInBackground(final Installation installation) {
        Logger.debug(TAG, String.format(Locale.getDefault(), "registerInBackground called in `%s` Thread (%d)", Thread.currentThread().getName(), Thread.currentThread().getId()));
        fetchAndSetAdId(installation);
        // With push disabled by configuration, no token is requested; a DeviceTokenInfo carrying
        // "disabled" and this class as caller is posted instead.
        if (!isEnabledPushNotification()) {
            DeviceTokenInfo deviceTokenInfo = new DeviceTokenInfo("disabled");
            deviceTokenInfo.setCallerId(AdpPushClient.class.getCanonicalName());
            PushEventBus.getDefault().post(deviceTokenInfo);
            return;
        }
        Logger.debug(TAG, "registerInBackground...");
        // Passes retry=true so the token listeners may fall back to retryGetTokenBackoff.
        getToken(true);

    }

    /**
     * Skipped when advertising ids are disabled in meta-data or checkPlayServices fails; that
     * check may itself show the Play Services error dialog.
     */
    private void fetchAndSetAdId(final Installation installation) {
        if (!isAdvertisingIdEnabled() || !checkPlayServices()) {
            return;
        }
        Logger.debug(Logger.TAG,
                "\n\n ==================================== \n\n" +
                        "Start getting AdvertisingId at " + System.currentTimeMillis() + "\n\n ==================================== \n\n");

        try {
            // Any exception is logged and leaves the installation without an ad id or enabled
            // flag.
            String pushAdId = getPlayAdId(context);
            if (pushAdId != null) {
                installation.setAdId(pushAdId);
            }

            installation.setAdIdEnabled(isPlayTrackingEnabled(context));
        } catch (Exception e) {
            Logger.errorWithCause(TAG, "Exception happen for get advertisingId doInBackground: -----> ", e);
            e.printStackTrace();
        }
        Logger.debug(Logger.TAG,
                "\n\n ==================================== \n\n" +
                        "Get AdvertisingId = " + installation.getAdId() + " at " +
                        System.currentTimeMillis() + "\n\n ==================================== \n\n");
    }

    /**
     * Each of up to three rounds asks Play Services first, then the fallback source, and stops at
     * the first non-null id. Returns null only when all six lookups gave nothing or threw.
     */
    private String getPlayAdId(Context context) {
        String pushAdId = null;
        int maxRetry = 3;
        for (int i = 0; i < maxRetry; i++) {
            try {
                pushAdId = PushPreferences.getGooglePlayServicesInfo(context).getGpsAdid();
                if (pushAdId != null) {
                    break;
                }
            } catch (Exception ignore) {
            }
            pushAdId = PushPreferences.getFallbackAdId(context);
            if (pushAdId != null) {
                break;
            }
        }
        return pushAdId;
    }

    /**
     * Same three-round pattern as getPlayAdId for the tracking flag; a result that never resolves
     * counts as false.
     */
    private boolean isPlayTrackingEnabled(Context context) {
        Boolean enabled = null;
        int maxRetry = 3;
        for (int i = 0; i < maxRetry; i++) {
            try {
                enabled = PushPreferences.getGooglePlayServicesInfo(context).isTrackingEnabled();
                if (enabled != null) {
                    break;
                }
            } catch (Exception ignore) {
            }
            enabled = PushPreferences.getFallbackTrackingEnabled(context);
            if (enabled != null) {
                break;
            }
        }
        if (enabled == null) {
            return false;
        }
        return enabled;
    }

    /**
     * Keeps the caller's map itself as the field and persists it encrypted under "CHK_USER_INFO";
     * a null map is ignored and encryption failures are only printed.
     */
    public final void saveUserAttributes(HashMap<String, Object> userInfo) {
        if (userInfo == null) return;
        this.userInfo = userInfo;
        try {
            JsonObject2 object = new JsonObject2(this.userInfo);
            getSharedPreferences().edit().putString("CHK_USER_INFO", ValueCipher.encrypt(context, object.toString())).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads an encrypted JSON object from the given key and copies its top-level entries into a
     * new map; an absent key or any failure yields an empty map.
     */
    private HashMap<String, Object> loadMap(String key) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            String stored = getSharedPreferences().getString(key, null);
            if (stored != null) {
                JsonObject2 object = new JsonObject2(ValueCipher.decrypt(context, stored));
                Iterator<?> keys = object.keys();
                while (keys.hasNext()) {
                    String name = (String) keys.next();
                    map.put(name, object.get(name));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Collects launch counters, referrer data, buffered events, device and app identifiers, Play
     * Services versions, login state, notification settings and install source into one map. Fills
     * in the token status and then hands everything to InstallationSaveTask on the thread pool.
     */
    public final void saveInstallation(final Installation installation, final boolean doTrack) {

        Map<String, Object> data = new HashMap<>();
        // Launch values come from preferences, with getAppLaunchTime defaulting to now;
        // lastLaunchTime is skipped for 0 and for the -1 that means no earlier launch.
        data.put("launchCount", getAppLaunchCount());
        data.put("launchTime", getAppLaunchTime());
        data.put("realtime", isEnabledRealtime());
        if (getLastAppLaunchTime() > 0)
            data.put("lastLaunchTime", getLastAppLaunchTime());

        // The referrer fields are sent only when all three referrer preferences exist and the
        // stored referrer decrypts to non-null.
        if (hasInstallReferrerData()) {
            String referrer = getInstallReferrer();
            if (referrer != null) {
                data.put("referrer", referrer);
                data.put("refClickTs", getInstallReferrerClickTs());
                data.put("refBeginTs", getInstallReferrerInstallBeginTs());
            }
        }

        // The raw referrer recorded by sendInstallReferrer is sent separately, with its own click
        // time, whenever it decrypts to non-null.
        if (getRawInstallReferrer() != null) {
            data.put("rawReferrer", getRawInstallReferrer());
            data.put("rawRefClickTs", getRawInstallReferrerClickTs());
        }

        if (defaultTracker != null && !defaultTracker.trim().isEmpty())
            data.put("defaultTracker", defaultTracker);

        EventDataBatch eventDataBatch = communicateFallbackMachine.getReadyToSendEventData();

        if (eventDataBatch != null) {
            data.put("eventData", eventDataBatch);
        }

        data.put("deviceId", getDeviceId());

        String uniqueID = getUniqueID();
        if (uniqueID != null && !uniqueID.trim().isEmpty()) {
            data.put("uniqueId", uniqueID);
        }

        // "appSessionId" is "INVALID" when no signature is returned; when the lookup throws
        // NameNotFoundException the key is left out entirely.
        try {
            String appSignature = AnnouncementRepository.getAppSignature(context);
            if (appSignature != null) {
                data.put("appSessionId", appSignature);
            } else {
                data.put("appSessionId", "INVALID");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        data.put("appTokenId", AnnouncementRepository.base64CreateFingerprint(context));
        data.put("mobileOperator", AnnouncementRepository.getMobileOperator(context));
        // -1 marks a failed Play Services check; otherwise the versionCode of the Play Services
        // package is sent, and an exception just leaves the key out.
        if (checkPlayServices() == false) {
            data.put("gpsVersionFound", -1);
        } else {
            try {
                if (context != null && context.getPackageManager() != null) {
                    data.put("gpsVersionFound", context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        data.put("gpsVersionRequired", PlayServicesAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        data.put("connection", NetworkUtils.getNetworkClass(getApplicationContext()));
        data.put("osVersion", android.os.Build.VERSION.RELEASE);
        data.put("deviceManufacturer", android.os.Build.MANUFACTURER);
        data.put("deviceModel", android.os.Build.MODEL);
        data.put("osBuild", android.os.Build.ID);
        data.put("locale", Locale.getDefault());
        data.put("clientVersion", getClientVersion());

        data.put("launched", isLaunched);
        data.put("newInstall", isNewInstall);
        // The flag is sent only while true, so a guest save carries no "isLoggedIn" key at all.
        if (_isLoggedInNow) {
            data.put("isLoggedIn", _isLoggedInNow);
        }
        if (userHash != null && !userHash.isEmpty()) {
            data.put("userHash", userHash);
        }
        if (userInfo != null && !userInfo.isEmpty()) {
            data.put("userInfo", userInfo);
        }

        HashMap<String, HashMap> notificationSettings = getNotificationSettings();
        if (notificationSettings != null) {
            data.put("notificationSettings", notificationSettings);
        }

        data.put("installSource", getInstallSource());
        data.put("installDate", installDate);
        String screenResolution = getDeviceScreenResolution();
        if (screenResolution != null) {
            data.put("screenResolution", screenResolution);
        }

        String reregisteredFrom = getReregisteredFrom();
        if (reregisteredFrom != null) {
            data.put("reregisteredFrom", reregisteredFrom);
        }

        if (context != null && context.getPackageName() != null) {
            data.put("appBundleId", context.getPackageName());
        }

        // An explicit token status already on the installation wins; otherwise "ALLOWED" or
        // "DENIED" follows whether the user permits notifications for the app.
        if (installation.getTokenStatus() == null) {
            try {
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                boolean enabled = notificationManager.areNotificationsEnabled();
                if (enabled) {
                    installation.setTokenStatus("ALLOWED");
                } else {
                    installation.setTokenStatus("DENIED");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Every save carries "isProduction" true, whatever environment was configured.
        data.put("isProduction", true);

        // Runs on the shared AsyncTask thread pool, not the serial default, so it may run
        // alongside other tasks started here.
        new InstallationSaveTask(this, installation, data, this, doTrack)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{null, null, null});
    }

    /**
     * Asks the server for deferred deep-link data for the stored installation id;
     * DeferredDataCallback receives the answer.
     */
    final void getDeferredDeepLink() {
        Installation installation = getLocalInstallation();
        String installationId = getInstallationId();
        installation.deferredDeepLink(installationId, new DeferredDataCallback(this));

    }

    public final void doRegister() {
        doRegister(false);
    }

    /**
     * Gives up unless a user id has been set by _register and no registration is running. It marks
     * registering, posts REGISTERING and rebuilds the adapter before scheduling the task.
     */
    private void doRegister(final boolean sendGCMBackground) {
        if (isDisabledSdk()) return;
        if (userId == null) {
            Logger.error(TAG, "userId not initialized yet");
            return;
        }
        if (registering) {
            Logger.debug(TAG, "Register already in progress for " + userId);
            return;
        }
        registering = true;
        Logger.debug(TAG, "-- Post Event REGISTERING");
        eventBus.post(AppState.REGISTERING);
        initializeAdapter();
        // RegisterTask runs 250 ms later on the single-thread worker, after any registration work
        // already queued there.
        worker.schedule(new RegisterTask(this, sendGCMBackground), 250, TimeUnit.MILLISECONDS);

    }

    /**
     * A null data object is sent as an empty payload string; buffer and persistent are passed
     * straight to PushServiceManager.
     */
    public final void emit(MessageType type, String eventName, String subject, JsonObject2 data, boolean buffer, boolean persistent) {
        String payload;
        if (data != null) {
            payload = data.toString();
            Logger.debug(TAG, "emit: data: " + payload + " , subject: " + subject);
        } else {
            payload = "";
        }
        PushServiceManager.getInstance(getApplicationContext()).emit(type, eventName, subject, payload, buffer, persistent);
    }

    /**
     * The stored value is decrypted and parsed with EventDataBatch, and its first element is
     * returned as the id. A parse failure is logged and gives null, the same as when nothing is
     * stored.
     */
    public String getInstallationId() {
        String installationId = ValueCipher.decrypt(context, getSharedPreferences()
                .getString("installationId", null));
        try {
            return (installationId == null) ? null : (String) new EventDataBatch(installationId).get(0);
        } catch (JsonException e) {
            String message = "Cannot parse installation id '" + installationId + "'";
            Logger.errorWithCause(TAG, message, e);
        }
        return null;
    }

    /**
     * Only checks that the encrypted value exists, so it can be true while getInstallationId
     * returns null for an unparsable value.
     */
    public boolean isRegistered() {
        return getSharedPreferences().getString("installationId", null) != null;
    }

    /**
     * Without an adapter, or with the SDK disabled, the answer is false.
     */
    public boolean isConnected() {
        if (isDisabledSdk()) return false;
        return adapter != null && adapter.isConnected();
    }

    /**
     * Push stays enabled when no configuration is set; only a configuration with
     * pushNotification() false turns it off.
     */
    public boolean isEnabledPushNotification() {
        if (config != null && !config.pushNotification()) {
            Logger.warn(TAG, "Nimbus push notification has been disabled in configuration.");
            return false;
        }
        return true;
    }

    /**
     * Precedence: the configuration's realtime flag, then the "CHK_DISABLE_REALTIME" preference,
     * and true otherwise. The meta-data key is only logged, and lookup failures also fall through
     * to true.
     */
    public boolean isEnabledRealtime() {
        try {

            if (config != null) {
                if (!config.realtime()) {
                    Logger.info(TAG, String.format(Locale.getDefault(), "Nimbus realtime is disabled. To enable set realtime in Chabok.%s.json file to true.", config.environment()));
                    return false;
                } else {
                    return true;
                }
            }
            // The preference stores the opposite of the setting. Example: setEnableRealtime(false)
            // stores true, and this line returns !true = false.
            if (getSharedPreferences().contains("CHK_DISABLE_REALTIME"))
                return !getSharedPreferences().getBoolean("CHK_DISABLE_REALTIME", true);

            ApplicationInfo ai;
            if (context != null) {
                ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                if (bundle != null && bundle.containsKey(DISABLE_REALTIME)) {
                    Logger.info(Logger.TAG, DISABLE_REALTIME + " meta-data does not support anymore.");
                    if (config != null) {
                        Logger.info(Logger.TAG, String.format(Locale.getDefault(), "For config realtime change it from Chabok.%s.json file.", config.environment()));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ex) {
            Logger.errorWithCause(TAG, "isEnabledRealtime: NameNotFoundException -->", ex);
        } catch (NullPointerException ex) {
            Logger.errorWithCause(TAG, "isEnabledRealtime: NullPointerException -->", ex);
        }

        return true;
    }

    /**
     * A version saved by setClientVersion wins; otherwise the package versionName is used, and
     * null results when both are missing.
     */
    public String getClientVersion() {
        String version = ValueCipher.decrypt(context, getSharedPreferences().getString("clientVersion", null));
        if (version == null) {
            try {
                version = getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return version;
    }

    public void setClientVersion(String version) {
        getSharedPreferences().edit().putString("clientVersion", ValueCipher.encrypt(context, version)).apply();
    }

    /**
     * Returns the installer package name, or "notSet" when there is none, the context is missing
     * or the lookup throws.
     */
    private String getInstallSource() {
        try {
            if (context != null && context.getPackageManager() != null) {
                PackageManager packageManager = context.getPackageManager();
                if (context.getPackageName() != null) {
                    String installerPackageName = packageManager.getInstallerPackageName(context.getPackageName());
                    if (installerPackageName != null) {
                        return installerPackageName;
                    }
                    return "notSet";
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "notSet";
    }

    /**
     * False when meta-data sets the badge key to "disable" in any case, or when ShortcutBadger
     * reports no launcher support. True otherwise, including with no context or a failed lookup.
     */
    public boolean isBadgeEnabled() {
        try {
            ApplicationInfo ai;
            if (context != null) {
                ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                if (bundle != null) {
                    String badgeCount = bundle.getString(USE_BADGE_COUNT);
                    if (badgeCount != null && badgeCount.toLowerCase().equals("disable")) {
                        return false;
                    }
                }
                boolean natively = ShortcutBadger.isBadgeCounterSupported(context);
                if (!natively) return false;
            }
        } catch (PackageManager.NameNotFoundException ex) {

            Logger.errorWithCause(TAG, "isBadgeEnabled: NameNotFoundException -->", ex);
        } catch (NullPointerException ex) {

            Logger.errorWithCause(TAG, "isBadgeEnabled: NullPointerException -->", ex);
        }

        return true;
    }

    /**
     * Posts a deep-link record of type 0 with the click time and URL as a GotDeepLink
     * DataWithStatus; null or blank URIs are ignored.
     */
    public void appWillOpenUrl(Uri uri) {
        if (uri == null || uri.toString().trim().isEmpty()) {
            Logger.debug(TAG, "Deeplink url is not vaild!!");
            return;
        }
        long currentTime = System.currentTimeMillis();
        JsonObject2 data;
        try {
            data = new JsonObject2();
            data.put("type", 0);
            data.put("deepLinkClickTs", currentTime);
            data.put("deepLinkUrl", uri.toString());
            DataWithStatus initMessage = new DataWithStatus(data, PushEvent.GotDeepLink);
            eventBus.post(initMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Below API 26 nothing happens, since channels do not exist there.
     */
    public void createOrUpdateNotificationChannel(String NOTIFICATION_CHANNEL_ID, String channelDisplayName) {
        NotificationChannelBuilder notificationChannelBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannelBuilder = new NotificationChannelBuilder(NOTIFICATION_CHANNEL_ID, getApplicationContext());
            notificationChannelBuilder
                    .setChannelName(channelDisplayName)
                    .build();
        }
    }

    /**
     * Below API 26 the call only logs; a missing notification manager is skipped silently.
     */
    public void deleteNotificationChannel(String NOTIFICATION_CHANNEL_ID) {
        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mNotificationManager != null)
                mNotificationManager.deleteNotificationChannel(NOTIFICATION_CHANNEL_ID);
        } else {
            Logger.debug(TAG, "Couldn't delete notification channel, because is require api level 26");
        }

    }

    /**
     * False for a null id, below API 26, or when no channel with that id exists.
     */
    public boolean hasNotificationChannel(String NOTIFICATION_CHANNEL_ID) {
        if (NOTIFICATION_CHANNEL_ID == null) {
            return false;
        }

        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && mNotificationManager != null
                && mNotificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) != null);
    }


    /**
     * Returns the platform ANDROID_ID from secure settings; saveInstallation and
     * updateInstallation send it as "uniqueId" only when non-blank.
     */
    public final String getUniqueID() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Enables or disables the Google Play Services error dialog shown
     * when the device has no usable Play Services.
     *
     * @param everSupportingPlayServices true to show the dialog
     */
    public void setEnableAlertForNotSupportingGcm(boolean everSupportingPlayServices) {
        getSharedPreferences().edit().putBoolean("CHK_SHOW_DIALOG_FOR_NOT_SUPPORT_GCM", everSupportingPlayServices).apply();
    }

    /**
     * Defaults to true, so the Play Services error dialog is allowed until
     * setEnableAlertForNotSupportingGcm(false) is called.
     */
    private boolean isEnabledAlertForNotSupportingGcm() {
        return getSharedPreferences().getBoolean("CHK_SHOW_DIALOG_FOR_NOT_SUPPORT_GCM", true);
    }

    /**
     * Adds launch, realtime, identifier, buffered-event and user-info fields into the caller's
     * map, then saves. The map is modified in place, so callers should pass a map they own, as the
     * shown callers do with a new HashMap.
     */
    private void updateInstallation(final Map<String, Object> data, final Callback<Installation> callback) {
        eventBus.post(PushEvent.UpdatingInstallation);
        Installation installation = new Installation(getApplicationContext(), adapter);
        installation.setAppId(getAppId());
        installation.setAppVersion(SDK_VERSION);
        installation.setUserId(getUserId());
        installation.setSubscriptions(channels);

        data.put("launched", isLaunched);
        data.put("newInstall", isNewInstall);
        data.put("launchTime", getAppLaunchTime());
        data.put("realtime", isEnabledRealtime());
        if (getLastAppLaunchTime() > 0)
            data.put("lastLaunchTime", getLastAppLaunchTime());

        String uniqueID = getUniqueID();
        if (uniqueID != null && !uniqueID.isEmpty()) {
            data.put("uniqueId", uniqueID);
        }
        try {
            String appSignature = AnnouncementRepository.getAppSignature(context);
            if (appSignature != null) {
                data.put("appSessionId", appSignature);
            } else {
                data.put("appSessionId", "INVALID");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        data.put("appTokenId", AnnouncementRepository.base64CreateFingerprint(context));
        data.put("mobileOperator", AnnouncementRepository.getMobileOperator(context));
        EventDataBatch eventDataBatch = communicateFallbackMachine.getReadyToSendEventData();
        if (eventDataBatch != null) {
            data.put("eventData", eventDataBatch);
        }

        if (userInfo != null && !userInfo.isEmpty()) {
            data.put("userInfo", userInfo);
        }

        updateInstallation(installation, data, callback);
    }

    /**
     * Uses NoOpCallback so callers need not handle the result.
     */
    private void updateInstallation(Map<String, Object> data) {
        updateInstallation(data, new NoOpCallback(this));
    }

    public boolean isFreshStart() {
        return isFreshStart;
    }

    /**
     * @return number of recorded app launches
     */
    public int getAppLaunchCount() {
        return getSharedPreferences().getInt(APPLICATION_LAUNCH, 0);
    }

    /**
     * Falls back to the current time when no launch has been recorded.
     */
    public long getAppLaunchTime() {
        return getSharedPreferences().getLong(APPLICATION_LAUNCH_TS, System.currentTimeMillis());
    }

    public long getLastAppLaunchTime() {
        return lastLaunchTime;
    }

    /**
     * Both foreground checks delegate to the ForegroundManager set in the constructor.
     */
    public boolean isBackground() {
        return getForegroundManager().isBackground();
    }

    public boolean isForeground() {
        return getForegroundManager().isForeground();
    }

    public void setAutoResetBadge(boolean autoResetBadge) {
        getSharedPreferences().edit().putBoolean("CHK_AUTO_RESET_BADGE", autoResetBadge).apply();
    }

    /**
     * Defaults to true until setAutoResetBadge(false) is called.
     */
    public boolean isAutoResetBadge() {
        return getSharedPreferences().getBoolean("CHK_AUTO_RESET_BADGE", true);
    }

    /**
     * Cancels every notification the app has posted, clears the unseen counter, then sets the
     * badge to 0 through setBadge so listeners and the launcher see the change.
     */
    public AdpPushClient resetBadge() {
        ((NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt("androidUnseenBadge", 0);
        editor.apply();
        return setBadge(0);
    }

    /**
     * Persists the count first, then posts a BadgeUpdate on the bus, then applies it to the
     * launcher only when isBadgeEnabled allows; a launcher refusal is only logged.
     */
    public AdpPushClient setBadge(int badge) {
        getSharedPreferences().edit()
                .putInt("androidBadge", badge)
                .apply();
        eventBus.post(new BadgeUpdate(badge));
        if (isBadgeEnabled()) {
            boolean successful = ShortcutBadger.applyCount(getApplicationContext(), badge);
            if (!successful) {
                Logger.info(TAG, "Could not apply the badge " + badge);
            }
        }
        return this;
    }

    public int getBadge() {
        return getSharedPreferences().getInt("androidBadge", 0);
    }

    public void incBadge() {
        // The badge is not increased while the app is in foreground.
        if (get().isForeground()) return;
        // Example: a stored badge of 3 becomes 4, which setBadge persists, posts and applies.
        setBadge(getSharedPreferences().getInt("androidBadge", 0) + 1);
    }

    public AdpPushClient addAppListener(AppListener listener) {
        getForegroundManager().addListener(listener);
        return this;
    }

    /**
     * Writes to the singleton rather than this, and keeps the activity behind a WeakReference.
     * Screen resolution and the Play Services dialog need it.
     */
    public AdpPushClient setCurrentActivity(Activity currentActivity) {
        get().currentActivity = new WeakReference<Activity>(currentActivity);
        return this;
    }

    /**
     * True only when the app is in the foreground and the active activity is the launcher activity
     * resolved by getActivityClass.
     */
    public boolean isFocused() {
        return isForeground() && getActivityClass(getApplicationContext()).getName()
                .equals(getForegroundManager().getActiveActivityClassName());
    }

    private ForegroundManager getForegroundManager() {
        return foreground;
    }

    /**
     * Saves the whole queue as a set after each addition; the returned flag is the queue's add
     * result.
     */
    public boolean addNotifiedMessage(String messageId) {
        boolean added = notifs.add(messageId);
        getSharedPreferences().edit()
                .putStringSet("notifs", new HashSet<String>(Arrays.asList(notifs.toArray(new String[notifs.size()]))))
                .apply();
        return added;
    }

    /**
     * Already-shown ids are dropped. Handlers may redirect the tap target, and the last non-null
     * class wins. NotificationTask then builds the notification on the thread pool.
     */
    public void notifyNewMessage(PushMessage message) {
        Class resolvedActivity = activityClass;
        if (hasNotified(message.getId()))
            return;
        for (NotificationHandler handler : handlers) {
            Class clazz = handler.getActivityClass(new ChabokNotification(message, 0));
            if (clazz != null) resolvedActivity = clazz;
        }
        new NotificationTask(this, resolvedActivity, message)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{null, null, null});
    }

    /**
     * Messages arriving in the foreground are logged and ignored. Otherwise the message id
     * decides, through isReceivedMessage, whether IntentPostCallback processes the intent.
     */
    public void onEvent(final IntentHolder action) {
        Logger.warn(TAG, "New GCM message (foreground:" + isForeground() + "): " + action.getIntent().getExtras());

        if (isForeground()) {
            Logger.warn(TAG, "How is this happening...!? we are in foreground, so ignore GCM message");
            return;
        }

        Bundle gcmBundle = action.getIntent().getExtras();
        String id = gcmBundle.getString("messageId");
        isReceivedMessage(id, new IntentPostCallback(this, this, action));
    }

    /**
     * Answers synchronously: onSuccess runs on the calling thread with
     * PushServiceManager.hasReceived for the id.
     */
    private void isReceivedMessage(String messageId, Callback callback) {
        PushServiceManager.getInstance(getApplicationContext());
        callback.onSuccess(PushServiceManager.hasReceived(messageId));
    }

    /**
     * Matches two manufacturer names as case-insensitive substrings of Build.MANUFACTURER; an
     * empty manufacturer gives false.
     */
    public boolean hasProtectedAppSupport() {
        final String manufacturer = getDeviceManufacturer();
        if (!TextUtils.isEmpty(manufacturer) && (manufacturer.toLowerCase().contains("huawei") || manufacturer.toLowerCase().contains("xiaomi"))) {
            return true;
        }
        return false;
    }

    /**
     * Starts a vendor system-manager activity through a shell "am start" command. On API 17 and
     * later the command adds "--user" with the serial from getUserSerial. An IOException from exec
     * is ignored and the process result is never checked.
     */
    public final void huaweiProtectedApps() {
        try {
            String command = Build.VERSION.SDK_INT >= 17
                    ? "am start -n com.huawei.systemmanager/.optimize.process.ProtectActivity --user " + getUserSerial()
                    : "am start -n com.huawei.systemmanager/.optimize.process.ProtectActivity";
            Runtime.getRuntime().exec(command);
        } catch (IOException ignore) {
        }
    }

    /**
     * Calls Process.myUserHandle and the user service's getSerialNumberForUser by reflection; any
     * missing method or failed call, or a missing service, gives an empty string.
     */
    private String getUserSerial() {
        Object userManager = getApplicationContext().getSystemService("user");
        if (userManager == null) {
            return "";
        }
        try {
            Object userHandle = android.os.Process.class.getMethod("myUserHandle", (Class<?>[]) null)
                    .invoke(android.os.Process.class, (Object[]) null);
            Long serial = (Long) userManager.getClass().getMethod("getSerialNumberForUser", userHandle.getClass())
                    .invoke(userManager, userHandle);
            if (serial != null) {
                return String.valueOf(serial);
            }
        } catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException | IllegalAccessException ignore) {
        }
        return "";
    }

    /**
     * show protected app settings page
     *
     * @param activity
     * @param appName used in the default message
     * @param title   dialog title, a default is used when empty
     * @param message dialog message, a default is used when empty
     */
    public void showProtectedAppSettings(Activity activity, String appName, String title, String message) {
        // Null or empty title and message are replaced by built-in texts; appName is used only
        // inside the default message.
        if (isDisabledSdk()) return;
        if (title == null || title.isEmpty()) {
            title = "\u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0647\u0627\u06cc \u0645\u062d\u0627\u0641\u0638\u062a \u0634\u062f\u0647";
        }

        if (message == null || message.isEmpty()) {
            message = String.format("\u0628\u0631\u0646\u0627\u0645\u0647 %s \u0628\u0631\u0627\u06cc \u06a9\u0627\u0631\u06a9\u0631\u062f \u062f\u0631\u0633\u062a \u0645\u06cc\u200c\u0628\u0627\u06cc\u0633\u062a \u062f\u0631 \u0644\u06cc\u0633\u062a \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0647\u0627\u06cc \u0645\u062d\u0627\u0641\u0638\u062a \u0634\u062f\u0647 \u0641\u0639\u0627\u0644 \u0634\u0648\u062f.%n", appName);
        }

        showGuide(activity, title, message);
    }

    /**
     * Reads the "skipProtectedAppsMessage" flag from the activity's "ProtectedApps" preferences
     * and returns early once it is set. If the vendor activity cannot be resolved, the flag is
     * stored so the check is not repeated.
     */
    private void showGuide(final Activity activity, String title, String message) {
        Context context = getApplicationContext();
        SharedPreferences pref = activity.getSharedPreferences("ProtectedApps", Context.MODE_PRIVATE);
        boolean skipMessage = pref.getBoolean("skipProtectedAppsMessage", false);

        if (skipMessage) return;
        final SharedPreferences.Editor editor = pref.edit();

        Intent intent = new Intent();
        intent.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
        if (isCallable(intent)) {
            // The checkbox gets the preference editor through ProtectedAppsCheckListener, and the
            // positive button is handled by ProtectedAppsClickListener.
            final CheckBox dontShowAgain = new CheckBox(getApplicationContext());
            dontShowAgain.setTextColor(Color.BLACK);
            dontShowAgain.setText("     \u062f\u06cc\u06af\u0631 \u0627\u06cc\u0646 \u067e\u06cc\u0627\u0645 \u0631\u0627 \u0646\u0634\u0627\u0646 \u0646\u062f\u0647");
            dontShowAgain.setOnCheckedChangeListener(new ProtectedAppsCheckListener(this, editor));
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setIcon(android.R.drawable.ic_dialog_alert).setTitle(title)
                    .setMessage(message)
                    .setView(dontShowAgain)
                    .setPositiveButton("\u0628\u0631\u0648 \u0628\u0647 \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0647\u0627\u06cc \u0645\u062d\u0627\u0641\u0638\u062a \u0634\u062f\u0647", new ProtectedAppsClickListener(this))
                    .setNegativeButton("\u0644\u063a\u0648", null)
                    .show();
        } else {
            editor.putBoolean("skipProtectedAppsMessage", true);
            editor.apply();
        }
    }


    /**
     * Forced stickiness wins; otherwise the client should be sticky exactly when Play Services are
     * unusable.
     */
    public boolean shouldBeSticky() {
        if (FORCE_STICKY) return true;
        return !isPlayServicesSupported();
    }

    /**
     * Negates the stored flag, which is true when the Play Services check failed.
     */
    public boolean isPlayServicesSupported() {
        return !PushPreferences.isSupportPlayServices(getApplicationContext());
    }

    /**
     * Builds a fresh installation, records the background flag in restartServiceState and starts
     * registerInBackground on the calling thread, which blocks during the advertising-id lookup.
     */
    public final AdpPushClient updateRegistration(boolean backgroundGCMEnable) {
        if (isDisabledSdk()) return pushClientInstance;
        Installation installation = new Installation(getApplicationContext(), adapter);
        installation.setAppId(getAppId());
        installation.setAppVersion(SDK_VERSION);
        installation.setUserId(getUserId());
        installation.setSubscriptions(channels);
        restartServiceState = backgroundGCMEnable;
        registerInBackground(installation);
        return this;
    }

    /**
     * get device serial number
     *
     * @return device serial number
     */
    @Deprecated
    private String getDeviceId() {
        return android.os.Build.SERIAL;
    }

    private String getDeviceManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        Logger.debug("deviceMan", "" + manufacturer);
        return manufacturer;
    }

    /**
     * Null unless a current activity is still alive. Display metrics give the base size. On API 14
     * to 16 reflective getRawWidth/getRawHeight replace it, and on API 17+ getRealSize does. A
     * reflection failure keeps the earlier numbers, giving a string such as "1080x2340".
     */
    private String getDeviceScreenResolution() {
        if (currentActivity != null && currentActivity.get() != null) {
            Display display = currentActivity.get().getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            int w = outMetrics.widthPixels;
            int h = outMetrics.heightPixels;
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)) {
                try {
                    w = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                    h = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
                } catch (Exception ignored) {
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    Point realSize = new Point();
                    Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
                    w = realSize.x;
                    h = realSize.y;
                } catch (Exception ignored) {
                }
            }
            return w + "x" + h;
        }
        return null;
    }

    /**
     * A user counts as guest while an encrypted guest id is stored under "CHK_GUI"; isLoggedIn is
     * simply the opposite.
     */
    public final boolean isGuestUser() {
        return getGuestUserId() != null;
    }

    public boolean isLoggedIn() {
        return !isGuestUser();
    }

    private String getGuestUserId() {
        String guestUserId = getSharedPreferences().getString("CHK_GUI", null);
        if (guestUserId != null) return ValueCipher.decrypt(context, guestUserId);
        return null;
    }

    /**
     * Null removes the key, so isGuestUser turns false right away.
     */
    private void setGuestUserId(String guestUserId) {
        if (guestUserId == null) {
            getSharedPreferences().edit().remove("CHK_GUI").apply();
        } else {
            getSharedPreferences().edit().putString("CHK_GUI", ValueCipher.encrypt(context, guestUserId)).apply();
        }
    }

    /**
     * All preference access in the class goes through this helper, using the static context.
     */
    public SharedPreferences getSharedPreferences() {
        return PushPreferences.getSharedPreferences(getApplicationContext());
    }

    /**
     * Each value is persisted as soon as it passes its null check, so a missing password throws
     * after the username has already been saved. It then loads topics, notification settings,
     * shown message ids, the new-install flag and the install date.
     */
    private void validateAndPopulate(String appId, String apiKey, String username, String password) {
        if (context == null)
            throw new IllegalArgumentException("No Context passed, Please call AdpPushClient.setApplicationContext(getApplicationContext()) method before Nimbus init method.");
        if (username == null)
            throw new IllegalArgumentException("Please provide your username");
        PushPreferences.setUsername(getApplicationContext(), username);
        if (password == null)
            throw new IllegalArgumentException("Please provide your password");
        PushPreferences.setPassword(getApplicationContext(), password);
        if (appId == null)
            throw new IllegalArgumentException("Pleas provide your application ID");
        else {
            // Only the part before the first "/" is kept. Example: "shop/1234" becomes "shop" and
            // logs that the sender id is no longer used; "a/b/c" also becomes "a" but without the
            // log.
            String[] appIds = appId.split("/");
            if (appIds.length > 1) {
                appId = appIds[0];
                if (appIds.length == 2)
                    Logger.info(Logger.TAG, "SenderId is removed from Nimbus SDK v3.0.0. Remove it from appId.");

            }
        }
        this.apiKey = apiKey;
        this.appId = appId;
        PushPreferences.setAppId(getApplicationContext(), this.appId);
        // Stored topics replace the default; {"default"} is used when none have been saved.
        Set<String> chns = PushPreferences.getTopics(getApplicationContext(), new HashSet<String>(Arrays.asList(channels)));
        channels = chns.toArray(new String[chns.size()]);
        String savedSettings = getSharedPreferences().getString("notificationSettings", null);
        if (savedSettings != null) {
            try {
                notificationSettings = new JsonObject2(savedSettings);
            } catch (JsonException e) {
                Logger.errorWithCause(TAG, e.getMessage(), e);
            }
        }

        Set<String> temp = getSharedPreferences().getStringSet("notifs", null);
        if (temp != null) {
            notifs.addAll(temp);
        }

        // The install date is written only the first time, so later starts send the same value.
        isNewInstall = !getSharedPreferences().getBoolean("chabokInstallation", false);
        installDate = getSharedPreferences().getLong("installDate", -1);
        if (installDate == -1) {
            installDate = System.currentTimeMillis();
            getSharedPreferences().edit().putLong("installDate", installDate).apply();
        }
    }

    /**
     * With tokenChanged false, the server installation is deleted and the local device token and
     * installation id are dropped. With true, both are kept so re-registration can reuse them.
     * Either way the user id, topics, caches and channels are reset and the service is told to
     * disconnect.
     */
    private void unregister(final boolean tokenChanged) {
        if (!tokenChanged) deleteInstallation(new DeleteCallback(this));

        PushPreferences.removeUserId(context);
        try {
            // When a guest id exists it is removed only if no user id is set or the user id equals
            // it, ignoring case; with no guest id the removal changes nothing.
            if (getGuestUserId() != null) {
                if (userId == null || userId.equalsIgnoreCase(getGuestUserId()))
                    getSharedPreferences().edit().remove("CHK_GUI").apply();
            } else {
                getSharedPreferences().edit().remove("CHK_GUI").apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!tokenChanged) {
            getSharedPreferences().edit().remove("deviceToken").apply();
            getSharedPreferences().edit().remove("installationId").apply();
        }
        PushPreferences.removeTopicsFromStorage(getApplicationContext());

        getSharedPreferences().edit().remove("subscriptionDirty").apply();
        getSharedPreferences().edit().remove("offlineCache").apply();
        getSharedPreferences().edit().remove("pendingInAppMsgs").apply();
        getSharedPreferences().edit().remove("dataCache").apply();
        // Channels fall back to the single built-in "default" channel.
        channels = new String[]{"default"};
        PushService.performAction(getApplicationContext(), "DISCONNECT");
    }

    /**
     * The model is built from a fresh installation's properties plus its required params. A
     * missing id only logs a warning, otherwise destroy is called with an AnnouncementRepository
     * callback.
     */
    private void deleteInstallation(final Callback callback) {
        ModelRepository<ApiResponse2> repository = adapter.createRepository("installation");
        final Installation installation = new Installation(getApplicationContext(), adapter);
        final ApiResponse2 model = repository.createModel(BeanUtil.getProperties(installation, false, false));
        model.putAll(installation.getRequireParams());
        if (model.getId() == null) {
            Logger.warn(TAG, "------ Warning : Device was unregistered before!! -------");
        } else {
            model.destroy(new AnnouncementRepository(this, callback, installation));
        }
    }

    /**
     * Later putAll calls override earlier keys, so values in data win over installation properties
     * and required params. SaveTask performs the request on the thread pool.
     */
    private void updateInstallation(final Installation installation, final Map<String, ?> data, final Callback<Installation> callback) {
        ModelRepository<ApiResponse2> repository = adapter.createRepository("installation");
        ApiResponse2 model = repository.createModel(BeanUtil.getProperties(installation, false, false));
        model.putAll(installation.getRequireParams());
        model.putAll(data);
        new SaveTask(this, model, callback, installation)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{null, null, null});
    }

    /**
     * True when at least one activity can handle the intent with the default category.
     */
    private boolean isCallable(Intent intent) {
        List<ResolveInfo> list = getApplicationContext().getPackageManager().queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Removes the stored-form name, persists the set, updates the installation and deletes any
     * notification channel with the same id before telling PushServiceManager. Does nothing when
     * realtime is disabled.
     */
    public void unsubscribe(final String channel, final Callback callback) {
        if (isDisabledSdk()) return;
        if (!isEnabledRealtime()) return;
        Set<String> chns = new HashSet<String>(Arrays.asList(channels));
        chns.remove(convertChannelName2OldConvention(channel));
        PushPreferences.setTopics(getApplicationContext(), chns);
        channels = chns.toArray(new String[chns.size()]);
        updateInstallation(new HashMap<String, Object>());
        // The condition holds for every name not starting with "private/", so both "news" and
        // "public/news" are removed from the Firebase topic side while private channels are not.
        if (channel.startsWith("public/") || !channel.startsWith("private/"))
            ChabokFirebaseMessaging.unsubscribe(channel);

        if (hasNotificationChannel(channel)) {
            deleteNotificationChannel(channel);
        }
        PushServiceManager.getInstance(getApplicationContext()).unsubscribe(channel, callback);
    }

    public void subscribe(final String channel, final Callback callback) {
        subscribe(channel, false, callback);
    }

    /**
     * When fromCache is true the local set, installation update and Firebase topic are skipped,
     * leaving only the notification channel and the service subscription. Example:
     * subscribe("news") stores "public/news" and reports "news" from getSubscriptions.
     */
    public void subscribe(final String channel, final boolean fromCache, final Callback callback) {
        if (isDisabledSdk()) return;
        if (!isEnabledRealtime()) return;
        if (!fromCache) {
            Set<String> chns = new HashSet<String>(Arrays.asList(channels));
            chns.add(convertChannelName2OldConvention(channel));
            PushPreferences.setTopics(getApplicationContext(), chns);
            channels = chns.toArray(new String[chns.size()]);

            updateInstallation(new HashMap<String, Object>());

            if (channel.startsWith("public/") || !channel.startsWith("private/"))
                ChabokFirebaseMessaging.subscribe(channel);
        }

        String channelDisplayName = ChabokFirebaseMessaging.getChannelDisplayName(channel);
        createOrUpdateNotificationChannel(channel, channelDisplayName);
        PushServiceManager.getInstance(getApplicationContext()).subscribe(channel, fromCache, callback);
    }

    /**
     * Publishes a Push message
     *
     * @param message
     * @param callback
     */
    public void publish(PushMessage message, Callback callback) {
        if (isDisabledSdk()) return;
        if (!isEnabledRealtime()) return;
        if (message.getUser().contains("/") || message.getChannel().contains("/")) {
            if (callback != null)
                callback.onFailure(new Throwable("Channel or user should not contain slashes"));
            return;
        }
        PushServiceManager.getInstance(getApplicationContext()).publish(message, callback);
    }

    /**
     * Null and empty referrers are ignored. Otherwise the shared static context is replaced by ctx
     * before the encrypted referrer and its click time, in milliseconds from currentTimeMillis,
     * are stored.
     */
    public void sendInstallReferrer(String referrerUrl, Context ctx) {

        long installReferrerClickTimestampSeconds = System.currentTimeMillis();

        if (referrerUrl == null) {
            return;
        }

        if (referrerUrl.length() == 0) {
            return;
        }
        else {
            AdpPushClient.context = ctx;
            getSharedPreferences().edit().putString("CHK_RAW_INSTALL_REFERRER", ValueCipher.encrypt(ctx, referrerUrl)).apply();
            getSharedPreferences().edit().putLong("CHK_RAW_INSTALL_REF_CLICK_TS_L", installReferrerClickTimestampSeconds).apply();

        }

    }

    /**
     * The receiver is constructed with the context and an InstallReferrerCallback that gets the
     * result.
     */
    public void getApplicationInstallReferrer() {
        new InstallReferrerReceiver(context, new InstallReferrerCallback(this));
    }


    /**
     * Returns null when no referrer was stored; otherwise the decrypted value.
     */
    public  String getInstallReferrer() {
        String referrer = getSharedPreferences().getString("CHK_INSTALL_REFERRER", null);

        if (referrer == null) {
            return null;
        }
        else {
            return ValueCipher.decrypt(context, referrer);


        }

    }

    /**
     * All three keys must exist; saveInstallation relies on this before reading the referrer and
     * its two timestamps.
     */
    public boolean hasInstallReferrerData() {
        return getSharedPreferences().contains("CHK_INSTALL_REFERRER") &&
                getSharedPreferences().contains("CHK_INSTALL_REF_CLICK_TS_L") &&
                getSharedPreferences().contains("CHK_INSTALL_REF_BEGIN_TS_L");

    }

    /**
     * Returns 0 when no click time is stored.
     */
    public long getInstallReferrerClickTs() {
        try {
            return  getSharedPreferences().getLong("CHK_INSTALL_REF_CLICK_TS_L", 0);
        } catch (NumberFormatException ex) {
            Logger.errorWithCause("AcmePushLibrary", "Exception happen to get ReferrerClickTimestampSeconds", ex);
        }
        return 0;
    }

    public  long getInstallReferrerInstallBeginTs() {
        try {

            return getSharedPreferences().getLong("CHK_INSTALL_REF_BEGIN_TS_L", 0);
        } catch (NumberFormatException ex) {
            Logger.errorWithCause("AcmePushLibrary", "Exception happen to get InstallBeginTimestampSeconds", ex);
        }
        return 0;
    }

    private String getRawInstallReferrer() {
        String referrer = getSharedPreferences().getString("CHK_RAW_INSTALL_REFERRER", null);

        if (referrer == null) {
            return null;
        }
        else {
            return ValueCipher.decrypt(context, referrer);


        }

    }

    private long getRawInstallReferrerClickTs() {
        try {

            return getSharedPreferences().getLong("CHK_RAW_INSTALL_REF_CLICK_TS_L", 0);
        } catch (NumberFormatException ex) {
            Logger.errorWithCause("AcmePushLibrary", "Exception happen to get RawInstallRefClickTs", ex);
        }
        return 0;
    }

    /**
     * Decodes the raw referrer as UTF-8. Any failure, including a missing referrer, turns it into
     * "malformed". It is then parsed as a query string that accepts every parameter name. Example:
     * "a=1&b=2" gives {a: 1, b: 2}, and a repeated name keeps the value parsed last.
     */
    private Map<String, String> getRawInstallReferrerParams() {
        String cleanReferrer, rawReferrer = getRawInstallReferrer();
        try {
            cleanReferrer = URLDecoder.decode(rawReferrer, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.debug(Logger.TAG, "Referrer decoding failed due to UnsupportedEncodingException. Message: (" + e.getMessage() + ")");
            cleanReferrer = "malformed";
        } catch (IllegalArgumentException e) {
            Logger.debug(Logger.TAG, "Referrer decoding failed due to IllegalArgumentException. Message: (" + e.getMessage() + ")");
            cleanReferrer = "malformed";
        } catch (Exception e) {
            Logger.debug(Logger.TAG, "Referrer decoding failed. Message: (" + e.getMessage() + ")");
            cleanReferrer = "malformed";
        }
        Logger.verbose(Logger.TAG, "Referrer to parse (" + cleanReferrer+ ")");
        UrlQuerySanitizer tempSanitizer = new UrlQuerySanitizer();
        tempSanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal());
        tempSanitizer.setAllowUnregisteredParamaters(true);
        tempSanitizer.parseQuery(cleanReferrer);
        Map<String, String> utmMap = new HashMap<>();
        for (UrlQuerySanitizer.ParameterValuePair i : tempSanitizer.getParameterList()) {
            utmMap.put(i.mParameter, i.mValue);
        }
        return utmMap;
    }

    public void requestVerificationCode(String userId, Callback callback) {
        requestCode(userId, callback);
    }

    /**
     * NullSafeStringCallback wraps the caller's callback before the verification repository
     * requests a code.
     */
    private void requestCode(String userId, final Callback callback) {
        if (isDisabledSdk()) return;
        ModelRepository<ApiResponse2> repository = adapter.createRepository("verification");
        repository.requestCode(userId, new NullSafeStringCallback(this, callback));
    }

    /**
     * Sends userId, this client's appId and the chosen media to the "requestCode" remote method;
     * ForwardingStringCallback passes the result on.
     */
    public void requestVerificationCode(String userId, String media, Callback callback) {
        if (isDisabledSdk()) return;
        RepositoryHandle repository = adapter.createRepository("verification");
        Map<String, Object> hash = new HashMap<String, Object>();
        hash.put("userId", userId);
        hash.put("appId", this.appId);
        hash.put("media", media);
        repository.invokeStaticMethod("requestCode", hash, new ForwardingStringCallback(this, callback));
    }

    /**
     * Calls the "verifyCode" remote method with the user id and code; CallbackAdapter passes the
     * result on.
     */
    public void verifyUserCode(String userId, String code, Callback callback) {
        if (isDisabledSdk()) return;
        RepositoryHandle repository = adapter.createRepository("verification");
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("userId", userId);
        parameters.put("code", code);
        repository.invokeStaticMethod("verifyCode", parameters, new CallbackAdapter(this, callback));
    }

    /**
     * "+" is the event id used when none is given.
     */
    public void subscribeEvent(String event, Callback callback) {
        subscribeEvent(event, "+", false, callback);
    }

    public void subscribeEvent(String event, final boolean fromCache, Callback callback) {
        subscribeEvent(event, "+", fromCache, callback);
    }

    public void subscribeEvent(String event, String eventId, Callback callback) {
        subscribeEvent(event, eventId, false, callback);
    }

    /**
     * Does nothing when the SDK or realtime is disabled; otherwise forwarded unchanged to
     * PushServiceManager.
     */
    public void subscribeEvent(String event, String eventId, boolean fromCache, Callback callback) {
        if (isDisabledSdk()) return;
        if (!isEnabledRealtime()) return;
        PushServiceManager.getInstance(getApplicationContext()).subscribeEvent(event, eventId, fromCache, callback);
    }

    public void unsubscribeEvent(String event, Callback callback) {
        unsubscribeEvent(event, "+", callback);
    }

    public void unsubscribeEvent(String event, String eventId, Callback callback) {
        if (isDisabledSdk()) return;
        if (!isEnabledRealtime()) return;
        PushServiceManager.getInstance(getApplicationContext()).unsubscribeEvent(event, eventId, callback);
    }

    /**
     * publish a background mobile event
     *
     * @param eventName name of the event
     * @param data      data that you want to send
     * @deprecated
     */
    @Deprecated
    public void publishBackground(String eventName, JsonObject2 data) {
        // Null or empty names and null data are rejected with a log only. The record is posted as
        // type 3 under PublishInBackground.
        if (isDisabledSdk()) return;
        if (eventName == null || eventName.isEmpty()) {
            Logger.error(TAG, "eventName parameter is null. Please, provide an eventName");
            return;
        }
        if (data == null) {
            Logger.error(TAG, "data parameter is null. Please, provide a data");
            return;
        }
        JsonObject2 eventData = new JsonObject2();
        JsonObject2 emitData;
        try {
            // For "geo" the caller's object itself gets eventName, id and createdAt added; other
            // names are wrapped as {"data": data} first.
            if (eventName.equals("geo"))
                emitData = data;
            else {
                emitData = new JsonObject2().put("data", data);
            }

            emitData.put("eventName", eventName);
            emitData.put("id", UUID.randomUUID().toString());
            emitData.put("createdAt", System.currentTimeMillis());

            eventData.put("type", 3);
            eventData.put("data", emitData);

            DataWithStatus initMessage = new DataWithStatus(eventData, PushEvent.PublishInBackground);
            eventBus.post(initMessage);
        } catch (JsonException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty names and null data are only logged. Events are sent right away when an
     * installation id is stored, otherwise handed to an EmitOnConnectedListener on the bus.
     */
    public void publishEvent(String eventName, JsonObject2 data, boolean buffer, boolean persistent) {
        if (isDisabledSdk()) return;
        if (eventName == null || eventName.isEmpty()) {
            Logger.error(TAG, "eventName parameter is null. Please, provide an eventName");
            return;
        }
        if (data == null) {
            Logger.error(TAG, "data parameter is null. Please, provide a data");
            return;
        }
        // True only for "matchUserFeedback" when the singleton's appId is one of the two listed
        // values.
        boolean useChatbotFeebackFlag = ((eventName.contentEquals("matchUserFeedback") &&
                (get().getAppId().contentEquals("90-dev") || get().getAppId().contentEquals("90-demo"))));

        JsonObject2 eventData = new JsonObject2();
        try {
            // For "geo" and the flagged case, id and createdAt are added to the caller's object
            // itself; otherwise the data is wrapped as {"id", "createdAt", "data"}.
            if (eventName.contentEquals("geo") || useChatbotFeebackFlag == true) {
                data.put("id", UUID.randomUUID().toString());
                data.put("createdAt", System.currentTimeMillis());
            } else {
                eventData.put("id", UUID.randomUUID().toString());
                eventData.put("createdAt", System.currentTimeMillis());
                eventData.put("data", data);
                data = eventData;
            }


        } catch (JsonException e) {
            e.printStackTrace();
        }
        // Without an installation id the payload is held by a listener until one is available,
        // then emitted with that id as subject.
        if (getInstallationId() == null) {
            eventBus.register(new EmitOnConnectedListener(this, eventName, data, buffer, persistent));
        } else {
            Logger.debug(TAG, "publishEvent: sending data, event: " + eventName);
            emit(MessageType.event, eventName, getInstallationId(), data, buffer, persistent);
        }
    }

    /**
     * Builds {"id", "createdAt", "eventData"} and emits it as the buffered, non-persistent
     * "clientEvent". Before an installation id exists, a ConnectedEventEmitter waits on the bus
     * instead.
     */
    public void publishClientEvents(String id, EventDataBatch eventData) {
        JsonObject2 data = new JsonObject2();
        try {
            data.put("id", id);
            data.put("createdAt", System.currentTimeMillis());

            if (eventData != null) {
                data.put("eventData", eventData);
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        if (getInstallationId() == null) {
            eventBus.register(new ConnectedEventEmitter(this, data));
        } else {
            Logger.debug(TAG, "-- Publish cached data " + eventData);
            emit(MessageType.event, "clientEvent", getInstallationId(), data, true, false);
        }
    }

    /**
     * Replaces each Datetime value in data with its getTime() number and records {"type": "date"}
     * for that key. Example: {"birth": Datetime, "age": 30} yields {"keys": {"birth": {"type":
     * "date"}}}, with birth now in milliseconds. Returns null when no dates are found.
     */
    private JsonObject2 prepareMetaData(JsonObject2 data) {
        if (data == null) return null;

        try {
            JsonObject2 metaData = new JsonObject2();
            Iterator<?> keys = data.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (data.get(key) instanceof Datetime) {
                    metaData.put(key, new JsonObject2().put("type", "date"));
                    data.put(key, ((Datetime) data.get(key)).getTime());
                }
            }
            if (metaData.length() > 0) {
                JsonObject2 temp = new JsonObject2();
                temp.put("keys", metaData);
                return temp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Defaults: buffered and not persistent.
     */
    public void publishEvent(String eventName, JsonObject2 data) {
        publishEvent(eventName, data, true, false);
    }

    public void publishEvent(String eventName, JsonObject2 data, boolean buffer) {
        publishEvent(eventName, data, buffer, false);
    }

    public void publishEvent(String eventName, Bundle data) {
        publishEvent(eventName, data, true, false);
    }

    public void publishEvent(String eventName, Bundle data, boolean buffer) {
        publishEvent(eventName, data, buffer, false);
    }

    /**
     * The Bundle form records date metadata first and converts the bundle with bundleToJson. The
     * metadata goes under "__meta" either in the flat payload or beside the wrapped data. Sending
     * and deferral follow the JSON overload.
     */
    public void publishEvent(String eventName, Bundle data, boolean buffer, boolean persistent) {
        if (isDisabledSdk()) return;
        if (eventName == null || eventName.isEmpty()) {
            Logger.error(TAG, "eventName parameter is null. Please, provide an eventName");
            return;
        }
        if (data == null) {
            Logger.error(TAG, "data parameter is null. Please, provide a data");
            return;
        }
        JsonObject2 metaData = prepareMetaData(data);
        JsonObject2 payload = PushPreferences.bundleToJson(data);
        JsonObject2 eventData = new JsonObject2();
        boolean useChatbotFeebackFlag = ((eventName.contentEquals("matchUserFeedback") &&
                (get().getAppId().contentEquals("90-dev") || get().getAppId().contentEquals("90-demo"))));

        try {
            if (eventName.contentEquals("geo") || useChatbotFeebackFlag == true) {
                payload.put("id", UUID.randomUUID().toString());
                payload.put("createdAt", System.currentTimeMillis());
                if (metaData != null) {
                    payload.put("__meta", metaData);
                }

            } else {
                eventData.put("id", UUID.randomUUID().toString());
                eventData.put("createdAt", System.currentTimeMillis());
                eventData.put("data", payload);
                if (metaData != null) {
                    eventData.put("__meta", metaData);
                }
                payload = eventData;

            }


        } catch (JsonException e) {
            e.printStackTrace();
            // After a JsonException the wrapper object, possibly half filled, is sent instead of
            // the flat payload.
            payload = eventData;
        }
        if (getInstallationId() == null) {
            eventBus.register(new EventEmitOnConnectListener(this, eventName, payload, buffer, persistent));
        } else {
            Logger.debug(TAG, "publishEvent: sending data, event: " + eventName);
            emit(MessageType.event, eventName, getInstallationId(), payload, buffer, persistent);
        }
    }

    /**
     * Emits {"ts": now} under the given event name with the message id as subject, buffered and
     * not persistent; failures are logged.
     */
    public void publishMessageEvent(String eventName, String msgId) {
        if (isDisabledSdk()) return;
        try {
            JsonObject2 jsonObject2 = new JsonObject2();
            jsonObject2.put("ts", System.currentTimeMillis());
            emit(MessageType.event, eventName, msgId, jsonObject2, true, false);
        } catch (Exception e) {
            Logger.errorWithCause(TAG, "Couldnt publish message event " + msgId, e);
        }
    }

    /**
     * Answers synchronously. DISCONNECTED is reported without asking the manager when the service
     * is not running.
     */
    public void getStatus(final Callback<ConnectionStatus> statusCallback) {
        if (!PushService.isRunning(getApplicationContext())) {
            statusCallback.onSuccess(ConnectionStatus.DISCONNECTED);
            return;
        }
        ConnectionStatus state = PushServiceManager.getInstance(getApplicationContext()).getStatus();
        statusCallback.onSuccess(state);
    }

    /**
     * update push token
     */
    public final synchronized void updateDeviceToken(DeviceTokenInfo deviceTokenInfo) {
        updateDeviceToken(deviceTokenInfo, null);
    }

    /**
     * Fails through the callback, when given, if no user id is set, the token is empty or no
     * installation id is stored. Otherwise it sends creation time, ids, "android", the token and
     * optional error and status.
     */
    private synchronized void updateDeviceToken(final DeviceTokenInfo deviceTokenInfo, final Callback callback) {
        if (isDisabledSdk()) return;
        if (userId == null) {
            Logger.error(TAG, "userId not initialized yet");
            if (callback != null)
                callback.onFailure(new Throwable("userId not initialized yet"));
            return;
        }
        if (deviceTokenInfo == null || TextUtils.isEmpty(deviceTokenInfo.getToken())) {
            Logger.error(TAG, "updateDeviceToken: token is empty");
            if (callback != null)
                callback.onFailure(new Throwable("updateDeviceToken: token is empty"));
            return;
        }
        if (get().getInstallationId() == null) {
            Logger.error(TAG, "Not initialized yet to update device token...");
            if (callback != null)
                callback.onFailure(new Throwable("Not initialized yet to update device token..."));
            return;
        }

        Map<String, Object> eventMap = new HashMap<>();

        long createdAt = System.currentTimeMillis();
        String _userId = getUserId();
        String _installationId = getInstallationId();

        HashMap<String, Object> tokenError = null;
        // The error object with code and message is added only when the token info carries an
        // error text.
        if (deviceTokenInfo.getTokenErr() != null) {
            tokenError = new HashMap<>();
            tokenError.put("code", deviceTokenInfo.getTokenErrCode());
            tokenError.put("message", deviceTokenInfo.getTokenErr());
        }

        String deviceType = "android";

        eventMap.put("createdAt", createdAt);
        eventMap.put("userId", _userId);
        eventMap.put("installationId", _installationId);
        eventMap.put("deviceType", deviceType);
        eventMap.put("deviceToken", deviceTokenInfo.getToken());
        if (tokenError != null) {
            eventMap.put("tokenError", tokenError);
        }
        if (deviceTokenInfo.getTokenStatus() != null) {
            eventMap.put("tokenStatus", deviceTokenInfo.getTokenStatus());
        }

        getLocalInstallation().updateDeviceToken(eventMap, callback);
    }

    /**
     * The callback must not be null, since both failure paths call it directly. Fails when data is
     * null or no installation id is stored.
     */
    public void sendEventData(EventDataBatch data, final Callback callback) {
        if (data == null) {
            Logger.error(TAG, "Please provide a data parameter");
            callback.onFailure(new Throwable("Please provide a data parameter"));
            return;
        }
        if (get().getInstallationId() == null) {
            Logger.error(TAG, "Not initialized yet to send fallback event...");
            callback.onFailure(new Throwable("Not initialized yet to send fallback event..."));
            return;
        }

        Map<String, Object> eventMap = new HashMap<>();

        long createdAt = System.currentTimeMillis();
        String _userId = getUserId();
        String _installationId = getInstallationId();

        String deviceType = "android";

        eventMap.put("createdAt", createdAt);
        eventMap.put("userId", _userId);
        eventMap.put("installationId", _installationId);
        eventMap.put("deviceType", deviceType);
        try {
            String appSignature = AnnouncementRepository.getAppSignature(context);
            if (appSignature != null) {
                eventMap.put("appSessionId", appSignature);
            }else {
                eventMap.put("appSessionId", "INVALID");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        eventMap.put("appTokenId", AnnouncementRepository.base64CreateFingerprint(context));

        eventMap.put("eventData", data);

        try {
            // Length of the serialized map after every backslash-plus-next-character pair is
            // replaced by "/", so each escape counts as one character; the value feeds
            // getManufacturerId.
            Integer jsonReqSizeLen = String.valueOf(PushServiceManager.serializer.toJson(eventMap)).replaceAll("(\\\\.)", "/").length();
            String dt = eventMap.get("deviceType").toString();
            String sessionId = get().getManufacturerId(_userId, _installationId, dt, createdAt, jsonReqSizeLen);
            // "sessionId" is added only when getManufacturerId returns non-null; errors are
            // printed and the request is still sent without it.
            if (sessionId != null) {
                eventMap.put("sessionId", sessionId);
            }
        } catch (JsonException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Logger.debug(TAG, "-- Sending eventData");
        getLocalInstallation().events(eventMap, callback);
    }

    /**
     * Mixes createdAt, a character of deviceType and the request length into a digit string, then
     * hashes it with the joined ids. Any exception, for example a key with fewer than three
     * digits, returns null.
     */
    public String getManufacturerId(String userId, String installationId, String deviceType, long createdAt, Integer jsonReqSizeLen) {
        try {
            HashUtils hu = new HashUtils();
            char letter;
            long key = createdAt;
            int checkDigitLoc = 2;
            // Uses the third character of deviceType; for "android" that is 'd', code 100. Shorter
            // types use the number 2.
            if (deviceType.length() > checkDigitLoc) {
                letter = deviceType.charAt(checkDigitLoc);
            }
            else
            {
                letter = 2;
            }
            long k = Long.parseLong(Long.toString(key));
            String kstr = Long.toString(k);
            int keyLastChar = 9;
            // Scans from the last digit for the first non-zero digit. Example: key 123456780 gives
            // 8; an all-zero key leaves the default 9, so the divisor below is never 0.
            for (int id = kstr.toCharArray().length - 1; id >= 0; id--) {
                if (!Character.toString(kstr.toCharArray()[id]).contains("0")) {
                    keyLastChar = Integer.parseInt(Character.toString(kstr.toCharArray()[id]));
                    break;
                }
            }
            // Example: 100 % 8 = 4.
            int checkDigit = ((int) letter) % (keyLastChar);
            // The third digit from the end becomes the split point; for 123456780 that is '7', so
            // the digits split after position 7.
            int newKeyIndex = Integer.parseInt(Character.toString(kstr.charAt(kstr.length() - 3)));

            char[] charArray = Long.valueOf(k).toString().toCharArray();
            long[] longArray = new long[charArray.length];
            for (int i = 0; i < charArray.length; i++)
                longArray[i] = Character.getNumericValue(charArray[i]);

            // Example: digits [1..7] and [8, 0]; appending 4 between them gives "1234567480".
            List<Long> list1 = HashUtils.toLongList(Arrays.copyOfRange(longArray, 0, newKeyIndex ));
            List<Long> list2 = HashUtils.toLongList(Arrays.copyOfRange(longArray, newKeyIndex, kstr.length()));

            list1.add((long) checkDigit);
            list1.addAll(list2);

            StringBuilder builder = new StringBuilder();
            for (Long number : list1) {
                String ch = Long.toString(number);
                builder.append(ch);
            }

            String preHashKey = builder.toString();
            // The length is inserted at the middle. Example: "1234567480" with length 250 becomes
            // "12345" + "250" + "67480" = "1234525067480".
            String hashKey = new StringBuilder(preHashKey).insert(preHashKey.length()/2, jsonReqSizeLen).toString();

            String args = "";
            String keyLong = Long.toString(key);
            if (userId != null && installationId != null && keyLong != null) {
                String[] stringAry = { userId, installationId, keyLong };

                // The user id, installation id and key are joined with the separator from
                // buildIdentifier; if either id is null, args stays empty and only hashKey is
                // hashed.
                args = TextUtils.join(hu.buildIdentifier(), stringAry);
            }

            return HashUtils.hashHex(args + hashKey);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void login(String userId, Callback<String> callback) {
        this.register(userId, callback);
    }

    public void login(String userId) {
        this.register(userId);
    }

    /**
     * CallbackAdapter2 carries the attributes so they can be applied once registration answers.
     */
    private void login(String userId, HashMap<String, Object> attributes, Callback<String> callback) {
        this.register(userId, new CallbackAdapter2(this, attributes, callback));
    }

    public void login(String userId, HashMap<String, Object> attributes) {
        login(userId, attributes, null);
    }

    /**
     * AddTagCallback carries the tags so they can be added once registration answers.
     */
    private void login(String userId, String[] tags, Callback<String> callback) {
        this.register(userId, new AddTagCallback(this, tags, callback));
    }

    public void login(String userId, String[] tags) {
        login(userId, tags, null);
    }

    /**
     * The hash is stored before registering so saveInstallation sends it with this registration.
     */
    private void login(String userId, String _userHash, Callback callback) {
        userHash = _userHash;
        this.register(userId, new UserHashLoginCallback(this, callback));
    }

    public void login(String userId, String _userHash) {
        userHash = _userHash;
        this.register(userId);
    }

    /**
     * RegistrationCallback holds the hash and attributes; unlike the public two-argument form,
     * this path does not set the userHash field itself.
     */
    private void login(String userId, String _userHash, JsonObject2 attributes, Callback<String> callback) {
        this.register(userId, new RegistrationCallback(this, _userHash, attributes, callback));
    }

    public void login(String userId, String _userHash, JsonObject2 attributes) {
        login(userId, _userHash, attributes, null);
    }

    /**
     * Logging out means registering as a guest, reusing a stored guest id when there is one.
     */
    private void logout(Callback<String> callback) {
        this.registerAsGuest(callback);
    }

    public void logout() {
        this.logout(null);
    }

    /**
     * A given guest id different from the stored one replaces it. No given id reuses the stored
     * one. With neither, a random UUID without dashes (32 hex digits) is generated and stored.
     * Login state and user hash are cleared before _register.
     */
    private AdpPushClient _registerAsGuest(String guestId, Callback<String> callback) {
        if (isDisabledSdk()) return pushClientInstance;
        String currUserId = getGuestUserId();
        // Short-circuit evaluation keeps contentEquals from ever seeing a null stored id, since
        // the first clause already covers that case.
        if ((guestId != null && currUserId == null) || (guestId != null && !guestId.contentEquals(currUserId))) {
            setGuestUserId(guestId);
        } else {
            guestId = currUserId;
        }

        if (guestId == null) {
            guestId = UUID.randomUUID().toString();
            guestId = guestId.replace("-", "");
            setGuestUserId(guestId);
        }
        _isLoggedInNow = false;
        userHash = "";
        return _register(guestId, new String[0], callback);
    }

    private AdpPushClient registerAsGuest(String guestId, Callback<String> callback) {
        return _registerAsGuest(guestId, callback);
    }

    private AdpPushClient registerAsGuest(String guestId) {
        return _registerAsGuest(guestId, null);
    }

    private AdpPushClient registerAsGuest(Callback<String> callback) {
        return _registerAsGuest(null, callback);
    }

    private AdpPushClient registerAsGuest() {
        return _registerAsGuest(null, null);
    }

    /**
     * Rejects null, blank or "null" ids and invalid ones through the callback, then clears any
     * different stored guest id before the shared _register path.
     */
    private AdpPushClient register(final String userId, final String[] tags, final Callback<String> callback) {
        if (AdpPushClient.isDisabledSdk()) return pushClientInstance;
        if (userId == null || userId.trim().equals("") || userId.trim().equals("null")) {
            Logger.error(TAG, "Please provide a user ID to register with Acme server: " + userId);

            if (callback != null) {
                callback.onFailure(new IllegalArgumentException("Please provide a user ID to register with Acme server: " + userId));
            }

            return pushClientInstance;
        }
        if (!isValid(userId)) {
            Logger.error(TAG, "User ID is not valid: " + userId);

            if (callback != null) {
                callback.onFailure(
                        new IllegalArgumentException("User ID is not valid: " + userId));
            }

            return pushClientInstance;
        }

        // registering a real user drops the stored guest id
        String currUserId = getGuestUserId();
        // Comparison is case-sensitive here, so re-logging the stored guest id itself keeps the
        // guest state.
        if (currUserId != null && !userId.contentEquals(currUserId)) {
            _isLoggedInNow = true;
            setGuestUserId(null);
        }

        return _register(userId, tags, callback);
    }

    /**
     * Repeats the id validation because guest registration enters here directly. A call during a
     * running registration is queued behind a DeferredRegistration listener.
     */
    public final AdpPushClient _register(final String userId, final String[] tags, final Callback<String> callback) {

        if (AdpPushClient.isDisabledSdk()) return pushClientInstance;
        if (userId == null || userId.trim().equals("") || userId.trim().equals("null")) {
            Logger.error(TAG, "Please provide a user ID to register with Acme server: " + userId);

            if (callback != null) {
                callback.onFailure(new IllegalArgumentException("Please provide a user ID to register with Acme server: " + userId));
            }

            return pushClientInstance;
        }
        if (!isValid(userId)) {
            Logger.error(TAG, "User ID is not valid: " + userId);

            if (callback != null) {
                callback.onFailure(
                        new IllegalArgumentException("User ID is not valid: " + userId));
            }

            return pushClientInstance;
        }
        if (registering) {
            Logger.warn(TAG, "Already in registering...");
            eventBus.register(new DeferredRegistration(this, userId, tags, callback));
            return this;
        }

        // Kept so reRegister can pass the same callback on.
        registerCallback = callback;

        // Any notification channel whose id equals the stored installation id is removed before
        // the new registration.
        if (hasNotificationChannel(getInstallationId())){
            deleteNotificationChannel(getInstallationId());
        }
        String previousUserId = getUserId();
        // User ids are compared ignoring case: "Bob" after "bob" keeps the register time and takes
        // the same-user path, only updating the stored spelling.
        if (!userId.equalsIgnoreCase(previousUserId)) {
            setRegisterTs(System.currentTimeMillis());
        }
        // A different earlier user leads to reRegister. It clears the stored user id through
        // unregister, so the nested _register finds no previous user and continues on the
        // same-user path.
        if (previousUserId != null && !userId.equalsIgnoreCase(previousUserId)) {
            return reRegister(userId, tags);
        } else {
            registeredOnce = false;
        }
        this.userId = userId;
        PushPreferences.setUserId(context, this.userId);


        // Tags are converted to stored form and merged; any tag not yet subscribed marks
        // subscriptions dirty. Example: tag "news" adds "public/news".
        Set<String> chns = new HashSet<String>(Arrays.asList(channels));
        List<String> temp = new ArrayList<>();
        boolean isTopicsDirty = false;
        for (String tag : tags) {
            String topic = convertChannelName2OldConvention(tag);
            temp.add(topic);
            if (!chns.contains(topic)) isTopicsDirty = true;
        }
        chns.addAll(temp);
        if (isTopicsDirty) makeSubsDirty();
        PushPreferences.setTopics(getApplicationContext(), chns);
        channels = chns.toArray(new String[chns.size()]);

        // A new registration starts its retry budget from zero.
        installationRetries = 0;
        if (!checkPlayServices()) {
            PushPreferences.setIsSupportPlayServices(getApplicationContext(), true);
            Logger.warn(TAG, "No valid Google Play Services found.");
        } else {
            PushPreferences.setIsSupportPlayServices(getApplicationContext(), false);
        }

        // The install referrer is requested before the registration task is scheduled.
        this.getApplicationInstallReferrer();
        doRegister();
        return this;
    }

    private AdpPushClient reRegister(String userId) {
        return reRegister(userId, new String[0]);
    }

    /**
     * Records the outgoing user id from the field as "reregisteredFrom" and unregisters with
     * tokenChanged=true, so the device token and installation id survive. Then it registers the
     * new user with the saved callback.
     */
    private AdpPushClient reRegister(String userId, String[] tags) {
        if (isDisabledSdk()) return pushClientInstance;
        PushPreferences.setReregisteredFrom(getApplicationContext(), this.userId);
        unregister(true);
        _register(userId, tags, registerCallback);
        return this;
    }

    public AdpPushClient removePushListener(Object callbackListener) {
        return removeListener(callbackListener);
    }

    public AdpPushClient setPushListener(Object callbackListener) {
        return addListener(callbackListener);
    }

    /**
     * Writes the static flag, so it affects shouldBeSticky for the whole process.
     */
    public AdpPushClient setSticky(boolean sticky) {
        FORCE_STICKY = sticky;
        return this;
    }

    public AdpPushClient disableDeliveryTopic() {
        getSharedPreferences().edit().putBoolean("deliveryTopicEnabled", false).apply();
        return this;
    }

    public AdpPushClient enableDeliveryTopic() {
        getSharedPreferences().edit().putBoolean("deliveryTopicEnabled", true).apply();
        return this;
    }

    /**
     * Defaults to false until enableDeliveryTopic is called.
     */
    public boolean deliveryTopicEnabled() {
        return getSharedPreferences().getBoolean("deliveryTopicEnabled", false);
    }

    /**
     * Unsubscribes this instance from the bus, removes foreground listeners and drops both
     * deep-link listeners; the singleton itself stays in place.
     */
    @Deprecated
    public void dismiss() {
        if (isDisabledSdk()) return;
        Logger.info(TAG, "Dismiss AdpPushClient");
        eventBus.unregister(this);
        getForegroundManager().removeListeners();
        deferredDataListener = null;
        onDeeplinkResponseListener = null;
    }

    public String getAppId() {
        return this.appId;
    }

    public Class getActivityClass() {
        return activityClass;
    }

    /**
     * Reads the persisted id, which survives restarts, unlike the userId field.
     */
    public String getUserId() {
        return PushPreferences.getUserId(getApplicationContext());
    }

    public String getReregisteredFrom() {
        return PushPreferences.getReregisteredFrom(getApplicationContext());
    }

    /**
     * @param use true to enable realtime
     */
    @Deprecated
    public void setEnableRealtime(boolean use) {
        // Stores the negation; see isEnabledRealtime, which reads it back inverted and only when
        // no configuration is set.
        getSharedPreferences().edit().putBoolean("CHK_DISABLE_REALTIME", !use).apply();
    }

    public final Context getApplicationContext() {
        return context;
    }

    /**
     * Request code 0 and only FLAG_IMMUTABLE: start and reset build the same PendingIntent, so
     * cancel finds the alarm that set scheduled.
     */
    private PendingIntent getBackgroundIntent() {
        Intent i = new Intent();
        i.setClass(getApplicationContext(), PushService.class);
        i.setAction("BackgroundTimeExceeded");
        return PendingIntent.getService(getApplicationContext(), 0, i, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Schedules a wake-up alarm 170000 ms (170 seconds) after now on the elapsed-time clock.
     * setExact is used on API 19 and later, where plain set may be delayed.
     */
    public final void startBackgroundTimer() {
        AlarmManager alarmManager =
                (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) return;
        PendingIntent pendingIntent = getBackgroundIntent();
        if (Build.VERSION.SDK_INT < 19) {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()
                    + 170000, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + 170000, pendingIntent);
        }
    }

    /**
     * Cancels the alarm by passing an equal PendingIntent from getBackgroundIntent.
     */
    public final void resetBackgroundTimer() {
        AlarmManager alarmManager =
                (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) return;
        alarmManager.cancel(getBackgroundIntent());
    }

    /**
     * Only creates the "default" channel on API 26 and later.
     */
    public void setDefaultNotificationChannel(String channelDisplayName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createOrUpdateNotificationChannel("default", channelDisplayName);
        }
    }

    /**
     * Any availability result other than 0 or 2 counts as unusable. For resolvable errors the
     * error dialog (request code 9000) is shown on the current activity when alerts are enabled. A
     * missing Play Services library surfaces as NoClassDefFoundError and also gives false.
     */
    private boolean checkPlayServices() {
        try {
            PlayServicesAvailability googleAPI = PlayServicesAvailability.getInstance();
            int result = googleAPI.isGooglePlayServicesAvailable(getApplicationContext());
            if (result != 0 && result != 2) {
                if (googleAPI.isUserResolvableError(result))
                    if (currentActivity != null && currentActivity.get() != null) {
                        try {
                            if (isEnabledAlertForNotSupportingGcm() && !isDisabledSdk()) {
                                Dialog dialog = googleAPI.getErrorDialog(currentActivity.get(), result, 9000);
                                dialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                Logger.info(TAG, "This device is not supported, but google api is available");
                return false;
            }
        } catch (NoClassDefFoundError e) {
            Logger.info(TAG, "This device is not supported and google api is not available");
            return false;
        }
        return true;
    }

    /**
     * Only a meta-data value of "disable", in any case, turns this off; errors and a missing
     * context give true.
     */
    public boolean isAdvertisingIdEnabled() {
        try {
            ApplicationInfo ai;
            if (context != null) {
                ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                if (bundle != null) {
                    String adId = bundle.getString(ADVERTISING_ID_ENABLED);
                    if (adId != null && adId.toLowerCase().equals("disable")) {
                        return false;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ex) {
            Logger.errorWithCause(TAG, "isAdvertisingIdEnabled: NameNotFoundException -->", ex);
        } catch (NullPointerException ex) {
            Logger.errorWithCause(TAG, "isAdvertisingIdEnabled: NullPointerException -->", ex);
        }
        return true;
    }

    @Deprecated
    public boolean isChabokPushNotification(Map<String, String> message) {
        return (message != null && message.containsKey("fromChabok"));
    }

    @Deprecated
    public boolean isChabokPushNotification(Bundle message) {
        return (message != null && message.containsKey("fromChabok"));
    }

    /**
     * Publish the Push message
     *
     * @param recipient
     * @param channel
     * @param message
     */
    public void publish(String recipient, String channel, String message, Callback callback) {

        // Does nothing when the SDK or realtime is disabled. Slashes in recipient or channel are
        // rejected. The message gets a random UUID id and the current time.
        if (isDisabledSdk()) return;
        if (!isEnabledRealtime()) return;
        if (channel.contains("/") || recipient.contains("/")) {
            if (callback != null)
                callback.onFailure(new Throwable("Channel or user should not contain slashes"));
            return;
        }
        PushMessage pm = new PushMessage();
        pm.setId(UUID.randomUUID().toString());
        pm.setCreatedAt(System.currentTimeMillis());
        pm.setBody(message);
        pm.setChannel(channel);
        pm.setUser(recipient);
        PushServiceManager.getInstance(getApplicationContext()).publish(pm, callback);
    }

    /**
     * Publish the Push message
     *
     * @param channel
     * @param message
     */
    public void publish(String channel, String message, Callback callback) {
        // Channel-only form: no recipient is set on the message, and only the channel is checked
        // for slashes.
        if (isDisabledSdk()) return;
        if (!isEnabledRealtime()) return;
        if (channel.contains("/")) {
            if (callback != null)
                callback.onFailure(new Throwable("Channel should not contain slashes"));
            return;
        }
        PushMessage pm = new PushMessage();
        pm.setId(UUID.randomUUID().toString());
        pm.setCreatedAt(System.currentTimeMillis());
        pm.setBody(message);
        pm.setChannel(channel);
        PushServiceManager.getInstance(getApplicationContext()).publish(pm, callback);
    }

    /**
     * Reads the previous launch time before overwriting it, so lastLaunchTime keeps the earlier
     * value (-1 on the first launch). Then it increments the counter and stores now.
     */
    public final void updateLaunchStats() {
        lastLaunchTime = getSharedPreferences().getLong(APPLICATION_LAUNCH_TS, -1);

        int tmp = getSharedPreferences().getInt(APPLICATION_LAUNCH, 0);
        getSharedPreferences().edit().putInt(APPLICATION_LAUNCH, tmp + 1).apply();
        getSharedPreferences().edit().putLong(APPLICATION_LAUNCH_TS, System.currentTimeMillis()).apply();
        isLaunched = true;
    }

    /**
     * Marks subscriptions for re-sync; unregister removes the flag.
     */
    public void makeSubsDirty() {
        getSharedPreferences().edit().putBoolean("subscriptionDirty", true).apply();
    }

    public void launchSingleTaskUri(String uri, String logPrefix) {
        try {
            if (!uri.contains("://")) {
                uri = "http://" + uri;
            }
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addFlags(268566528);
            intent.setData(Uri.parse(uri));
            Logger.debug(Logger.TAG, logPrefix + " " + uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUserAttributes(HashMap<String, Object> attributes) {
        setUserAttributes(attributes, null);
    }

    /**
     * Converts Datetime values to milliseconds in the caller's map while recording their keys.
     * Replacing the value of an existing key is not a structural change, so the key iteration
     * continues safely.
     */
    private JsonObject2 prepareMetaData(HashMap<String, Object> attrs) {
        if (attrs == null) return null;

        try {
            JsonObject2 metaData = new JsonObject2();
            Iterator<?> keys = attrs.keySet().iterator();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (attrs.get(key) instanceof Datetime) {
                    metaData.put(key, new JsonObject2().put("type", "date"));
                    attrs.put(key, ((Datetime) attrs.get(key)).getTime());
                }
            }
            if (metaData.length() > 0) {
                JsonObject2 temp = new JsonObject2();
                temp.put("keys", metaData);
                return temp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only records which bundle keys hold Datetime values; unlike the other overloads it leaves
     * the values unchanged.
     */
    private JsonObject2 prepareMetaData(Bundle data) {
        if (data == null) return null;

        try {
            JsonObject2 metaData = new JsonObject2();
            Iterator<?> keys = data.keySet().iterator();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (data.get(key) instanceof Datetime) {
                    metaData.put(key, new JsonObject2().put("type", "date"));
                }
            }
            if (metaData.length() > 0) {
                JsonObject2 temp = new JsonObject2();
                temp.put("keys", metaData);
                return temp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Metadata is prepared before saving because prepareMetaData rewrites dates to milliseconds,
     * so the stored copy and the request both carry numbers.
     */
    private void setUserAttributes(HashMap<String, Object> attributes, Callback callback) {
        if (isDisabledSdk()) return;
        if (attributes == null) {
            Logger.error(TAG, "attribute parameter should has a value. To removing attribute data, provide an empty HashMap");
            if (callback != null)
                callback.onFailure(new IllegalArgumentException("attribute parameter should has a value. To removing attribute data, provide an empty HashMap"));
            return;
        }

        JsonObject2 metaData = prepareMetaData(attributes);
        saveUserAttributes(attributes);
        setUserAttributesInternal(attributes, metaData, callback);
    }

    public void setUserAttributes(Bundle attributes) {
        setUserAttributes(attributes, null);
    }

    private void setUserAttributes(Bundle attributes, Callback callback) {
        if (isDisabledSdk()) return;
        if (attributes == null) {
            Logger.error(TAG, "attributes parameter should have a value. To removing attributes data, provide an empty Bundle");
            if (callback != null)
                callback.onFailure(new IllegalArgumentException("attributes parameter should have a value. To removing attributes data, provide an empty Bundle"));
            return;
        }

        JsonObject2 metaData = prepareMetaData(attributes);
        // bundleToMap may give null; that case fails through the callback rather than sending.
        HashMap<String, Object> hash = (HashMap<String, Object>) PushPreferences.bundleToMap(attributes);

        if (hash == null) {
            Logger.error(TAG, "cannot convert attributes parameter to map.");
            if (callback != null)
                callback.onFailure(new IllegalArgumentException("cannot convert attributes parameter to map."));
            return;
        }
        saveUserAttributes(hash);
        setUserAttributesInternal(hash, metaData, callback);
    }


    /**
     * Without a stored installation id nothing is sent and the callback is never called; otherwise
     * AttributeSendCallback receives the answer.
     */
    private void setUserAttributesInternal(HashMap<String, Object> attributes, JsonObject2 metaData, Callback callback) {
        if (isRegistered())
            getLocalInstallation().userInfo(getInstallationId(), attributes, metaData, new AttributeSendCallback(this, callback));
    }

    public void track(String eventName) {
        track(eventName, (Bundle) null);
    }

    public void track(String eventName, JsonObject2 data) {
        track(eventName, data, null);
    }

    public void track(String eventName, Bundle data) {
        track(eventName, data, null);
    }

    /**
     * A null or empty name is rejected; both cases report the same message to the callback. The
     * data object is passed on after date conversion.
     */
    private void track(String eventName, JsonObject2 data, Callback callback) {
        if (isDisabledSdk()) return;
        if (eventName == null) {
            Logger.error(TAG, "eventName is null, please provide an eventName.");
            if (callback != null)
                callback.onFailure(new IllegalArgumentException("eventName is null, please provide an eventName."));
            return;
        }
        if (eventName.isEmpty()) {
            Logger.error(TAG, "eventName is empty, please provide an eventName.");
            if (callback != null)
                callback.onFailure(new IllegalArgumentException("eventName is null, please provide an eventName."));
            return;
        }
        JsonObject2 metaData = prepareMetaData(data);
        trackInternal(eventName, data, metaData);
    }

    private void track(String eventName, Bundle data, Callback callback) {
        if (isDisabledSdk()) return;
        if (eventName == null) {
            Logger.error(TAG, "eventName is null, please provide an eventName.");
            if (callback != null)
                callback.onFailure(new IllegalArgumentException("eventName is null, please provide an eventName."));
            return;
        }
        if (eventName.isEmpty()) {
            Logger.error(TAG, "eventName is empty, please provide an eventName.");
            if (callback != null)
                callback.onFailure(new IllegalArgumentException("eventName is null, please provide an eventName."));
            return;
        }
        JsonObject2 metaData = prepareMetaData(data);
        // The Bundle form converts to JSON after computing metadata; the Datetime values
        // themselves go to bundleToJson unchanged.
        trackInternal(eventName, PushPreferences.bundleToJson(data), metaData);
    }

    /**
     * Rejects a null event and negative revenue; zero is accepted. When the event carries data,
     * that object itself gets "isRevenue", "value" and "currency" written into it.
     */
    public void trackPurchase(String eventName, ChabokEvent chabokEvent) {
        if (chabokEvent == null) {
            Logger.error(TAG, "chabokEvent is null, please provide a revenue");
            return;
        }
        if (chabokEvent.revenue < 0) {
            Logger.error(TAG, "Could not track event, Invalid amount");
            return;
        }
        JsonObject2 data = new JsonObject2();
        JsonObject2 metaData;
        try {
            data = (chabokEvent.data != null) ? chabokEvent.data : data;

            data.put("isRevenue", true);
            data.put("value", chabokEvent.revenue);
            if (chabokEvent.currency != null)
                data.put("currency", chabokEvent.currency);
            metaData = prepareMetaData(data);
            trackInternal(eventName, data, metaData);
        } catch (JsonException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracks under the fixed name "Purchase" with no currency or extra data.
     */
    public void trackRevenue(double revenue) {
        trackPurchase("Purchase", new ChabokEvent(revenue));
    }

    /**
     * Builds {"id", "createdAt", "__meta"?, "data"?, "influence"?}. Metadata is only added
     * together with data. Sends as a buffered track message, or waits in a
     * TrackEmitOnConnectListener while no installation id exists.
     */
    private void trackInternal(String eventName, JsonObject2 data, JsonObject2 metaData) {
        JsonObject2 event = new JsonObject2();
        try {
            event.put("id", UUID.randomUUID().toString());
            event.put("createdAt", System.currentTimeMillis());
            if (data != null) {
                if (metaData != null) {
                    event.put("__meta", metaData);
                }
                event.put("data", data);
            }
            // Influence data from EventStore is attached when present, with "direct" set to true
            // only when EventStore reports it is initialized.
            JsonObject2 influence = EventStore.loadInfluence();
            if (influence != null) {
                if (EventStore.isInitialized())
                    influence.put("direct", EventStore.isInitialized());
                event.put("influence", influence);
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        if (getInstallationId() == null) {
            eventBus.register(new TrackEmitOnConnectListener(this, eventName, event));
        } else {
            Logger.debug(TAG, "Track event: " + eventName);
            emit(MessageType.track, eventName, getInstallationId(), event, true, false);
        }
    }

    /**
     * Wraps one name and amount into the map form without a callback; a null name is only logged.
     */
    public void incrementUserAttribute(String attributeName, double value) {
        if (isDisabledSdk()) return;
        if (attributeName == null) {
            Logger.error(TAG, "attributeName is null. Please provide an attributeName");
            return;
        }

        HashMap<String, Double> hash = new HashMap<String, Double>();
        hash.put(attributeName, value);
        incrementUserAttribute(hash, null);
    }

    public void incrementUserAttribute(String attributeName) {
        incrementUserAttribute(attributeName, 1d, null);
    }

    /**
     * Increments user attributes by one
     *
     * @param attributes which attributes to be incremented
     * @param cb         callback
     */
    private void incrementUserAttribute(ArrayList<String> attributes, Callback cb) {
        if (isDisabledSdk()) return;
        if (attributes == null) {
            Logger.error(TAG, "attributes is null. Please provide an attribute");
            if (cb != null)
                cb.onFailure(new IllegalArgumentException("attributes is null. Please provide an attribute"));
            return;
        }

        HashMap<String, Double> attrs = new HashMap<String, Double>();
        for (String attr : attributes) {
            attrs.put(attr, 1d);
        }

        incrementUserAttribute(attrs, cb);
    }

    public void incrementUserAttribute(ArrayList<String> attributes) {
        incrementUserAttribute(attributes, null);
    }

    /**
     * Increments user attribute
     *
     * @param attributes which key/value pairs to be incremented
     */
    public void incrementUserAttribute(HashMap<String, Double> attributes) {
        incrementUserAttribute(attributes, null);
    }

    /**
     * Increments user attribute
     *
     * @param attrs which key/value pairs to be incremented
     * @param cb    callback
     */
    private void incrementUserAttribute(HashMap<String, Double> attrs, Callback cb) {
        // Builds a batch of {"attribute", "value"} objects; a failing entry is skipped after
        // printing. Sends now when registered, otherwise an IncrementAttributesOnInstall listener
        // on the bus keeps the map until installation succeeds.
        if (isDisabledSdk()) return;
        if (attrs == null) {
            Logger.error(TAG, "attributes parameter is null. please, provide an attribute");
            if (cb != null)
                cb.onFailure(new IllegalArgumentException("attributes parameter is null. please, provide an attribute"));
            return;
        }
        EventDataBatch batch = new EventDataBatch();
        for (Map.Entry<String, Double> entry : attrs.entrySet()) {
            JsonObject2 obj = new JsonObject2();
            try {
                obj.put("attribute", entry.getKey());
                obj.put("value", entry.getValue());
                batch.put(obj);
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }
        if (isRegistered()) {
            getLocalInstallation().incrementAttribute(getInstallationId(), batch, new AttributeIncrementCallback(this, attrs, cb));
        } else {
            Logger.debug(TAG, "User not registered yet, try to increment attributes (" + attrs.toString() + ") after send successfully installation request");
            eventBus.register(new IncrementAttributesOnInstall(this, attrs));
        }

    }

    /**
     * Builds {"keys": {k: {"operation": "unset"}}} for every key and sends it as metadata with an
     * empty attribute map, so it takes effect only when registered.
     */
    public void unsetUserAttributes(String[] keys) {
        if (isDisabledSdk()) return;
        if (keys == null || keys.length == 0) {
            Logger.error(TAG, "attribute keys parameter should has a value.");
            return;
        }

        JsonObject2 attributeObject = new JsonObject2();
        try {
            JsonObject2 attributesObject = new JsonObject2();
            JsonObject2 subkey;
            for (String key : keys) {
                subkey = new JsonObject2().put("operation", "unset");
                attributesObject.put(key, subkey);
            }
            attributeObject.put("keys", attributesObject);
        } catch (JsonException e) {
            e.printStackTrace();
        }
        setUserAttributesInternal(new HashMap<String, Object>(), attributeObject, null);
    }

    public void unsetUserAttribute(String key) {
        unsetUserAttributes(new String[]{key});
    }

    /**
     * Chooses the server URL, host and port from useSecure and the persisted useDev. It stores
     * host, port and useSecure in preferences, then creates a new ApiAdapter authorised with
     * apiKey. appId must be set first, since it is read in the secure branch.
     */
    private void initializeAdapter() {
        String url = "http://" + PushConstants.serverHost + ":80/api/";
        String host = PushConstants.serverHost;
        String port = ":1880";
        useDev = getSharedPreferences().getBoolean("useDev", true);
        if (useSecure) {
            String prefix = "";
            // The host prefix is the part of appId before "-demo" plus a dot, unless appId is one
            // of the listed exceptions. Example: "shop-demo" and "shop" both give "shop.".
            if (!appId.equalsIgnoreCase("chabok-demo") && !appId.equalsIgnoreCase("adp-nms-push") && !appId.equalsIgnoreCase("chabok-demo")) {
                prefix = appId.split("-demo")[0] + ".";
            }
            url = "https://" + prefix + PushConstants.serverHost + ":443/api/";
            host = prefix + PushConstants.serverHost;
            port = ":4443";
        }

        // Development mode overrides the secure production choice with the plain sandbox host on
        // port 1880.
        if (useDev) {
            url = "http://sandbox.push.example:80/api/";

            host = "sandbox.push.example";
            port = ":1880";
        }
        // With both flags the dev host is used when no environment was set, otherwise the sandbox
        // host, over https with port 4443.
        if (useDev && useSecure) {

            if (chabokEnvironment == null) {
                url = "https://dev.push.example:443/api/";
                host = "dev.push.example";
            } else {
                url = "https://sandbox.push.example:443/api/";
                host = "sandbox.push.example";
            }
            port = ":4443";
        }

        getSharedPreferences().edit()
                .putString("host", host)
                .putString("port", port)
                .putBoolean("useSecure", useSecure)
                .apply();

        adapter = new ApiAdapter(getApplicationContext(), url);
        adapter.setAccessToken(apiKey);
    }

    /**
     * The eleventh call in a row stops retrying. Delay is max(2^n, 32) seconds: n=1..5 give 32,
     * n=6 gives 64, up to 1024 seconds at n=10.
     */
    final void retryRegistrationBackoff() {
        installationRetries++;
        if (installationRetries > TOTAL_RETRIES) {
            return;
        }
        RegistrationRetryTask specifiedTask = new RegistrationRetryTask(this);

        long seconds = (long) Math.max(Math.pow(2, installationRetries), 32);
        Logger.debug(TAG, String.format(Locale.getDefault(), "retryRegistration with `%d` seconds Backoff", seconds));
        worker.schedule(specifiedTask, seconds, TimeUnit.SECONDS);
    }

    /**
     * Hands out a new NetworkUtils bound to this client as the response handler for requests.
     */
    public final ResponseHandler beforeSend() {
        return new NetworkUtils(this);
    }

    public void setDeferredDataListener(DeferredDataListener listener) {
        if (isDisabledSdk()) return;
        deferredDataListener = listener;
    }

    private void setConfiguration(BaseConfig baseConfig) {
        config = baseConfig;
    }

    private void setRegisterTs(long registerTs) {
        getSharedPreferences().edit().putLong("CHK_REGISTER_TS", registerTs).apply();
    }

    public final long getRegisterTs() {
        return getSharedPreferences().getLong("CHK_REGISTER_TS", 0);
    }

    /**
     * Takes device-token results posted on the bus and runs DeviceTokenUpdateTask on the thread
     * pool with a fresh installation to compare and update.
     */
    public void onEvent(DeviceTokenInfo deviceTokenInfo) {
        Logger.debug(TAG, String.format(Locale.getDefault(), "DeviceToken onEvent called in `%s` Thread (%d)", Thread.currentThread().getName(), Thread.currentThread().getId()));
        Installation installation = getLocalInstallation();

        Logger.debug(TAG, "on event DeviceToken " + deviceTokenInfo.getToken() + " ?== " + installation.getDeviceToken());
        new DeviceTokenUpdateTask(this, deviceTokenInfo, installation)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{null, null, null});
    }

    /**
     * Decrypts "CHK_USER_INFO" and converts it to a map; returns null when nothing is stored or
     * decoding fails.
     */
    public HashMap<String, Object> getUserAttributes() {
        try {
            String userInfoStr = getSharedPreferences().getString("CHK_USER_INFO", null);
            if (userInfoStr != null) {
                JsonObject2 object = new JsonObject2(ValueCipher.decrypt(context, userInfoStr));
                return (HashMap<String, Object>) PushPreferences.jsonToMap(object);
            }
        } catch (JsonException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Uses the static context and activity class, so setApplicationContext must have run for these
     * to be meaningful.
     */
    private static AdpPushClient init(String appId, String apiKey, String username, String password) {

        return init(context, activityClass, appId, apiKey, username, password);
    }

    /**
     * The callback must not be null here, as both failure paths call it directly. The SDK-disabled
     * check happens in the array overload.
     */
    public void addTag(String tag, Callback callback) {
        if (userId == null) {
            Logger.error(TAG, "userId not initialized yet");
            callback.onFailure(new Throwable("userId not initialized yet"));
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            Logger.error(TAG, "addTag: tag is empty");
            callback.onFailure(new Throwable("addTag: tag is empty"));
            return;
        }
        addTag(new String[]{tag}, callback);
    }

    /**
     * Every tag must be non-empty; the first empty one fails the whole call before anything is
     * sent.
     */
    public void addTag(String[] tags, Callback callback) {
        if (isDisabledSdk()) return;
        if (userId == null) {
            Logger.error(TAG, "userId not initialized yet");
            if (callback != null)
                callback.onFailure(new Throwable("userId not initialized yet"));
            return;
        }
        for (String tag : tags) {
            if (TextUtils.isEmpty(tag)) {
                Logger.error(TAG, "addTags: tag is empty");
                if (callback != null)
                    callback.onFailure(new Throwable("addTags: tag is empty"));
                return;
            }
        }
        getLocalInstallation().addTag(tags, callback);
    }

    /**
     * Like addTag, the callback must not be null on these failure paths.
     */
    public void removeTag(String tag, Callback callback) {
        if (userId == null) {
            Logger.error(TAG, "userId not initialized yet");
            callback.onFailure(new Throwable("userId not initialized yet"));
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            Logger.error(TAG, "removeTag: tag is empty");
            callback.onFailure(new Throwable("removeTag: tag is empty"));
            return;
        }
        removeTag(new String[]{tag}, callback);
    }

    /**
     * Here too every failure path calls the callback without a null check.
     */
    public void removeTag(String[] tags, Callback callback) {
        if (isDisabledSdk()) return;
        if (userId == null) {
            Logger.error(TAG, "userId not initialized yet");
            callback.onFailure(new Throwable("userId not initialized yet"));
            return;
        }
        for (String tag : tags) {
            if (TextUtils.isEmpty(tag)) {
                Logger.error(TAG, "removeTag: tag is empty");
                callback.onFailure(new Throwable("removeTag: tag is empty"));
                return;
            }
        }
        getLocalInstallation().removeTag(tags, callback);
    }

    /**
     * Replaces the entry for key with {"sound": value, "alert": alert}, persists the whole
     * settings object as a string and pushes the map form to the server with an installation
     * update.
     */
    public void updateNotificationSettings(String key, String value, boolean alert) {
        if (notificationSettings == null) {
            notificationSettings = new JsonObject2();
        }
        JsonObject2 object = new JsonObject2();
        notificationSettings.remove(key);
        try {
            object.put("sound", value);
            object.put("alert", alert);
            notificationSettings.put(key, object);
            getSharedPreferences().edit().putString("notificationSettings", notificationSettings.toString()).apply();
            Map<String, Object> data = new HashMap<String, Object>();
            HashMap<String, HashMap> notificationSettings = getNotificationSettings();
            if (notificationSettings != null)
                data.put("notificationSettings", notificationSettings);

            updateInstallation(data);
        } catch (JsonException e) {
            Logger.errorWithCause(TAG, e.getMessage(), e);
        }
    }

    /**
     * Rebuilds a map of key to {"alert", "sound"} from the JSON settings, both read through
     * optString with a null default; null when no settings were ever loaded or set.
     */
    public HashMap<String, HashMap> getNotificationSettings() {
        if (notificationSettings != null) {
            HashMap<String, HashMap> notificationSettingsTemp = new HashMap<String, HashMap>();
            String key;
            Iterator<?> keys = notificationSettings.keys();
            JsonObject2 setting;
            HashMap<String, Object> temp;
            while (keys.hasNext()) {
                key = (String) keys.next();
                setting = notificationSettings.optJSONObject(key);
                temp = new HashMap<String, Object>();
                temp.put("alert", setting.optString("alert", null));
                temp.put("sound", setting.optString("sound", null));
                notificationSettingsTemp.put(key, temp);
            }
            return notificationSettingsTemp;
        }
        return null;
    }

    /**
     * get default notification color from AndroidManifest.xml meta-data
     *
     * @return resolved color value, or -1 if not found
     */
    public int getDefaultNotificationColorFromMetadata() {

        // Tries the Firebase color key first and resolves it when it is 0 or more. Otherwise it
        // resolves the library's own key, or -1 when that key is absent. getColor(-1) throws, and
        // the general catch turns that into -1.
        try {
            if (context != null) {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                if (bundle != null) {
                    int mIcon = -1;
                    if (bundle.containsKey(FB_DEFAULT_NOTIFICATION_COLOR)) {
                        mIcon = bundle.getInt(FB_DEFAULT_NOTIFICATION_COLOR);
                        if (mIcon >= 0) {
                            return context.getResources().getColor(mIcon);
                        }
                    }

                    mIcon = bundle.containsKey(CHABOK_DEFAULT_NOTIFICATION_COLOR) ? bundle.getInt(CHABOK_DEFAULT_NOTIFICATION_COLOR) : mIcon;
                    return context.getResources().getColor(mIcon);
                }
            }
        } catch (PackageManager.NameNotFoundException ex) {
            Logger.errorWithCause(TAG, "getDefaultNotificationColorFromMetadata: NameNotFoundException -->", ex);
        } catch (NullPointerException ex) {
            Logger.errorWithCause(TAG, "getDefaultNotificationColorFromMetadata: NullPointerException -->", ex);
        } catch (Exception ex) {
            Logger.errorWithCause(TAG, "getDefaultNotificationColorFromMetadata: Exception -->", ex);
        }

        return -1;
    }

    /**
     * get default notification icon id from AndroidManifest.xml meta-data
     *
     * @return drawable resource id example R.drawable.ic_notification
     */
    public int getDefaultNotificationIconIdFromMetadata() {
        // Returns the Firebase icon key when present and 0 or more; otherwise the library's own
        // icon key, or -1 when neither key exists, the context is missing or the lookup fails.
        try {
            if (context != null) {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                if (bundle != null) {
                    int mIcon = -1;
                    if (bundle.containsKey(FB_DEFAULT_NOTIFICATION_ICON)) {
                        mIcon = bundle.getInt(FB_DEFAULT_NOTIFICATION_ICON);
                        if (mIcon >= 0) {
                            return mIcon;
                        }
                    }
                    return bundle.containsKey(CHABOK_DEFAULT_NOTIFICATION_ICON) ? bundle.getInt(CHABOK_DEFAULT_NOTIFICATION_ICON) : mIcon;
                }
            }
        } catch (PackageManager.NameNotFoundException ex) {
            Logger.errorWithCause(TAG, "getDefaultNotificationIconFromMetadata: NameNotFoundException -->", ex);
        } catch (NullPointerException ex) {
            Logger.errorWithCause(TAG, "getDefaultNotificationIconFromMetadata: NullPointerException -->", ex);
        }
        return -1;
    }

}
