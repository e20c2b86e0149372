/*
 * Named analytics events for the loyalty feature: two are held as single shared values, and the
 * rest are built by functions on each call.
 */
package taxi.tap30.passenger.feature.loyalty

import analytics.AnalyticsEvent

/** The loyalty club's analytics events: joining it, its store, purchases and score history. */
object LoyaltyAnalytics {
    val loyaltySignUpEvent = AnalyticsEvent("loyalty_signup")

    val loyaltyConfirmSignUpEvent = AnalyticsEvent("loyalty_signup_confirm")

    /**
     * Each getter returns a new event with a fixed name, so callers never share an instance.
     */
    fun getLoyaltyVisitStoreEvent() = AnalyticsEvent("loyalty_visit_store")

    fun getLoyaltySelectItemEvent() = AnalyticsEvent("loyalty_select_item")

    fun getLoyaltyBuyItemClickedEvent() = AnalyticsEvent("loyalty_buy_item")

    fun getLoyaltyBuyItemConfirmationEvent() = AnalyticsEvent("loyalty_buy_item_confirm")

    fun getLoyaltyShowPurchaseHistoryListEvent() = AnalyticsEvent("loyalty_purchase_history")

    fun getLoyaltyScoreVisitEvent() = AnalyticsEvent("loyalty_score_history")
}
