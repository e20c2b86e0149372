package app.util3

import preferences.LocalePref

/**
 * The stored app language, as a property delegate; the same shared preference as
 * [LocalePreferences.localePref].
 */
fun localePref(): LocalePref = LocalePreferences.localePref()
