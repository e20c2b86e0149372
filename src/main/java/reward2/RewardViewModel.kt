/*
 * Holds the rewards screen state, which pairs the reward list resource with the reward whose
 * activation request is pending, and sends one-shot redeem results through a separate event.
 * Loading starts as soon as the view model is built. Each successful load, redeem or activation
 * change writes the returned list into the state and then into the reward data store. Repository
 * calls run on the IO dispatcher inside runCatching, so their failures arrive as Result values
 * rather than thrown exceptions.
 */
package reward2

import app.common.SingleLiveEvent
import app.remote.RewardService
import app.util.error
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.SocketTimeoutException
import state.ActionState
import state.FailureWithInput
import resource.Idle
import state.InProgress
import resource.Loading
import state.RedeemSuccess
import resource.Resource
import resource.Success
import navigation.VoucherError
import reward.RewardDataStore
import taxi.tap30.passenger.domain.entity.RedeemVoucherData
import taxi.tap30.passenger.domain.entity.RewardCode
import taxi.tap30.passenger.domain.entity.UserReward
import taxi.tap30.passenger.domain.entity.isActive
import taxi.tap30.passenger.feature.promotion.reward.redeem.VoucherErrorCode
import viewmodel.base.StatefulViewModel

internal class RewardViewModel(
    private val rewardRepository: RewardService,
    private val rewardDataStore: RewardDataStore
) : StatefulViewModel<RewardViewModel.RewardViewState>(RewardViewState()) {

    /**
     * Launched during construction, so the first load begins before any caller action; the Job is
     * kept in an internal field.
     */
    internal var initialJob: Job = launch {
        loadRewards()
    }

    val redeemingReward = SingleLiveEvent<ActionState<RewardCode, RedeemVoucherData>>()

    /**
     * A null value, meaning nothing has been redeemed yet, also allows redeeming, because null is
     * not an InProgress.
     */
    fun canRedeem() = redeemingReward.value !is InProgress<*>

    /**
     * True while the list is loading or an activation request is in flight.
     */
    fun isActiveRedeemLoading() =
        currentState.userRewardList is Loading || currentState.currentActivation != null

    internal suspend fun loadRewards() {
        applyState {
            copy(userRewardList = Loading)
        }

        // A timeout waits 500 ms and any other failure waits 2000 ms before the recursive call.
        // That call sets Loading again, and there is no retry limit, so it ends only on success or
        // cancellation.
        withContext(ioDispatcher()) { runCatching { rewardRepository.getRewards() } }
            .getOrElse {
                it.printStackTrace()
                // Keeps retrying after a short pause until the rewards are loaded.
                val delayTime = if (it is SocketTimeoutException) 500L else 2000L
                delay(delayTime)
                return loadRewards()
            }
            .let { userRewards ->
                applyState { copy(userRewardList = Success(userRewards)) }
                rewardDataStore.updateRewardList(userRewards)
            }
    }

    fun redeem(rewardCode: RewardCode) = launch {
        redeemingReward.value = InProgress(rewardCode)
        withContext(ioDispatcher()) { runCatching { rewardRepository.redeem(rewardCode.code) } }
            .onFailure { error ->
                error.printStackTrace()
                // The server error's code is matched by enum name: a code equal to a constant's
                // name picks that constant, while no match or a null error leaves the code null.
                // The message is passed through unchanged.
                val voucherError = error.error()
                val mappedVoucherErrors = VoucherError(
                    VoucherErrorCode.values().find { it.name == voucherError?.code },
                    voucherError?.message
                )
                redeemingReward.value = FailureWithInput(
                    rewardCode,
                    mappedVoucherErrors,
                    mappedVoucherErrors.message
                )

                // Only a timeout reloads the list, because the state then gets whatever the server
                // holds.
                if (error is SocketTimeoutException) {
                    loadRewards()
                }
            }
            .onSuccess { redeemedVoucherData ->
                applyState {
                    // The redeem response carries the full updated list, so no separate fetch is
                    // needed.
                    copy(userRewardList = Success(redeemedVoucherData.userRewards))
                }
                redeemingReward.value =
                    RedeemSuccess(rewardCode, redeemedVoucherData)
                rewardDataStore.updateRewardList(redeemedVoucherData.userRewards)
                rewardDataStore.newRewardApplied()
            }
    }

    fun updateReward(userReward: UserReward, activate: Boolean) {
        val activationStatus =
            if (activate) UserReward.Status.Active else UserReward.Status.Deactivated
        launch {
            // Set before the request so isActiveRedeemLoading reports true; both result branches
            // clear it.
            applyState { copy(currentActivation = userReward) }

            withContext(ioDispatcher()) {
                runCatching {
                    rewardRepository.update(
                        userReward,
                        activationStatus,
                    )
                }
            }
                .onFailure {
                    it.printStackTrace()
                    // On failure the list stays as it was; only the pending activation is dropped.
                    applyState { copy(currentActivation = null) }
                }
                .onSuccess { userRewards ->
                    applyState {
                        copy(
                            userRewardList = Success(userRewards),
                            currentActivation = null,
                        )
                    }
                    rewardDataStore.updateRewardList(userRewards)
                    rewardDataStore.newRewardApplied()
                }
        }
    }

    data class RewardViewState(
        val userRewardList: Resource<List<UserReward>> = Idle,
        val currentActivation: UserReward? = null
    ) {
        /**
         * Null when the resource holds no data or when no reward in it is active.
         */
        val activeReward: UserReward?
            get() = userRewardList.data?.firstOrNull { it.isActive() }
    }
}
