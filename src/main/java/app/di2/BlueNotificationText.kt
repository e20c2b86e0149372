/*
 * Turns a notification's ride step into display text taken from string resources.
 * getSpannableTitle combines two lookups: getTitle supplies a template, and getNotificationText
 * supplies the phrase for the template's first %s, which is then set bold and enlarged. The
 * waiting step shows a minutes:seconds countdown instead of a resource phrase. Steps not listed
 * fall back to the stored title and an empty phrase.
 */
package app.di2

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import taxi.tap30.passenger.feature.ride.RideStep

/**
 * Returns the phrase to highlight for the step. The waiting step formats the timer's seconds,
 * reading a null timer as zero.
 */
fun BlueNotification.getNotificationText(resources: Resources): String {
    return when (type) {
        RideStep.DriverToUserOrigin ->
            resources.getString(Strings.line_matched_driver_to_your_origin_highlight_text)
        RideStep.DriverToPassengerOrigin ->
            resources.getString(Strings.line_matched_driver_to_passenger_origin_highlight_text)
        RideStep.DriverToUserDestination ->
            resources.getString(Strings.line_matched_driver_to_your_destination_highlight_text)
        RideStep.DriverToPassengerDestination ->
            resources.getString(Strings.line_matched_driver_to_passenger_destination_highlight_text)
        RideStep.DriverWaiting ->
            formatTimer(timer ?: 0L)
        else -> ""
    }
}

private fun formatTimer(timer: Long): String {
    val secondsPerMinute = 60L

    // Splits total seconds, so 125 gives 2 minutes and 5 seconds, shown as 02:05; values of 100
    // minutes or more simply print with more digits.
    val minutes = timer / secondsPerMinute
    val seconds = timer % secondsPerMinute
    return String.format("%02d:%02d", minutes, seconds)
}

fun BlueNotification.getSpannableTitle(resources: Resources): SpannableString {
    val title = getTitle(resources)
    val notificationText = getNotificationText(resources)
    // The spans below start at the first %s, so only the phrase inserted there is styled.
    val highlightIndex = title.indexOf("%s")

    // A title with no placeholder is returned unstyled, and the phrase is not used.
    if (highlightIndex < 0)
        return SpannableString(title)

    // Every %s is replaced. For the title "Driver %s away" and the phrase "02:05", the highlight
    // index is 7, and the styled range is 7 to 12.
    val titleFormated = title.replace("%s".toRegex(), notificationText)
    val titleFormatedSpannable = SpannableString(titleFormated)

    // Bold and 1.1x size cover exactly the phrase's length from the placeholder's start.
    // Exclusive-exclusive flags stop later edits at either edge from stretching the spans.
    titleFormatedSpannable.setSpan(
        StyleSpan(Typeface.BOLD),
        highlightIndex,
        highlightIndex + notificationText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    titleFormatedSpannable.setSpan(
        RelativeSizeSpan(1.1f),
        highlightIndex,
        highlightIndex + notificationText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return titleFormatedSpannable
}

/**
 * Returns the resource template for known steps; otherwise it returns the title stored in the
 * notification.
 */
fun BlueNotification.getTitle(resources: Resources): CharSequence {
    return when (type) {
        RideStep.DriverToUserOrigin ->
            resources.getString(Strings.line_matched_driver_to_your_origin_title)
        RideStep.DriverToPassengerOrigin ->
            resources.getString(Strings.line_matched_driver_to_passenger_origin_title)
        RideStep.DriverToUserDestination ->
            resources.getString(Strings.line_matched_driver_to_your_destination_title)
        RideStep.DriverToPassengerDestination ->
            resources.getString(Strings.line_matched_driver_to_passenger_destination_title)
        RideStep.DriverWaiting ->
            resources.getString(Strings.line_matched_waiting_time_title)
        else -> title
    }
}
/**
 * Plain-text form of the styled title, with its spans dropped.
 */
fun BlueNotification.getTitleString(resources: Resources): String {
    return getSpannableTitle(resources).toString()
}
