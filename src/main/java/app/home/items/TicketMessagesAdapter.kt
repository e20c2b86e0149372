package app.home.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding3.TicketMessagesItemBinding
import app.referral.viewholders.PlainViewHolder
import app.util3.toLocaleFormat
import taxi.tap30.passenger.domain.entity.Status
import taxi.tap30.passenger.domain.entity.Ticket
import taxi.tapsi.passenger.R

class TicketMessagesAdapter(private val onTicketClicked: (String, Int) -> Unit) :
    RecyclerView.Adapter<TicketMessagesAdapter.TicketMessageViewHolder>() {

    val tickets = mutableListOf<Ticket>()

    override fun getItemCount() = tickets.size

    /**
     * An index past the end is ignored; a negative index is not checked.
     */
    fun seen(index: Int) {
        if (index < tickets.size) {
            tickets[index].seen = true
            notifyDataSetChanged()
        }
    }

    fun updateAdapter(tickets: List<Ticket>) {
        this.tickets.clear()
        this.tickets.addAll(tickets)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TicketMessageViewHolder, position: Int) {
        holder.bindView(tickets[position], onTicketClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketMessageViewHolder {
        return TicketMessageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ticketmessages, parent, false)
        )
    }

    class TicketMessageViewHolder(itemView: View) : PlainViewHolder(itemView) {

        private val binding = TicketMessagesItemBinding.bind(itemView)

        fun bindView(
            ticket: Ticket,
            onTicketClicked: (String, Int) -> Unit
        ) {
            binding.textviewTicketmessagesCreatedat.text =
                ticket.createdAt.toLocaleFormat(binding.textviewTicketmessagesCreatedat.context)
            binding.textviewTicketmessagesTitle.text = ticket.title
            binding.textviewTicketmessagesStatus.text = statusLabel(ticket.status)

            if (!ticket.seen) {
                binding.textviewTicketmessagesUnreadmessages.isVisible = true
                binding.textviewTicketmessagesUnreadmessages.text =
                    itemView.context.getString(R.string.ticketmessages_new_reply)
            } else {
                binding.textviewTicketmessagesUnreadmessages.isVisible = false
            }

            itemView.setOnClickListener {
                // Reads the position when clicked rather than when bound, so the position stays
                // current after the list changes.
                onTicketClicked.invoke(ticket.id, adapterPosition)
            }
            // Closed tickets get a grey background, but the grey text colours are never reset for
            // other tickets, so a recycled row may keep them.
            if (ticket.status == Status.CLOSED) {
                applyClosedStyle()
            } else {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
            }

            // The status label is hidden only when a ticket is both closed and unseen, leaving
            // room for the new reply notice.
            if (ticket.status == Status.CLOSED && !ticket.seen) {
                binding.textviewTicketmessagesStatus.isVisible = false
            } else {
                binding.textviewTicketmessagesStatus.isVisible = true
            }
        }

        /**
         * NEW, IN_PROGRESS/PENDING, CLOSED and REOPENED each map to a string resource; null or any
         * other status shows an empty label.
         */
        private fun statusLabel(status: Status?): String {
            return when (status) {
                Status.NEW -> "${itemView.context.getString(R.string.ticketmessages_state_waiting)}"
                Status.IN_PROGRESS,
                Status.PENDING -> {
                    "${itemView.context.getString(R.string.ticketmessages_state_inprogress_pending)}"
                }
                Status.CLOSED -> "${itemView.context.getString(R.string.ticketmessages_state_closed)}"
                Status.REOPENED -> "${itemView.context.getString(R.string.ticketmessages_state_replied)}"
                else -> ""
            }

        }

        private fun applyClosedStyle() {
            with(itemView.context) {
                itemView.setBackgroundColor(ContextCompat.getColor(this, R.color.light_grey))
                binding.textviewTicketmessagesTitle.setTextColor(ContextCompat.getColor(this, R.color.dark_grey))
                binding.textviewTicketmessagesStatus.setTextColor(ContextCompat.getColor(this, R.color.dark_grey))
                binding.textviewTicketmessagesCreatedat.setTextColor(ContextCompat.getColor(this, R.color.dark_grey))
            }
        }
    }
}
