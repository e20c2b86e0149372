/*
 * Supplies the Koin definition that builds a RideMapPresenter from the Android Context in the
 * scope.
 */
package app.di6

import android.content.Context
import app.map.label.RideMapPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RideMapPresenterDefinition : (Scope, ParametersHolder) -> RideMapPresenter {

    /**
     * The explicit Context type argument means the scope must provide a Context binding.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): RideMapPresenter =
            RideMapPresenter(
                    context = scope.get<Context>()
            )
}
