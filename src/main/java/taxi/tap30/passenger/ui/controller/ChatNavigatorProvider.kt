/*
 * Deferred lookup that fetches ChatNavigator from the Koin scope each time it is invoked, passing
 * the stored qualifier and parameters; the scope's definition decides whether calls share an
 * instance.
 */
package taxi.tap30.passenger.ui.controller

import kotlin.jvm.internal.Lambda
import app.passenger.ChatNavigator
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ChatNavigatorProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<ChatNavigator>(0), () -> ChatNavigator {
    override fun invoke(): ChatNavigator = scope.get(ChatNavigator::class, qualifier, parameters)
}
