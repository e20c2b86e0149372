/*
 * Runs a two-step loyalty purchase: it first obtains a transaction id for an item, then finalizes
 * that transaction and refreshes loyalty data, publishing each stage to purchaseAction.
 * purchaseItem sets InProgress, then either reuses pendingPurchase when the same item is tried
 * again or fetches a new id. finalizePurchase clears pendingPurchase only on success. Repository
 * calls run on the IO dispatcher inside runCatching, and state is posted after withContext
 * returns.
 */
package app.loyalty.viewmodel

import api.models.LoyaltyPurchasedItem
import api.models.TransactionId
import app.api.ThrowableErrorParser
import app.loyalty.domain.LoyaltyService
import app.resources14.LoyaltyRepository
import app.common.SingleLiveEvent
import state.ActionState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.base.BaseViewModel

class LoyaltyPurchaseViewModel(
    private val loyaltyRepository: LoyaltyRepository,
    private val getLoyalty: LoyaltyService,
    private val errorParser: ThrowableErrorParser,
) : BaseViewModel() {

    // Transaction already obtained for an item; reused when the same item is purchased again.
    private var pendingPurchase: Pair<TransactionId, String>? = null

    val purchaseAction = SingleLiveEvent<ActionState<String, LoyaltyPurchasedItem>?>()

    fun clearPurchaseInfo() {
        purchaseAction.value = null
    }

    private fun finalizePurchase(transactionId: TransactionId, itemId: String) = launch {
        withContext(ioDispatcher()) {
            runCatching {
                val loyaltyPurchasedItem =
                    loyaltyRepository.finalizePurchase(transactionId)
                // The refresh sits inside runCatching, so if it throws, the purchase is reported
                // as FailureWithInput and pendingPurchase stays set.
                getLoyalty.coroutine(Unit)
                loyaltyPurchasedItem
            }
        }.onFailure {
            // Unlike the transaction-id failure, this state carries no message from errorParser.
            purchaseAction.value = ActionState.FailureWithInput(itemId, it)
        }.onSuccess {
            purchaseAction.value = ActionState.RedeemSuccess(itemId, it)
            // Clearing only on success keeps the transaction id for a retry of a failed
            // finalization.
            pendingPurchase = null
        }
    }

    fun purchaseItem(itemId: String) = launch {
        purchaseAction.value = ActionState.InProgress(itemId)
        // Example: purchaseItem("A") fails at finalize and leaves (t1, "A"). Calling
        // purchaseItem("A") again finalizes t1 without fetching a new id, while purchaseItem("B")
        // fetches a new id and replaces the pair.
        if (pendingPurchase != null && pendingPurchase!!.second == itemId) {
            finalizePurchase(pendingPurchase!!.first, itemId)
        } else {
            withContext(ioDispatcher()) {
                runCatching {
                    loyaltyRepository.getTransactionId(itemId)
                }
            }.onFailure {
                purchaseAction.value =
                    ActionState.FailureWithInput(itemId, it, errorParser.parse(it))
                it.printStackTrace()
            }.onSuccess {
                // Stored before finalizing so that a failed finalization can reuse this id.
                pendingPurchase = Pair(it, itemId)
                finalizePurchase(it, itemId)
            }
        }
    }
}
