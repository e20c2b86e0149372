/*
 * Factories for the credit page's analytics events, each identified by a fixed event name. Only
 * the online charge event carries parameters; every other function returns a bare named event.
 */
package app.directdebit.analytics

import analytics.AnalyticsEvent

/** The analytics events of the credit (top-up) page and its direct debit offers. */
object CreditAnalyticsEvents {
    fun onlineChargeEvent(userId: Int?, amount: Int) =
        AnalyticsEvent("online_charge") {
            params = buildMap {
                // A null user id leaves USER_ID out entirely, so userId = null with amount = 5000
                // gives params {AMOUNT=5000}, and userId = 7 gives {USER_ID=7, AMOUNT=5000}.
                userId?.let { put("USER_ID", it) }
                put("AMOUNT", amount)
            }
        }

    fun getDirectDebitAutoChargePopUpAccept() = AnalyticsEvent("direct_debit_auto_charge_popup_accept")

    fun getDirectDebitAutoChargePopUpReject() = AnalyticsEvent("direct_debit_auto_charge_popup_reject")

    fun getDirectDebitFullPageButton() = AnalyticsEvent("direct_debit_full_page_button")

    fun getDirectDebitActivationFromMenu() = AnalyticsEvent("direct_debit_activation_menu")

    fun getDirectDebitActivationFromGallaRo() = AnalyticsEvent("direct_debit_activation_in_ride")

    fun getCreditSelectDirectDebit() = AnalyticsEvent("credit_select_direct_debit")

    fun getCreditSelectIPG() = AnalyticsEvent("credit_select_ipg")

    fun getCreditDirectDebitConfigButton() = AnalyticsEvent("credit_direct_debit_config")

    fun getCreditDirectDebitAutoChargeConfigButton() = AnalyticsEvent("credit_direct_debit_auto_charge_config")
}
