/*
 * Defers a Koin lookup of a TorvaVexStepViewModel into a no-argument function that queries the
 * callbacks' default scope with the stored qualifier and parameters.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.passenger.TorvaVexStepViewModel

class TorvaVexStepViewModelProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : (() -> TorvaVexStepViewModel){
    override fun invoke(): TorvaVexStepViewModel
        = callbacks
        .getDefaultScope().get(TorvaVexStepViewModel::class, qualifier, parameters = parameters)
}
