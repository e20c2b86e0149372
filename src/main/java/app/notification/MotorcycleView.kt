/*
 * Adjusts a motorcycle plate notification view for the OS version: below Android N it sets a fixed
 * iranText label and uses 12sp instead of 16sp for both plate parts.
 */
package app.notification

import android.os.Build
import android.util.TypedValue
import android.widget.RemoteViews
import taxi.tapsi.passenger.R

fun updateMotorcycleView(remoteViews: RemoteViews) {

    val isPostAndroidN = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    if (!isPostAndroidN) {
        remoteViews.setTextViewText(R.id.iranText, "I.R.")
    }
    val textSize = if (isPostAndroidN) {
        16f
    } else {
        12f
    }
    remoteViews.setTextViewTextSize(
        R.id.firstPart,
        TypedValue.COMPLEX_UNIT_SP,
        textSize
    )
    remoteViews.setTextViewTextSize(
        R.id.secondPart,
        TypedValue.COMPLEX_UNIT_SP,
        textSize
    )
}
