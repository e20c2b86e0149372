/*
 * Exposes a ride receipt and the driver of the active rating to a view as read-only LiveData. init
 * launches two independent coroutines, one collecting the remote receipt flow and one collecting
 * the rating flow, and each passes emitted values through an inner FlowCollector into its own
 * private MutableLiveData. Nothing appears until init is called, and each further call starts
 * another pair of collections.
 */
package app.ride.rating

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.rating2.RatingStore
import app.riderequest.RideRemoteSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import architecture.ViewModelBase
import dispatcher.CoroutineDispatcherProvider
import taxi.tap30.passenger.domain.entity.ActiveRating
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.Receipt

class RideReceiptViewModel(
    private val rideReceiptDataStore: RideRemoteSource,
    private val rateDataStore: RatingStore,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    ViewModelBase(coroutineDispatcherProvider) {

    private val mutableReceiptInfo = MutableLiveData<Receipt>()

    val receiptInfo: LiveData<Receipt> = mutableReceiptInfo

    private val mutableDriverDetails = MutableLiveData<Driver>()

    val driverDetails: LiveData<Driver> = mutableDriverDetails


    fun init() {

        launch {

            // The collection runs until the flow completes or the scope is cancelled, so this
            // coroutine keeps updating receiptInfo for every new receipt.
            rideReceiptDataStore.getRideReceipt().collect(ReceiptCollector())

        }
        launch {
            rateDataStore.ratingFlow().collect(DriverDetailsCollector())
        }
    }


    inner class ReceiptCollector : FlowCollector<Receipt> {
        override suspend fun emit(receipt: Receipt) {
            // Assigning value uses setValue, which LiveData only accepts on the main thread, so
            // the launching scope must dispatch there.
            mutableReceiptInfo.value = receipt
        }
    }


    inner class DriverDetailsCollector : FlowCollector<ActiveRating> {
        override suspend fun emit(rating: ActiveRating) {
            // Only the driver is kept; the rest of each ActiveRating is dropped.
            mutableDriverDetails.value = rating.driver
        }
    }


}
