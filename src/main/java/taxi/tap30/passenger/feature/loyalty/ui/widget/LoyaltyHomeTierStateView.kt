/*
 * A ConstraintLayout that draws one loyalty tier row by inflating its layout into itself and
 * comparing the row's tier with the user's active tier. Each show() call resets the image alpha,
 * the description colour and the two connector strokes. It then picks one of four looks: finished,
 * galaxy-finished, locked or in-progress. Three of these start a one-second ValueAnimator, whose
 * update callbacks write both the percentage text and the circular progress value. currentTier is
 * set only by show(), so callers use hasCurrentTier() before reading it.
 */
package taxi.tap30.passenger.feature.loyalty.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import api.models.LoyaltyTierState

import app.loyalty.databinding.LoyaltyHomeStateItemBinding

import app.resources14.ColorRes
import app.resources14.DrawableRes
import app.resources14.LayoutIds
import app.resources14.StringResources
import app.resources14.getActiveImage
import app.resources14.getImage
import app.resources14.getName

import app.ui.widgets.getDrawableCompat

import app.util3.setVisible
import app.util3.toLocaleDigits

import views.gone
import views.visible

import taxi.tap30.passenger.datastore.TierType

class LoyaltyHomeTierStateView : ConstraintLayout {
    /**
     * Set on every show() call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentTier: TierType

    /**
     * With a non-null root, View.inflate attaches the layout and returns that root, so container
     * is this view itself and its child at index 0 is the inflated layout.
     */
    private val container: View =
        inflate(context, LayoutIds.item_loyalty_home_state_recycler, this)

    // The binding wraps the first child of the inflated layout.
    private val viewBindingLazy: Lazy<LoyaltyHomeStateItemBinding> =
        lazy { LoyaltyHomeStateItemBinding.bind((container as ViewGroup).getChildAt(0)) }

    /**
     * Forces the lazy binding on first access, so no view lookup happens until show() or an
     * animator callback needs it.
     */
    private val viewBinding: LoyaltyHomeStateItemBinding
        get() = viewBindingLazy.value

