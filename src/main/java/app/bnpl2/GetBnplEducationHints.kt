/*
 * Supplies the education hint for a key, but only to users who are eligible for BNPL and do not
 * yet have it active.
 */
package app.bnpl2

import app.credit2.CreditDataStore
import app.datastore.HintsStore
import app.education.GetBnplEducationUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import taxi.tap30.api.Hint

class GetBnplEducationHints(
    private val hintsDataStore: HintsStore,
    private val creditDataStore: CreditDataStore
) : GetBnplEducationUseCase {
    override fun execute(key: GetBnplEducationUseCase.Key): Flow<Hint.FeatureEducationHint?> {
        // The current value is read once, so eligibility is fixed when execute is called and later
        // payment-setting changes do not switch the returned flow; with no setting it yields a
        // single null.
        val paymentSetting = creditDataStore.paymentSetting.value ?: return flowOf(null)

        return if (paymentSetting.bnplInfo.isEligible && !paymentSetting.bnplIsActive) {
            hintsDataStore.observeHints()
                .map { hints ->
                    hints.bnplEducations?.find {
                        it.key == key.key
                    }
                }
                .distinctUntilChanged()
        } else {
            flowOf(null)
        }
    }

}
