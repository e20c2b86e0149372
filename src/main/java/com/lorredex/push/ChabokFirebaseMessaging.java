/*
 * Turns FCM data messages into system notifications and turns taps, dismissals and action-button
 * presses on those notifications back into events. onMessageReceived filters each message: SDK or
 * push disabled, another device's id, a cancel request, a silent message or an already seen
 * message id. A message that passes becomes a ChabokNotification and is handed to a
 * PendingInAppMessageTask on the single-thread scheduler. sendNotification builds the notification
 * and wires its content, delete and action PendingIntents to ChabokNotificationOpenedReceiver,
 * whose intents handleClickNotification classifies, posts, persists and acts on. Instances
 * register on the default EventBus when constructed, unregister in onDestroy, and build
 * notifications from NotificationEvent posts in onEvent.
 */
package com.lorredex.push;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.push.internal.NotificationChannelBuilder;
import app.push.internal.DeviceTokenInfo;
import app.push.internal.TopicSubscribeTask;
import app.push.internal.DataWithStatus;
import app.push.internal.PendingInAppMessageTask;
import app.push.internal.ResourceUtils;
import internal.TopicUnsubscribeTask;
import app.push.internal.NotificationIds;
import app.push.internal.Logger;
import app.push.internal.NotificationEvent;

import json.EventDataBatch;
import json.JsonException;
import com.google.gson.JsonObject;

import com.lorredex.push.service.ChabokNotificationOpenedReceiver;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import me.leolin.shortcutbadger.ShortcutBadger;

public class ChabokFirebaseMessaging extends FirebaseMessagingService {
    public static final String TAG = ChabokFirebaseMessaging.class.getName();
    /**
     * Bumped by sendNotification for each notification it builds, with no synchronization, and
     * used as the id passed to NotificationManager.notify. Posting with an id that is already
     * showing replaces that notification.
     */
    public static int notificationCounter = 0;
    /**
     * Single-threaded, so the PendingInAppMessageTask jobs scheduled by onMessageReceived run one
     * at a time, in order, off the FCM callback thread.
     */
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public EventBus eventBus = null;
    /**
     * Seeded from the low 32 bits of the current time, so the start value may be negative.
     * addNotificationActions takes one value per button with getAndIncrement, giving every action
     * PendingIntent its own request code.
     */
    private static final AtomicInteger actionRequestCode = new AtomicInteger((int) System.currentTimeMillis());

