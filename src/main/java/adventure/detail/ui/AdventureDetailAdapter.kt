/*
 * Binds the rows of an adventure detail list through two view binders: item type 1 draws a single
 * quest with its status colors, an optional progress bar and its condition list, and item type 2
 * draws a whole adventure with its status, reward progress, quest list and the merged conditions
 * of all its quests. Each binder casts the incoming item to its own QuestListItem subtype, so an
 * item must be registered under the matching type number. Every bind sets visibility, colors,
 * layout managers and nested adapters again, so a recycled row keeps nothing from the item it
 * showed before. Both nested condition lists take their item views from the single pool passed to
 * the constructor.
 */
package adventure.detail.ui

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adventure.getQuestRemainingDaysTitle
import app.adventure.getSequentialStatus
import app.adventure.progressionText
import app.adventure.progressionTextColor
import app.binding3.AdventureDynamicQuestBinding
import app.binding3.QuestItemBinding
import app.common.getLocale
import app.recycler.MultiTypeAdapter
import app.recycler.RecyclerItem
import app.recycler.RecyclerViewBinder
import app.ui.widgets.getColorFromAttr
import app.ui.widgets.getDrawableCompat
import app.util3.setVisible
import app.util3.taggedHolder
import java.util.Locale
import taxi.tap30.passenger.domain.entity.AdventureStatus
import taxi.tap30.passenger.domain.entity.QuestStatus
import taxi.tap30.passenger.feature.promotion.adventure.detail.AdventureDetailStatus
import taxi.tapsi.passenger.R

/**
 * The pool is handed to every nested condition list, in both row types, so condition item views
 * can be reused across rows; the quest list inside type 2 rows does not get it.
 */
