/*
 * Holds one process-wide typeface request cache and one async typeface cache as static fields.
 * Both getters return those shared instances, never new ones.
 */
package ui.text.font;

public final class FontCaches {
    public static final TypefaceRequestCache typefaceRequestCache = new TypefaceRequestCache();
    public static final AsyncTypefaceCache asyncTypefaceCache = new AsyncTypefaceCache();

    public static final AsyncTypefaceCache getGlobalAsyncTypefaceCache() {
        return asyncTypefaceCache;
    }

    public static final TypefaceRequestCache getGlobalTypefaceRequestCache() {
        return typefaceRequestCache;
    }

    public static void getGlobalAsyncTypefaceCache$annotations() {}
}
