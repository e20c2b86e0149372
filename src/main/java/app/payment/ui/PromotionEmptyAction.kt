/*
 * Empty handler passed as onActivate in the promotion preview.
 */
package app.payment.ui

internal fun PromotionEmptyAction() {}
