/*
 * Supplies the Koin definition that answers RatingStore requests with a new RatingRepository.
 */
package app.di6

import app.rating2.RatingRepository
import app.rating2.RatingStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RatingStoreDefinition : (Scope, ParametersHolder) -> RatingStore {

    /**
     * Callers depend on RatingStore, and this line picks the RatingRepository implementation.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): RatingStore =
            RatingRepository()
}
