/*
 * Binds each DynamicQuest to one quest row in a recycler list. The row's AdventureDetailStatus
 * picks the title and reward colors, the status icon and whether the vertical connector shows. The
 * bound adventure supplies the context for this: its quest list gives the row's index and its last
 * done quest, and its overall status decides how expired and final rows look. Once a branch has
 * set both colors, the shared tail fills the status, condition and reward texts and applies those
 * colors.
 */
package adventure.detail.ui

import android.view.View
import app.adventure.getProperStatus
import app.adventure.getRewardTitleWithPrefix
import app.adventure.setQuestItemDrawable
import app.adventure.setUpForQuest
import app.binding3.DynamicQuestItemBinding
import app.recycler.MultiTypeAdapter
import app.recycler.RecyclerViewBinder
import app.ui.widgets.getColorFromAttr
import app.ui.widgets.getDp
import app.util3.taggedHolder
import androidx.core.content.ContextCompat
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.AdventureStatus
import taxi.tap30.passenger.domain.entity.QuestStatus
import taxi.tap30.passenger.feature.promotion.adventure.detail.AdventureDetailStatus
import taxi.tapsi.passenger.R

/**
 * Each quest row is styled from its AdventureDetailStatus plus the adventure's overall state, so the
 * same quest can look different as the adventure progresses.
 */
