package credit

import analytics.AnalyticsEvent

// The credit page's buttons: tipping the last ride and opening the credit transactions
val creditTipButton = AnalyticsEvent("credit_tip_button")

val creditTransactionsScreen = AnalyticsEvent("credit_transactions_screen")
