/*
 * Resolves the TippingPresenter view model through Koin on invocation, handing over the qualifier,
 * saved-state bundle producer, owner producer and parameters producer unchanged. The presenter is
 * kept in the owner's ViewModelStore, so later calls with the same activity owner reuse the
 * existing instance.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.passenger.ui.feature.ride.tipping.TippingPresenter
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TippingPresenterProducer(
    val koin: Koin,
    val qualifier: Qualifier?,
    val stateProducer: Function0<Bundle>?,
    val ownerProducer: Function0<ViewModelOwner>,
    val parametersProducer: Function0<ParametersHolder>?
) : Function0<ViewModel> by {
    koin.getViewModel(
        qualifier,
        stateProducer,
        ownerProducer,
        TippingPresenter::class,
        parametersProducer,
    )
}
