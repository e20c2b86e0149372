/*
 * Holds an FAQ answer and an optional link, as a LoyaltyItem row.
 */
package app.listing

import api.models.MoreInfo

data class ChildFAQItem(
    val answer: String,
    val moreInfo: MoreInfo?
): LoyaltyItem()
