/*
 * Wraps a single question string as a LoyaltyItem subtype, so it can go in LoyaltyItem lists.
 */
package app.listing

data class ParentFAQItem(
    val question: String
): LoyaltyItem()
