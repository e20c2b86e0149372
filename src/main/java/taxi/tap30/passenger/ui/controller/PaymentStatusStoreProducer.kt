/*
 * Obtains the PaymentStatusStore view model via Koin's getViewModel on invocation, forwarding the
 * qualifier, bundle producer, owner producer and parameters producer; null optional producers are
 * passed on as null. The store lives in the owner's ViewModelStore, so the same owner yields the
 * same instance each time.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.passenger.ui.feature.ride.payment.PaymentStatusStore
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PaymentStatusStoreProducer(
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
        PaymentStatusStore::class,
        parametersProducer,
    )
}
