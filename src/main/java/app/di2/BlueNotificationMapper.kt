/*
 * Builds a new notification whose title is the styled title from getSpannableTitle, copying the
 * step, icon flag and timer across.
 */
package app.di2

import android.content.res.Resources

object BlueNotificationMapper {
    fun toBlueNotification(
        blueNotification: BlueNotification,
        resources: Resources
    ) = blueNotification.run {
        BlueNotification(
            type = type,
            title = blueNotification.getSpannableTitle(
                resources
            ),
            infoIcon = infoIcon,
            timer = timer
        )
    }
}
