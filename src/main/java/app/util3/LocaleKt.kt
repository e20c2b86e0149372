/*
 * Applies a font scale of 1.0, the locale tag read through the localePref delegate, and that
 * locale's layout direction to configurations. applicationConfiguration builds a new override for
 * applyApplicationConfiguration, updateConfigurationIfSupported rewrites a given configuration in
 * place, and updateLocale stores a new tag before applying it. allFragmentsRecursive lists a
 * fragment tree depth-first, each parent before its children.
 */
package app.util3

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.Locale
import app.util3.LocalePreferences.localePref

fun FragmentManager.allFragmentsRecursive(): List<Fragment> =
    fragments.flatMap { listOf(it) + it.childFragmentManager.allFragmentsRecursive() }

@Suppress("DEPRECATION")
fun Context.applicationConfiguration(): Configuration = Configuration().apply {
    fontScale = 1.0f
    val localePref by localePref()
    val locale = Locale(localePref)
    setLayoutDirection(locale)
    // a locale that is already set is kept, otherwise the stored one is applied
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !locales.isEmpty) || (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && this.locale != null))
        return@apply
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        setLocale(locale)
    else
        this.locale = locale
}

fun Activity.applyApplicationConfiguration() {
    val configuration = applicationConfiguration()
    val localePref by localePref()
    Locale.setDefault(Locale(localePref))
    applyOverrideConfiguration(configuration)
}

@Suppress("DEPRECATION")
fun Context.updateConfigurationIfSupported(configuration: Configuration?): Configuration? {
    if (configuration == null)
        return null

    return configuration.apply {
        val localePref by localePref()
        val locale = Locale(localePref)
        setLayoutDirection(locale)
        fontScale = 1.0f
        // Font scale and layout direction are set before this check, so they change even when the
        // locale already matches and setLocale is skipped.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !locales.isEmpty && locales[0] == locale) || (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && this.locale == locale))
            return@apply
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            setLocale(locale)
        else
            this.locale = locale
    }

}


/**
 * Persists updatedLocale, makes it the JVM default, and changes the current resources'
 * configuration in place. On Android N and later the returned context is built from that
 * configuration, falling back to this context if creation throws.
 */
@Suppress("DEPRECATION")
fun Context.updateLocale(updatedLocale: String): Context {
    var localePref by localePref()
    localePref = updatedLocale
    val appLocale = Locale(updatedLocale)
    Locale.setDefault(appLocale)
    val configuration = resources.configuration.apply {
        setLayoutDirection(appLocale)
        fontScale = 1.0f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            setLocale(appLocale)
        else
            locale = appLocale
    }
    val updatedContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        try {
            createConfigurationContext(configuration)
        } catch (e: Exception) {
            this
        }
    } else {
        this
    }
    // Also pushes the change into this context's own resources, so this context and the returned
    // one both resolve strings in the new locale.
    resources.updateConfiguration(configuration, resources.displayMetrics)
    return updatedContext
}
