package app.velbetix.viewmodel

import nq.PaymentStatus2

/**
 * Only config is replaced, and every other State field is copied unchanged.
 */
private val ResetPagingState: (VelbeTixViewModel.State) -> VelbeTixViewModel.State = {
    it.copy(
        config = PaymentStatus2(1, 10)
    )
}
