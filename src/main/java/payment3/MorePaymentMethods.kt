/*
 * Flags whether extra payment options show, including direct debit and BNPL; all default to false.
 */
package payment3

data class MorePaymentMethods(
    val shouldShow: Boolean = false,
    val showDirectDebit: Boolean = false,
    val showBNPL: Boolean = false
)
