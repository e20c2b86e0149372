/*
 * Shows referred users in a RecyclerView, choosing one of three holder types from each user's
 * status and leaving all rendering to the holder's bindView with the shared call callback. The
 * adapter owns its list and fills it only through updateAdapter, which replaces it wholesale and
 * triggers a full rebind. getItemViewType and onCreateViewHolder must agree on the numeric codes
 * 0, 1 and 2.
 */
package app.home.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.referral.viewholders.ExpiredReferralViewHolder
import app.referral.viewholders.FinishedViewHolder
import app.referral.viewholders.ReferredUserViewHolder
import app.referral.viewholders.TodoReferralViewHolder
import taxi.tap30.passenger.domain.entity.ReferredUser
import taxi.tap30.passenger.domain.entity.ReferredUserStatus
import taxi.tapsi.passenger.R

class ReferredUsersAdapter(val call: (String) -> Unit) :
        RecyclerView.Adapter<ReferredUserViewHolder>() {

        /**
         * The adapter keeps its own list: updateAdapter copies elements in, so later additions to
         * or removals from the caller's list do not reach the adapter.
         */
        private val referredUsers = mutableListOf<ReferredUser>()

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): ReferredUserViewHolder {
                // Any code other than 0 or 1 yields FinishedViewHolder, so an unmapped view type
                // would silently render as finished.
                return when (viewType) {
                        0 -> {
                                ExpiredReferralViewHolder(
                                        LayoutInflater.from(parent.context)
                                                .inflate(
                                                        R.layout.item_referredusers_expired,
                                                        parent,
                                                        false
                                                )
                                )
                        }
                        1 -> {
                                TodoReferralViewHolder(
                                        LayoutInflater.from(parent.context)
                                                .inflate(R.layout.item_referredusers_todo, parent, false)
                                )
                        }
                        else -> {
                                FinishedViewHolder(
                                        LayoutInflater.from(parent.context)
                                                .inflate(
                                                        R.layout.item_referredusers_finished,
                                                        parent,
                                                        false
                                                )
                                )
                        }
                }
        }

        override fun getItemViewType(position: Int): Int {
                return when (referredUsers[position].status) {
                        ReferredUserStatus.TODO -> 1
                        ReferredUserStatus.FINISHED -> 2
                        ReferredUserStatus.EXPIRED -> 0
                }
        }

        override fun getItemCount(): Int = referredUsers.size

        override fun onBindViewHolder(holder: ReferredUserViewHolder, position: Int) {
                val ref = referredUsers[position]
                holder.bindView(referredUser = ref, call = call)
        }

        /**
         * Clear followed by addAll means an empty list empties the view. notifyDataSetChanged
         * rebinds every row with no diffing or item animations.
         */
        fun updateAdapter(items: List<ReferredUser>) {
                this.referredUsers.clear()
                this.referredUsers.addAll(items)
                notifyDataSetChanged()
        }

        companion object
}
