/*
 * Renders one referred user whose referral has expired: the full name, a progress bar filled to
 * the share of steps done, and a line built from the done and total counts. An adapter calls
 * bindView once per row.
 */
package app.referral.viewholders

import android.view.View
import android.widget.TextView
import app.util3.toPersianDigits
import taxi.tap30.passenger.domain.entity.ReferredUser
import taxi.tap30.passenger.ui.widget.dirver_referral.ReferredUserProgress
import taxi.tapsi.passenger.R

/**
 * Because this is a data class, equals and hashCode depend on view alone, since the findViewById
 * fields are declared in the body.
 */
data class ExpiredReferralViewHolder(val view: View) : ReferredUserViewHolder(view) {
    val nameText: TextView = view.findViewById(R.id.textview_itemreferredusersexpired_name)
    private val progressBar: ReferredUserProgress = view.findViewById(R.id.referreduserprogress_itemreferredusersexpired)
    private val descriptionText: TextView = view.findViewById(R.id.textview_itemreferreduserexpired_progressdescription)

    override fun bindView(referredUser: ReferredUser, call: (String) -> Unit) {
        nameText.text = "${referredUser.firstName} ${referredUser.lastName}"
        // Converting total to Float makes the division fractional, so done 3 of total 5 gives 0.6.
        progressBar.setProgress(referredUser.done / referredUser.total.toFloat())
        descriptionText.text = descriptionText.context.getString(
                R.string.referreduser_progressdescription_expired,
                referredUser.done.toPersianDigits(false),
                referredUser.total.toPersianDigits(false)
        )
    }
}
