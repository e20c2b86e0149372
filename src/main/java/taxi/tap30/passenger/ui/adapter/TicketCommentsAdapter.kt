/*
 * Lists a ticket's conversation: the ticket's own text comes first, followed by the given
 * comments. updateAdapter replaces the whole list and redraws it. Each row is styled by author.
 * Entries whose author is exactly USER get right-aligned times, the user background and margins
 * that push them to the right; all other entries get the mirrored style.
 */
package taxi.tap30.passenger.ui.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import core.app.passenger.screens.base.holder.BaseViewHolder
import app.util3.toLocaleFormat
import app.ui.widgets.dp
import taxi.tap30.passenger.domain.entity.Comment
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tapsi.passenger.R

class TicketCommentsAdapter :
    RecyclerView.Adapter<TicketCommentsAdapter.ItemViewHolder>() {

    /**
     * Empty until the first updateAdapter call, so the list shows no rows before then.
     */
    private val comments = mutableListOf<Comment>()

    override fun getItemCount(): Int {
        return comments.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindView(comments[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ticketcomment, parent, false)
        )
    }

    /**
     * previousCreationTime becomes the timestamp of the ticket-body entry. For example, passing 3
     * comments gives 4 rows, with the body at index 0.
     */
    fun updateAdapter(comments: List<Comment>, body: String, previousCreationTime: TimeEpoch) {
        this.comments.clear()
        // The ticket's own text is shown first, as a comment written by the user.
        this.comments.add(Comment(body, AUTHOR_USER, previousCreationTime))
        this.comments.addAll(comments)

        // The whole list is swapped at once, so the entire data set is refreshed.
        notifyDataSetChanged()
    }

    class ItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.layout_ticketcomments_root)
        lateinit var rootLayout: LinearLayout

        @BindView(R.id.textview_ticketcomment_text)
        lateinit var textView: TextView

        @BindView(R.id.textview_ticketcomment_createdat)
        lateinit var createdAtTextView: TextView

        fun bindView(comment: Comment) {
            textView.text = comment.text
            createdAtTextView.text = comment.createdAt.toLocaleFormat(createdAtTextView.context)

            // Matching is exact, so any other author value, including a different letter case,
            // takes the else branch.
            if (comment.author == AUTHOR_USER) {
                createdAtTextView.gravity = Gravity.RIGHT
                textView.setBackgroundColor(
                    ContextCompat.getColor(textView.context, R.color.user_ticket_bg)
                )
                // Both branches set gravity, background and margins because holders are recycled.
                // If either branch skipped one, a row could keep the other author's styling.
                val params = rootLayout.layoutParams as RecyclerView.LayoutParams
                // Left 24dp and right 16dp, so user rows sit further right; the else branch
                // reverses the two values.
                params.setMargins(24.dp, 0, 16.dp, 0)
                rootLayout.layoutParams = params
            } else {
                createdAtTextView.gravity = Gravity.LEFT
                textView.setBackgroundColor(
                    ContextCompat.getColor(textView.context, R.color.light_grey)
                )
                val params = rootLayout.layoutParams as RecyclerView.LayoutParams
                params.setMargins(16.dp, 0, 24.dp, 0)
                rootLayout.layoutParams = params
            }
        }
    }

    companion object {
        /**
         * Marks the user's entries, including the ticket-body entry added in updateAdapter.
         */
        private const val AUTHOR_USER = "USER"
    }
}
