/*
 * Koin definition for MyLocationController that combines the application from the scope with three
 * caller-supplied parameters: the view model and two callbacks.
 */
package app.di5

import com.zalrerex.cartographer.LatLng
import mylocation.MyLocationComponentViewModel
import mylocation.MyLocationController
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyLocationControllerDefinition : Function2<Scope, ParametersHolder, MyLocationController> {
    /**
     * The requester must pass the parameters when resolving; a missing or wrongly typed one fails
     * during destructuring, before anything is built.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MyLocationController {
        // Parameters are read by position: view model, location callback, GPS-off callback
        val (viewModel: MyLocationComponentViewModel, onLocationReceived: (LatLng, Boolean) -> Unit, onGpsTurnedOff: () -> Boolean) = parametersHolder
        return MyLocationController(
            scope.androidApplication(),
            viewModel,
            onLocationReceived,
            onGpsTurnedOff,
        )
    }
}
