/*
 * State mutator that sets the request description and receiver on the selected service.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import taxi.tap30.passenger.domain.entity.ReceiverInfo
import torvavex.TorvaVexState

class SetReceiverInfo(
    private val requestDescription: String,
    private val receiver: ReceiverInfo
) : ((TorvaVexState) -> TorvaVexState) {
    /**
     * When no service is selected, the field stays null and both values are dropped.
     */
    override fun invoke(applyState: TorvaVexState) =
        applyState.copy(
            torvaVexSelectedService = applyState.torvaVexSelectedService?.copy(
                requestDescription = requestDescription,
                receiver = receiver
            )
        )
}
