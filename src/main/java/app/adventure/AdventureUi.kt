/*
 * Wires the adventure feature into Koin and supplies helpers that turn adventures and their quests
 * into display text, colors and drawables. The string helpers map AdventureStatus and QuestStatus
 * to resources, and compute remaining-day and remaining-ride counts from quest dates and counters.
 * prepareBubbleView puts these texts and status colors on a sequential item binding. setUpForQuest
 * derives each progress dot's fill, stroke, icon, tint and size from its index relative to the
 * last done quest, then passes them to setQuestItemDrawable, which applies them to the ImageView.
 */
package app.adventure

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import adventure.detail.ui.AdventureViewStateHolder
import adventure.list.AdventureViewModel
import app.binding3.SequentialAdventureItemBinding
import app.common.days
import app.common.minus
import app.passenger.data.AdventureRepositoryImp
import app.remote.AdventureService
import app.ui.widgets.getColorFromAttr
import app.ui.widgets.getDp
import app.ui.widgets.getDrawableCompat
import app.util3.setVisible
import app.util3.taggedHolder
import app.util3.toLocaleDigits
import app.util3.toPersianDigits
import retrofit2.Retrofit
import org.koin.dsl.module
import androidx.core.content.ContextCompat
import taxi.tap30.api.AdventureApi
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.AdventureStatus
import taxi.tap30.passenger.domain.entity.Quest
import taxi.tap30.passenger.domain.entity.QuestStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.UserReward
import taxi.tapsi.passenger.R

/**
 * Retrofit is resolved with get(), so another loaded module must declare it.
 */
fun createAdventureModule() = module {
    // One AdventureApi proxy is created from the Retrofit instance and kept as a singleton.
    single { get<Retrofit>().create(AdventureApi::class.java) }
    // Requests for AdventureService get one shared AdventureRepositoryImp, whose constructor
    // argument Koin resolves.
    single<AdventureService> { AdventureRepositoryImp(get()) }
    // factory gives every injection site a new AdventureViewModel rather than a shared one.
    factory { AdventureViewModel(get()) }
    // The Adventure has to be passed as a definition parameter (parametersOf) when this holder is
    // resolved.
    factory { (adventure: Adventure) -> AdventureViewStateHolder(adventure) }
}

/**
 * Returns a string resource id, not text, so callers still resolve it with getString. The when is
 * exhaustive, so a new AdventureStatus will not compile until it is mapped here.
 */
fun AdventureStatus.displayName() = when (this) {
    AdventureStatus.TODO -> R.string.todo
    AdventureStatus.IN_PROGRESS -> R.string.in_progress
    AdventureStatus.EXPIRED -> R.string.expired
    AdventureStatus.DONE -> R.string.done
}

/**
 * EXPIRED quests get an empty string instead of a status line.
 */
fun Quest.getProperStatus(adventure: Adventure, resources: Resources): String {
    return when (this.status) {
        QuestStatus.TODO -> resources.getString(R.string.quest_status_todo)
        // The format argument is the rides still missing across every in-progress quest from the
        // start of the list up to and including this one. For example, with IN_PROGRESS(total 5,
        // done 2) then IN_PROGRESS(total 4, done 1), the second quest shows 3 + 3 = 6.
        QuestStatus.IN_PROGRESS -> resources.getString(R.string.quest_status_inprogress).format(
            adventure.quests.subList(0, adventure.quests.indexOf(this) + 1).map {
                if (it.status == QuestStatus.IN_PROGRESS) {
                    it.total - it.done
                } else {
                    0
                }
            }.sum().toLocaleDigits(false)
        )
        QuestStatus.EXPIRED -> ""
        QuestStatus.DONE -> resources.getString(R.string.quest_status_done)
    }
}

