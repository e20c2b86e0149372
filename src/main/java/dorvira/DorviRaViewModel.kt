/*
 * Drives a referral screen: it loads the passenger's referral info and a paged list of referred
 * drivers into State, and submits a driver referral whose outcome is sent as one-shot events.
 * onCreate starts both loads, and the load-more and retry calls reuse the same paging fetch.
 * Use-case calls run on the IO dispatcher, their results are folded into Success or Failure, and
 * errors are turned into messages by errorParser. Submission checks the name and number locally
 * before making any request, and it reports through submitState instead of State.
 */
package dorvira

import android.content.res.Resources
import androidx.lifecycle.LiveData
import app.api.ThrowableErrorParser
import app.common.SingleLiveEvent
import app.util3.isMobileNumber
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.referral.GetPassengerReferralInfoUseCase
import resource.Failure
import resource.Idle
import loadable.Loadable
import resource.Loading
import loadable.NotLoaded
import resource.Resource
import resource.Success
import loadable.hasMorePages
import loadable.isLoading
import loadable.toFailed
import loadable.toLoaded
import loadable.toLoading
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo
import taxi.tap30.passenger.domain.entity.ReferredUser
import taxi.tapsi.passenger.R
import viewmodel.base.StatefulViewModel

class DorviRaViewModel(
    private val referDriver: ReferDriverUseCase,
    private val getPDReferralInfo: GetPassengerReferralInfoUseCase,
    private val getReferredUsers: GetReferredUsersUseCase,
    private val errorParser: ThrowableErrorParser,
    private val resources: Resources,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    StatefulViewModel<DorviRaViewModel.State>(State(), coroutineDispatcherProvider) {


    /**
     * Holds Loading while a referral request is in flight, and referDriver checks this to ignore
     * repeat submissions; Success carries the submitted number.
     */
    private val submitState = SingleLiveEvent<Resource<String>>()



    /**
     * Appends the next page of referred users. For example, at page 0 with no data, a result of 10
     * users gives data of those 10, page 1 and hasMorePages true; an empty result sets
     * hasMorePages false.
     */
    fun fetchReferredUsers() {
        val current = currentState.referredDrivers
        // Skips the call while a page is loading or after an empty page has marked the end.
        if (current.isLoading() || !current.hasMorePages()) return
        launch {
            applyState { copy(referredDrivers = current.toLoading()) }
            val result = runCatching {
                withContext(ioDispatcher()) {
                    // Requests the page number held before this load began.
                    getReferredUsers.execute(current.page)
                }
            }
            result.fold(
                onSuccess = { values ->
                    applyState {
                        copy(
                            referredDrivers = current.toLoaded(
                                data = (current.data.orEmpty().toMutableList() + values),
                                page = current.page + 1,
                                fetched = values.size,
                                hasMorePages = values.isNotEmpty()
                            )
                        )
                    }
                },
                onFailure = { t ->
                    t.printStackTrace()
                    applyState {
                        copy(
                            referredDrivers = currentState.referredDrivers.toFailed(
                                t,
                                errorParser.parse(t)
                            )
                        )
                    }
                }
            )
        }

    }


    /**
     * Has no in-flight guard, so each call starts a new request and moves the state through
     * Loading to Success or Failure.
     */
    fun fetchPassengerReferralInfo() {
        launch {
            applyState { copy(passengerReferralInfo = Loading) }
            val result = runCatching {
                withContext(ioDispatcher()) {
                    getPDReferralInfo.execute()
                }
            }
            result.fold(
                onSuccess = { info ->
                    applyState {
                        copy(
                            passengerReferralInfo = Success(info)
                        )
                    }
                },
                onFailure = { t ->
                    t.printStackTrace()
                    applyState {
                        copy(passengerReferralInfo = Failure(t, errorParser.parse(t)))
                    }
                }
            )
        }
    }

    fun loadMoreReferredDrivers() {
        fetchReferredUsers()
    }

    override fun onCreate() {
        super.onCreate()
        // Each fetch launches its own coroutine, so the two loads run independently.
        fetchPassengerReferralInfo()
        fetchReferredUsers()
    }

    /**
     * The blank-name check comes first, then the number check; either one fails at once without a
     * request.
     */
    fun referDriver(number: String, name: String) {
        if (name.isBlank()) {
            ReferralRequestException(resources.getString(R.string.dorvira_emptyname)).let {
                submitState.value = Failure(it, it.message)
            }
            return
        }
        if (number.isMobileNumber().not()) {
            ReferralException(resources.getString(R.string.dorvira_invalid_number)).let {
                submitState.value = Failure(it, it.message)
            }
            return
        }
        // Keeps a second submission from starting while one is pending.
        if (submitState.value is Loading) return

        submitState.value = Loading
        launch {
            val result = withContext(ioDispatcher()) {
                // runCatching inside withContext turns a thrown error from the use case into a
                // Result instead of letting it escape the coroutine.
                runCatching { referDriver.referDriver(name, number) }
            }
            result.fold(
                onSuccess = {
                    withContext(uiDispatcher()) {
                        submitState.value = Success(number)
                    }
                },
                onFailure = { t ->
                    t.printStackTrace()
                    withContext(uiDispatcher()) {
                        submitState.value = Failure(t, errorParser.parse(t))
                    }

                })
        }
    }

    fun reloadPassengerReferralInfo() {
        // Resetting to Idle first lets observers see Idle, then Loading, on a reload.
        applyState { copy(passengerReferralInfo = Idle) }
        fetchPassengerReferralInfo()
    }

   fun retryReferredUsers() {
        fetchReferredUsers()
    }

    /**
     * Exposes the events as read-only LiveData.
     */
    fun submitStateLiveData(): LiveData<Resource<String>> = submitState


    data class State(
        val passengerReferralInfo: Resource<PassengerReferralInfo> = Idle,
        // starts at page 0 with a page size of 10
        val referredDrivers: Loadable<List<ReferredUser>> = NotLoaded(0, 10),
    )
}
