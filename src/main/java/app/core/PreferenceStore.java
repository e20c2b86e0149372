/*
 * Keeps one store per name in the static INSTANCES map and answers getProperty from a getAll()
 * snapshot loaded on the first read. Any change to the file makes the store's listener drop the
 * snapshot, call h2_2.g() and run the registered tasks, so the next read reloads; clearInstances
 * unregisters every listener and empties the map.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PreferenceStore implements PropertyReader {

    public static final Map<String, PreferenceStore> INSTANCES = new collections.CompactMap<>();
    public final SharedPreferences preferences;

    // Clears the cached values and notifies registered tasks when any preference changes.
    public final SharedPreferences.OnSharedPreferenceChangeListener listener = (sharedPreferences, key) -> {
        // The snapshot is cleared under lock, the same monitor getProperty reloads under, so a
        // getAll already in progress finishes before its result is dropped.
        synchronized (this.lock) {
            this.cachedValues = null;
            com.google.android.gms.internal.measurement.h2_2.g();
        }
        synchronized (this) {
            for (EventUnsubscribeTask task : this.listeners) {
                task.run();
            }
        }
    };

    // Reads all preferences once and serves later lookups from the cache.
    @Override
    public final Object getProperty(String key) {
        // Double-checked loading: cachedValues is volatile, so the unlocked read sees either null
        // or a complete map. The second read under lock keeps two threads from both calling
        // getAll.
        Map<String, ?> values = cachedValues;
        if (values == null) {
            synchronized (lock) {
                values = cachedValues;
                if (values == null) {
                    // Disk reads are allowed only around getAll, and finally restores the previous
                    // policy even if getAll throws.
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    try {
                        values = preferences.getAll();
                        cachedValues = values;
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                }
            }
        }
        return values != null ? values.get(key) : null;
    }

    public final Object lock = new Object();
    public final List<EventUnsubscribeTask> listeners = new ArrayList<>();
    public volatile Map<String, ?> cachedValues;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
        // Field initializers have already run, so listener and lock exist here. SharedPreferences
        // holds listeners weakly, so keeping the listener in a field keeps it registered for as
        // long as the store is reachable.
        preferences.registerOnSharedPreferenceChangeListener(this.listener);
    }

    public static PreferenceStore getInstance(Context context, String name) {
        String key = name;
        // Before the user unlocks, only "direct_boot:" files can be opened, so no store is given yet.
        if (DirectBoot.isSupported() && !name.startsWith("direct_boot:")
                && !context.getSystemService(UserManager.class).isUserUnlocked()) {
            // Callers must handle null. The check runs again on every call, so the same name
            // yields a store once the user unlocks.
            return null;
        }
        synchronized (PreferenceStore.class) {
            Map<String, PreferenceStore> instances = INSTANCES;
            // The key is the requested name, so each name maps to its own shared entry.
            PreferenceStore store = instances.get(key);
            if (store == null) {
                // The file is opened inside the class lock, which clearInstances also holds, so
                // concurrent requests for a new name share one store.
                SharedPreferences sharedPreferences = openPreferences(context, key);
                store = new PreferenceStore(sharedPreferences);
                instances.put(key, store);
            }
            return store;
        }
    }

    public static synchronized void clearInstances() {
        for (PreferenceStore store : INSTANCES.values()) {
            store.preferences.unregisterOnSharedPreferenceChangeListener(store.listener);
        }
        INSTANCES.clear();
    }

    /**
     * A name such as "direct_boot:settings" drops its 12-character prefix and opens "settings" in
     * device-protected storage when DirectBoot.isSupported(), and in normal storage otherwise. Any
     * other name opens as given; mode 0 is private.
     */
    public static SharedPreferences openPreferences(Context context, String name) {
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            if (name.startsWith("direct_boot:")) {
                Context storageContext = DirectBoot.isSupported()
                        ? context.createDeviceProtectedStorageContext()
                        : context;
                return storageContext.getSharedPreferences(name.substring(12), 0);
            }
            return context.getSharedPreferences(name, 0);
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }
}
