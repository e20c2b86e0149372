/*
 * Wraps the FAQ category list as one top-level value.
 */
package taxi.tap30.passenger.domain.entity

data class FaqTree(val categories: List<FaqCategory>)
