/*
 * Shows a collapsible surge-pricing notice with a title, an icon and a description that can end in
 * a "more info" link. show fills in the texts, makes the view visible and posts a measuring step,
 * which records the description's natural height and picks the starting state from the surge type.
 * toggle, expand and collapse flip the expanded flag and start a ValueAnimator. Each animation
 * frame writes the shared progress value, from which the description height and alpha, title size,
 * icon size and toggle rotation are all derived.
 */
package taxi.tap30.passenger.ui.widget.productinformation

import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import app.ui.widgets.getDp
import app.util3.setVisible
import taxi.tap30.passenger.utils.view.spans.CustomURLSpan
import taxi.tapsi.passenger.R

class SurgePricingInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttrs) {

    /**
     * These views are bound by ButterKnife in init, after the layout is inflated into this view.
     */
    @BindView(R.id.surge_pricing_info_title)
    lateinit var titleTextView: TextView

    @BindView(R.id.surge_pricing_info_description)
    lateinit var descriptionTextView: TextView

    @BindView(R.id.surge_pricing_info_title_image)
    lateinit var surgeImage: ImageView

    @BindView(R.id.surge_pricing_info_toggle_icon)
    lateinit var surgeToggle: ImageView

    @BindView(R.id.surge_pricing_background)
    lateinit var surgePricingBackground: View

    private var unbinder: Unbinder? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_surge_pricing_info, this, true)
        unbinder = ButterKnife.bind(this)
        visibility = View.GONE
        descriptionTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * progress runs from 0 to 1; at 1 the description has its full measured height and full alpha,
     * the title is 16sp, the icon is getDp(24) pixels and the toggle is turned 180 degrees.
     */
    private var expanded = false
    private var progress = 0f
    private var descriptionHeight = 0

    private var animator: ValueAnimator? = null
    private var animationDuration = 200L

    /**
     * Set only once the measuring step has run, and cleared by hide, so repeated show calls update
     * the texts without measuring or animating again.
     */
    private var shown: Boolean = false

    /**
     * The two subtypes carry the same data; only the type matters, since expandAfterMeasure
     * chooses the starting state from it.
     */
    sealed class SurgeType(
        open val title: String,
        open val description: String,
        open val helpLink: String?,
        open val iconResource: Int
    ) {
        data class Normal(
            override val title: String,
            override val description: String,
            override val helpLink: String?,
            override val iconResource: Int
        ) : SurgeType(title, description, helpLink, iconResource)

        data class Important(
            override val title: String,
            override val description: String,
            override val helpLink: String?,
            override val iconResource: Int
        ) : SurgeType(title, description, helpLink, iconResource)
    }

    fun show(surgeType: SurgeType) {
        titleTextView.text = surgeType.title
        surgeImage.setImageResource(surgeType.iconResource)

        if (surgeType.helpLink != null) {
            val description = "${surgeType.description} ${context.getString(
                R.string.surge_pricing_more_info
            )}"

            // The link covers only the "more info" text after the separating space.
            descriptionTextView.text = SpannableString(description).apply {
                // With a description of "abc", the space is at index 3, so the span runs from
                // index 4 to the end.
                setSpan(
                    CustomURLSpan(surgeType.helpLink!!),
                    surgeType.description.length + 1,
                    description.length,
                    0
                )
            }
        } else {
            descriptionTextView.text = surgeType.description
        }

        if (shown) {
            return
        }

        descriptionTextView.setVisible(false)

        visibility = View.VISIBLE

        // Posting waits for a layout pass so that width is known when the description is measured.
        post {
            if (isAttachedToWindow) {
                expandAfterMeasure(surgeType)
            }
        }
    }

    fun toggle(immediately: Boolean) {
        if (expanded) {
            collapse(immediately)
        } else {
            expand(immediately)
        }
    }

    fun collapse(immediately: Boolean) {
        if (expanded) {
            expanded = false
            animateExpansion(immediately, reverse = true)
        }
    }

    fun expand(immediately: Boolean) {
        if (!expanded) {
            expanded = true
            animateExpansion(immediately, reverse = false)
        }
    }

    fun hide() {
        // Leaves expanded and progress as they are, so a later show starts from whatever state the
        // animation last left.
        shown = false

        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancelling stops update callbacks from touching views after they are unbound.
        animator?.cancel()
        animator = null

        unbinder?.unbind()
    }

    @OnClick(R.id.surge_pricing_info_toggle)
    fun onToggleClicked() {
        toggle(false)
    }

    private fun animateExpansion(immediately: Boolean, reverse: Boolean) {
        animator?.cancel()

        val iconMaxSizePixels = getDp(24)
        val iconMinSizePixels = getDp(20)

        // Starts from the current progress, so an animation interrupted part way continues from
        // where it stopped instead of jumping.
        animator = ValueAnimator.ofFloat(progress, if (reverse) 1f else 0f)
            .apply {
                interpolator = DecelerateInterpolator()

                // Shorten the duration by the part of the way already covered.
                duration = if (!immediately) {
                    val fullAnimationDuration = animationDuration
                    // For example, a reverse run from progress 0.25 lasts 200 − 200 × 0.25 = 150
                    // ms, while a forward run from 0.25 back to 0 lasts 50 ms.
                    val currentProgress: Float = if (reverse) progress else 1 - progress
                    (fullAnimationDuration - fullAnimationDuration * (currentProgress / 1f)).toLong()
                } else {
                    0L
                }

                addUpdateListener {
                    applyAnimationFrame(14f, 16f, iconMinSizePixels, iconMaxSizePixels, it)
                }

                start()
            }
    }

    private fun expandAfterMeasure(surgeType: SurgeType) {
        shown = true

        // AT_MOST the current width with an unspecified height gives the height the text needs
        // when wrapped at this width, which the frames then scale by progress.
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        if (::descriptionTextView.isInitialized) {
            descriptionTextView.measure(widthMeasureSpec, heightMeasureSpec)

            descriptionHeight = descriptionTextView.measuredHeight

            descriptionTextView.setVisible(true)
        }

        // Both calls pass immediately, so the animator runs with zero duration.
        if (surgeType is SurgeType.Normal) {
            expand(true)
        } else if (surgeType is SurgeType.Important) {
            // Important surges start with the description fully shown.
            progress = 1f

            collapse(true)
        }
    }

    private fun applyAnimationFrame(
        fromTextSize: Float,
        toTextSize: Float,
        fromIconSize: Int,
        toIconSize: Int,
        animator: ValueAnimator
    ) {
        progress = animator.animatedValue as Float

        descriptionTextView.layoutParams.also {
            // A description measured at 100 px is 50 px tall at progress 0.5.
            it.height = (descriptionHeight * progress).toInt()
            descriptionTextView.layoutParams = it
        }

        titleTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            (fromTextSize) + (toTextSize - fromTextSize) * progress
        )

        descriptionTextView.alpha = progress

        val iconSize = (fromIconSize) + (toIconSize - fromIconSize) * progress

        surgeImage.layoutParams.also {
            it.height = iconSize.toInt()
            it.width = iconSize.toInt()
            surgeImage.layoutParams = it
        }

        surgeToggle.rotation = 180 * progress
    }
}
