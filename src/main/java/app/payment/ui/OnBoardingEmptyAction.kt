/*
 * Empty handler passed as onActivatePressed in the on-boarding preview.
 */
package app.payment.ui

internal fun OnBoardingEmptyAction() {}
