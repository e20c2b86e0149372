package app.compat.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ResourceManagerInternal;

import java.util.WeakHashMap;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

@SuppressLint("RestrictedAPI")
public final class TintResources {

    /**
     * Each thread reuses one TypedValue to avoid an allocation per lookup. Its contents are
     * overwritten on every call, so callers must not keep it.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    /**
     * The map holds contexts weakly, so a context's cached lists go away when nothing else
     * references that context.
     */
    public static final WeakHashMap<Context, SparseArray<CacheEntry>> configCache = new WeakHashMap<>(0);

    /**
     * Guards configCache and its SparseArrays, since neither is synchronized on its own.
     */
    public static final Object cacheLock = new Object();

    @Nullable
    public static ColorStateList getColorStateList(@NonNull final Context context, @ColorRes final int resId) {
        // From API 23 the platform resolves themed color state lists itself. Below that, the XML
        // is inflated here against the context's theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        }

        // Older platforms: read the XML ourselves, with a per-context cache.
        ColorStateList csl = getCachedColorStateList(context, resId);
        if (csl != null) {
            // If we have a cache result, return it
            return csl;
        } else {
            csl = inflateColorStateList(context, resId);
            if (csl != null) {
                // We try and inflate the given resource...
                cacheColorStateList(context, resId, csl);

                return csl;
            }
        }

        // If we reach here then we couldn't inflate the resource, so delegate fully to
        // ContextCompat
        return ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(@NonNull final Context context, @DrawableRes final int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    /**
     * Inflates the ColorStateList from XML.
     *
     * @param context android context.
     * @param resId   The resource identifier for the ColorStateList.
     * @return A ColorStateList or null if inflation fails.
     */
    @Nullable
    public static ColorStateList inflateColorStateList(@NonNull final Context context,
                                                       @ColorRes final int resId) {
        // isColorResource throws Resources.NotFoundException for an unknown id, so this method can
        // throw as well as return null.
        if (isColorResource(context, resId)) {
            // A plain color value has no XML to inflate
            return null;
        }

        final Resources r = context.getResources();
        final XmlResourceParser parser = r.getXml(resId);

        try {
            return ColorStateListInflaterCompat.createFromXml(r, parser, context.getTheme());
        } catch (Exception e) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
        } finally {
            parser.close();
        }

        return null;
    }

    /**
     * Resolves references (resolveRefs is true), so a resource aliasing a color also counts as a
     * color.
     */
    public static boolean isColorResource(@NonNull final Context context, @ColorRes final int resId) {
        final Resources r = context.getResources();
        final TypedValue value = getTypedValue();

        // May throw a NotFoundException.
        r.getValue(resId, value, true);

        // Now return true if it was a color.
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    public static TypedValue getTypedValue() {
        TypedValue tv = typedValueCache.get();

        if (tv == null) {
            tv = new TypedValue();
            typedValueCache.set(tv);
        }

        return tv;
    }

    /**
     * Caches a ColorStateList instance for the given resource id and {@link Context}.
     */
    public static void cacheColorStateList(@NonNull final Context context,
                                           @ColorRes final int resId,
                                           @NonNull final ColorStateList csl) {
        synchronized (cacheLock) {
            // One SparseArray per context, keyed by resource id.
            SparseArray<CacheEntry> entries = configCache.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                configCache.put(context, entries);
            }
            // Stores the configuration at caching time, so a later lookup can detect a
            // configuration change.
            entries.append(resId, new CacheEntry(csl, context.getResources().getConfiguration()));
        }
    }

    @Nullable
    public static ColorStateList getCachedColorStateList(@NonNull final Context context,
                                                         @ColorRes final int resId) {
        synchronized (cacheLock) {
            final SparseArray<CacheEntry> entries = configCache.get(context);
            if (entries != null && entries.size() > 0) {
                final CacheEntry entry = entries.get(resId);
                if (entry != null) {
                    // A configuration change, such as a new orientation or locale, makes the
                    // cached list stale. It is dropped, and the caller inflates it again.
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.colorStateList;
                    } else {
                        // If the configuration doesn't match, remove the entry
                        entries.remove(resId);
                    }
                }
            }
        }
        return null;
    }

    public static class CacheEntry {

        public final ColorStateList colorStateList;

        public final Configuration configuration;

        public CacheEntry(@NonNull final ColorStateList colorStateList, @NonNull final Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }

}
