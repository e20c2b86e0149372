/*
 * Empty handler passed as onBackPressed in the on-boarding preview.
 */
package app.payment.ui

internal fun OnBoardingEmptyDismiss() {}
