package storage

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

/**
 * A context whose resources speak the chosen language, with the layout direction that goes with it.
 */
class LocaleContextWrapper(base: Context) : ContextWrapper(base) {

    companion object {
        /**
         * Sets [language] as the default locale and on the resources of [context] itself, so
         * callers that keep their own context see it too, and returns a context built with it.
         */
        @Suppress("DEPRECATION")
        fun wrapLocaledContext(context: Context, language: String): ContextWrapper {
            val locale = Locale(language)
            Locale.setDefault(locale)
            val configuration = Configuration(context.resources.configuration).apply {
                setLocale(locale)
                setLayoutDirection(locale)
            }
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
            return LocaleContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}
