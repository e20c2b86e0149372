/*
 * Loads loyalty store categories and FAQ items from LoyaltyRepository when created and publishes
 * each as a Resource that moves from Loading to Success or Failure. Both loads run the repository
 * call on the IO dispatcher inside runCatching, so errors become Failure values instead of
 * escaping the coroutine.
 */
package app.loyalty.viewmodel

import androidx.lifecycle.MutableLiveData
import api.models.FaqItem
import app.api.ThrowableErrorParser
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import dispatcher.CoroutineDispatcherProvider
import app.resources14.LoyaltyRepository
import app.common.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.datastore.StoreCategory
import viewmodel.base.StatefulViewModel

class LoyaltyHomeViewModel(
    private val loyaltyRepository: LoyaltyRepository,
    private val errorParser: ThrowableErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    StatefulViewModel<LoyaltyHomeViewModel.State>(
        initialState = State(),
        dispatcherProvider = coroutineDispatcherProvider
    ) {

    init {
        getStoreItems()
        loadFAQ()
    }

    val categoriesList = SingleLiveEvent<Resource<List<StoreCategory>>>()

    val faqLiveData = MutableLiveData<Resource<List<FaqItem>>>(Idle)


    fun getStoreItems() = launch {
        // Skips a new request while one is still loading, so repeated calls do not start parallel
        // fetches.
        if (categoriesList.value == Loading) return@launch
        categoriesList.value = Loading
        withContext(ioDispatcher()) {
            kotlin.runCatching {
                loyaltyRepository.getStoreItems()
            }
        }.apply {
            // The result is applied back in the launched coroutine; failures keep only the
            // throwable, unlike the FAQ path.
            this.fold(
                onSuccess = {
                    categoriesList.value = Success(it)
                },
                onFailure = {
                    categoriesList.value = Failure(it)
                    it.printStackTrace()
                },
            )
        }
    }

    fun loadFAQ() = launch {
        if (faqLiveData.value is Loading) return@launch
        faqLiveData.value = Loading
        val result = withContext(ioDispatcher()) {
            kotlin.runCatching {
                loyaltyRepository.getLoyaltyFAQ()
            }
        }
        // Success is posted on the UI dispatcher, and Failure also carries errorParser's result
        // for the throwable.
        result.fold(
            onSuccess = {
                withContext(uiDispatcher()) {
                    faqLiveData.value = Success(it)
                }
            },
            onFailure = {
                it.printStackTrace()
                faqLiveData.value = Failure(it, errorParser.parse(it))
            }
        )
    }

    fun reloadFAQ() {
        // Shares loadFAQ's guard, so it does nothing while a FAQ load is in progress.
        loadFAQ()
    }


    class State

}
