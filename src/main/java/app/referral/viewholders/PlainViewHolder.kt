/*
 * A plain RecyclerView holder with no binding logic, which FaqItemViewHolder builds on.
 */
package app.referral.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class PlainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
