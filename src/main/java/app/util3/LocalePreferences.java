/*
 * Static shortcut that returns the shared LocalePref instance from its companion.
 */
package app.util3;

import preferences.LocalePref;

public final class LocalePreferences {

    public static final LocalePref localePref() {
        return LocalePref.Companion.getInstance();
    }
}
