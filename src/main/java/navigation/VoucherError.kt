/*
 * Wraps a voucher failure as a Throwable with an optional error code.
 */
package navigation

import taxi.tap30.passenger.feature.promotion.reward.redeem.VoucherErrorCode

data class VoucherError(
    val errorCode: VoucherErrorCode?,
    override val message: String?
) : Throwable(message) {
    /**
     * True only when an error code is present.
     */
    fun isInputError() = errorCode != null
}
