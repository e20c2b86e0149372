/*
 * Fills a paginated list with Adventure rows, using one of four row layouts per item type:
 * sequential in progress, in progress with a nested quest list, expired, and done. The constructor
 * hands PaginatedRecyclerAdapter one RecyclerViewBinder per layout, plus a loading row and a retry
 * row. Each binder pairs a layout with a type id from the companion object and a lambda that fills
 * a row view from one Adventure. Every adventure row reports taps through the same
 * onAdventureClicked callback. Every in-progress row's nested quest list draws holders from the
 * shared sharedRecyclerViewPool.
 */
package adventure.list

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adventure.displayName
import app.adventure.getRewardTitleWithPrefix
import app.adventure.prepareBubbleView
import app.adventure.progressionText
import app.adventure.progressionTextColor
import app.binding3.AdventureDoneItemBinding
import app.binding3.AdventureExpiredDoneBinding
import app.binding3.AdventureInProgressBinding
import app.binding3.SequentialAdventureItemBinding
import app.common.getStringLocale
import app.recycler.PaginatedRecyclerAdapter
import app.recycler.RecyclerItem
import app.recycler.RecyclerViewBinder
import app.ui.widgets.getColorFromAttr
import app.util3.setVisible
import app.util3.taggedHolder
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.QuestStatus
import taxi.tap30.passenger.domain.entity.getActiveReward
import taxi.tapsi.passenger.R

/**
 * onAdventureClicked is only captured by the binder lambdas, so it is not kept as a property.
 * onRetryButtonClicked is kept as a property for the retry row. sharedRecyclerViewPool is public
 * and is given to every nested quest list bound by the IN_PROGRESS_ID binder.
 */
