/*
 * Gathers static helpers for a push client and also serves as the callback for an installation
 * save. The string and reflection helpers stand alone. All storage accessors go through
 * getSharedPreferences, which finds a preferences file that holds six required keys and caches it
 * in a static field; strings written by setValueToStorage are encrypted under keys passed through
 * ValueCipher.encodeKey, while topics and flags are stored unencrypted. The conversion helpers
 * translate between Bundles, Java collections and the EventDataBatch/JsonObject2 tree by recursing
 * through toJsonValue and fromJsonValue. An instance built with a task and a latch reports the
 * save outcome to the task's client and then counts the latch down.
 */
package com.lorredex.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import app.push.internal.BeanUtil;
import app.push.internal.InstallationSaveTask;
import app.push.internal.LastModifiedComparator;
import app.push.internal.Logger;
import app.push.internal.ValueCipher;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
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
import java.util.concurrent.CountDownLatch;

import json.EventDataBatch;
import json.JsonException;
import json.JsonObject2;

import callback.SaveCallback;

/**
 * Static members need no instance; an instance exists only to receive onSuccess or onError for one
 * save and to release the thread waiting on its latch.
 */
public class ReflectionHelper implements SaveCallback {

    /**
     * Process-wide cache filled by the first getSharedPreferences call; once set, it is returned
     * for every later Context, so the file lookup runs at most once while the field stays
     * non-null.
     */
    public static SharedPreferences sharedPreferencesInstance;

