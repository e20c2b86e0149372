/*
 * Stores the chosen locale through a preference delegate and, on change, wraps the held context
 * with the new locale.
 */
package app.passenger.data

import android.content.Context
import app.remote.LocaleService
import app.util3.LocalePreferences
import storage.LocaleContextWrapper

class LocaleManager(val context: Context) : LocaleService {

    companion object {
        fun getCurrentLocale(): String? {
            // This local delegate reads the same preference as savedLocale, so no instance is
            // needed.
            var locale by LocalePreferences.localePref()
            return locale
        }
    }

    private var savedLocale by LocalePreferences.localePref()

    override fun getLocale() = savedLocale

    override fun changeLocale(locale: String) {
        savedLocale = locale
        LocaleContextWrapper.wrapLocaledContext(context, locale)
        "Get local to $locale"
    }
}