class AdventureDetailAdapter(
    val sharedRecyclerPool: RecyclerView.RecycledViewPool
) : MultiTypeAdapter<QuestListItem>(
    listOf(
    // Quest
    RecyclerViewBinder(
        layoutId = R.layout.item_adventure_quest,
        itemType = 1
    ) { questItem ->
        val view = this
        /**
         * The lambda's receiver is the row's root View, which is why context and resources are
         * read from it throughout.
         */
        val binding = view.taggedHolder { QuestItemBinding.bind(view) }

        val questRecyclerView = sharedRecyclerPool

        val quest = (questItem as QuestListItem.QuestItem).quest

        binding.apply {
            questTitle.setText(quest.title)

            // A quest without conditions hides the conditions title, the condition list and the
            // separator together; one condition or more shows all three.
            val contentVisibility = if (quest.conditions.isEmpty()) View.GONE else View.VISIBLE
            questConditionsTitle.visibility = contentVisibility
            questConditionsRecycler.visibility = contentVisibility
            questTitleSeparator.visibility = contentVisibility

            val title = quest.getQuestRemainingDaysTitle(view.resources)
            // Every branch of the when below assigns all three, and the reads after it depend on
            // that: statusImageText colors the quest title, colorText the conditions title and
            // nested condition rows, conditionColor the status and progress texts.
            var statusImageText: Int
            var colorText: Int
            var conditionColor: Int

            when (quest.status) {
                // IN_PROGRESS is the only state that shows the progress bar and its done-of-total
                // text.
                QuestStatus.IN_PROGRESS -> {
                    questStatusImage.visibility = View.GONE
                    colorText = ContextCompat.getColor(view.context, R.color.black)
                    statusImageText = ContextCompat.getColor(view.context, R.color.black)
                    conditionColor =
                        ContextCompat.getColor(view.context, R.color.referreduser_progress)
                    questStatusTitle.setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.referreduser_progress
                        )
                    )
                    questStatusProgressTitle.visibility = View.VISIBLE
                    questProgressbar.visibility = View.VISIBLE
                    // The float division keeps the fraction before scaling, then toInt truncates:
                    // 3 of 4 gives 75, 1 of 3 gives 33.33 and then 33.
                    val progressPercentage: Float = (quest.done.toFloat()/quest.total)*100
                    questProgressbar.progress = progressPercentage.toInt()
                    questProgressbar.progressDrawable =
                        questProgressbar.context.getDrawableCompat(R.drawable.round_quest_progressbar)
                    // Both counts use "%,d" with the locale built from getLocale(), so large
                    // numbers get that locale's grouping, such as 1234 shown as 1,234 in English.
                    questStatusProgressTitle.text =
                        view.context.getString(R.string.quest_progress_text,
                            String.format(Locale(getLocale()), "%,d", quest.done),
                            String.format(Locale(getLocale()), "%,d", quest.total)
                        )
                }
                // DONE is the only state that shows the status image; its colors come from the
                // theme attribute colorSuccess, so they follow the active theme.
                QuestStatus.DONE -> {
                    questStatusImage.visibility = View.VISIBLE
                    colorText = ContextCompat.getColor(view.context, R.color.black)
                    statusImageText =
                        view.context.theme.getColorFromAttr(R.attr.colorSuccess)
                    conditionColor =
                        view.context.theme.getColorFromAttr(R.attr.colorSuccess)
                    questStatusTitle.setTextColor(
                        view.context.theme.getColorFromAttr(
                            R.attr.colorSuccess
                        )
                    )
                    questStatusProgressTitle.visibility = View.GONE
                    questProgressbar.visibility = View.GONE
                }
                // EXPIRED turns every text, the quest title and the conditions title included, to
                // the not-completed color.
                QuestStatus.EXPIRED -> {
                    questStatusImage.visibility = View.GONE
                    colorText =
                        ContextCompat.getColor(view.context, R.color.adventure_text_not_completed)
                    questStatusTitle.setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.adventure_text_not_completed
                        )
                    )
                    statusImageText =
                        ContextCompat.getColor(view.context, R.color.adventure_text_not_completed)
                    conditionColor =
                        ContextCompat.getColor(view.context, R.color.adventure_text_not_completed)
                    questStatusProgressTitle.visibility = View.GONE
                    questProgressbar.visibility = View.GONE
                }
                QuestStatus.TODO -> {
                    questStatusImage.visibility = View.GONE
                    statusImageText =
                        ContextCompat.getColor(view.context, R.color.adventure_text_not_completed)
                    conditionColor =
                        ContextCompat.getColor(view.context, R.color.adventure_text_not_completed)
                    questStatusTitle.setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.adventure_text_not_completed
                        )
                    )
                    colorText = ContextCompat.getColor(view.context, R.color.black)
                    questStatusProgressTitle.visibility = View.GONE
                    questProgressbar.visibility = View.GONE
                }
            }
            questStatusTitle.text = title
            questStatusProgressTitle.setTextColor(conditionColor)
            // This sets the final status color; in each branch it equals the color already set
            // inside that branch.
            questStatusTitle.setTextColor(conditionColor)
            questTitle.setTextColor(statusImageText)
            questConditionsTitle.setTextColor(colorText)

            questConditionsRecycler.apply {
                // Sharing the adapter-wide pool lets condition item views move between the nested
                // lists of different rows.
                setRecycledViewPool(questRecyclerView)
                layoutManager = LinearLayoutManager(view.context)
            }
            // The string is picked by the same emptiness check that set the visibility above, so a
            // quest without conditions gets the no-conditions title while the title view itself
            // stays hidden.
            questConditionsTitle.text = view.context.getString(
                if (quest.conditions.isNotEmpty()) R.string.title_quest_conditions
                else R.string.title_quest_no_conditions
            )

            // Lists the quest's conditions.
            questConditionsRecycler.adapter =
                QuestConditionItem(colorText)
                    .apply {
                        // Each condition becomes a RecyclerItem of type 1, and the condition
                        // adapter receives colorText so its rows match the conditions title.
                        update(quest.conditions.map { RecyclerItem(it, 1) })
                    }
        }
    },
    // Dynamic quest
    RecyclerViewBinder(
        layoutId = R.layout.item_adventure_dynamic_quest,
        itemType = 2
    ) { adventureItem ->
        val view = this
        val binding = view.taggedHolder { AdventureDynamicQuestBinding.bind(view) }

        val questRecyclerView = sharedRecyclerPool

        // A type 2 item must be a DynamicQuestItem; it carries the whole adventure rather than one
        // quest.
        val adventure = (adventureItem as QuestListItem.DynamicQuestItem).adventure

        val context = view.context


        /*
        * Hides these views (recyclerviews, textviews, progressbar, etc.) while the item is set up,
        * then fades them in again afterwards.
        * */
        val listToReuse = listOf(
            binding.adventureDescriptionTitle,
            binding.sequentialAdventureRewardProgressText,
            binding.sequentialQuestProgressbar,
            binding.questListRecyclerview,
            binding.questTitleSeparator,
            binding.questConditionsText,
            binding.questConditionRecyclerview
        )
        // The alpha is reset on every bind, so a recycled row fades in again instead of showing
        // its previous content at full opacity.
        listToReuse.forEach { view ->
            view.alpha = 0f
        }

        // Inside apply the adventure is the receiver, which progressionText and
        // progressionTextColor below are called on.
        adventure.apply {
            binding.remainingDay.apply {
                text = adventure.getSequentialStatus(view.resources)
                // The status icon is shown only for a DONE adventure and hidden otherwise.
                binding.dynamicQuestStatusIv.setVisible(adventure.status == AdventureStatus.DONE)

                // Only EXPIRED gets its own status color; every other status uses the same color
                // as the reward progress text.
                val sequentialStatusTextColor = when(adventure.status) {
                    AdventureStatus.EXPIRED -> ContextCompat.getColor(context, R.color.adventure_sequential_status_expire)
                    else -> progressionTextColor(context)
                }
                setTextColor(sequentialStatusTextColor)
            }

            binding.sequentialAdventureRewardProgressText.run {
                text = progressionText(context)
                setTextColor(progressionTextColor(context))
            }

            // The progress callback is left empty: the quest list below shows each quest.
            binding.sequentialQuestProgressbar.setup(
                adventure = adventure
            ) { _, _ ->

            }

            // Conditions are drawn black unless the whole adventure expired; individual quest
            // statuses do not affect this color.
            val conditionColorText = ContextCompat.getColor(
                view.context,
                if (adventure.status == AdventureStatus.EXPIRED) {
                    R.color.adventure_condition_expired
                } else {
                    R.color.black
                }
            )

            binding.apply {

                // Conditions of all quests are flattened into one list: quests with 0 and 2
                // conditions give 2 items, so the section shows; it hides only when every quest
                // has none.
                val contentVisibility = if (
                    adventure
                        .quests
                        .map { it.conditions }
                        .flatten().isEmpty()) View.GONE else View.VISIBLE
                questConditionsText.visibility = contentVisibility
                questConditionRecyclerview.visibility = contentVisibility
                questTitleSeparator.visibility = contentVisibility

                adventureDescriptionTitle.text = adventure.description
                questConditionsText.text = context.getString(
                    if (
                        adventure
                            .quests
                            .map { it.conditions }
                            .flatten().isNotEmpty()
                    ) R.string.title_quest_conditions
                    else R.string.title_quest_no_conditions
                )

                questListRecyclerview.apply {
                    layoutManager = LinearLayoutManager(view.context)
                    // The quest list gets a new layout manager and adapter on each bind and,
                    // unlike the condition list, keeps its own view pool.
                    adapter =
                        DynamicQuestListItem(adventure)
                            .apply {
                                update(adventure.quests.mapIndexed { index, quest ->
                                    RecyclerItem(
                                        DynamicQuest(
                                            quest = quest,
                                            dynamicQuestStatus = when {
                                                index == adventure.quests.size - 1 && adventure.status != AdventureStatus.EXPIRED -> {
                                                    AdventureDetailStatus.FINAL
                                                }
                                                quest.status == QuestStatus.IN_PROGRESS -> {
                                                    AdventureDetailStatus.IN_PROGRESS
                                                }
                                                quest.status == QuestStatus.EXPIRED -> {
                                                    AdventureDetailStatus.EXPIRED
                                                }
                                                quest.status == QuestStatus.DONE -> {
                                                    AdventureDetailStatus.DONE
                                                }
                                                else -> {
                                                    AdventureDetailStatus.EXPIRED
                                                }
                                            }
                                        ),
                                        1
                                    )
                                })
                            }

                }

                questConditionRecyclerview.apply {
                    setRecycledViewPool(questRecyclerView)
                    layoutManager = LinearLayoutManager(view.context)
                    // Lists the conditions of all quests.
                    adapter = QuestConditionItem(conditionColorText).apply {
                        // The same flattened list as above is bound here, in quest order, each
                        // condition as a RecyclerItem of type 1.
                        update(adventure
                            .quests
                            .map { it.conditions }
                            .flatten().map { RecyclerItem(it, 1) })
                    }
                }
            }

            // The fade-ins are staggered by 70 ms per view: the first starts at once, the seventh
            // after 420 ms, and each runs 200 ms, so the last is fully visible at 620 ms.
            listToReuse.forEachIndexed { index, view ->
                view.animate()
                    .alpha(1f)
                    .setDuration(200L)
                    .setStartDelay(70L * index)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }

        }
    }
    )
)
