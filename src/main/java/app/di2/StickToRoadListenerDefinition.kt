/*
 * Koin definition that binds StickToRoadListener to a CameraRoadSticker for the map controller
 * passed as the first injection parameter; the caller must supply an AbstractMapController at
 * index 0.
 */
package app.di2

import app.map3.AbstractMapController
import app.map.road.CameraRoadSticker
import app.nearby.core.StickToRoadListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StickToRoadListenerDefinition : Function2<Scope, ParametersHolder, StickToRoadListener> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StickToRoadListener {
        return CameraRoadSticker(parameters.elementAt(0, AbstractMapController::class))
    }
}
