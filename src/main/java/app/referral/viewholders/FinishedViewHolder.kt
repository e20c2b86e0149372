/*
 * Renders one referred user whose referral is finished: the full name, a progress bar that is
 * always full, and the user's own description text in place of a computed progress line.
 */
package app.referral.viewholders

import android.view.View
import android.widget.TextView
import taxi.tap30.passenger.domain.entity.ReferredUser
import taxi.tap30.passenger.ui.widget.dirver_referral.ReferredUserProgress
import taxi.tapsi.passenger.R

data class FinishedViewHolder(val view: View) : ReferredUserViewHolder(view) {
    val nameText: TextView = view.findViewById(R.id.textview_itemreferredusersfinished_name)
    private val progressBar: ReferredUserProgress = view.findViewById(R.id.referreduserprogress_itemreferredusersfinished)
    private val descriptionText: TextView = view.findViewById(R.id.textview_itemreferredusersfinished_description)

    override fun bindView(referredUser: ReferredUser, call: (String) -> Unit) {
        nameText.text = "${referredUser.firstName} ${referredUser.lastName}"
        // Progress is fixed at 1f rather than derived from done and total.
        progressBar.setProgress(1f)
        descriptionText.text = referredUser.description.text
    }
}
