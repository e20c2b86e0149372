/*
 * Binds NotificationHelper to one shared AppNotificationDisplayer, which receives the Context
 * resolved from Koin.
 */
package app.di6

import app.notification.AppNotificationDisplayer
import org.koin.dsl.module
import taxi.tap30.passenger.data.NotificationHelper

val externalModule = module {
    single<NotificationHelper> { AppNotificationDisplayer(context = get()) }
}