    /**
     * Registration here is what lets onEvent receive NotificationEvent posts. onDestroy must undo
     * it, or the default EventBus keeps a reference to a destroyed service.
     */
    public ChabokFirebaseMessaging() {
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    /**
     * Works on a copy made by re-parsing the JSON text, so removing "type" and "dirty" does not
     * touch the caller's object. In handleClickNotification that object has already been posted on
     * EventBus with its "type" still in place. If the copy cannot be parsed, the error is printed
     * and nothing is saved.
     */
    public static void persistEvent(JsonObject json) {
        try {
            JsonObject object2 = new JsonObject(json.toString());
            object2.remove("type");
            object2.remove("dirty");
            EventStore.saveInfluence(object2);
        } catch (JsonException e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag read here is set only on the delete intent that sendNotification attaches to each
     * notification. A null intent counts as not dismissed.
     */
    public static boolean isDismissIntent(Intent intent) {
        return null != intent && intent.getBooleanExtra("CHABOK_DISMISS_NOTIFICATION", false);
    }

    /**
     * Accepts a "#" followed by exactly three or exactly six hex digits, in either case: "#fff"
     * and "#FF8800" pass, while "FF8800" (no "#") and "#80FF8800" (eight digits) fail. Callers add
     * the missing "#" before calling.
     */
    public static boolean isHexColor(String str) {
        if (str == null) {
            return false;
        }
        Pattern pattern = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * Resolves a drawable name from the app's own package to a resource id, and returns 0 when the
     * name is null, rejected or not found. Callers treat 0 as "keep the default icon".
     */
    public static int getDrawableId(String name, Context context) {
        if (name == null) {
            return 0;
        }
        String drawable = name.trim();
        // String.matches must match the whole string, so only a name that is exactly one digit,
        // such as "5", is rejected here; "5icon" goes on to the lookup.
        boolean match = drawable != null && !drawable.matches("^[0-9]");
        if (!match) {
            return 0;
        }
        int resId = 0;
        Resources resources = context.getResources();
        if (resources != null) {
            String packageName = context.getPackageName();
            if (packageName != null) {
                // getIdentifier returns 0 when no drawable of that name exists in the package, so
                // an unknown name falls through to the 0 result.
                resId = resources.getIdentifier(drawable, "drawable", packageName);
            }
        }
        if (resId != 0) {
            return resId;
        }
        return 0;
    }

    /**
     * Handles the intents built by sendNotification and addNotificationActions once they reach the
     * receiver. It classifies the action, posts and persists a tracking event, and then, unless
     * AdpPushClient vetoes it, broadcasts the action, opens a URL or starts the handler activity.
     */
    public static void handleClickNotification(Context context, Intent intent) {
        long now = System.currentTimeMillis();
        // Only three markers are accepted: the dismiss flag, the action-button flag, and
        // CHABOK_NOTIFICATION on content taps. Any other intent, including null, is logged and
        // dropped before any event is produced.
        if (!isDismissIntent(intent) && !isActionButtonIntent(intent) && !(intent != null && intent.hasExtra("CHABOK_NOTIFICATION"))) {
            Logger.d(Logger.TAG, "----> It's not chabok intent :/ = " + intent);
            return;
        }
        ChabokNotificationAction action = new ChabokNotificationAction();
        // Order matters. Delete and action-button intents also copy the content intent's extras,
        // CHABOK_NOTIFICATION among them, so the dismiss and button checks must run before the
        // plain "opened" case or every such intent would be read as a tap.
        if (isDismissIntent(intent)) {
            action.type = ChabokNotificationAction.ActionType.Dismissed;
            Logger.d(Logger.TAG, "----> Notification dismissed " + intent.getExtras());
        } else if (isActionButtonIntent(intent)) {
            action.type = ChabokNotificationAction.ActionType.ActionTaken;
            action.actionID = intent.getStringExtra("CHABOK_ACTION_ID");
            if (intent.hasExtra("CHABOK_ACTION_URL")) {
                action.actionUrl = intent.getStringExtra("CHABOK_ACTION_URL");
            }
            Logger.d(Logger.TAG, "----> User tapped on ('" + intent.getStringExtra("CHABOK_ACTION_TITLE")
                    + "') action with id = " + action.actionID + " from the notification");
        } else {
            action.type = ChabokNotificationAction.ActionType.Opened;
            if (intent.hasExtra("clickUrl")) {
                action.actionUrl = intent.getStringExtra("clickUrl");
            }
            Logger.d(Logger.TAG, "----> Notification was tapped on");
        }
        // Reads messageId and trackId from the intent extras. The event is posted as
        // ClickedNotification for both taps and button presses, and its status is switched to
        // DismissedNotification for swipes.
        JsonObject json = buildEventJson(intent, now, action);
        DataWithStatus data = new DataWithStatus(json, PushEvent.ClickedNotification);
        if (action.type == ChabokNotificationAction.ActionType.Dismissed)
            data.status = PushEvent.DismissedNotification;

        EventBus.getDefault().post(data);
        // The event is posted on EventBus before it is persisted, and persistEvent strips "type"
        // and "dirty" only from its own copy of the JSON.
        EventStore.setInitialized(true);
        persistEvent(json);


        // notificationOpened is consulted for every classified intent, dismissals included. A
        // false result stops any follow-up. A dismissal never launches anything, whatever the
        // result.
        boolean prevent = !AdpPushClient.get().notificationOpened(intent.getExtras(), action);
        if (prevent || isDismissIntent(intent)) {
            Logger.d(Logger.TAG, "-- prevent start activity = " + prevent + " , isDismissed = " + isDismissIntent(intent));
        } else {
            if (action.type == ChabokNotificationAction.ActionType.ActionTaken) {
                //create broadcast and fire
                Intent broadIntent = new Intent();
                // Receivers the host app registers for the button's action id get the broadcast,
                // with the extras of the tapped intent copied over by replaceExtras.
                broadIntent.setAction(action.actionID);
                broadIntent.replaceExtras(intent);
                context.sendBroadcast(broadIntent);

                //Open action url
                if (intent.hasExtra("CHABOK_ACTION_URL")) {
                    launchUrlFromIntent(context, intent, "CHABOK_ACTION_URL", "----> Start launch action url = ");
                }
            } else if (action.type == ChabokNotificationAction.ActionType.Opened
                    && intent.hasExtra("clickUrl")) {
                launchUrlFromIntent(context, intent, "clickUrl", "----> Start launch click url = ");
            } else {
                try {
                    // The activity class is chosen by AdpPushClient from the extras.
                    // FLAG_ACTIVITY_NEW_TASK is needed because the context here is not an
                    // Activity. Any exception from the lookup or from starting the activity is
                    // printed and swallowed.
                    Class clss = AdpPushClient.get().getNotifActivityClass(intent.getExtras());
                    Intent newIntent = new Intent(context, clss);
                    newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    Logger.d(Logger.TAG, "----> Start launching activity = " + clss);
                    context.startActivity(newIntent);
                } catch (Exception t) {
                    t.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns -1 when the JSON is null, has no non-blank "ledColor", or holds a value that fails
     * isHexColor. Worked example: "ff0000" gets the "#" prefix, becomes "#ff0000", passes the
     * check and is parsed into an ARGB int.
     */
    public static int getLedColor(JsonObject json) {
        int color = -1;

        if (json == null) {
            return color;
        }

        try {
            if (!json.has("ledColor")) {
                return color;
            }
            String temp = json.getString("ledColor");
            if (temp == null || temp.trim().equals("")) {
                return color;
            }
            if (!temp.startsWith("#")) {
                temp = "#" + temp;
            }
            if (isHexColor(temp)) {
                color = Color.parseColor(temp);
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Only the presence of the "fromChabok" key counts; its value is never read. A null bundle
     * gives false.
     */
    public static boolean isChabokPushNotification(Bundle extras) {
        boolean chabokPush = false;
        if (extras != null && extras.containsKey("fromChabok")) {
            chabokPush = true;
        }
        return chabokPush;
    }

    /**
     * refreshToken reads the last stored "deviceToken" from these preferences.
     */
    public static SharedPreferences getPreferences(Context context) {
        return ReflectionHelper.getSharedPreferences(context);
    }

    /**
     * Copies every bundle entry into a JSON object as-is. A key whose value the JSON object
     * rejects is silently dropped. The bundle must be non-null; sendNotification checks for that
     * before calling.
     */
    public static String bundleToJson(Bundle bundle) {
        JsonObject json = new JsonObject();
        for (String key : bundle.keySet()) {
            try {
                json.put(key, bundle.get(key));
            } catch (JsonException ignored) {
            }
        }
        return json.toString();
    }

    /**
     * Strips the file extension so the name can be used as a raw resource name and as a channel
     * sound. Worked example: "ding.mp3" gives the extension "mp3" and the result "ding". replace
     * removes every occurrence of ".mp3", not only the trailing one. Null or empty input gives
     * null.
     */
    public static String getSoundName(ChabokNotification notification) {
        String soundName = notification.getSound();
        if (soundName == null || soundName.isEmpty()) {
            return null;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(notification.getSound());
        if (extension != null && !extension.equals("")) {
            soundName = soundName.replace("." + extension, "");
        }
        return soundName;
    }

    /**
     * Maps a slash-separated channel to a label, which sendNotification also uses as the channel
     * id. Examples: null gives "UNKNOWN"; "public/news" gives "news"; "x/<installationId>" gives
     * "This Device"; "private/abc" or "<userId>/abc" gives "Personal abc"; "news", with a single
     * segment, gives "news". A two-part channel that matches no rule gives its first segment. The
     * "public" check comes first.
     */
    public static String getChannelDisplayName(String channel) {
        if (channel == null) {
            return "UNKNOWN";
        }
        String[] parts = channel.split("/");
        String installationId = AdpPushClient.get().getInstallationId();
        String myId = AdpPushClient.get().getUserId();

        if (parts.length > 1) {
            if (parts[0].contentEquals("public")) {
                return parts[1];
            } else if (installationId != null && parts[1].contentEquals(installationId)) {
                return "This Device";
            } else if (parts[0].contentEquals("private") || (myId != null && parts[0].contentEquals(myId))) {
                return "Personal " + parts[1];
            }
        }
        return parts[0];

    }

    /**
     * Builds the tracking event with type 1, the action time, and msgId and trackId when the
     * intent extras have them. A null action means the notification was just shown:
     * sendNotification passes null and gets actionType SHOWN. The intent must carry extras; only
     * JsonException is caught here.
     */
    public static JsonObject buildEventJson(Intent intent, long now, ChabokNotificationAction action) {
        JsonObject json = new JsonObject();

        try {
            json.put("type", 1);
            json.put("actionTs", now);

            String messageId = intent.getExtras().getString("messageId", null);
            Logger.d(TAG, "-- MessageId is " + messageId);
            if (messageId != null) {
                json.put("msgId", messageId);
            }
            String trackId = intent.getExtras().getString("trackId");
            Logger.d(TAG, "-- trackId is " + trackId);
            if (trackId != null) {
                json.put("trackId", trackId);
            }
            if (action == null) {
                json.put("actionType", "SHOWN");
                return json;
            }
            if (action.actionID != null) {
                json.put("actionId", action.actionID);
            }

            if (action.type == ChabokNotificationAction.ActionType.Opened) {
                json.put("actionType", "OPENED");
            } else if (action.type == ChabokNotificationAction.ActionType.Dismissed) {
                json.put("actionType", "DISMISSED");
            } else if (action.type == ChabokNotificationAction.ActionType.ActionTaken) {
                json.put("actionType", "ACTION_TAKEN");
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }

        return json;
    }

    public static void launchUrlFromIntent(Context context, Intent intent, String name, String debugMessage) {
        try {
            String url = intent.getStringExtra(name);
            if (!url.contains("://")) {
                url = "http://" + url;
            }
            Intent urlIntent = new Intent(Intent.ACTION_VIEW);
            urlIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            Uri uri = Uri.parse(url);
            urlIntent.setData(uri);
            Logger.d(Logger.TAG, debugMessage + url);
            context.startActivity(urlIntent);
        } catch (Exception t) {
            t.printStackTrace();
        }

    }

    /**
     * Adds one button per entry in the actions array. An entry with a blank id or blank title is
     * skipped. A JsonException from a malformed entry propagates, and in sendNotification it
     * reaches the outer catch, so no notification is posted at all.
     */
    public static void addNotificationActions(NotificationCompat.Builder builder,
                                              EventDataBatch actions, Context context,
                                              String messageId, String trackId, Bundle extras) throws JsonException {
        if (actions != null) {
            for (int i = 0; i < actions.length(); i++) {
                JsonObject jsonObject2 = actions.getJSONObject(i);
                String actionId = "";
                String actionTitle = "";
                String actionUrl;
                int actionIconID = 0;

                String iconName = null;
                if (jsonObject2.has("id")) {
                    actionId = jsonObject2.getString("id");
                }
                if (jsonObject2.has("title")) {
                    actionTitle = jsonObject2.getString("title");
                }
                if (jsonObject2.has("icon")) {
                    iconName = jsonObject2.getString("icon");
                    // The icon is optional. An unknown or missing drawable leaves actionIconID at
                    // 0, and the button is added without an icon.
                    actionIconID = getDrawableId(iconName, context);
                }
                if (actionTitle.trim().isEmpty() || actionId.trim().isEmpty()) {
                    continue;
                }

                Intent intent = new Intent(context, ChabokNotificationOpenedReceiver.class);
                // CHABOK_ACTION_BUTTON is the flag isActionButtonIntent looks for, which makes
                // handleClickNotification treat the press as ActionTaken rather than as a content
                // tap.
                intent.putExtra("CHABOK_ACTION_BUTTON", true);
                intent.putExtra("CHABOK_ACTION_ID", actionId);
                intent.putExtra("CHABOK_ACTION_TITLE", actionTitle);

                if (jsonObject2.has("url")) {
                    actionUrl = jsonObject2.getString("url");
                    intent.putExtra("CHABOK_ACTION_URL", actionUrl);
                }

                if (messageId != null) {
                    intent.putExtra("messageId", messageId);
                }
                if (trackId != null) {
                    intent.putExtra("trackId", trackId);
                }
                if (extras != null) {
                    // The extras are added after messageId and trackId, so the values carried in
                    // the content intent's extras replace the ones passed in whenever both have
                    // the same key.
                    intent.putExtras(extras);
                }

                intent.putExtra("action_button", true);//mark as action button
                intent.setAction(actionId);

                // Each button takes a fresh request code, and the intent action is set to
                // actionId. Together they make each button's PendingIntent distinct, also across
                // notifications, so FLAG_UPDATE_CURRENT does not merge the buttons into one.
                PendingIntent contentIntent = PendingIntent.getBroadcast(context, actionRequestCode.getAndIncrement(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

                builder.addAction(actionIconID, actionTitle, contentIntent);
            }
        }
    }

    public static boolean isActionButtonIntent(Intent intent) {
        return (null != intent && intent.getBooleanExtra("CHABOK_ACTION_BUTTON", false));
    }

    /**
     * Downloads an image and decodes it, blocking the calling thread. It returns null when the URL
     * fails the pattern, when the connection is not HTTPS, on I/O or TLS setup errors, or when
     * BitmapFactory cannot decode the stream.
     */
    public static Bitmap downloadBitmap(String url) {
        Bitmap mIcon11 = null;

        try {
            Pattern p = Pattern.compile("^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$");
            Matcher m = p.matcher(url);
            if (!m.find()) {
                return null;
            }
            URLConnection connection = FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection httpsUrl = (HttpsURLConnection) connection;
                httpsUrl.setDoInput(true);
                // Every HTTPS download goes through TlsSocketFactory. Creating it can throw
                // NoSuchAlgorithmException or KeyManagementException, and both are caught below,
                // giving a null result.
                httpsUrl.setSSLSocketFactory(new TlsSocketFactory());
                httpsUrl.setDoInput(true);
                try {
                    httpsUrl.connect();
                    InputStream in = httpsUrl.getInputStream();
                    try {
                        mIcon11 = BitmapFactory.decodeStream(in);
                    } finally {
                        // The nested finally blocks close the stream and then disconnect, even
                        // when decoding throws.
                        in.close();
                    }
                } finally {
                    httpsUrl.disconnect();
                }
            }

        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return mIcon11;
    }

    /**
     * Runs only when the SDK and push are enabled and both arguments are non-null. A token that
     * equals the stored "deviceToken", ignoring case, is treated as unchanged and ends the call.
     */
    public static void refreshToken(String token, Context context) {
        if (AdpPushClient.isDisabledSdk()) {
            return;
        }
        if (!AdpPushClient.get().isEnabledPushNotification()) {
            return;
        }

        if (token == null) {
            Logger.w(TAG, "Push notification token is null. Please provide valid token");
            return;
        }

        if (context == null) {
            Log.e(TAG, "The context parameter is null in refreshToken method");
            return;
        }

        String lastToken = getPreferences(context).getString("deviceToken", null);
        if (token.equalsIgnoreCase(lastToken)) {
            Logger.i(TAG, "GOT same token, don't update installation");
            return;
        }

        Logger.d(TAG, "FCM Registration Token is : " + token + "\n\n");
        DeviceTokenInfo tokenInfo = new DeviceTokenInfo(token);
        tokenInfo.setCallerId(ChabokFirebaseMessaging.class.getCanonicalName());
        // The new token is handed on through an EventBus post tagged with this class as caller,
        // and nothing is written to the preferences here.
        EventBus.getDefault().post(tokenInfo);

        // Resubscribes every stored topic except those starting with "private/". Each subscribe
        // call runs as its own AsyncTask.
        for (String topic : AdpPushClient.get().getSubscriptions()) {
            if (!topic.startsWith("private/")) {
                subscribe(topic);
            }
        }

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @SuppressLint("RestrictedApi")
    public static void sendNotification(Context context, Class activityClass, ChabokNotification notification) {
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String packageName = pinfo.packageName;

            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            // The app's non-localized label is the fallback title when neither the extras nor a
            // PushMessage give one.
            CharSequence name = appInfo.nonLocalizedLabel;

            String message;
            CharSequence title;
            String messageId = notification.getId();
            String trackId = notification.getTrackId();

            Intent broadcastIntent = new Intent(context, ChabokNotificationOpenedReceiver.class);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                broadcastIntent.setFlags(0);
            } else {
                broadcastIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            // This marker is what handleClickNotification accepts as a plain content tap.
            broadcastIntent.putExtra("CHABOK_NOTIFICATION", true);
            if (activityClass != null) {
                broadcastIntent.putExtra("CHABOK_NOTIFICATION_HANDLER", activityClass.getName());
            }

            int currentNotificationId = notificationCounter + 1;
            notificationCounter = currentNotificationId;
            // The intent was created just above and has no extras yet, so this branch stores the
            // fresh counter value, and that value is the one used for NotificationManager.notify.
            if (!broadcastIntent.hasExtra("notificationId")) {
                broadcastIntent.putExtra("notificationId", currentNotificationId);
            } else {
                currentNotificationId = broadcastIntent.getIntExtra("notificationId", currentNotificationId);
            }

            message = null;
            title = name;

            Bundle extras = notification.getExtras();
            if (extras != null) {
                Log.i(TAG, "Notification Extras " + notification.getExtras());
                broadcastIntent.putExtras(notification.getExtras());
                if (notification.getExtras().getString("messageId") != null)
                    messageId = notification.getExtras().getString("messageId");
                if (notification.getExtras().getString("trackId") != null)
                    trackId = notification.getExtras().getString("trackId");
                // Extras override the defaults: "title" replaces the app label, and "body" is
                // preferred over "message" for the text.
                if (notification.getExtras().getString("title") != null) {
                    title = notification.getExtras().getString("title");
                }
                if (notification.getExtras().getString("body") != null) {
                    message = notification.getExtras().getString("body");
                } else if (notification.getExtras().getString("message", (String) null) != null) {
                    message = notification.getExtras().getString("message");
                }
            }

            String id = "default";
            String channelName = "default";
            if (notification.getTopicName() != null) {
                id = getChannelDisplayName(notification.getTopicName());
            }
            // A PushMessage takes precedence over the extras. Its alert title becomes the title,
            // even when it is null, and its channel sets both the channel id and the topic name.
            // Its fields are also copied into the content intent for the click handler.
            if (notification.getMessage() != null) {
                PushMessage message1 = notification.getMessage();
                title = message1.getAlertTitle();
                id = getChannelDisplayName(message1.getChannel());

                notification.setTopicName(notification.getMessage().getChannel());
                broadcastIntent.putExtra("collapse_key", notification.getMessage().getChannel());

                broadcastIntent.putExtra("messageId", notification.getMessage().getId());
                broadcastIntent.putExtra("trackId", notification.getMessage().getTrackId());
                if (notification.getMessage().getData() != null) {
                    broadcastIntent.putExtra("data", notification.getMessage().getData().toString());
                }
                broadcastIntent.putExtra("live", notification.getMessage().isLive());
                broadcastIntent.putExtra("stateful", notification.getMessage().isStateful());
                broadcastIntent.putExtra("inapp", notification.getMessage().isInApp());
                broadcastIntent.putExtra("topicName", notification.getMessage().getChannel());
                broadcastIntent.putExtra("expireAt", notification.getMessage().getExpireAt());
                broadcastIntent.putExtra("receivedAt", notification.getMessage().getReceivedAt());

                if (message1 instanceof PushMessage) {
                    broadcastIntent.putExtra("title", message1.getAlertTitle());
                    broadcastIntent.putExtra("body", message1.getAlertText());
                    // A blank alert text falls back to the message body, and the intent's "body"
                    // extra is overwritten to match.
                    if (message1.getAlertText() != null && !message1.getAlertText().trim().isEmpty()) {
                        message = message1.getAlertText();
                    } else {
                        broadcastIntent.putExtra("body", message1.getBody());
                        message = message1.getBody();
                    }

                }
            }
            if (messageId != null) {
                // The message id is recorded with AdpPushClient before the notification is built,
                // so it is recorded even if a later step throws.
                AdpPushClient.get().addNotifiedMessage(messageId);
            }

            Uri alertSound = null;
            int badge = -1;

            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder;

            JsonObject jsonNotification = null;
            boolean notifDelivery = false;

            // The notification JSON comes from the PushMessage when there is one, and otherwise
            // from all extras converted with bundleToJson. notifDelivery is read only in the
            // extras case and decides whether the shown event is posted later.
            if (notification.getMessage() != null) {
                jsonNotification = notification.getMessage().getNotification();
            } else {
                if (notification.getExtras() != null) {
                    String notifString = bundleToJson(notification.getExtras());
                    jsonNotification = new JsonObject(notifString);
                    if (jsonNotification.has("notifDelivery"))
                        notifDelivery = jsonNotification.getBoolean("notifDelivery");
                }
            }
            if (jsonNotification != null && jsonNotification.has("clickUrl")) {
                broadcastIntent.putExtra("clickUrl", jsonNotification.getString("clickUrl"));
            }

            // On Android O and later, a channel is required. androidChannelId replaces the
            // topic-derived id and also becomes the channel name, unless androidChannelName is
            // given.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channelName = "Personal default";
                if (jsonNotification != null && jsonNotification.has("androidChannelId")) {
                    id = jsonNotification.optString("androidChannelId");
                    if (id != null) {
                        channelName = id.toString();
                    }
                }
                if (jsonNotification != null && jsonNotification.has("androidChannelName")) {
                    channelName = jsonNotification.optString("androidChannelName");
                }
                // Ids that name this device fall back to "default".
                if (id.equals(AdpPushClient.get().getInstallationId()) || id.equals("This Device")) {
                    id = "default";
                }
                // contains, not equals, is used here: any id that is a substring of "Personal
                // default", such as "default", "Personal" or "", also becomes "default".
                if ("Personal default".contains(id)) {
                    id = "default";
                }
                int color = getLedColor(jsonNotification);
                // NotificationChannelBuilder gets the LED color, the extension-free sound name and
                // high importance. If it returns a channel, that channel's id is the one used for
                // the builder.
                NotificationChannel notificationChannel = new NotificationChannelBuilder(id.toString(), context)
                        .setLightColor(color)
                        .setChannelName(channelName)
                        .setSound(getSoundName(notification))
                        .setImportance(NotificationManager.IMPORTANCE_HIGH)
                        .build();
                if (notificationChannel != null) {
                    id = notificationChannel.getId();
                }

            }

            // The current time is cast to int and masked to its low 28 bits, which keeps the
            // request code non-negative. Example: low bits 0x9ABCDEF0 become 0x0ABCDEF0.
            int requestID = (int) System.currentTimeMillis();
            requestID = requestID & 0xfffffff;
            PendingIntent contentIntent = PendingIntent.getBroadcast(context,
                    requestID, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The extras are taken after every put above, so the delete intent and the action
            // buttons carry the same message data as the content intent. The bundle's messageId
            // and trackId replace the ones put on the delete intent just before.
            Bundle bundle = broadcastIntent.getExtras();
            Intent deleteIntent = new Intent(context, ChabokNotificationOpenedReceiver.class);
            deleteIntent.putExtra("CHABOK_DISMISS_NOTIFICATION", true);
            deleteIntent.setAction("CHABOK_DISMISS_NOTIFICATION");
            deleteIntent.putExtra("messageId", messageId);
            deleteIntent.putExtra("trackId", trackId);
            if (bundle != null) {
                deleteIntent.putExtras(bundle);
            }
            requestID = (int) System.currentTimeMillis();
            // This is recomputed for the dismiss intent. It targets the same receiver, but it
            // carries a different extra set, and its distinct intent action keeps it from replacing
            // the content intent, even when both request codes are equal.
            requestID = requestID & 0xfffffff;
            PendingIntent dismissedIntent = PendingIntent.getBroadcast(context,
                    requestID, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            int notifType = 0;
            boolean hideLargeIcon = false;
            if (jsonNotification != null) {
                // "template" may arrive as a JSON string, when it came through bundleToJson, or as
                // a nested object. Type 1 selects the custom RemoteViews layout below. A parse
                // error leaves type 0 and hideLargeIcon false.
                if (jsonNotification.has("template")) {
                    try {
                        JsonObject template = null;
                        if (jsonNotification.get("template") != null
                                && jsonNotification.get("template").getClass() == String.class) {
                            String str = jsonNotification.getString("template");
                            template = new JsonObject(str);
                        } else {
                            template = jsonNotification.getJSONObject("template");
                        }
                        if (template != null && template.has("type")) {
                            notifType = template.getInt("type");
                        }
                        if (template != null && template.has("hideLargeIcon")) {
                            hideLargeIcon = template.getBoolean("hideLargeIcon");
                        }

                    } catch (JsonException e) {
                        e.printStackTrace();
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The ticker and content text start from notification.getText(). A non-blank message
            // from the extras or the PushMessage replaces the content text just after.
            builder = new NotificationCompat.Builder(context, id.toString())
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setTicker(notification.getText())
                    .setContentTitle(title)
                    .setContentText(notification.getText())
                    .setContentIntent(contentIntent)
                    .setDeleteIntent(dismissedIntent);

            if (message != null && !message.toString().trim().equals("")) {
                builder.setContentText(message);
            }

            boolean atLeastLollipop = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
            // On Lollipop and later the silhouette icon is used, as the status bar there draws
            // small icons as monochrome masks. A valid "smallIcon" drawable name replaces either
            // choice.
            int notifIcon = atLeastLollipop
                    ? AdpPushClient.get().getNotificationIconSilhouette()
                    : AdpPushClient.get().getNotificationIcon();
            builder.setSmallIcon(notifIcon);

            // The app icon is the default large icon. A downloaded "largeIcon" is applied after
            // the media picture, so it wins over "useAsLargeIcon".
            builder.setLargeIcon(ResourceUtils.drawableToBitmap(appInfo.loadIcon(context.getPackageManager())));

            Bitmap bigPicture = null;
            if (jsonNotification != null) {
                if (jsonNotification.has("androidBadge")) {
                    // A badge of zero or more is applied after posting. The initial -1 means no
                    // explicit badge.
                    badge = jsonNotification.getInt("androidBadge");
                }

                //Set small Icon
                if (jsonNotification.has("smallIcon")) {
                    String iconName = jsonNotification.getString("smallIcon");
                    if (iconName != null && iconName.trim() != "") {
                        int iconResourceId = getDrawableId(iconName, context);
                        if (iconResourceId != 0) {
                            builder.setSmallIcon(iconResourceId);
                        }
                    }
                }
                if (jsonNotification.has("ledColor")) {
                    int color = getLedColor(jsonNotification);
                    if (color != -1) {
                        // The LED blinks in the parsed color, 300 ms on and 3000 ms off. A missing
                        // or invalid color leaves the lights unset.
                        builder.setLights(color, 300, 3000);
                    }
                }

                // Parse Actions
                if (jsonNotification.has("actions")) {
                    EventDataBatch eventDataBatch = null;
                    // "actions" is a JSON string when it came through bundleToJson and an array
                    // when it came from a PushMessage.
                    if (jsonNotification.get("actions").getClass() == String.class) {
                        String strAction = jsonNotification.getString("actions");
                        eventDataBatch = new EventDataBatch(strAction);
                    } else {
                        eventDataBatch = jsonNotification.getJSONArray("actions");
                    }

                    if (eventDataBatch != null) {
                        addNotificationActions(builder, eventDataBatch, context, messageId, trackId, broadcastIntent.getExtras());
                    }
                }

                String mediaUrl;
                if (jsonNotification.has("mediaUrl")) {
                    mediaUrl = jsonNotification.getString("mediaUrl");
                    if (mediaUrl != null && mediaUrl.trim() != "") {
                        // The media image is downloaded on this thread. When it decodes,
                        // BigPictureStyle shows it with the title and message as heading and
                        // summary.
                        bigPicture = downloadBitmap(mediaUrl);
                        if (bigPicture != null) {
                            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle().bigPicture(bigPicture);
                            if (title != null) {
                                bigPictureStyle.setBigContentTitle(title);
                            }
                            if (message != null) {
                                bigPictureStyle.setSummaryText(message);
                            }
                            builder.setStyle(bigPictureStyle);

                            if (jsonNotification.has("useAsLargeIcon")
                                    && jsonNotification.getBoolean("useAsLargeIcon")) {
                                builder.setLargeIcon(bigPicture);
                            }
                        }
                    }
                }

                //Parse and set notification color
                if (jsonNotification.has("color")) {
                    String colorStr = jsonNotification.getString("color");
                    if (colorStr != null && colorStr.trim() != "") {
                        if (!colorStr.startsWith("#")) {
                            colorStr = "#" + colorStr;
                        }
                        if (isHexColor(colorStr)) {
                            builder.setColor(Color.parseColor(colorStr));
                        }
                    }
                } else {
                    try {
                        builder.setColor(AdpPushClient.get().getDefaultNotificationColorFromMetadata());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (jsonNotification.has("largeIcon")) {
                    String largeIconUrl = jsonNotification.getString("largeIcon");
                    if (largeIconUrl != null && largeIconUrl.trim() != "") {
                        Bitmap largetIcon = downloadBitmap(largeIconUrl);
                        if (largetIcon != null) {
                            builder.setLargeIcon(largetIcon);
                        }
                    }
                }

                if (jsonNotification.has("groupKey")) {
                    builder.setGroup(jsonNotification.getString("groupKey"));
                }

                if (jsonNotification.has("groupSummery")) {
                    builder.setGroupSummary(jsonNotification.getBoolean("groupSummery"));
                }
            }

            // Per-topic settings are keyed by topic name. Each entry's "alert" string goes through
            // Boolean.parseBoolean, so only "true" in any case enables the alert, and a non-null
            // "sound" replaces the notification's sound.
            HashMap hashMap = AdpPushClient.get().getNotificationSettings();
            if (null != hashMap
                    && hashMap.containsKey(notification.getTopicName())) {
                notification.setAlert(Boolean.parseBoolean(((HashMap) hashMap.get(notification.getTopicName())).get("alert").toString()));
                if (((HashMap<String, String>) hashMap.get(notification.getTopicName())).get("sound") != null) {
                    notification.setSound(((HashMap<String, String>) hashMap.get(notification.getTopicName())).get("sound"));
                }
            } else if (null != hashMap) {
                Logger.d(TAG, "No Notification settings? " + Arrays.toString(hashMap.keySet().toArray())
                        + ", " + notification.getTopicName());
            } else {
                Logger.d(TAG, "No Notification settings = null " + notification.getTopicName());
            }

            if (notification.isAlert()) {
                String soundName = getSoundName(notification);
                if (soundName == null || !soundName.contentEquals("null") && !soundName.contentEquals("nil")) {
                    if (soundName == null || !ResourceUtils.isResourceFileExists(soundName, "raw", context)) {
                        alertSound = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
                    } else {
                        alertSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/" + soundName);
                    }
                }
            }

            if (null != alertSound) {
                builder.setSound(alertSound);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // VISIBILITY_PUBLIC shows the full content on a secure lock screen.
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            }
            boolean useDefaultNotification = true;

            // This checks only that a "mediaUrl" key is present, not that the picture downloaded.
            // When the key is present, the big-text style below is skipped.
            if ((notification.getExtras() != null && notification.getExtras().containsKey("mediaUrl")) ||
                    (notification.getExtras() == null && notification.getMessage() != null
                            && notification.getMessage().getNotification() != null
                            && notification.getMessage().getNotification().has("mediaUrl"))) {
                useDefaultNotification = false;
            }
            // set style
            if (useDefaultNotification) {
                try {
                    String body = notification.getText();
                    // The text for the expanded view comes from the extras' "body", or else from
                    // the PushMessage notification's "body", with notification.getText() as the
                    // fallback. Setting BigTextStyle also raises the priority to MAX.
                    if (notification.getExtras() != null) {
                        Bundle bundle1 = notification.getExtras();
                        if (bundle1.containsKey("body")) {
                            body = bundle1.getString("body");
                        }
                    } else {
                        if (notification.getMessage() != null) {
                            PushMessage message1 = notification.getMessage();
                            if (message1.getNotification() != null) {
                                if (message1.getNotification().has("body")) {
                                    body = message1.getNotification().getString("body");
                                }
                            }
                        }
                    }

                    if (body != null) {
                        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(body);
                        builder.setStyle(bigTextStyle);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            builder.setPriority(Notification.PRIORITY_MAX);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Template type 1 replaces the standard layout with custom collapsed and expanded
            // views. It reads the builder's restricted fields, hence the RestrictedApi
            // suppression, and moves the large icon into the views, clearing it on the builder.
            if (notifType == 1) {
                try {
                    com.lorredex.push.notification.CollapsedNotificationBuilder collapsedNotificationBuilder = new com.lorredex.push.notification.CollapsedNotificationBuilder(context)
                            .setColor(builder.getColor())
                            .setTitle(builder.mContentTitle)
                            .setBody(builder.mContentText);
                    com.lorredex.push.notification.ExpandedNotificationBuilder expandedNotificationBuilder = new com.lorredex.push.notification.ExpandedNotificationBuilder(context)
                            .setColor(builder.getColor())
                            .setTitle(builder.mContentTitle)
                            .setBody(builder.mContentText)
                            .setImage(bigPicture);
                    if (hideLargeIcon) {
                        collapsedNotificationBuilder.setLargeIcon(null);
                        expandedNotificationBuilder.setLargeIcon(null);
                        builder.setLargeIcon(null);
                    } else {
                        collapsedNotificationBuilder.setLargeIcon(builder.mLargeIcon);
                        expandedNotificationBuilder.setLargeIcon(builder.mLargeIcon);
                        builder.setLargeIcon(null);
                    }
                    // On M and earlier, the style is removed and the actions are drawn inside the
                    // custom views. Later versions wrap the views in DecoratedCustomViewStyle,
                    // which keeps the system header and action row.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        builder.setStyle(null);
                        collapsedNotificationBuilder.setActions(builder.mActions);
                        expandedNotificationBuilder.setActions(builder.mActions);
                    } else {
                        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                    }
                    RemoteViews collapsedContentViews = collapsedNotificationBuilder.remoteViewsBuilder();
                    RemoteViews expandedContentViews = expandedNotificationBuilder.remoteViewsBuilder();
                    builder.setCustomContentView(collapsedContentViews);
                    builder.setCustomHeadsUpContentView(collapsedContentViews);
                    builder.setCustomBigContentView(expandedContentViews);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // prepareNotification can veto the notification. When it returns false, nothing is
            // posted and no shown event is recorded.
            if (AdpPushClient.get().prepareNotification(notification, builder)) {
                Notification notify = builder.build();

                try {
                    // On M and earlier, the icon and right-side views in the built layouts are
                    // hidden, using the view ids in NotificationIds.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        RemoteViews tempRV = notify.contentView;
                        if (tempRV != null) {
                            tempRV.setViewVisibility(NotificationIds.icon, View.GONE);
                            tempRV.setViewVisibility(NotificationIds.right_icon, View.GONE);
                            tempRV.setViewVisibility(NotificationIds.right_side, View.GONE);
                        }
                        tempRV = notify.bigContentView;
                        if (tempRV != null) {
                            tempRV.setViewVisibility(NotificationIds.icon, View.GONE);
                            tempRV.setViewVisibility(NotificationIds.right_icon, View.GONE);
                            tempRV.setViewVisibility(NotificationIds.right_side, View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An explicit badge is stored, and it is applied to the launcher icon only when
                // badges are enabled. Without one, the badge count goes up by one only while the
                // app is in the background.
                if (badge >= 0) {
                    AdpPushClient.get().setBadge(badge);
                    if (AdpPushClient.get().isBadgeEnabled()) {
                        ShortcutBadger.applyNotification(context, notify, AdpPushClient.get().getBadge());
                    }
                } else if (AdpPushClient.get().isBackground()) {
                    AdpPushClient.get().incBadge();
                }
                //Set the AutoCancel property
                notify.flags |= Notification.FLAG_AUTO_CANCEL;
                // Reusing the counter value as the id means a later notification with the same id
                // replaces this one.
                nm.notify(currentNotificationId, notify);

                // A null action makes buildEventJson record SHOWN. The event is posted on EventBus
                // only when notifDelivery was set, but it is persisted in either case.
                JsonObject json = buildEventJson(broadcastIntent, System.currentTimeMillis(), null);
                if (notifDelivery) {
                    DataWithStatus data = new DataWithStatus(json, PushEvent.ShownNotification);
                    EventBus.getDefault().post(data);
                }

                persistEvent(json);
                EventStore.setInitialized(true);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Error notifying user ", e);
        }

    }

    /**
     * Topic subscribe and unsubscribe tasks run on AsyncTask's shared thread pool, so several
     * topics can proceed at once. The three nulls are passed on as the task's parameters.
     */
    public static void subscribe(String topic) {
        TopicSubscribeTask task = new TopicSubscribeTask(topic);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
    }

    public static void unsubscribe(String topic) {
        TopicUnsubscribeTask task = new TopicUnsubscribeTask(topic);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in the constructor before the service is torn down.
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(final NotificationEvent event) {
        Log.w(TAG, "Should? Notify FCM message (canNotify,isCanceled): " + event.isCanNofity() + "," + event.isCanceled());
        // Only cancellation is checked; isCanNofity is logged but does not change the outcome. The
        // event's intent must carry extras.
        if (event.isCanceled()) {
            return;
        }
        String title = event.getIntent().getExtras().getString("title");

        if (title == null) {
            title = event.getIntent().getExtras().getString("messageFrom");
        }
        String messageId = event.getIntent().getExtras().getString("messageId");
        String message = event.getIntent().getExtras().getString("message");
        // Add badge!
        int badge = Integer.valueOf(event.getIntent().getExtras().getString("androidBadge", "0"));
        SharedPreferences sp = ReflectionHelper.getSharedPreferences(getApplicationContext());
        int unseenBackgroundMessages = sp.getInt("androidUnseenBadge", 0);
        badge += unseenBackgroundMessages;

        Bundle bundle = event.getIntent().getExtras();
        ChabokNotification notification = new ChabokNotification(messageId, title, message, badge, bundle);
        // The whole intent bundle becomes the notification's extras, and the client's activity
        // class is recorded in the content intent as the tap handler.
        sendNotification(ChabokFirebaseMessaging.this, event.getClient().getActivityClass(), notification);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Both service callbacks delegate to the static methods with the application context, so
        // those methods can also be called from outside the service.
        onMessageReceived(remoteMessage, getApplicationContext());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        refreshToken(token, getApplicationContext());
    }

    /**
     * Same check as the Bundle overload, for the FCM data map.
     */
    public static boolean isChabokPushNotification(Map<String, String> extras) {
        boolean chabokPush = false;
        if (extras != null && extras.containsKey("fromChabok")) {
            chabokPush = true;
        }
        return chabokPush;
    }

    /**
     * Applies the filters in a fixed order. Several of them return without showing anything: SDK
     * or push disabled, a null context, another device's id, a cancel request, a silent message
     * and an already cached message id. A message that passes is scheduled for in-app handling.
     */
    public static void onMessageReceived(RemoteMessage remoteMessage, Context context) {
        if (AdpPushClient.isDisabledSdk()) {
            return;
        }
        if (!AdpPushClient.get().isEnabledPushNotification()) {
            return;
        }
        String from = remoteMessage.getFrom();
        Map<String, String> data = remoteMessage.getData();

        Logger.d(TAG, "Received FCM Notification for " + from + " \n\n Data : " + data);

        if (context == null) {
            Log.e(TAG, "The context parameter is null in onMessageReceived method");
            return;
        }

        // A message without "deviceId" is accepted. One with a "deviceId" must match this
        // installation id, ignoring case.
        String deviceId = data.get("deviceId");
        if (deviceId != null) {
            String myDeviceId = AdpPushClient.get().getInstallationId();
            if (!deviceId.equalsIgnoreCase(myDeviceId)) {
                Logger.w(TAG, "Ignoring FCM, unmatched deviceId "
                        + deviceId + " != " + myDeviceId);
                return;
            }
        }

        // A cancel request never shows anything. "-1" clears all notifications, any other integer
        // cancels that id, and a non-numeric value is printed as an exception.
        if (data.containsKey("cancelNotif")) {
            try {
                Integer notifId = Integer.parseInt(data.get("cancelNotif"));
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (nm != null) {
                    if (notifId == -1) {
                        nm.cancelAll();
                    } else {
                        nm.cancel(notifId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        String message = data.get("message");
        String title = data.get("title");

        // A message whose title and text are both missing or empty is treated as silent data.
        if ((message == null || message.equalsIgnoreCase(""))
                && (title == null || title.equalsIgnoreCase(""))) {
            Logger.i(TAG, "Silent FCM, no title or text");
            return;
        }

        String messageId = data.get("messageId");
        if (messageId != null) {
            if (PushServiceManager.isMessageCached(messageId)) {
                Logger.i(TAG, "MessageId already received, Swallow FCM!");
                return;
            }
        }

        String pushMessage = data.get("push");
        // Builds the topic for the in-app task. Example: appId "a1", userId "u1" and collapse_key
        // "news" give "app/a1/user/u1/news". The notification's own topic name, set below, is the
        // bare collapse_key.
        String topicName = "app/" + AdpPushClient.get().getAppId()
                + "/user/" + AdpPushClient.get().getUserId()
                + "/" + data.get("collapse_key");

        if (title == null) {
            title = data.get("messageFrom");
        }

        int badge = 0;
        if (data.get("androidBadge") != null) {
            badge = Integer.valueOf(data.get("androidBadge"));
        }

        final ChabokNotification notification = new ChabokNotification(messageId, title, message, badge, data);
        String trackId = data.get("trackId");
        if (trackId != null) {
            notification.setTrackId(trackId);
        }
        notification.setTopicName(data.get("collapse_key"));
        Bundle extras = notification.getExtras();

        try {
            if (messageId != null) {
                // This second check also covers AdpPushClient.hasNotified, so a message already
                // shown is not shown again.
                if (PushServiceManager.isMessageCached(messageId)
                        || AdpPushClient.hasNotified(messageId)) {
                    Log.w(TAG, "Don't notify, messageId already delivered!");
                    return;
                }
            }
            // A ClassNotFoundException from the handler lookup ends the message with only a log
            // line. Any other exception falls back to sendNotification with no activity class, so
            // the notification is still shown without in-app handling.
            Class clss = AdpPushClient.get().getNotifActivityClass(extras);
            // Scheduled with no delay on the single-thread scheduler, so this callback returns at
            // once and messages are handled in arrival order.
            scheduler.schedule(new PendingInAppMessageTask(pushMessage,
                            context, topicName, context, clss, notification),
                    0, TimeUnit.SECONDS);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "cannot send notification when no subscriber for Intents", e);
        } catch (Exception e) {
            Log.e(TAG, "Error handling FCM ", e);
            //still, send notification without in-app
            sendNotification(context, null, notification);
        }
    }
}
