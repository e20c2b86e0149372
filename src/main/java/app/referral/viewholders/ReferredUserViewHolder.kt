/*
 * Sealed base of the referral rows, each of which fills its views from a ReferredUser in bindView.
 */
package app.referral.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import taxi.tap30.passenger.domain.entity.ReferredUser

sealed class ReferredUserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bindView(referredUser: ReferredUser, call: (String) -> Unit)
}
