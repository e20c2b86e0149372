/*
 * Empty handler passed as onBackPressed in the TabView preview.
 */
package app.payment.ui

internal fun TabViewEmptyAction() {}
