/*
 * Names the direct debit screens as analytics events, one AnalyticsEvent each: three registration
 * steps, then the update, bank update and delete screens.
 */
package analytics

// Direct debit pages, each logged once when it is shown

val directDebitRegistrationPhoneNumberScreen = AnalyticsEvent("direct_debit_registration_phone_number_screen")

val directDebitRegistrationPaymentScreen = AnalyticsEvent("direct_debit_registration_payment_screen")

val directDebitRegistrationAutoChargeScreen = AnalyticsEvent("direct_debit_registration_auto_charge_screen")

/**
 * These three names begin with a capital letter, unlike the registration events above. The logged
 * event strings all stay in snake case.
 */
val DirectDebitUpdateScreen = AnalyticsEvent("direct_debit_update_screen")

val DirectDebitUpdateBankScreen = AnalyticsEvent("direct_debit_update_bank_screen")

val DirectDebitDeleteScreen = AnalyticsEvent("direct_debit_delete_screen")
