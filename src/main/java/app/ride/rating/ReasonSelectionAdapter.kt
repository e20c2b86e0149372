/*
 * Shows the reasons a rider can pick when rating a ride, either as a three-column grid of icon
 * badges or as a one-column list of text buttons. The picks live in selectedReasons and are capped
 * by maxSelectable. Each change redraws every row so its selected, selectable or dimmed look stays
 * current, then reports the list through onSelectionChanged. The update methods set the mode and
 * the cap and clear any earlier picks.
 */
package app.ride.rating

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RatingReasonBadgeBinding
import app.binding.RatingReasonTextBinding
import app.di2.AttrRes
import app.di2.ColorRes
import app.di2.DrawableRes
import app.di2.logSelectDriverBadgeEvent
import app.di2.FeedbackItem
import app.di2.LayoutIds
import app.recycler.ItemBuilder
import app.recycler.MultiLayoutAdapter
import app.ui.widgets.getColorFromTheme
import app.util3.applyGrayScale
import app.util3.imperativeUiDp
import app.util3.taggedHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class ReasonSelectionAdapter(
  private val onSelectionChanged: (List<FeedbackItem>) -> Unit
) : MultiLayoutAdapter<FeedbackItem>() {
  /**
   * This reference is held only while the adapter is attached, so the update methods can swap the
   * layout manager. Before attach it is null and the layout is left as it is.
   */
  private var recyclerView: RecyclerView? = null
  val selectedReasons: MutableList<FeedbackItem> = mutableListOf()
  /**
   * The cap starts at 1 until an update call sets it. A cap of 0 or less makes nothing selectable.
   */
  private var maxSelectable: Int = 1

  init {
    addLayout(ItemBuilder(FeedbackItem.BadgeItem::class, LayoutIds.rating_reason_badge) { item, _ ->
      val binding = taggedHolder { RatingReasonBadgeBinding.bind(this) }
      // A badge is dimmed when it is unselected and the cap is reached. For example, with
      // maxSelectable 2 and two badges picked, every other badge turns gray at half opacity with
      // smaller text.
      val needHighlight = !isReasonSelected(item) && !canSelectReason(item)
      Glide.with(context)
        .load(item.icon)
        .into(object: CustomTarget<Drawable>() {
          override fun onLoadCleared(placeholder: Drawable?) = Unit

          override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
          ) {
            binding.badgeItemImage.setImageDrawable(resource)
          }
        })
      binding.badgeItemTitle.text = item.text

      // Selected badges lose their top padding so the image fills its slot, while the others keep
      // 16dp on top.
      if (isReasonSelected(item)) {
        binding.badgeItemImage.setPadding((0).imperativeUiDp, (0).imperativeUiDp, (0).imperativeUiDp, (0).imperativeUiDp)
      } else {
        binding.badgeItemImage.setPadding(0, (16).imperativeUiDp, 0, 0)
      }

      if (needHighlight) {
        binding.badgeItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        binding.badgeItemTitle.alpha = 0.5f
        binding.badgeItemImage.alpha = 0.5f
        binding.badgeItemImage.applyGrayScale()
      } else {
        binding.badgeItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        binding.badgeItemTitle.alpha = 1f
        binding.badgeItemImage.alpha = 1f
        binding.badgeItemImage.colorFilter = null
      }

      // Badge taps use exclusive mode, so picking a new badge replaces the whole current selection
      // instead of adding to it.
      setOnClickListener { toggleReason(item, true) }
    })

    addLayout(ItemBuilder(FeedbackItem.TextItem::class, LayoutIds.rating_reason_text) { item, _ ->
      val binding = taggedHolder { RatingReasonTextBinding.bind(this) }

      binding.textReasonButton.text = item.text

      if (isReasonSelected(item)) {
        binding.textReasonButton.setIconResource(DrawableRes.ic_reason_selected)
      } else {
        binding.textReasonButton.icon = ColorDrawable(Color.TRANSPARENT)
      }

      binding.textReasonButton.setStrokeColorResource(
        if (isReasonSelected(item)) ColorRes.colorPrimary
        else ColorRes.colorButtonDisabled
      )
      binding.textReasonButton.setTextColor(
        if (isReasonSelected(item)) context.getColorFromTheme(AttrRes.colorPrimary)
        else if (canSelectReason(item)) context.getColorFromTheme(AttrRes.titleTextColor)
        else ContextCompat.getColor(context, ColorRes.colorButtonDisabled)
      )
      isReasonSelected(item)

      // Text taps add items up to the cap. Once it is full, taps on unselected items change
      // nothing.
      setOnClickListener { toggleReason(item) }
    })
  }

  fun hasRoomForSelection(): Boolean {
    // Returns true while fewer than maxSelectable reasons are picked; for example, a cap of 3 with
    // 2 picked gives true.
    return this.maxSelectable > this.selectedReasons.size
  }

  fun removeReason(item: FeedbackItem) {
    if (item in selectedReasons) {
      selectedReasons.remove(item)
      refreshItems()
      onSelectionChanged(selectedReasons)
    }
  }

  fun selectReasonExclusive(item: FeedbackItem) {
    if (item !in selectedReasons) {
      // The old picks are cleared and redrawn without a callback, so the callback from addReason
      // reports only the new item.
      selectedReasons.clear()
      refreshItems()
      addReason(item)
    }
  }

  fun canSelectReason(item: FeedbackItem): Boolean {
    return hasRoomForSelection() && !isReasonSelected(item)
  }

  private fun isReasonSelected(item: FeedbackItem) = item in selectedReasons


  private fun refreshItems() {
    notifyItemRangeChanged(0, items.size)
  }

  fun addReason(item: FeedbackItem) {
    // An item that is already selected, or that would go over the cap, is ignored and no callback
    // fires.
    if (selectedReasons.size < maxSelectable && !isReasonSelected(item)) {
      selectedReasons.add(item)
      refreshItems()
      onSelectionChanged(selectedReasons)
    }
    // The badge event is logged for every badge passed in, even when the cap refused the add.
    if (item is FeedbackItem.BadgeItem) {
      logSelectDriverBadgeEvent(item.text)
    }
  }

  fun toggleReason(item: FeedbackItem, needExclusive: Boolean = false) {
    when {
      isReasonSelected(item) -> this.removeReason(item)
      needExclusive -> this.selectReasonExclusive(item)
      else -> this.addReason(item)
    }
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    this.recyclerView = recyclerView
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    this.recyclerView = null
  }

  override fun setItemsAndNotify(newList: List<FeedbackItem>) {
    // Replacing the items drops the selection. The callback fires with the now-empty list only if
    // something had been picked.
    val hadSelection = selectedReasons.isNotEmpty()
    selectedReasons.clear()
    super.setItemsAndNotify(newList)
    if (hadSelection) onSelectionChanged(selectedReasons)
  }

  fun updateWithBadgeReasons(reasonList: List<FeedbackItem.BadgeItem>, maxSelectable: Int) {
    recyclerView?.let { it.layoutManager = GridLayoutManager(it.context, 3) }
    // The cap is set before the items are replaced so that the redrawn rows use the new limit.
    this.maxSelectable = maxSelectable
    setItemsAndNotify(reasonList)
  }

  fun updateWithTextReasons(reasonList: List<FeedbackItem.TextItem>, maxSelectable: Int) {
    recyclerView?.let { it.layoutManager = LinearLayoutManager(it.context) }
    this.maxSelectable = maxSelectable
    setItemsAndNotify(reasonList)
  }
}
