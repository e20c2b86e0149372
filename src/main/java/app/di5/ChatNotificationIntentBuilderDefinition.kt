/*
 * Koin definition that builds the deep-link intent builder from the Android context registered
 * with Koin.
 */
package app.di5

import app.chat.notification.ChatNotificationIntentBuilder
import app.deeplink.VelbeTixDeepLinkIntentBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Supplies ChatNotificationIntentBuilder as a VelbeTixDeepLinkIntentBuilder.
 */
internal object ChatNotificationIntentBuilderDefinition : Function2<Scope, ParametersHolder, ChatNotificationIntentBuilder> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChatNotificationIntentBuilder {
        // androidContext() fails at resolution time if Koin was started without an Android
        // context.
        return VelbeTixDeepLinkIntentBuilder(scope.androidContext())
    }
}
