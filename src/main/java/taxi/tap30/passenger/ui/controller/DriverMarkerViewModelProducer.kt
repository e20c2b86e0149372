/*
 * Resolves a DriverMarkerViewModel through Koin's getViewModel when invoked, passing along the
 * optional qualifier, state bundle producer and parameters producer together with the owner
 * producer. The view model is kept in the owner's store, so later calls for the same owner reuse
 * it rather than creating another.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.passenger.ui.feature.ride.DriverMarkerViewModel
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DriverMarkerViewModelProducer(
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
        DriverMarkerViewModel::class,
        parametersProducer,
    )
}
