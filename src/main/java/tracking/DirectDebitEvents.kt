package tracking

import analytics.AnalyticsEvent

// Direct debit contract page: the passenger turned auto-charge on
val directDebitAutoChargeToggleSection = AnalyticsEvent("direct_debit_auto_charge_toggle_section")
