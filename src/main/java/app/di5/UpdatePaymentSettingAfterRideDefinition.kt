/*
 * Assembles UpdatePaymentSettingAfterRide from two scope lookups and ignores the request
 * parameters.
 */
package app.di5

import app.notification2.UpdatePaymentSettingAfterRide
import org.koin.core.scope.Scope

object UpdatePaymentSettingAfterRideDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, UpdatePaymentSettingAfterRide> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): UpdatePaymentSettingAfterRide {
        // Both arguments are untyped gets, so each resolves to whatever type the constructor
        // declares at that position.
        return UpdatePaymentSettingAfterRide(
            scope.get(),
            scope.get()
        )
    }
}
