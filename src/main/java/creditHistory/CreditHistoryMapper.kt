/*
 * Turns domain CreditHistory entries into display-ready CreditHistoryViewData, formatting the date
 * for the locale and building a signed amount string.
 */
package creditHistory

import android.content.Context

import app.util3.amplitude
import app.util3.LocalePreferences.localePref
import app.util3.toLocaleDigits
import app.util3.toLocaleFormat

import taxi.tap30.passenger.domain.entity.CreditHistory

// For Persian and Hebrew the sign is placed after the digits.
private fun formatAmount(amount: Int, currency: String): String {
    val locale by localePref()
    // Sign placement depends on the locale. For "fa" or "iw", an amount of 500 gives the digits,
    // then "+", a space and the currency; in other locales "+" comes before the digits. Zero gets
    // no sign.
    return "%s%s %s"
        .format(
            if (locale == "fa" || locale == "iw") amplitude(amount).toLocaleDigits(true) else if(amount>0) "+" else if(amount<0) "-" else "",
            if (locale == "fa" || locale == "iw") if(amount>0) "+" else if(amount<0) "-" else "" else amplitude(amount).toLocaleDigits(true),
            currency
        )
}


private fun toViewItem(creditHistory: CreditHistory, context: Context) = CreditHistoryViewData(
    creditHistory.text,
    creditHistory.date.toLocaleFormat(context),
    formatAmount(creditHistory.amount,creditHistory.currency),
    creditHistory.amountTextColor
)

fun List<CreditHistory>.toViewData(context: Context) =
    this.map { toViewItem(it, context) }
