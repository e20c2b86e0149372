/*
 * Shows a support ticket's thread. `updateAdapter` puts the ticket's own body first as a "USER"
 * comment at the ticket time, adds the given comments after it, then rebinds all rows. Each row is
 * styled by author: "USER" rows get a right-aligned date and the `user_ticket_bg` background. All
 * other rows get a left-aligned date and `light_grey`, with the horizontal margins swapped.
 */
package app.home.items

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding3.TicketCommentItemBinding
import app.referral.viewholders.PlainViewHolder
import app.ui.widgets.getDp
import app.util3.toLocaleFormat
import taxi.tap30.passenger.domain.entity.Comment
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tapsi.passenger.R

class TicketCommentAdapter : RecyclerView.Adapter<TicketCommentAdapter.CommentViewHolder>() {

    private val comments: MutableList<Comment> = mutableListOf()

    override fun getItemCount() = comments.size

    fun updateAdapter(comments: List<Comment>, body: String, ticketDateTime: TimeEpoch) {
        this.comments.clear()
        // After an update, the row count is one more than the comments passed in. With an empty
        // list, only the ticket body is shown.
        this.comments.add(Comment(body, "USER", ticketDateTime))
        this.comments.addAll(comments)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bindView(comments[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ticketcomment, parent, false)
        )
    }

    class CommentViewHolder(itemView: View) : PlainViewHolder(itemView) {

        private val binding = TicketCommentItemBinding.bind(itemView)


        fun bindView(comment: Comment) {
            binding.textviewTicketcommentText.text = comment.text
            binding.textviewTicketcommentCreatedat.text =
                comment.createdAt.toLocaleFormat(binding.textviewTicketcommentCreatedat.context)
            // Author matching is an exact, case-sensitive string test; any other value gets the
            // non-user style.
            if (comment.author == "USER") {
                binding.textviewTicketcommentCreatedat.gravity = Gravity.RIGHT
                binding.textviewTicketcommentText.setBackgroundColor(
                    ContextCompat.getColor(binding.textviewTicketcommentText.context, R.color.user_ticket_bg)
                )
                // The cast expects the root layout's params to be `RecyclerView.LayoutParams`,
                // which holds when that root is the inflated row itself.
                val params = binding.layoutTicketcommentsRoot.layoutParams as RecyclerView.LayoutParams
                // A user row's left margin is `getDp(24)` and its right margin is `getDp(16)`; the
                // other branch swaps these, offsetting the two sides' bubbles.
                params.setMargins(
                    getDp(24),
                    0,
                    getDp(16),
                    0
                )
                // The params are assigned back so the view requests a new layout with the changed
                // margins.
                binding.layoutTicketcommentsRoot.layoutParams = params
            } else {
                // Each branch sets gravity, background and margins, so a recycled row never keeps
                // the previous author's style.
                binding.textviewTicketcommentCreatedat.gravity = Gravity.LEFT
                binding.textviewTicketcommentText.setBackgroundColor(
                    ContextCompat.getColor(binding.textviewTicketcommentText.context, R.color.light_grey)
                )
                val params = binding.layoutTicketcommentsRoot.layoutParams as RecyclerView.LayoutParams
                params.setMargins(
                    getDp(16),
                    0,
                    getDp(24),
                    0
                )
                binding.layoutTicketcommentsRoot.layoutParams = params
            }
        }
    }

    companion object
}
