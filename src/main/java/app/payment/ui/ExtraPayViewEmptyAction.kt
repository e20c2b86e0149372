/*
 * Click handler for the ExtraPayView preview that does nothing.
 */
package app.payment.ui

internal fun ExtraPayViewEmptyAction() {
}
