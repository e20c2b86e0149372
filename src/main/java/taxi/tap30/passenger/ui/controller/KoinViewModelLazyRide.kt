/*
 * Produces the DriverInfoViewModel from Koin when called, handing over the qualifier, saved-state
 * bundle producer, owner producer and parameters producer exactly as given. Because Koin places
 * the view model in the owner's ViewModelStore, calls that share one activity owner get back a
 * single instance.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.passenger.ui.feature.ride.driver.DriverInfoViewModel
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class KoinViewModelLazyRide(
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
        DriverInfoViewModel::class,
        parametersProducer,
    )
}
