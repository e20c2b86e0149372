/*
 * Sealed root of FAQ row types, subclassed only within this package and module.
 */
package app.listing

sealed class LoyaltyItem
