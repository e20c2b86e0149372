/*
 * Satisfies requests for LocationTracker with a RideSoundPlayerImpl, so the bound type and the
 * concrete class differ.
 */
package app.di5

import app.notification2.LocationTracker
import app.notification2.RideSoundPlayerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

object LocationTrackerDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, LocationTracker> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): LocationTracker {
        // The first argument is the Android context registered with Koin, and the second is
        // resolved by type.
        return RideSoundPlayerImpl(
            scope.androidContext(),
            scope.get()
        )
    }
}
