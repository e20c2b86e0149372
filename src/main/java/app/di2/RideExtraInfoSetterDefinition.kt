/*
 * Koin definition that serves RideExtraInfoSetter by returning the RideStore the scope resolves;
 * no separate setter object is built.
 */
package app.di2

import app.pricing2.RideStore
import app.ride.observers.RideExtraInfoSetter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RideExtraInfoSetterDefinition : Function2<Scope, ParametersHolder, RideExtraInfoSetter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideExtraInfoSetter {
        return scope.get(RideStore::class, null, null)
    }
}
