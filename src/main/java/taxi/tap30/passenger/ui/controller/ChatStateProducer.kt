/*
 * Builds the ChatState view model through Koin each time it is invoked, forwarding the qualifier,
 * bundle producer, owner producer and parameters producer unchanged. The instance is held in the
 * owner's ViewModelStore, so repeated calls with the same activity owner return the same view
 * model.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.passenger.ui.feature.ride.chat.ChatState
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChatStateProducer(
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
        ChatState::class,
        parametersProducer,
    )
}
