/*
 * Bundles credit, BNPL and direct-debit settings, deriving active flags from which parts are
 * present.
 */
package taxi.tap30.passenger.domain.entity

data class PaymentSetting(
    val tapsiCreditInfo: CreditInfo,
    val bnplInfo: BNPLUserSetting,
    val directDebitInfo: DirectDebit?
) {

    val bnplIsActive = bnplInfo.contract != null
    val directDebitIsActive = directDebitInfo != null
}
