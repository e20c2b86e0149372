package app.di5

import app.notification2.UpdatePaymentSettingAfterRide
import app.scope.Scope

/**
 * Both UpdatePaymentSettingAfterRide dependencies are resolved by type from the same scope.
 */
object PaymentSessionDefinition : Function2<Scope, gp.a_2, UpdatePaymentSettingAfterRide> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): UpdatePaymentSettingAfterRide {
        return UpdatePaymentSettingAfterRide(
            scope.get(),
            scope.get()
        )
    }
}
