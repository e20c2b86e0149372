/*
 * Lists suggested replies in a recycler adapter. The constructor turns on stable ids and registers
 * one layout. That layout puts each reply's content on a button and passes the reply to onSelected
 * when the button is clicked. getItemId hashes the reply id.
 */
package app.chat.notification

import app.di2.LayoutIds
import app.message.SuggestedReply
import app.util3.makeCompatible
import app.util3.taggedHolder
import chat.binding.ChatSuggestedReplyBinding
import ui.binding.BindingAdapter
import ui.binding.BindingAdapterItem
import ui.click.setSafeOnClickListener

class SuggestedReplyAdapter(
    onSelected: (SuggestedReply) -> Unit
) : BindingAdapter<SuggestedReply>() {
    init {
        setHasStableIds(true)
        addLayout(createLayout(onSelected))
    }

    fun createLayout(
        onSelected: (SuggestedReply) -> Unit
    ): BindingAdapterItem<SuggestedReply, ChatSuggestedReplyBinding> = BindingAdapterItem(
        SuggestedReply::class,
        LayoutIds.chat_preview_suggested_reply,
        { ChatSuggestedReplyBinding.bind(it) }
    ) { suggestedReply: SuggestedReply, _ ->
        val viewBinding = taggedHolder { ChatSuggestedReplyBinding.bind(this) }
        viewBinding.suggestedReplyButton.makeCompatible()
        viewBinding.suggestedReplyTitle.text = suggestedReply.content

        viewBinding.suggestedReplyButton.setSafeOnClickListener {
            onSelected(suggestedReply)
        }
    }


    /**
     * Two replies with the same id, or with ids whose hashes collide, get the same item id.
     */
    override fun getItemId(position: Int): Long = items[position].id.hashCode().toLong()
}
