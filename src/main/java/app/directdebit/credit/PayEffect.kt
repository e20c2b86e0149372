/*
 * Outcome of a payment: Completed, or NavigateToUrl carrying a URL string.
 */
package app.directdebit.credit

sealed class PayEffect {
    object Completed : PayEffect()
    data class NavigateToUrl(val url: String) : PayEffect()
}