class DynamicQuestListItem(val adventure: Adventure) :
    MultiTypeAdapter<DynamicQuest>(
        listOf(
            RecyclerViewBinder(R.layout.item_quest_dynamic_quest, 1) { dynamicQuest ->
                val binding = taggedHolder { DynamicQuestItemBinding.bind(this) }
                val quest = dynamicQuest.quest
                val dynamicQuestStatus = dynamicQuest.dynamicQuestStatus
                /**
                 * These are declared without values, so the compiler requires every branch of the
                 * when to assign both before the tail reads them.
                 */
                var titleColor: Int
                var rewardTitleColor: Int
                /**
                 * This is reset to visible before the branch because row views are recycled.
                 * Several branches set it to INVISIBLE, and without this reset a reused row would
                 * keep the hidden reward.
                 */
                binding.questRewardTitle.visibility = View.VISIBLE
                when (dynamicQuestStatus) {
                    AdventureDetailStatus.IN_PROGRESS -> {
                        titleColor = ContextCompat.getColor(context, R.color.adventure_quest_in_progress)
                        rewardTitleColor = ContextCompat.getColor(context, R.color.adventure_prize_done)
                        binding.verticalStrokeView.visibility = View.VISIBLE
                        // questIndex comes from indexOf on the adventure's quest list. It is -1 if
                        // this quest is not found there.
                        binding.questStatusImage.setUpForQuest(
                            adventure = adventure,
                            questIndex = adventure.quests.indexOf(quest),
                            true
                        )
                    }
                    AdventureDetailStatus.DONE -> {
                        // The check below calls last with a predicate, which throws
                        // NoSuchElementException when no quest in adventure.quests is DONE.
                        binding.verticalStrokeView.visibility = View.VISIBLE
                        // Only the most recently completed quest is highlighted as a success
                        if (adventure.quests.last { it.status == QuestStatus.DONE } == quest) {
                            // Example: for quests [done, done, pending], only the second row
                            // reaches this branch and gets the success color, while the first row
                            // takes the else path.
                            titleColor = context.theme.getColorFromAttr(R.attr.colorSuccess)
                            rewardTitleColor = ContextCompat.getColor(context, R.color.adventure_prize_done)
                            binding.questStatusImage.setUpForQuest(
                                adventure = adventure,
                                questIndex = adventure.quests.indexOf(quest),
                                true
                            )
                        } else {
                            // INVISIBLE, not GONE, so the reward title still takes up its space in
                            // the row.
                            binding.questRewardTitle.visibility = View.INVISIBLE
                            titleColor = ContextCompat.getColor(context, R.color.adventure_condition_expired)
                            // The reward color is assigned even though the reward is hidden,
                            // because the tail applies both colors on every path.
                            rewardTitleColor = ContextCompat.getColor(context, R.color.adventure_prize_done)
                            // Past completed quests get a white (-1) fill inside the expired
                            // border, drawn at a fixed 24dp.
                            binding.questStatusImage.setQuestItemDrawable(
                                -1,
                                strokeColor = ContextCompat.getColor(
                                    context,
                                    R.color.adventure_quest_expired_border
                                ),
                                size = getDp(24)
                            )
                        }
                    }
                    AdventureDetailStatus.EXPIRED -> {
                        // The connector shows on every expired row except the one equal to the
                        // adventure's last quest. last() would throw if adventure.quests were
                        // empty.
                        if (adventure.quests.last() != quest) {
                            binding.verticalStrokeView.visibility = View.VISIBLE
                        } else {
                            binding.verticalStrokeView.visibility = View.GONE
                        }
                        // An expired quest in a finished adventure is drawn like an earlier
                        // completed quest: white fill, expired border and hidden reward. Otherwise
                        // it keeps its regular quest icon and only its colors change.
                        if (adventure.status == AdventureStatus.DONE) {
                            titleColor = ContextCompat.getColor(context, R.color.adventure_condition_expired)
                            rewardTitleColor = ContextCompat.getColor(context, R.color.adventure_prize_done)
                            binding.questStatusImage.setQuestItemDrawable(
                                -1,
                                strokeColor = ContextCompat.getColor(
                                    context,
                                    R.color.adventure_quest_expired_border
                                ),
                                size = getDp(24)
                            )
                            binding.questRewardTitle.visibility = View.INVISIBLE
                        } else {
                            titleColor = ContextCompat.getColor(context, R.color.adventure_quest_expired)
                            rewardTitleColor = ContextCompat.getColor(context, R.color.adventure_condition_expired)
                            binding.questStatusImage.setUpForQuest(
                                adventure = adventure,
                                questIndex = adventure.quests.indexOf(quest),
                                true
                            )
                        }
                    }
                    AdventureDetailStatus.FINAL -> {
                        binding.verticalStrokeView.visibility = View.INVISIBLE
                        // In a finished adventure, the final row gets the success color only if
                        // that quest itself is done. A final quest that is not done gets the
                        // greyed past-quest look.
                        if (adventure.status == AdventureStatus.DONE) {
                            if (quest.status == QuestStatus.DONE) {
                                titleColor =
                                    context.theme.getColorFromAttr(R.attr.colorSuccess)
                                binding.questStatusImage.setUpForQuest(
                                    adventure = adventure,
                                    questIndex = adventure.quests.indexOf(quest),
                                    true
                                )
                            } else {
                                binding.questRewardTitle.visibility = View.INVISIBLE
                                titleColor =
                                    ContextCompat.getColor(context, R.color.adventure_condition_expired)
                                binding.questStatusImage.setQuestItemDrawable(
                                    -1,
                                    strokeColor = ContextCompat.getColor(
                                        context,
                                        R.color.adventure_quest_expired_border
                                    ),
                                    size = getDp(24)
                                )
                            }
                        } else {
                            // The adventure is not done yet, so the final quest keeps its regular
                            // icon and uses the goal color.
                            titleColor = ContextCompat.getColor(context, R.color.adventure_quest_goal)
                            binding.questStatusImage.setUpForQuest(
                                adventure = adventure,
                                questIndex = adventure.quests.indexOf(quest),
                                true
                            )
                        }
                        // This is set once after the nested branches because every FINAL case uses
                        // the same reward color.
                        rewardTitleColor = ContextCompat.getColor(context, R.color.adventure_prize_done)
                    }
                }

                /**
                 * The status text is computed from both the quest and the adventure. The title
                 * color chosen above is applied to both the status and the condition text.
                 */
                binding.questStatusTitle.text = quest.getProperStatus(adventure, resources)
                binding.questConditionTitle.text = quest.title
                /**
                 * reward is nullable. A quest without a reward passes null, and the TextView then
                 * shows empty text.
                 */
                binding.questRewardTitle.text = quest.reward?.getRewardTitleWithPrefix(resources)
                binding.questStatusTitle.setTextColor(titleColor)
                binding.questConditionTitle.setTextColor(titleColor)
                binding.questRewardTitle.setTextColor(rewardTitleColor)
            }
        )
    )
