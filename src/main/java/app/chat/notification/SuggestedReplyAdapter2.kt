/*
 * Lists suggested replies with one item layout, passes a tapped reply to the given callback, and
 * gives each row a stable id.
 */
package app.chat.notification

import app.chat.layout.suggestedReplyItemLayout
import app.message.SuggestedReply
import app.recycler.MultiLayoutAdapter

class SuggestedReplyAdapter2(onSelected: (SuggestedReply) -> Unit) :
    MultiLayoutAdapter<SuggestedReply>() {

    init {
        setHasStableIds(true)
        addLayout(suggestedReplyItemLayout(onSelected))

    }

    override fun getItemId(position: Int) = items[position].id.hashCode().toLong()

}
