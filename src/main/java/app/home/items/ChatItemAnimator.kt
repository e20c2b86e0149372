/*
 * Slides newly added chat rows into place and leaves every other list change unanimated. Removals,
 * moves and changes return false at once and start nothing, and `runPendingAnimations`,
 * `endAnimations` and `endAnimation` do nothing. `isRunning` always returns false. For an add,
 * `animateAdd` looks up the row's item in `chatAdapter.items` by adapter position. When that item
 * is exactly an `UnsentChatMessageBubbleItem`, the row starts 150 px down and 150 px left and
 * decelerates back to rest over 300 ms. Only then is the add reported finished; every other add is
 * reported finished immediately.
 */
package app.home.items

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.chat.layout.UnsentChatMessageBubbleItem
import app.chat.notification.ChatMessageAdapter
import app.recycler.MultiLayoutAdapter.ViewHolder as MultiLayoutViewHolder

internal class ChatItemAnimator(val chatAdapter: ChatMessageAdapter) : SimpleItemAnimator() {

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun runPendingAnimations() {
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        return false
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        return false
    }

    override fun endAnimations() {
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
    }

    override fun isRunning(): Boolean {
        return false
    }

    /**
     * Only rows for unsent message bubbles slide in from below left over 300 ms; every other add
     * is left unanimated and is reported finished at once.
     */
    override fun animateAdd(viewHolder: RecyclerView.ViewHolder): Boolean {
        when (viewHolder) {
            is MultiLayoutViewHolder -> {
                viewHolder.run {
                    // The check uses the exact runtime class, so a subclass of
                    // `UnsentChatMessageBubbleItem` falls through to the unanimated branch.
                    if (chatAdapter.items[adapterPosition]::class == UnsentChatMessageBubbleItem::class) {
                        // Both offsets are set before `animate()`, so the row is drawn at its
                        // shifted spot from the first frame and not at its final place.
                        itemView.translationY = 150f
                        itemView.translationX = -150f
                        itemView.animate()
                            .translationY(0f)
                            .translationX(0f)
                            .setInterpolator(DecelerateInterpolator(1f))
                            .setDuration(300)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator?) {
                                    super.onAnimationEnd(animation)
                                    // `this@run` is the same holder passed in, so RecyclerView is
                                    // told this add is done only after the slide ends.
                                    dispatchAddFinished(this@run)
                                }
                            })
                            .start()
                    } else {
                        dispatchAddFinished(viewHolder)
                    }
                }
            }
            else -> dispatchAddFinished(viewHolder)
        }
        // Returning false tells `SimpleItemAnimator` there is nothing queued for
        // `runPendingAnimations`, which matches the slide having already been started above.
        return false
    }
}