class AdventureListAdapter(
    val sharedRecyclerViewPool: RecyclerView.RecycledViewPool,
    onAdventureClicked: (Adventure) -> Unit,
    private val onRetryButtonClicked: () -> Unit
) : PaginatedRecyclerAdapter<Adventure>(
    listOf(
        RecyclerViewBinder<Adventure>(
            layoutId = R.layout.item_adventure_sequential_in_progress,
            itemType = IN_PROGRESS_SEQUENTIAL_ID,
            viewHolderAction = { item ->
                val view = this
                val sequentialViewBinding = view.taggedHolder {
                    // The binding is built from the row view inside taggedHolder. Rows are reused
                    // across items, so the code below sets or resets every field it touches on
                    // each bind rather than relying on earlier state.
                    SequentialAdventureItemBinding.bind(view)
                }

                val sequentialAdventure = item
                sequentialViewBinding.sequentialInProgressAdventureTitleTextView.text =
                    sequentialAdventure.title
                sequentialViewBinding.sequentialAdventureDescription.text =
                    sequentialAdventure.description

                when (getStringLocale()) {
                    "fa", "iw" -> sequentialViewBinding.inProgressArrowImageView.rotation = 0f
                    else -> sequentialViewBinding.inProgressArrowImageView.rotation = 180f
                }

                view.setOnClickListener { onAdventureClicked(sequentialAdventure) }
                sequentialViewBinding.sequentialAdventureRewardProgressText.text =
                    sequentialAdventure.progressionText(view.context)
                sequentialViewBinding.sequentialAdventureRewardProgressText.setTextColor(
                    sequentialAdventure.progressionTextColor(view.context)
                )

                sequentialViewBinding.sequentialQuestProgressbar.setup(
                    sequentialAdventure
                ) { quest, questView ->
                    view.prepareBubbleView(sequentialAdventure, quest, questView)
                }

                sequentialAdventure.quests.firstOrNull { quest ->
                    quest.status == QuestStatus.IN_PROGRESS
                }?.also { quest ->
                    sequentialViewBinding.sequentialQuestProgressbar.getQuestView(quest)
                        ?.let { questView -> view.prepareBubbleView(sequentialAdventure, quest, questView) }
                }

                sequentialViewBinding.sequentialCurrentReward.setVisible(false)
                sequentialViewBinding.sequentialAdventureRewardImageView.setVisible(false)
                sequentialAdventure.quests.findLast { quest ->
                    quest.status == QuestStatus.DONE
                }?.also { quest ->
                    sequentialViewBinding.sequentialCurrentReward.setVisible(true)
                    // Only the last quest whose status is DONE supplies the current reward text.
                    // For statuses [DONE, DONE, IN_PROGRESS], the second quest is used. Its reward
                    // is asserted non-null with !!, so a done quest without a reward throws a
                    // NullPointerException here.
                    sequentialViewBinding.sequentialCurrentReward.text =
                        view.resources.getString(R.string.sequential_adventure_current_reward).format(
                            quest.reward!!.description
                        )

                    // The reward label and icon are hidden just before this search. A reused row
                    // therefore shows them only when the current adventure has a done quest.
                    sequentialViewBinding.sequentialAdventureRewardImageView.setVisible(true)
                    // The icon is tinted with the theme's colorSuccess. SRC_ATOP paints the colour
                    // only where the drawable already has pixels, so the icon keeps its shape.
                    sequentialViewBinding.sequentialAdventureRewardImageView.drawable.setColorFilter(
                        view.context.theme.getColorFromAttr(R.attr.colorSuccess),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }

                sequentialViewBinding.sequentialAdventureCompletionDescription.setVisible(false)
                sequentialAdventure.completionDescription
                    ?.takeIf {
                        // The check asks only whether any quest is DONE; the found quest itself is
                        // not used further. For example, quests [IN_PROGRESS, DONE] pass, while a
                        // list with no DONE quest, or an empty list, leaves the description
                        // hidden.
                        val firstQuestStatus = sequentialAdventure.quests
                            .firstOrNull { it.status == QuestStatus.DONE }
                        // Together with the null-safe call on completionDescription, the text is
                        // shown only when a description exists and at least one quest is done.
                        firstQuestStatus != null
                    }
                    ?.let {
                        // This overwrites whatever text a previous item left in this reused view.
                        sequentialViewBinding.sequentialAdventureCompletionDescription.text = it
                        // The view was hidden before the check, so reaching this line is the only
                        // way it becomes visible for this item.
                        sequentialViewBinding.sequentialAdventureCompletionDescription.setVisible(true)
                    }
            }
        ),
        RecyclerViewBinder<Adventure>(
            layoutId = R.layout.item_adventure_in_progress,
            itemType = IN_PROGRESS_ID,
            viewHolderAction = { item ->
                val view = this
                val innerAdapter = EventUnsubscribeTask()
                val adventure = item
                val adventureViewBinding = view.taggedHolder { AdventureInProgressBinding.bind(view) }

                adventure
                    .quests.map { RecyclerItem(it, 0) }
                    .also { innerAdapter.update(it) }
                adventureViewBinding.questRecycleView.also {
                    // A new inner adapter is created and filled with this adventure's quests on
                    // every bind, each wrapped as a RecyclerItem with type 0. The nested list
                    // never shows quests from a previously bound adventure.
                    it.adapter = innerAdapter
                    // Every nested quest list in the outer list takes and returns holders from the
                    // same pool. This lets holders be reused across rows instead of each row
                    // inflating its own.
                    it.setRecycledViewPool(sharedRecyclerViewPool)
                    // A fresh vertical LinearLayoutManager is attached on each bind, replacing any
                    // manager left from the row's previous use.
                    it.layoutManager = LinearLayoutManager(it.context)
                    // Freezing the nested list stops it from scrolling on its own, and it
                    // postpones layout requests until it is unfrozen.
                    it.isLayoutFrozen = true
                }
                adventureViewBinding.inProgressAdventureTitleTextView.text = item.title

                adventureViewBinding.adventureItemRewardTextView.text =
                    adventure.reward!!.getRewardTitleWithPrefix(view.resources)

                when (getStringLocale()) {
                    "fa", "iw" -> adventureViewBinding.inProgressArrowImageView.rotation = 0f
                    else -> adventureViewBinding.inProgressArrowImageView.rotation = 180f
                }

                adventureViewBinding.questRecycleView.setOnClickListener {
                    // A tap on the nested quest list reports the same adventure as a tap anywhere
                    // else on the row.
                    onAdventureClicked(item)
                }
                view.setOnClickListener { onAdventureClicked(item) }
            }
        ),
        RecyclerViewBinder<Adventure>(
            layoutId = R.layout.item_adventure_expired_done,
            itemType = EXPIRED_ID,
            viewHolderAction = { item ->
                val view = this
                val expiredAdventureViewBinding = view.taggedHolder { AdventureExpiredDoneBinding.bind(view) }
                val expiredAdventure = item

                expiredAdventureViewBinding.adventureTitleTextView.text = item.title
                expiredAdventureViewBinding.adventureTitleTextView.setTextColor(
                    ContextCompat.getColor(view.context, R.color.adventure_text_not_completed)
                )

                expiredAdventureViewBinding.adventureStatusTextView.text =
                    view.resources.getText(expiredAdventure.status.displayName())
                expiredAdventureViewBinding.adventureStatusTextView.setTextColor(
                    ContextCompat.getColor(view.context, R.color.adventure_text_not_completed)
                )

                expiredAdventureViewBinding.adventureDescription.text =
                    item.getActiveReward()?.getRewardTitleWithPrefix(view.resources)
                expiredAdventureViewBinding.adventureDescription.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.adventure_text_not_completed
                    )
                )

                when (getStringLocale()) {
                    "fa", "iw" -> expiredAdventureViewBinding.arrowImageView.rotation = 0f
                    else -> expiredAdventureViewBinding.arrowImageView.rotation = 180f
                }

                view.setOnClickListener { onAdventureClicked(item) }
            }
        ),
        RecyclerViewBinder<Adventure>(
            layoutId = R.layout.item_adventure_done,
            itemType = DONE_ID,
            viewHolderAction = { item ->
                val view = this
                val adventureViewBinding = view.taggedHolder { AdventureDoneItemBinding.bind(view) }
                val adventure = item

                adventureViewBinding.adventureTitleTextView.text = item.title
                adventureViewBinding.adventureTitleTextView.setTextColor(
                    view.context.theme.getColorFromAttr(R.attr.colorSuccess)
                )

                adventureViewBinding.adventureDivider.setBackgroundColor(
                    view.context.theme.getColorFromAttr(R.attr.colorSuccess)
                )

                adventureViewBinding.adventureStatusTextView.text =
                    view.resources.getText(adventure.status.displayName())
                adventureViewBinding.adventureStatusTextView.setTextColor(
                    view.context.theme.getColorFromAttr(R.attr.colorSuccess)
                )

                adventureViewBinding.adventureDescription.text =
                    item.getActiveReward()?.getRewardTitleWithPrefix(view.resources)

                adventureViewBinding.arrowImageView.setImageResource(
                    R.drawable.ic_chevron_green_left_24dp
                )

                when (getStringLocale()) {
                    "fa", "iw" -> adventureViewBinding.arrowImageView.rotation = 0f
                    else -> adventureViewBinding.arrowImageView.rotation = 180f
                }

                view.setOnClickListener { onAdventureClicked(item) }
            }
        )
    ),
    RecyclerViewBinder.forLoading(layoutId = R.layout.paginated_item_loading) { },
    RecyclerViewBinder.forRetry(layoutId = R.layout.paginated_item_retry_view) {
        // The retry row's only action is to call the retry callback. The loading row above needs
        // no binding, so its lambda is empty.
        setOnClickListener { onRetryButtonClicked() }
    }
) {
    // Each constant is the itemType of exactly one binder above. An Adventure shows in a given
    // layout only when its RecyclerItem carries the matching value, so the four values must stay
    // distinct.
    companion object {
        /**
         * Type id for adventures shown with the sequential progress bar, the current reward and
         * the completion description.
         */
        const val IN_PROGRESS_SEQUENTIAL_ID = 1
        /**
         * Type id for adventures shown with a frozen nested list of quests and the reward title.
         */
        const val IN_PROGRESS_ID = 2
        /**
         * Type id for expired adventures; title, status and reward are drawn in the not-completed
         * colour.
         */
        const val EXPIRED_ID = 3
        /**
         * Type id for done adventures; title, divider and status are drawn in the theme's
         * colorSuccess, with a green chevron.
         */
        const val DONE_ID = 4
    }
}