fun Quest.getQuestRemainingDaysTitle(resources: Resources): String {
    return when (status) {
        QuestStatus.TODO -> {
            val remainingDays = (startDate - TimeEpoch.now()).days
            when {
                // A start date already passed gives a negative count and the previous-days title.
                // A count of exactly 0 has its own title, and only positive counts are shown as
                // numbers.
                remainingDays < 0L -> {
                    resources.getString(
                        R.string.title_quest_todo_previous_days
                    )
                }
                remainingDays == 0L -> {
                    resources.getString(
                        R.string.title_quest_todo_zero_days
                    )
                }
                else -> {
                    resources.getString(
                        R.string.title_quest_todo_future_days,
                        remainingDays.toPersianDigits(false)
                    )
                }
            }
        }
        QuestStatus.IN_PROGRESS -> {
            val remainingDays = (endDate - TimeEpoch.now()).days
            when {
                // Less than one whole day left, including a passed endDate, gives the
                // previous-days title. For example, 3 days left gives the remain-days title with 3
                // passed through toPersianDigits.
                remainingDays < 1L -> {
                    resources.getString(
                        R.string.title_quest_in_progress_previous_days
                    )
                }
                else -> {
                    resources.getString(
                        R.string.title_quest_in_progress_remain_days,
                        remainingDays.toPersianDigits(false)
                    )
                }
            }
        }
        QuestStatus.EXPIRED -> {
            resources.getString(
                R.string.title_quest_expired
            )
        }
        QuestStatus.DONE -> {
            resources.getString(R.string.title_quest_done)
        }
    }
}

/**
 * Yields the prize label, a colon, a space and then the reward title.
 */
fun UserReward.getRewardTitleWithPrefix(resources: Resources): String {
    return "${resources.getString(R.string.prize)}: $title"
}

fun Adventure.getSequentialStatus(resources: Resources): String {
    return when (status) {
        AdventureStatus.TODO -> {
            resources.getString(status.displayName())
        }
        AdventureStatus.IN_PROGRESS -> {
            // Only the last quest's deadline is shown, and last() throws NoSuchElementException
            // when the adventure has no quests.
            quests.last().getQuestRemainingDaysTitle(resources)
        }
        AdventureStatus.EXPIRED -> {
            resources.getString(status.displayName())
        }
        AdventureStatus.DONE -> {
            resources.getString(R.string.adventure_sequential_status_done)
        }
    }
}

fun View.prepareBubbleView(adventure: Adventure, quest: Quest, view: View) {
    val viewBinding = taggedHolder { SequentialAdventureItemBinding.bind(this) }
    // The last in-progress quest gets its own bubble color with white text. Earlier in-progress
    // quests get another bubble color, and their reward line uses a color separate from the title
    // and status.
    when (quest.status) {
        QuestStatus.IN_PROGRESS -> {
            if (adventure.quests.last() == quest) {
                viewBinding.sequentialQuestBubbleView.paint.color =
                    ContextCompat.getColor(context, R.color.sequential_adventure_bubble_quest_inprogress_last)
                listOf(viewBinding.bubbleQuestRewardDescription, viewBinding.bubbleQuestStatus, viewBinding.bubbleQuestTitle)
                    .forEach {
                        it.setTextColor(
                            ContextCompat.getColor(context, R.color.white)
                        )
                    }
            } else {
                viewBinding.sequentialQuestBubbleView.paint.color =
                    ContextCompat.getColor(context, R.color.sequential_adventure_bubble_quest_inprogress)
                viewBinding.apply {
                    bubbleQuestStatus.setTextColor(ContextCompat.getColor(context, R.color.quest_bubble_inprogress_not_last))
                    bubbleQuestTitle.setTextColor(ContextCompat.getColor(context, R.color.quest_bubble_inprogress_not_last))
                    bubbleQuestRewardDescription.setTextColor(ContextCompat.getColor(context, R.color.quest_bubble_inprogress_reward_title))
                }
            }
        }
        QuestStatus.DONE -> {
            viewBinding.sequentialQuestBubbleView.paint.color =
                context.theme.getColorFromAttr(R.attr.colorSuccess)
            listOf(viewBinding.bubbleQuestRewardDescription, viewBinding.bubbleQuestStatus, viewBinding.bubbleQuestTitle)
                .forEach {
                    it.setTextColor(
                        ContextCompat.getColor(context, R.color.white)
                    )
                }
        }
        else -> { }
    }
    // The quest must carry a reward: a null reward makes !! throw NullPointerException, and the
    // status and title texts are then never set.
    viewBinding.bubbleQuestRewardDescription.text = quest.reward!!.getRewardTitleWithPrefix(resources)
    viewBinding.bubbleQuestStatus.text = quest.getProperStatus(adventure, resources)
    viewBinding.bubbleQuestTitle.text = quest.title
    viewBinding.sequentialQuestBubbleView.apply {
        setVisible(true)
        setAnchorView(view)
    }
}

