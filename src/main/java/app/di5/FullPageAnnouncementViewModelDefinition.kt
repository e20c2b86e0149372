/*
 * Creates FullPageAnnouncementViewModel with its sole dependency taken from the scope. Each invoke
 * call constructs a fresh instance and reads none of the request parameters.
 */
package app.di5

import app.passenger.FullPageAnnouncementViewModel
import org.koin.core.scope.Scope

object FullPageAnnouncementViewModelDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, FullPageAnnouncementViewModel> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): FullPageAnnouncementViewModel {
        return FullPageAnnouncementViewModel(
            scope.get()
        )
    }
}
