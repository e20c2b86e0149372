/*
 * Draws an adventure's overall progress bar with one clickable marker per quest placed along it.
 * setup rebuilds the markers, positions them through a single ConstraintSet applied at the end,
 * and sets the bar's fill and drawable from done and total counts and the status. questViews keeps
 * the same order as adventure.quests, which getQuestView relies on.
 */
package taxi.tap30.passenger.feature.promotion.adventure

import app.binding3.AdventureDynamicProgressBinding
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import app.adventure.setUpForQuest
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.AdventureStatus
import taxi.tap30.passenger.domain.entity.Quest
import taxi.tapsi.passenger.R
import app.ui.widgets.dp
import app.ui.widgets.getDrawableCompat
import app.util3.taggedHolder

class DynamicAdventureProgressView : ConstraintLayout {

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    // Inflating with this as root returns this view itself, so markers are added directly to it.
    constraintLayout = View.inflate(context, R.layout.adventure_dynamic_progress_view, this) as ConstraintLayout
  }

  private var adventure: Adventure? = null
  private val questViews: MutableList<ImageView> = mutableListOf()
  var constraintLayout: ConstraintLayout

  /**
   * Returns null before setup, or when the current adventure has no quest equal to the argument.
   */
  fun getQuestView(quest: Quest): View? = adventure?.quests?.indexOf(quest)?.takeIf { it >= 0 }?.let {
    questViews[it]
  }

  fun setup(adventure: Adventure, animated: Boolean = true, onQuestClicked: (quest: Quest, view: View) -> Unit) {
    // Markers added by an earlier setup call are removed from the layout before the list is cleared.
    questViews.forEach { constraintLayout.removeView(it) }
    questViews.clear()
    this.adventure = adventure
    val total = adventure.quests.sumOf { it.total }
    val constraintSet = ConstraintSet()
    constraintSet.clone(constraintLayout)
    adventure.quests.forEachIndexed { index, quest ->
      val questView = ImageView(context)
      questView.id = View.generateViewId()
      val padding = 6.dp
      questView.setPadding(padding, padding, padding, padding)
      questView.layoutParams = LayoutParams(22.dp, 22.dp)
      questView.setUpForQuest(adventure, index, ripple = animated)
      questView.setOnClickListener { onQuestClicked(quest, it) }
      constraintLayout.addView(questView)
      constraintSet.constrainHeight(questView.id, 22.dp)
      constraintSet.constrainWidth(questView.id, 22.dp)
      // Pinning all four sides to the parent centres the marker, so the horizontal bias alone
      // places it along the bar.
      constraintSet.connect(questView.id, TOP, PARENT_ID, TOP)
      constraintSet.connect(questView.id, BOTTOM, PARENT_ID, BOTTOM)
      constraintSet.connect(questView.id, START, PARENT_ID, START)
      constraintSet.connect(questView.id, END, PARENT_ID, END)
      // The bias is the running total through this quest divided by the grand total. Totals 2, 3
      // and 5 give 0.2, 0.5 and 1.0, putting each marker at the end of its quest's share.
      constraintSet.setHorizontalBias(
              questView.id,
              adventure.quests.subList(0, index + 1).sumOf { it.total }.toFloat() / total
      )
      val completedTasks = adventure.quests.sumOf { it.done.toDouble() }
      val totalTasks = adventure.quests.sumOf { it.total.toDouble() }
      // Computed from all quests, not the current one. For example, 4 done of 10 total sets the
      // bar to 40 on its 0–100 scale.
      val progress = completedTasks / totalTasks
      val binding: AdventureDynamicProgressBinding =
              taggedHolder { AdventureDynamicProgressBinding.bind(this@DynamicAdventureProgressView) }

      // On API 24 and above the fill change animates regardless of the animated argument, which
      // only sets the ripple passed to setUpForQuest.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        binding.dynamicAdventureMainProgressbar.setProgress((progress * 100).toInt(), true)
      } else binding.dynamicAdventureMainProgressbar.progress = (progress * 100).toInt()

      binding.dynamicAdventureMainProgressbar.progressDrawable = context.getDrawableCompat(
              when (adventure.status) {
                AdventureStatus.DONE -> R.drawable.background_rounded_quest_done_seqeutial
                AdventureStatus.EXPIRED -> R.drawable.round_quest_progressbar_expired
                else -> R.drawable.round_quest_progressbar_sequential
              }
      )
      questViews.add(questView)
    }
    constraintSet.applyTo(constraintLayout)
    invalidate()
  }
}
