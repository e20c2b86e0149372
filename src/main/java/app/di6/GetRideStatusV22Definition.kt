/*
 * Supplies the Koin definition that builds GetRideStatusV22 from ten collaborators, each resolved
 * from the calling scope when the definition runs.
 */
package app.di6

import app.datastore.TippingStore
import app.pricing2.GetRideStatusV22
import app.pricing2.RideReceiptUseCase
import app.queries.RideQuery
import app.remote.AppConfigService
import app.ride.observers.RideSetter
import app.ride.observers.RideSource
import app.ride.observers.RideStatusFetcher
import app.rating2.RatingStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The object is itself the factory function Koin stores, so registering it needs no lambda.
 */
object GetRideStatusV22Definition : (Scope, ParametersHolder) -> GetRideStatusV22 {

    /**
     * Every scope.get() infers its type from the named constructor parameter, so the ten arguments
     * can appear in any order, but each parameter type needs its own binding or creation fails.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): GetRideStatusV22 =
            GetRideStatusV22(
                    fetchRideUseCase = scope.get(),
                    isGallaRoDataStore = scope.get(),
                    setRideExtraInfoUseCase = scope.get(),
                    tipDataStore = scope.get(),
                    appRepository = scope.get(),
                    updateRideDriverDeafness = scope.get(),
                    getRideReceipt = scope.get(),
                    rateDataStore = scope.get(),
                    setRideUseCase = scope.get(),
                    getRideUseCase = scope.get()
            )
}