/**
 * Sums the done counts over all quests. For example, done values 2 and 3 show 5, while a total of
 * 0 picks the zero-progress string instead of a number.
 */
fun Adventure.progressionText(context: Context): String {
    val totalProgress = quests.sumOf { it.done }
    return if (totalProgress == 0) {
        context.getString(
            R.string.dynamic_quest_zero_progress_title
        )
    } else {
        context.getString(
            R.string.dynamic_quest_n_ride_progress_title,
            totalProgress.toPersianDigits(false)
        )
    }
}

fun Adventure.progressionTextColor(context: Context) : Int{
    return when (status) {
        AdventureStatus.IN_PROGRESS -> {
            (ContextCompat.getColor(context, R.color.adventure_quest_goal))

        }
        AdventureStatus.DONE -> {
            context.theme.getColorFromAttr(R.attr.colorSuccess)
        }
        else -> {
            (ContextCompat.getColor(context, R.color.adventure_quest_expired_border))
        }
    }
}

/**
 * Styles one progress dot with a press animator, an optional ripple, an oval background with a 3dp
 * stroke, a scale relative to a 24dp base and an optional tinted icon.
 */
internal fun ImageView.setQuestItemDrawable(
    fillColor: Int,
    strokeColor: Int,
    size: Int,
    icon: Drawable? = null,
    filterColor: Int = Color.WHITE,
    ripple: Boolean = true
) {
    // Dynamic quest progress item

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // stateListAnimator exists from API 21, so the press animator is attached only there.
        AnimatorInflater.loadStateListAnimator(
            context, R.animator.get_big_on_press
        ).also {
            stateListAnimator = it
        }
    }

    // View.foreground can be set only from API 23. The single empty state set makes the white
    // ripple color apply in every state, and no content or mask is given.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ripple) {
        foreground = RippleDrawable(
            ColorStateList(
                arrayOf(IntArray(0)),
                intArrayOf(
                    (ContextCompat.getColor(context, R.color.white))
                )
            ),
            null,
            null
        )
    }

    // A new GradientDrawable is built on every call, so views never share one background instance.
    background =
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(fillColor)
            setStroke(
                getDp(3),
                strokeColor
            )
        }

    // size becomes a scale factor against 24dp, so 24dp gives 1.0 and 16dp about 0.67. It scales
    // the whole view, background included, and duration 0 applies it at once.
    animate()
        .scaleX(size.toFloat() / getDp(24))
        .scaleY(size.toFloat() / getDp(24))
        .setDuration(0)
        .start()

    // The tint is set only when an icon exists. setImageDrawable(null) then clears any previous
    // image.
    if (icon != null) {
        setColorFilter(filterColor)
    }

    setImageDrawable(icon)
}

/**
 * isCancelled selects the cancel icon for expired adventures and forces the 24dp size. ripple is
 * passed straight through.
 */
