/*
 * Keeps a list of event JSON objects and a single influence object in shared preferences, each
 * stored as one string passed through ValueCipher.encrypt and read back through
 * ValueCipher.decrypt. storeEvent appends events as clean. takeDirtyEvents hands out copies of the
 * clean ones and marks the stored events dirty for one minute. After that, markAllClean releases
 * them, or clearDirtyData keeps only the entries that are not dirty. A dirty mark past its
 * dirtyExpire counts as clean, so taken events become available again after a minute. Every
 * mutator reloads the whole list, changes it and writes it all back.
 */
package com.lorredex.push;

import app.push.internal.Logger;
import app.push.internal.ValueCipher;

import json.EventDataBatch;
import json.JsonException;
import json.JsonObject2;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class EventStore {

    /**
     * Held in memory only and never written to preferences by this class.
     */
    public static Set<String> pendingIds = new HashSet<String>();
    public static boolean initialized;
    /**
     * Cached copy of the CHK_HAS_DATA preference, which isHasData refreshes from storage.
     */
    public static boolean hasData;

    public static EventDataBatch getCleanEvents() {
        // Null when nothing is stored or the stored text does not parse, and that null is passed
        // on to the caller.
        EventDataBatch allData = loadEvents();
        EventDataBatch cleanedData = new EventDataBatch();
        if (allData == null) return null;
        for (int i = 0; i < allData.length(); i++) {
            try {
                JsonObject2 d = allData.getJSONObject(i);
                // isDirty throws when an entry has no dirty field, and such an entry is logged and
                // left out of the result.
                if (!isDirty(d))
                    cleanedData.put(d);
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }

        return cleanedData;
    }

    public static void clearDirtyData() {
        EventDataBatch allData = getCleanEvents();

        // With no clean events left, the key is removed rather than storing an empty list, and
        // hasData drops to false.
        if (allData == null || allData.length() == 0) {
            setHasData(false);
            AdpPushClient.get().getSharedPreferences().edit().remove("CHK_EVENT_PAYLOADS").apply();
        } else {
            AdpPushClient.get().getSharedPreferences().edit()
                    .putString("CHK_EVENT_PAYLOADS",
                            ValueCipher.encrypt(AdpPushClient.get().getContext(), allData.toString())).apply();
        }

        Logger.debug(Logger.TAG, "---- Clear dirty event data from storage.");

    }

    public static void markAllClean() {
        EventDataBatch allData = loadEvents();
        if (allData == null) return;
        for (int i = 0; i < allData.length(); i++) {
            try {
                JsonObject2 d = allData.getJSONObject(i);
                // Only the dirty flag is reset and dirtyExpire stays, which does no harm because
                // isDirty returns false whenever dirty is false.
                d.put("dirty", false);
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }

        AdpPushClient.get().getSharedPreferences().edit()
                .putString("CHK_EVENT_PAYLOADS",
                        ValueCipher.encrypt(AdpPushClient.get().getContext(), allData.toString())).apply();
    }

    public static void saveInfluence(JsonObject2 influence) {
        // Now plus 43,200,000 ms, which is 12 hours. The product still fits in an int before it is
        // added to the long.
        long expireTime = System.currentTimeMillis() + 1000 * 60 * 60 * 12;
        try {
            influence.put("expire", expireTime);
        } catch (JsonException e) {
            e.printStackTrace();
        }

        String enc = ValueCipher.encrypt(AdpPushClient.get().getContext(), influence.toString());
        AdpPushClient.get().getSharedPreferences().edit().putString("CHK_INFLUENCE", enc).apply();
    }

    public static void setHasData(boolean hasData) {
        EventStore.hasData = hasData;
        AdpPushClient.get().getSharedPreferences().edit().putBoolean("CHK_HAS_DATA", hasData).apply();
    }

    /**
     * Returns true only when the id was present, so removing the same id a second time returns
     * false.
     */
    public static boolean removePendingId(String x) {
        if (pendingIds.contains(x)) {
            pendingIds.remove(x);
            return true;
        } else {
            return false;
        }
    }

    public static void addPendingId(String x) {
        pendingIds.add(x);
    }

    public static void setInitialized(boolean initialized) {
        EventStore.initialized = initialized;
    }

    public static boolean isInitialized() {
        return EventStore.initialized;
    }

    public static boolean isHasData() {
        // The stored value wins, and the field serves only as the default when the key is absent.
        hasData = AdpPushClient.get().getSharedPreferences().getBoolean("CHK_HAS_DATA", hasData);
        return hasData;
    }

    public static boolean storeEvent(JsonObject2 x) {
        if (x == null) return false;

        Logger.debug(Logger.TAG, "---- Store data to storage. json  " + x);

        try {
            EventDataBatch allData = loadEvents();
            if (allData == null) allData = new EventDataBatch();

            // Modifies x in place, and dirty false makes it eligible for the next take whatever
            // dirtyExpire it carries.
            x.put("dirty", false);

            allData.put(x);

            AdpPushClient.get().getSharedPreferences().edit()
                    .putString("CHK_EVENT_PAYLOADS",
                            ValueCipher.encrypt(AdpPushClient.get().getContext(), allData.toString())).apply();

            setHasData(true);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    // Marks every stored event dirty for a minute and returns copies of the ones that were clean.
    public static EventDataBatch takeDirtyEvents() {

        long dirtyExpired = 1000 * 60;//1 minute

        EventDataBatch allData = loadEvents();
        EventDataBatch dirtyData = new EventDataBatch();
        if (allData == null) return null;
        for (int i = 0; i < allData.length(); i++) {
            try {
                JsonObject2 d = allData.getJSONObject(i);
                if (!isDirty(d)) {
                    // The copy is made from the text before the new mark, so it lacks dirty but
                    // may still carry an earlier dirtyExpire.
                    JsonObject2 dirtyClone = new JsonObject2(d.toString());
                    dirtyClone.remove("dirty");
                    dirtyData.put(dirtyClone);
                }
                // Entries that were already dirty are marked again, so their window restarts. For
                // example, a take at time T holds every parsed entry until T + 60,000 ms.
                d.put("dirty", true);
                d.put("dirtyExpire", System.currentTimeMillis() + dirtyExpired);
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }

        AdpPushClient.get().getSharedPreferences().edit()
                .putString("CHK_EVENT_PAYLOADS",
                        ValueCipher.encrypt(AdpPushClient.get().getContext(), allData.toString())).apply();

        Logger.debug(AdpPushClient.TAG, "========= dirtyData = " + dirtyData + "\n allData = " + allData);

        return dirtyData;
    }

    // A dirty mark whose expiry has passed counts as clean.
    public static boolean isDirty(JsonObject2 d) throws JsonException {
        boolean dirty = d.getBoolean("dirty");
        // Example: dirty true with a dirtyExpire 1,000 ms in the past gives false. Without
        // dirtyExpire, the stored flag is returned unchanged.
        if (d.has("dirtyExpire")) {
            long expire = d.getLong("dirtyExpire");
            Date expireDate = new Date(expire);
            Date nowDate = new Date();
            if (expireDate.before(nowDate))
                dirty = false;
        }
        return dirty;
    }

    public static EventDataBatch loadEvents() {
        String enc = AdpPushClient.get().getSharedPreferences()
                .getString("CHK_EVENT_PAYLOADS", null);
        if (enc != null) {
            String eventPayloads = ValueCipher.decrypt(AdpPushClient.get().getContext(), enc);
            try {
                return new EventDataBatch(eventPayloads);
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static JsonObject2 loadInfluence() {
        String enc = AdpPushClient.get().getSharedPreferences().getString("CHK_INFLUENCE", null);
        if (enc == null) return null;
        String eventInfluence = ValueCipher.decrypt(AdpPushClient.get().getContext(), enc);
        try {
            JsonObject2 influenceJson = new JsonObject2(eventInfluence);
            // An influence without expire never expires and is returned whole.
            if (influenceJson.has("expire")) {
                long expire = influenceJson.getLong("expire");
                Date expireDate = new Date(expire);
                Date nowDate = new Date();
                if (expireDate.before(nowDate)) {
                    // Deleted from storage on read, so later calls return null without decoding
                    // anything.
                    AdpPushClient.get().getSharedPreferences().edit().remove("CHK_INFLUENCE").apply();
                    return null;
                } else {
                    // Stripped only from the returned object; the stored text keeps expire.
                    influenceJson.remove("expire");
                }
            }
            return influenceJson;
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return null;
    }
}
