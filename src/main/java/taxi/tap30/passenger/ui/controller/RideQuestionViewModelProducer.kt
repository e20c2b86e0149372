/*
 * Creates or reuses the RideQuestionViewModel through Koin when invoked, passing on the qualifier,
 * state bundle producer, owner producer and parameters producer. The owner's ViewModelStore holds
 * the instance, so repeated calls with the same activity owner return it again.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import androidx.lifecycle.ViewModel
import ride.question.RideQuestionViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RideQuestionViewModelProducer(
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
        RideQuestionViewModel::class,
        parametersProducer,
    )
}
