/*
 * Koin definition supplying ReminderSettingSource as a new ReminderSettingRelay, constructed
 * without any dependencies or parameters.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.sharing.ReminderSettingRelay
import app.sharing.ReminderSettingSource

internal object ReminderSettingSourceDefinition : Function2<Scope, ParametersHolder, ReminderSettingSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReminderSettingSource {
        return ReminderSettingRelay()
    }
}
