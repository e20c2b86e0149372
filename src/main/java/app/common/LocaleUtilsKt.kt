package app.common

import app.util3.LocalePreferences.localePref

/**
 * This top-level value feeds getStringLocale; the functions below declare their own localePref
 * instead.
 */
val locale by localePref()

fun getDefaultFont(): String {
    val locale by localePref()
    return if (locale == "fa" || locale == "iw") "fonts/Dana-Medium.ttf" else "fonts/Roboto_Medium.ttf"
}

fun getStringLocale(): String {
    // An unknown locale maps to "", which toLocalDate treats as Jalali.
    return when(locale){
        "fa","iw" -> "fa"
        "en" -> "en"
        else -> ""
    }
}

fun isRtl(): Boolean {
    val locale by localePref()
    return locale == "fa" || locale == "iw"
}

/** The app's language code as the user set it ("fa", "en"...); the JVM name keeps it apart from [locale]'s getter. */
@JvmName("currentLocale")
fun getLocale(): String {
    val locale by localePref()
    return locale
}