    /**
     * Scans cs from the left and returns at the first character found in searchChars; for example,
     * cs "abc" with searchChars {'x','c'} reaches 'c' at index 2 and returns true. A null or empty
     * input on either side yields false.
     */
    public static boolean containsAny(CharSequence cs, final char[] searchChars) {
        if (isEmpty(cs) || searchChars == null || searchChars.length == 0) {
            return false;
        }
        final int csLength = cs.length();
        final int searchLength = searchChars.length;
        final int csLast = csLength - 1;
        final int searchLast = searchLength - 1;
        for (int i = 0; i < csLength; i++) {
            final char ch = cs.charAt(i);
            for (int j = 0; j < searchLength; j++) {
                if (searchChars[j] == ch) {
                    // A high surrogate alone is only half of a supplementary character, so a match
                    // on it counts only when the low surrogate after it also matches, checked
                    // below.
                    if (!Character.isHighSurrogate(ch)) {
                        // ch is in the Basic Multilingual Plane
                        return true;
                    }
                    if (j == searchLast) {
                        // missing low surrogate, fine, like String.indexOf(String)
                        return true;
                    }
                    // The i < csLast guard keeps charAt(i + 1) in range when the high surrogate is
                    // the last char of cs; in that case this pair is treated as no match.
                    if (i < csLast && searchChars[j + 1] == cs.charAt(i + 1)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Flattens any CharSequence into a char array so the surrogate-aware array overload does the
     * search; a null searchChars returns false before any copying.
     */
    public static boolean containsAny(CharSequence cs, CharSequence searchChars) {
        if (searchChars == null) {
            return false;
        }
        char[] chars;
        if (searchChars instanceof String) {
            chars = ((String) searchChars).toCharArray();
        } else {
            int length = searchChars.length();
            chars = new char[searchChars.length()];
            for (int i = 0; i < length; i++) {
                chars[i] = searchChars.charAt(i);
            }
        }
        return containsAny(cs, chars);
    }

    /**
     * Counts non-overlapping occurrences because idx jumps past each whole match; "aaaa" with "aa"
     * matches at 0 and 2 and returns 2, not 3. Empty or null inputs give 0, which also keeps an
     * empty sub from looping forever.
     */
    public static int countMatches(CharSequence str, CharSequence sub) {
        if (isEmpty(str) || isEmpty(sub)) {
            return 0;
        }
        int count = 0;
        int idx = 0;
        while ((idx = str.toString().indexOf(sub.toString(), idx)) != -1) {
            count++;
            idx += sub.length();
        }
        return count;
    }

    /**
     * Status codes 4 and 5 become MqttSecurityException, and every other code becomes a plain
     * MqttException, so callers can tell the two kinds apart by type.
     */
    public static MqttException createBrokerException(int status) {
        if (status == 4 || status == 5) {
            return new MqttSecurityException(status);
        }
        else {
            return new MqttException(status);
        }
    }

    public static MqttException createBrokerException(final Throwable t) {
        // The class name is compared exactly, so only a Throwable whose runtime class is
        // GeneralSecurityException itself is wrapped as a security exception; subclasses fall
        // through to MqttException.
        if (t.getClass().getName().equals("java.security.GeneralSecurityException")) {
            return new MqttSecurityException(t);
        }
        return new MqttException(t);
    }

    /**
     * Any failure, whether the class is missing, the constructor is not public, or the constructor
     * throws, is swallowed and reported as null, so callers cannot tell these cases apart.
     */
    public static Object createInstance(String fullClassName, Class[] argsClass, Object... args) {
        try {
            Class _class = Class.forName(fullClassName);
            Constructor cons = _class.getConstructor(argsClass);

            return cons.newInstance(args);
        } catch (Throwable t) {
            return null;
        }
    }

    public static EventDataBatch toJsonArray(Object object) throws JsonException {
        final EventDataBatch result = new EventDataBatch();

        // Only arrays are accepted; each element goes through toJsonValue, so nested arrays,
        // collections and maps are converted recursively.
        if (!object.getClass().isArray()) {
            throw new JsonException("Not a primitive array: " + object.getClass());
        }

        final int length = Array.getLength(object);
        for (int i = 0; i < length; ++i) {
            result.put(toJsonValue(Array.get(object, i)));
        }

        return result;
    }

    /**
     * Returns null instead of throwing when the class cannot be loaded; readField relies on this
     * to return null for a missing class.
     */
    public static Class findClass(String fullClassName) {
        try {
            return Class.forName(fullClassName);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Opens each file in the given order as a preferences store and returns the first one that
     * passes isChabokPreferences, renaming its file to the fixed name that getSharedPreferences
     * opens first; null files gives null.
     */
    public static SharedPreferences findChabokPreferences(File[] files, File prefsDir, Context context) {
        if (files == null) return null;
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            String fileName = file.getName();
            int fileExt = fileName.lastIndexOf(".");
            String prefFileName = fileName;
            // Strips only the last extension, and only when the dot is not the first char:
            // "settings.xml" opens "settings", while ".xml" is used whole.
            if (fileExt > 0) prefFileName = fileName.substring(0, fileExt);
            Logger.debug(Logger.TAG, "=======> getSharedPref: " + prefFileName + ". filename = " + fileName);
            SharedPreferences sharedPref = context.getSharedPreferences(prefFileName, 0);
            if (isChabokPreferences(sharedPref)) {
                Logger.debug(Logger.TAG, "=======> isChabokPref");
                File newFile = new File(prefsDir.getPath() + "/com.MRR.NZV.NZV.LMH.xml");
                // The rename result is only logged; the returned object was opened under the old
                // name whatever the rename outcome.
                if (file.renameTo(newFile)) {
                    Logger.debug(Logger.TAG, "=======> Renamed to " + newFile.getName());
                }
                return sharedPref;
            }
        }
        return null;
    }

    /**
     * Returns defaultValue when no "topics" set has been stored, unlike the one-argument overload,
     * which supplies a new empty set.
     */
    public static Set<String> getTopics(Context context, HashSet<String> defaultValue) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getStringSet("topics", defaultValue);
    }

    public static boolean isSupportPlayServices(Context context) {
        // The flag lives under the encoded key but its value is a plain boolean; it reads false
        // until setIsSupportPlayServices has written it.
        String key = ValueCipher.encodeKey("6e6f47434d");
        return getSharedPreferences(context).getBoolean(key, false);
    }

    public static void setIsSupportPlayServices(Context context, boolean value) {
        String key = ValueCipher.encodeKey("6e6f47434d");
        getSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean isSubscriptionDirty(Context context) {
        // Defaults to true, so a store that has never recorded the flag reports the subscription
        // as dirty.
        return getSharedPreferences(context).getBoolean("subscriptionDirty", true);
    }

    public static void setSubscriptionDirty(Context context, boolean dirty) {
        getSharedPreferences(context).edit().putBoolean("subscriptionDirty", dirty).apply();
    }

    public static void removeTopicsFromStorage(Context context) {
        getSharedPreferences(context).edit().remove("topics").apply();
    }

    public static Set<String> getTopics(Context context) {
        return getSharedPreferences(context).getStringSet("topics", new HashSet<String>());
    }

    public static void setTopics(Context context, Set<String> topics) {
        getSharedPreferences(context).edit().putStringSet("topics", topics).apply();
    }

    public static void setAppId(Context context, String appId) {
        // The same hex key constant must be passed to the setter, getter and remover, because each
        // one encodes it independently through ValueCipher.encodeKey.
        setValueToStorage(context, appId, "6170706c69636174696f6e4964");
    }

    public static String getAppId(Context context) {
        return getEncryptedValueFromStorage(context, "6170706c69636174696f6e4964");
    }

    public static void removeAppId(Context context) {
        removeValue(context, "6170706c69636174696f6e4964");
    }

    public static void setUsername(Context context, String username) {
        setValueToStorage(context, username, "757365726e616d65");
    }

    public static String getUsername(Context context) {
        return getEncryptedValueFromStorage(context, "757365726e616d65");
    }

    public static void setPassword(Context context, String password) {
        setValueToStorage(context, password, "70617373776f7264");
    }

    public static String getPassword(Context context) {
        return getEncryptedValueFromStorage(context, "70617373776f7264");
    }

    public static void setUserId(Context context, String userId) {
        setValueToStorage(context, userId, "757365724964");
    }

    public static String getUserId(Context context) {
        return getEncryptedValueFromStorage(context, "757365724964");
    }

    public static void removeUserId(Context context) {
        removeValue(context, "757365724964");
    }

    public static void setReregisteredFrom(Context context, String reregisteredFrom) {
        setValueToStorage(context, reregisteredFrom, "72657265676973746572656446726f6d");
    }

    public static String getReregisteredFrom(Context context) {
        return getEncryptedValueFromStorage(context, "72657265676973746572656446726f6d");
    }

    public static void removeReregisteredFrom(Context context) {
        removeValue(context, "72657265676973746572656446726f6d");
    }

    /**
     * Both the key and the value are transformed before storage, so raw preference readers see
     * neither; getEncryptedValueFromStorage applies the matching encodeKey and decrypt.
     */
    public static void setValueToStorage(Context context, String value, String key) {
        String encodedKey = ValueCipher.encodeKey(key);
        String cypherValue = ValueCipher.encrypt(context, value);

        getSharedPreferences(context).edit().putString(encodedKey, cypherValue).apply();
    }

    public static String getEncryptedValueFromStorage(Context context, String key) {
        String encodedKey = ValueCipher.encodeKey(key);

        // A missing entry returns null without calling decrypt, so callers get null rather than a
        // decryption of nothing.
        String value = getSharedPreferences(context).getString(encodedKey, null);
        if (value != null) {
            value = ValueCipher.decrypt(context, value);
        }

        return value;
    }

    public static void removeValue(Context context, String key) {
        String encodedKey = ValueCipher.encodeKey(key);
        getSharedPreferences(context).edit().remove(encodedKey).apply();
    }

    /**
     * Lookup order: the cached instance, then the fixed-name file if it passes the six-key check,
     * then a scan of the app's shared_prefs directory, then the fixed-name file anyway, even if it
     * is empty. Whichever is chosen becomes the cache.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        if (sharedPreferencesInstance != null) {
            return sharedPreferencesInstance;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("com.MRR.NZV.NZV.LMH", 0);
        if (isChabokPreferences(sharedPref)) {
            Logger.debug(Logger.TAG, "=======> Open last pref file.");

            sharedPreferencesInstance = sharedPref;
            return sharedPref;
        }

        File dir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        File[] files = null;
        if (dir.exists() && dir.isDirectory()) {
            files = dir.listFiles();
            // The files are ordered by LastModifiedComparator before the scan, so when several
            // files pass the key check, the comparator's order decides which one is adopted and
            // renamed.
            Arrays.sort(files, new LastModifiedComparator());
        }
        sharedPreferencesInstance = findChabokPreferences(files, dir, context);

        // The fallback gives every caller a usable store; the fixed-name file may lack the
        // required keys until they are written, and onSuccess is one writer of the
        // "chabokInstallation" key.
        if (sharedPreferencesInstance == null) {
            Logger.debug(Logger.TAG, "sharedPreferencesInstance is null");
            sharedPreferencesInstance = context.getSharedPreferences("com.MRR.NZV.NZV.LMH", 0);
        }
        Logger.debug(Logger.TAG, "sharedPreferencesInstance keys = " + sharedPreferencesInstance.getAll().size());

        return sharedPreferencesInstance;
    }

    /**
     * @param sharedPref
     *            Target SharedPreferences instance.
     * @return true if the given SharedPreferences has Chabok specific
     *         preference keys.
     */
    public static boolean isChabokPreferences(SharedPreferences sharedPref) {
        // All six keys must be present; the values are not inspected, and a null argument gives
        // false.
        return sharedPref != null && sharedPref.contains("host") &&
                sharedPref.contains("applicationId") &&
                sharedPref.contains("AppLaunched") &&
                sharedPref.contains("userId") &&
                sharedPref.contains("port") &&
                sharedPref.contains("chabokInstallation");
    }

    /**
     * Returns true when both arguments are null, or when any element equals string. Once ds is
     * true, the || short-circuits, so later elements are not compared.
     */
    public static boolean equalsAny(CharSequence string, CharSequence[] searchStrings) {
        boolean ds = string == null && searchStrings == null;
        if (searchStrings != null) {
            for (int i = 0; i < searchStrings.length; i++) {
                ds = ds || searchStrings[i].equals(string);
            }
        }
        return ds;
    }

    public static boolean isEmpty(CharSequence string) {
        return string == null || string.length() == 0;
    }

    /**
     * Reads a public static field by passing null as the receiver; a class that cannot be found
     * yields null, while a missing field raises from getField.
     */
    public static Object readField(String className, String fieldName) throws Exception {
        Class _class = findClass(className);
        if (_class == null) return null;

        Field f = _class.getField(fieldName);
        if (f == null) return null;

        return f.get(null);
    }

    public static Object invokeMethod(Class _class, String method,
                                      Object obj, Class[] argsClass, Object... args) throws Exception {
        // getMethod finds only public methods, including inherited ones, whose parameter types
        // exactly match argsClass.
        Method m = _class.getMethod(method, argsClass);
        if (m == null) return null;

        Object result = m.invoke(obj, args);
        return result;
    }

    public static Object callMethod(Object obj, String method,
                                    Class[] argsClass, Object... args) throws Exception {
        // Looks the method up on the receiver's runtime class and passes null as the parameter
        // types, so only a public no-argument method is found.
        return invokeMethod(obj.getClass(), method, obj, null, args);
    }

    public static Object getAdvertisingIdInfo(Context context) throws Exception {
        // Calls AdvertisingIdClient's static getAdvertisingIdInfo reflectively with a null
        // receiver; the returned Info object is then queried by name in the two methods below.
        return invokeMethod(AdvertisingIdClient.class, "getAdvertisingIdInfo", null, new Class[]{Context.class}, context);
    }

    public static String getAdvertisingId(Context context) {
        try {
            // Any failure in the lookup or the call, including a Play Services error, comes back
            // as null.
            return (String) callMethod(getAdvertisingIdInfo(context), "getId", null);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Boolean getAdTrackingEnabled(Context context) {
        try {
            Boolean limitedAd = (Boolean) callMethod(getAdvertisingIdInfo(context), "isLimitAdTrackingEnabled", null);
            // Inverts the limit flag: a limited user gives false and an unlimited one gives true;
            // a null flag or any exception gives null.
            return limitedAd == null ? null : !limitedAd;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Must run off the main thread, since it throws IllegalStateException on it. It first checks
     * that a package is installed, because getPackageInfo throws when it is not, then binds the
     * advertising-ID service by explicit package and reads the ID and tracking flag through
     * AdvertisingIdProxy.
     */
    public static BeanUtil getGooglePlayServicesInfo(Context context) throws Exception {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Google Play Services info can't be accessed from the main thread");
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {
            throw e;
        }

        ChatNotificationManager connection = new ChatNotificationManager((byte) 0);
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        boolean connected = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        // When bindService returns false there is nothing to unbind, so it throws before the try
        // whose finally calls unbindService.
        if (!connected) {
            throw new IOException("Google Play connection failed");
        }
        try {
            AdvertisingIdProxy advertisingIdProxy = new AdvertisingIdProxy(connection.getBinder());

            return new BeanUtil(advertisingIdProxy.getGpsAdid(), advertisingIdProxy.getTrackingEnabled(true));
        } catch (Exception e) {
            throw e;
        } finally {
            // Runs whether the proxy read succeeds or throws, so a successful bind is always
            // released before the method returns.
            context.unbindService(connection);
        }
    }

    /**
     * Converts each Bundle value through toJsonValue; a key whose put throws JsonException is
     * logged and left out, and the rest are still converted. A null Bundle gives null.
     */
    public static JsonObject2 toJsonObject(Bundle bundle) {
        if (bundle == null) {
            return null;
        }

        JsonObject2 jsonObject = new JsonObject2();
        for (String key : bundle.keySet()) {
            try {
                jsonObject.put(key, toJsonValue(bundle.get(key)));
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Builds a list by sending each element through fromJsonValue, so nested objects become Maps
     * and nested arrays become Lists.
     */
    public static List toJsonList(EventDataBatch jsonArray) throws JsonException {
        final List result = new ArrayList();

        for (int i = 0; i < jsonArray.length(); ++i) {
            result.add(fromJsonValue(jsonArray.get(i)));
        }

        return result;
    }

    public static Object fromJsonValue(Object object) throws JsonException {
        // The JsonObject2.NULL sentinel is compared by identity and turned back into a Java null,
        // undoing toJsonValue's mapping of null to NULL.
        if (object == JsonObject2.NULL) {
            return null;
        } else if (object instanceof JsonObject2) {
            final JsonObject2 jsonMap = (JsonObject2) object;
            final Map result = new HashMap();

            for (Iterator i = jsonMap.keys(); i.hasNext(); ) {
                final String key = (String) i.next();
                result.put(key, fromJsonValue(jsonMap.get(key)));
            }
            return result;
        } else if (object instanceof EventDataBatch) {
            return toJsonList((EventDataBatch) object);
        }
        return object;
    }

    /**
     * Maps a Java value into the JSON tree: null becomes NULL, collections, arrays and maps are
     * wrapped, boxed primitives and Strings pass through, other java.* types become their
     * toString, and Datetime becomes getTime(). Anything else, or any exception during conversion,
     * gives null.
     */
    public static Object toJsonValue(Object object) {
        if (object == null) {
            return JsonObject2.NULL;
        } else if (object instanceof EventDataBatch || object instanceof JsonObject2) {
            return object;
        } else if (object.equals(JsonObject2.NULL)) {
            return object;
        } else {
            try {
                if (object instanceof Collection) {
                    return new EventDataBatch((Collection) object);
                } else if (object.getClass().isArray()) {
                    return toJsonArray(object);
                } else if (object instanceof Map) {
                    return new JsonObject2((Map) object);
                } else if (object instanceof Boolean || object instanceof Byte ||
                        object instanceof Character || object instanceof Double ||
                        object instanceof Float || object instanceof Integer ||
                        object instanceof Long || object instanceof Short ||
                        object instanceof String) {
                    return object;
                } else if (object.getClass().getPackage().getName().startsWith("java.")) {
                    return object.toString();
                } else if (object instanceof Datetime) {
                    return ((Datetime) object).getTime();
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Unlike toJsonObject, this copies values as they are, without JSON wrapping; only Datetime
     * values are replaced by their getTime() result.
     */
    public static Map<String, Object> bundleToMap(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Datetime) {
                value = ((Datetime) value).getTime();
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Same order of checks as toJsonValue except that Datetime passes through unchanged instead of
     * becoming getTime(); as there, an unmatched type or an exception gives null.
     */
    public static Object toJsonCompatible(Object object) {
        if (object == null) {
            return JsonObject2.NULL;
        } else if (object instanceof EventDataBatch || object instanceof JsonObject2) {
            return object;
        } else if (object.equals(JsonObject2.NULL)) {
            return object;
        } else {
            try {
                if (object instanceof Collection) {
                    return new EventDataBatch((Collection) object);
                } else if (object.getClass().isArray()) {
                    return toJsonArray(object);
                } else if (object instanceof Map) {
                    return new JsonObject2((Map) object);
                } else if (object instanceof Boolean || object instanceof Byte ||
                        object instanceof Character || object instanceof Double ||
                        object instanceof Float || object instanceof Integer ||
                        object instanceof Long || object instanceof Short ||
                        object instanceof String || object instanceof Datetime) {
                    return object;
                } else if (object.getClass().getPackage().getName().startsWith("java.")) {
                    return object.toString();
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Catches only ClassNotFoundException, so other errors raised while Class.forName loads or
     * initializes the class reach the caller.
     */
    public static boolean isClassAvailable(String fullClassName) {
        try {
            Class.forName(fullClassName);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * The save this callback reports on; onSuccess and onError read its client, retryClient,
     * installation and isForced.
     */
    public InstallationSaveTask task;
    /**
     * Counted down once, at the end of either callback, to release the thread waiting for the save
     * outcome.
     */
    public CountDownLatch latch;

    /**
     * Both callbacks dereference task and latch, so only instances built with this constructor can
     * serve as the save callback.
     */
    public ReflectionHelper(InstallationSaveTask task, CountDownLatch countDownLatch) {
        this.task = task;
        latch = countDownLatch;
    }

    public ReflectionHelper() {
    }

    @Override
    public final void onSuccess() {
        Logger.debug(AdpPushClient.TAG, "installation.save().onSuccess()");
        Logger.debug(AdpPushClient.TAG, String.format(Locale.getDefault(),
                        "installation onSuccess called in `%s` Thread (%d)",
                        Thread.currentThread().getName(), Thread.currentThread().getId()));
        task.client.registering = false;
        task.client.registeredOnce = true;
        AdpPushClient.installationRetries = 0;
        Logger.info("AdpPushLibrary", "Device saved: " + task.installation.getId());
        task.client.eventBus.post(AppState.REGISTERED);
        // The register callback is invoked and then cleared, so it fires at most once per
        // registration, whether the save succeeds here or fails in onError.
        if (task.retryClient.registerCallback != null) {
            task.retryClient.registerCallback.onSuccess(task.retryClient.userId);
            task.retryClient.registerCallback = null;
        }
        // Deferred deep-link data is requested only on the first successful save of a new install,
        // and only when a listener is present to receive it.
        if (task.client.isNewInstall) {
            if (task.client.onDeeplinkResponseListener != null || task.client.deferredDataListener != null) {
                task.client.getDeferredDeepLink();
            }
        }
        task.client._isLoggedInNow = false;
        task.client.isNewInstall = false;
        task.client.userHash = "";
        task.client.isLaunched = false;
        // Writes one of the six keys that isChabokPreferences requires, so a later lookup can
        // recognise this file as the store.
        task.client.getSharedPreferences().edit().putBoolean("chabokInstallation", true).apply();
        // A forced save marks subscriptions dirty and restarts the push service; any other save
        // just starts it.
        if (task.isForced) {
            AdpPushClient.get().makeSubsDirty();
            PushService.performAction(task.client.getApplicationContext(), "RESTART");
        } else {
            PushService.performAction(task.client.getApplicationContext(), "START");
        }
        Logger.debug(AdpPushClient.TAG, "_installationLatch countdown");
        // Counted down after all client state above is updated, so the waiting thread sees the
        // finished registration state.
        latch.countDown();
    }

    @Override
    public final void onError(Throwable throwable) {
        Logger.debug(AdpPushClient.TAG, "installation.save().onError()");
        Logger.debug(AdpPushClient.TAG, String.format(Locale.getDefault(),
                        "installation onError called in `%s` Thread (%d)",
                        Thread.currentThread().getName(), Thread.currentThread().getId()));
        task.client.registering = false;
        // Clearing registeredOnce and registering lets retryRegistrationBackoff start a fresh
        // attempt; the retry counter is left as it is, unlike in onSuccess, which resets it to
        // zero.
        task.client.registeredOnce = false;
        if (task.retryClient.registerCallback != null) {
            task.retryClient.registerCallback.onFailure(throwable);
            task.retryClient.registerCallback = null;
        }
        Logger.errorWithCause(AdpPushClient.TAG, "Cannot save device, Reason: " + throwable.getMessage(), throwable);
        task.client.eventBus.post(ConnectionStatus.DISCONNECTED);
        task.client.eventBus.post(PushEvent.FailInstallationReq);
        task.client.retryRegistrationBackoff();
        Logger.debug(AdpPushClient.TAG, "_installationLatch countdown");
        // Counted down on failure too, so once the steps above complete, the waiting thread is
        // released whatever the save outcome.
        latch.countDown();
    }
}
