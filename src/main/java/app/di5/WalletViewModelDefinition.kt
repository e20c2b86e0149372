package app.di5

import app.passenger.FullPageAnnouncementViewModel
import app.scope.Scope

/**
 * FullPageAnnouncementViewModel gets one scope-resolved dependency; definition parameters are
 * ignored here.
 */
object WalletViewModelDefinition : Function2<Scope, gp.a_2, FullPageAnnouncementViewModel> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): FullPageAnnouncementViewModel {
        return FullPageAnnouncementViewModel(
            scope.get()
        )
    }
}
