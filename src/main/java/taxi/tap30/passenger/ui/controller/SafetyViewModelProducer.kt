/*
 * Fetches the SafetyViewModel from Koin's getViewModel each time it is called, forwarding the
 * optional qualifier, bundle producer and parameters producer plus the owner producer. Since the
 * view model is stored in the owner's ViewModelStore, calls sharing an activity owner receive the
 * same instance.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.passenger.ui.feature.ride.SafetyViewModel
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SafetyViewModelProducer(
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
        SafetyViewModel::class,
        parametersProducer,
    )
}
