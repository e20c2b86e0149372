/*
 * Renders a referred user whose referral is still in progress: the name, a fractional progress
 * bar, the description text, a call button, and a line giving the done, total and remaining-day
 * counts. Of the three referral rows shown, this is the only one that uses the call callback,
 * passing it the user's phone number when the button is tapped.
 */
package app.referral.viewholders

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.util3.toPersianDigits
import taxi.tap30.passenger.domain.entity.ReferredUser
import taxi.tap30.passenger.ui.widget.dirver_referral.ReferredUserProgress
import taxi.tapsi.passenger.R

data class TodoReferralViewHolder(val view: View) : ReferredUserViewHolder(view) {
    val nameText: TextView = view.findViewById(R.id.textview_itemreferreduserstodo_name)
    private val progressBar: ReferredUserProgress = view.findViewById(R.id.referreduserprogress_itemreferreduserstodo)
    private val descriptionText: TextView = view.findViewById(R.id.textview_itemreferredusertodo_description)
    private val callButton: AppCompatTextView = view.findViewById(R.id.textview_itemreferreduserstodo_call)
    private val progressText: TextView = view.findViewById(R.id.textview_referredusertodo_progressdescription)

    override fun bindView(referredUser: ReferredUser, call: (String) -> Unit) {
        // The listener captures the user from this bind, and each bind replaces it, so a recycled
        // row dials the number it was last bound to.
        callButton.setOnClickListener {
            call(referredUser.phoneNumber)
        }

        nameText.text = "${referredUser.firstName} ${referredUser.lastName}"
        progressBar.setProgress((referredUser.done) / referredUser.total.toFloat())

        descriptionText.text = referredUser.description.text

        // The zeros leave the left, top and bottom slots empty, so only the right slot gets the
        // phone icon.
        callButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_phone_black_24dp, 0)
        progressText.text = progressText.context.getString(
                R.string.referreduser_progressdescription,
                referredUser.done.toPersianDigits(false),
                referredUser.total.toPersianDigits(false),
                referredUser.remainingDays.toPersianDigits(false)
        )
    }
}