    // The description colours from the layout, read before show() changes them.
    private val defaultDescriptionColors by lazy {
        viewBinding.loyaltyHomeRecyclerDescriptionTextView.textColors
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Animators built with ofInt report Int values, so the cast holds; each frame writes the same
     * number to the label, in locale digits, and to the bar, keeping the two in step.
     */
    private fun updateCompleteProgress(animator: ValueAnimator) {
        val animatedValue = animator.animatedValue as Int
        viewBinding.progessTextView.text = context.getString(
            StringResources.percentage,
            animatedValue.toLocaleDigits(false)
        )
        viewBinding.circularProgressbar.progress = animatedValue
    }


    /**
     * Same frame update as the finished case; it is kept as a separate callback for the GALAXY
     * branch.
     */
    private fun updateGalaxyProgress(animator: ValueAnimator) {
        val animatedValue = animator.animatedValue as Int
        viewBinding.progessTextView.text = context.getString(
            StringResources.percentage,
            animatedValue.toLocaleDigits(false)
        )
        viewBinding.circularProgressbar.progress = animatedValue
    }

    /**
     * Frame update for the active tier, where the animated end value is the computed share of
     * rides rather than 100.
     */
    private fun updateInProgressProgress(animator: ValueAnimator) {
        val animatedValue = animator.animatedValue as Int
        viewBinding.progessTextView.text = context.getString(
            StringResources.percentage,
            animatedValue.toLocaleDigits(false)
        )
        viewBinding.circularProgressbar.progress = animatedValue
    }


    /**
     * Lets callers skip code that reads currentTier when show() has not yet run.
     */
    fun hasCurrentTier() = this::currentTier.isInitialized

    /**
     * Rebinds every view whose state differs between branches, so a reused row does not keep the
     * previous tier's look.
     */
    fun show(state: LoyaltyTierState) {
        currentTier = state.tier.type
        // The first tier has no connector above it and GALAXY has none below it. Each stroke is
        // shown or hidden on every call, since the row may be reused for another tier.
        viewBinding.verticalStrokeViewUp.setVisibility(
            if (state.tier.type == TierType.EARTH) View.GONE else View.VISIBLE
        )
        viewBinding.verticalStrokeViewDown.setVisibility(
            if (state.tier.type == TierType.GALAXY) View.GONE else View.VISIBLE
        )
        // Only the locked branch lowers alpha and recolours the description, so both are restored
        // here before any branch runs.
        viewBinding.loyaltyHomeRecyclerImageView.alpha = 1f
        // This first read of the lazy value happens before any branch recolours the text, so the
        // layout's original colours are the ones captured.
        viewBinding.loyaltyHomeRecyclerDescriptionTextView.setTextColor(defaultDescriptionColors)
        viewBinding.loyaltyHomeRecyclerTitleTextView.text =
            resources.getString(currentTier.getName())

        when {
            // This tier lies below the user's active tier, so it is shown as finished with its
            // normal image and a full bar. For example, if the active tier is GALAXY, every lower
            // row lands here first.
            state.activeTier > currentTier -> {
                viewBinding.loyaltyHomeRecyclerImageView.setImageDrawable(
                    context.getDrawableCompat(
                        currentTier.getImage()
                    )
                )
                viewBinding.loyaltyHomeRecyclerDescriptionTextView.text =
                    context.getString(StringResources.loyalty_tier_state_finished)
                viewBinding.loyaltyHomeRecyclerDescriptionSecondaryTextView.gone()
                viewBinding.loyaltyHomeRecyclerDescriptionSlashTextView.gone()
                viewBinding.loyaltyHomeRecyclerDescriptionTertiaryTextView.gone()
                // Hides the lock overlay that the locked branch shows, in case this row was locked
                // before.
                viewBinding.LoyaltyStateDisabledView.setVisible(false)
                viewBinding.loyaltyHomeCircularProgressBar.setVisible(true)
                viewBinding.circularProgressbar.progressDrawable =
                    context.getDrawableCompat(DrawableRes.loyalty_home_complete_progressbar_background)


                viewBinding.progessTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.colorSuccess
                    )
                )
                viewBinding.loyaltyHomeRecyclerTitleTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.loyalty_home_description
                    )
                )

