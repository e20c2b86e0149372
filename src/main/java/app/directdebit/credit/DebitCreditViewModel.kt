package app.directdebit.credit

import app.directdebit4.isActive
import app.page.digitsOnly
import resource.Failure
import resource.Success
import resource.clearErrors
import state.store.BackgroundStatusDataStore.AppBackgroundState
import taxi.tap30.passenger.domain.entity.PaymentStatus
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DebitCreditViewModel {

    // credit retry...

    private fun fetchCredit() {
        launch {
            onBg {
                val maxRetry = 3
                val retryCoolDown = 2000L
                var retryCount = 0

                // Retries the request, waiting between failed attempts
                do {
                    try {
                        getCreditUseCase.execute()
                        // Returning out of onBg ends the loop on the first success, so later
                        // attempts never run.
                        return@onBg
                    } catch (e: Exception) {
                        // Gives up after three failed attempts in total and rethrows the last
                        // error, so at most two cool-down waits of 2000 ms happen, about 4 s of
                        // waiting.
                        if (++retryCount >= maxRetry) throw e
                        delay(retryCoolDown)
                    }
                } while (true)
            }
        }
    }

    // credit status..

    private suspend fun getCredit() {
        launch {
            onBg {
                // Waits until the user's auth status is past initialization
                userDataStore.getUserAuthStatusStream().filter { it.isPastInit }.first()
                // The credit is fetched only when none is stored yet, and a failed fetch is caught
                // here.
                if (!creditDataStore.hasCredit()) {
                    runCatching {
                        fetchCredit()
                    }
                }
            }
        }
    }

    // direct debit

    private suspend fun getDirectDebit() {
        launch {
            val directDebitInitStatus = onBg { fetchContractUseCase.execute() }
            // Any other state leaves the view state as it was.
            if (directDebitInitStatus is DirectDebitState.Registered) {
                applyState {
                    copy(
                        directDebit = DirectDebitViewState.Available(
                            directDebitInitStatus.contract.status,
                            directDebitInitStatus.contract.maxTransactionAmount,
                            directDebitInitStatus.contract.autoCharge,
                            directDebitInitStatus.autoChargeMinThreshold
                        ),
                        isDirectDebitSelected = isDirectDebitSelected && directDebitInitStatus.contract.isActive,
                        shouldShowDirectDebitAutoChargePromotion = shouldAutoCharge(directDebitInitStatus.contract, this),
                        shouldShowDirectDebitFullPage = false,
                        canShowAutoChargeButton = shouldAutoCharge(directDebitInitStatus.contract, this),
                    )
                }

            } else if (directDebitInitStatus is DirectDebitState.Unavailable) {
                // Unavailable hides both the promotion and the full page, and it leaves the
                // selection flag unchanged.
                applyState {
                    copy(
                        directDebit = DirectDebitViewState.Unavailable,
                        shouldShowDirectDebitAutoChargePromotion = false,
                        shouldShowDirectDebitFullPage = false,
                    )
                }
            }
        }
    }

    // update step...

    private fun handleSelectStep(stepAmount: Int) {
        // The step amount is stored as given, and 0 means nothing is selected.
        applyState {
            copy(
                preDefinedSelectedAmount = stepAmount
            )
        }
    }

    // Resets the selected predefined amount to 0
    private fun resetState() {
        applyState {
            copy(
                preDefinedSelectedAmount = 0
            )
        }
    }

    private suspend fun observeApplicationState() {
        launch {
            backgroundStatusDataStore.stream()
                .filter { it == AppBackgroundState.FOREGROUND }
                .collect {
                    // Each return to the foreground starts a new fetch with its own retry cycle,
                    // even when an earlier one is still running.
                    fetchCredit()
                }
        }
    }

    private suspend fun observeCreditPayment() {
        launch {
            onBg {
                creditDataStore.paymentStatus()
                    .filterNotNull()
                    .collect { paymentStatus ->
                        applyState {
                            // Each status is mapped to the payment field: a rejection becomes a
                            // Failure carrying its title as the message, and success becomes a
                            // Completed effect.
                            when (paymentStatus) {
                                is PaymentStatus.Rejected -> copy(
                                    payment = Failure(Exception(), paymentStatus.title)
                                )

                                PaymentStatus.Successful -> copy(
                                    payment = Success(PayEffect.Completed)
                                )
                            }
                        }
                        // Clearing the stored status after it is applied keeps the same payment
                        // result from being shown again, and the null it leaves is dropped by
                        // filterNotNull.
                        creditDataStore.setPaymentStatus(null)
                    }
            }
        }
    }

    private fun applyAmountDigits(digits: String) {
        // Any non-digit characters typed are dropped before the amount is stored.
        applyState { copy(payableAmount = digits.digitsOnly()) }
    }

    private fun clearErrors() {
        applyState {
            copy(
                credit = credit.clearErrors(),
                rideInfo = rideInfo.clearErrors(),
                tippingInfo = tippingInfo.clearErrors(),
                payment = payment.clearErrors(),
            )
        }
    }
}