internal fun ImageView.setUpForQuest(
    adventure: Adventure,
    questIndex: Int,
    isCancelled: Boolean = false,
    ripple: Boolean = true
) {

    // lastDoneIndex is -1 when no quest is DONE, which makes activeIndex 0.
    val lastDoneIndex = adventure.quests.indexOfLast {
        it.status == QuestStatus.DONE
    }

    // The active quest follows the last done one. When every quest is done, activeIndex equals
    // quests.size and matches no index.
    val activeIndex = lastDoneIndex + 1

    val lastIndex = adventure.quests.lastIndex

    val fillColor = when (adventure.status) {
        AdventureStatus.EXPIRED -> {
            if (isCancelled)
                Color.WHITE
            else if (questIndex == activeIndex)
                (Color.WHITE)
            else (ContextCompat.getColor(context, R.color.adventure_quest_expired_border))
        }
        // In a DONE adventure the active index and any later index use the border color. When
        // every quest is done, no index qualifies, so all dots use colorSuccess.
        AdventureStatus.DONE -> {
            when {
                questIndex == activeIndex -> {
                    (ContextCompat.getColor(context, R.color.adventure_quest_expired_border))
                }
                questIndex == lastIndex && adventure.quests.last().status != QuestStatus.DONE ||
                        questIndex > lastDoneIndex && questIndex != lastDoneIndex -> {
                    (ContextCompat.getColor(context, R.color.adventure_quest_expired_border))
                }
                else -> {
                    context.theme.getColorFromAttr(R.attr.colorSuccess)
                }
            }
        }
        else -> {
            // The branches are checked in order. A last index not matched earlier falls through to
            // the goal color.
            when {
                questIndex == lastDoneIndex -> {
                    context.theme.getColorFromAttr(R.attr.colorSuccess)
                }
                questIndex == activeIndex && questIndex != adventure.quests.lastIndex -> Color.WHITE

                questIndex > lastDoneIndex && questIndex != lastIndex -> {
                    (ContextCompat.getColor(context, R.color.adventure_quest_expired_border))
                }

                else -> {
                    (ContextCompat.getColor(context, R.color.adventure_quest_goal))
                }
            }
        }
    }

    // The last dot's stroke equals its fill, except in an expired adventure, where every dot gets
    // the border color. In the example above, index 2 gets the border stroke and index 1 gets
    // white.
    val strokeColor = if (questIndex == lastIndex && adventure.status != AdventureStatus.EXPIRED ) {
        fillColor
    } else if (adventure.status == AdventureStatus.EXPIRED
        || (questIndex == activeIndex && adventure.quests[questIndex].status != QuestStatus.EXPIRED)
        || (adventure.status == AdventureStatus.EXPIRED && isCancelled)
    ) {
        (ContextCompat.getColor(context, R.color.adventure_quest_expired_border))
    } else if (isCancelled && questIndex == lastDoneIndex) {
        context.theme.getColorFromAttr(R.attr.colorSuccess)
    } else {
        Color.WHITE
    }

    // && binds tighter than ||. The gift icon therefore goes to the last dot, and to the active
    // dot only while the adventure is not DONE, while the check icon marks only the last done
    // quest.
    val icon = if (adventure.status == AdventureStatus.EXPIRED && isCancelled) {
        context.getDrawableCompat(R.drawable.cancel)
    } else if (questIndex == lastIndex || questIndex == activeIndex && adventure.status != AdventureStatus.DONE) {
        // Last or active item
        context.getDrawableCompat(R.drawable.ic_gift_2)
    } else if (questIndex == lastDoneIndex) {
        context.getDrawableCompat(R.drawable.ic_check)
    } else {
        null
    }
    // Active or cancelled dots of an expired adventure are tinted with the border color. An active
    // dot that is not last, in an adventure that is not DONE, is tinted with the goal color.
    val filterColor = if ((isCancelled || questIndex == activeIndex) && adventure.status == AdventureStatus.EXPIRED) {
        (ContextCompat.getColor(context, R.color.adventure_quest_expired_border))
    } else if (questIndex == activeIndex && adventure.status != AdventureStatus.DONE && questIndex != adventure.quests.lastIndex) {
        (ContextCompat.getColor(context, R.color.adventure_quest_goal))
    } else {
        Color.WHITE
    }

    // Cancelled, last and active dots are 24dp and all others 16dp, which setQuestItemDrawable
    // turns into a scale of 1.0 or about 0.67.
    val size = if (isCancelled) {
        // Cancelled
        getDp(24)
    } else if (questIndex == lastIndex) {
        getDp(24)
    } else if (questIndex == activeIndex) {
        getDp(24)
    } else {
        getDp(16)
    }

    setQuestItemDrawable(
        fillColor = fillColor,
        strokeColor = strokeColor,
        size = size,
        icon = icon,
        filterColor = filterColor,
        ripple = ripple
    )
}