                // Animates from 0 to 100 over one second, so a finished tier always ends at 100%.
                val animator = ValueAnimator.ofInt(0, 100)
                animator.duration = 1000L
                animator.addUpdateListener { updateCompleteProgress(it) }
                animator.start()
            }

            // Reached only when the active tier is GALAXY and not above this row's tier, so it
            // comes before the equality branch. The GALAXY row therefore gets the galaxy-finished
            // text rather than in-progress counts.
            state.activeTier == TierType.GALAXY -> {
                viewBinding.loyaltyHomeRecyclerImageView.setImageDrawable(
                    context.getDrawableCompat(
                        currentTier.getImage()
                    )
                )
                viewBinding.loyaltyHomeRecyclerDescriptionTextView.text =
                    context.getString(StringResources.loyalty_tier_galaxy_state_finished)
                viewBinding.loyaltyHomeRecyclerDescriptionSecondaryTextView.gone()
                viewBinding.loyaltyHomeRecyclerDescriptionSlashTextView.gone()
                viewBinding.loyaltyHomeRecyclerDescriptionTertiaryTextView.gone()
                viewBinding.LoyaltyStateDisabledView.setVisible(false)
                viewBinding.loyaltyHomeRecyclerTitleTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.loyalty_home_description
                    )
                )
                viewBinding.loyaltyHomeCircularProgressBar.setVisible(true)
                viewBinding.circularProgressbar.progressDrawable =
                    context.getDrawableCompat(DrawableRes.loyalty_home_complete_progressbar_background)
                viewBinding.progessTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.colorSuccess
                    )
                )
                val animator = ValueAnimator.ofInt(0, 100)
                animator.duration = 1000L
                animator.addUpdateListener { updateGalaxyProgress(it) }
                animator.start()
            }

            // This tier is above the active one, so it is locked. The bar is hidden and the
            // overlay shows the ride count needed to reach it.
            state.activeTier < currentTier -> {
                viewBinding.loyaltyHomeRecyclerImageView.setImageDrawable(
                    context.getDrawableCompat(
                        currentTier.getImage()
                    )
                )
                // Alpha is lowered only in this branch.
                viewBinding.loyaltyHomeRecyclerImageView.alpha = 0.5f
                viewBinding.loyaltyHomeRecyclerDescriptionTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.loyalty_tier_state_unavailable
                    )
                )
                viewBinding.loyaltyHomeRecyclerTitleTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.loyalty_home_description
                    )
                )
                viewBinding.loyaltyHomeCircularProgressBar.setVisible(false)
                viewBinding.LoyaltyStateDisabledView.visibility = View.VISIBLE
                // The format resource receives this tier's minimum ride count in locale digits.
                viewBinding.loyaltyHomeRecyclerLockTextView.text =
                    String.format(
                        context.getString(StringResources.loyalty_number_of_ride),
                        (state.tier.minNumOfRides).toLocaleDigits(false)
                    )
                // The unfinished message is filled in with this row's own tier name.
                viewBinding.loyaltyHomeRecyclerDescriptionTextView.text =
                    String.format(
                        context.getString(StringResources.loyalty_tier_state_unfinished),
                        context.getString(state.tier.type.getName())
                    )
                // The ride-count parts belong only to the active tier, so they are hidden here.
                viewBinding.loyaltyHomeRecyclerDescriptionSecondaryTextView.gone()
                viewBinding.loyaltyHomeRecyclerDescriptionSlashTextView.gone()
                viewBinding.loyaltyHomeRecyclerDescriptionTertiaryTextView.gone()

            }

            // The row for the user's current tier shows its active image, the ride counts and the
            // name of the next tier.
            state.activeTier == currentTier -> {
                viewBinding.loyaltyHomeRecyclerImageView.setImageDrawable(
                    context.getDrawableCompat(
                        currentTier.getActiveImage()
                    )
                )
                // These parts are made visible again because every other branch hides them.
                viewBinding.loyaltyHomeRecyclerDescriptionSecondaryTextView.visible()
                viewBinding.loyaltyHomeRecyclerDescriptionTertiaryTextView.visible()
                viewBinding.loyaltyHomeRecyclerDescriptionSlashTextView.visible()
                viewBinding.loyaltyHomeRecyclerDescriptionTextView.text =
                    state.tierRideToFinish.toLocaleDigits(false)
                viewBinding.loyaltyHomeRecyclerDescriptionSecondaryTextView.text =
                    state.finishedRide.toLocaleDigits(false)
                viewBinding.loyaltyHomeRecyclerDescriptionTertiaryTextView.text =
                    String.format(
                        context.getString(StringResources.loyalty_tier_state_active),
                        context.getString(state.nextTierType.getName())
                    )
                // INVISIBLE hides the lock overlay but keeps its space in the layout.
                viewBinding.LoyaltyStateDisabledView.visibility = View.INVISIBLE
                viewBinding.loyaltyHomeCircularProgressBar.setVisible(true)
                viewBinding.circularProgressbar.progressDrawable =
                    context.getDrawableCompat(DrawableRes.loyalty_home_inprogress_progressbar_background)

                viewBinding.progessTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.loyalty_home_inprogress_progress_bar
                    )
                )
                // Progress is finished rides over required rides as a percentage. For example, 3
                // of 12 gives 25, so the bar animates from 0 to 25, while 15 of 12 is capped at
                // 100. If both are 0 the result is NaN, which toInt turns into 0. With required 0
                // and finished above 0 the result is infinity, which is capped at 100.
                val animator = ValueAnimator.ofInt(
                    0, (state.finishedRide.toFloat() / state.tierRideToFinish * 100).coerceIn(
                        0f, 100f
                    ).toInt()
                )
                animator.duration = 1000L
                // Each new show() call starts a fresh animator for this row.
                animator.addUpdateListener { updateInProgressProgress(it) }
                animator.start()
            }

        }

    }

}
