/*
 * A floating safety button that briefly shows its label, then hides it, and can show a small red
 * dot over itself for an in-progress state. Becoming visible, either through setVisibility or
 * after XML inflation, calls show(). show() animates the label in and posts hide() 2.5 seconds
 * later. hide() sets dismissed, so later visibility changes no longer replay the label.
 */
package taxi.tap30.passenger.feature.ride.safetyv2

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.binding.SafetyFabLayoutBinding
import views.gone
import views.visible
import app.di2.DrawableRes
import app.di2.LayoutIds
import app.di2.ViewIds
import app.util3.imperativeUiDp
import app.util3.goneAnimation
import app.util3.makeCompatible
import app.util3.visibleAnimation

class SafetyFabButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Lazy because the layout is inflated in init. The inflated root must stay at child index 0,
     * so the dot is added only after inflation.
     */
    private val binding by lazy {
        SafetyFabLayoutBinding.bind(getChildAt(0))
    }

    init {
        LayoutInflater.from(context).inflate(LayoutIds.safety_fab_layout, this, true)
        addView(createImageDot())

        isClickable = true

        findViewById<View>(ViewIds.safetyFabDotImage).gone()

        binding.safetyFabCard.makeCompatible()
        clipChildren = false
        clipToPadding = false
        setPadding((16).imperativeUiDp, (2).imperativeUiDp, (16).imperativeUiDp, (8).imperativeUiDp)
        // Z and elevation lift the dot so it can draw above the inflated card.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<ImageView>(ViewIds.safetyFabDotImage).z = 0.9f
        }
        ViewCompat.setElevation(findViewById<ImageView>(ViewIds.safetyFabDotImage), (2).imperativeUiDp.toFloat())
    }

    private var animating = false
    private var inProgress: Boolean = false

    private var dismissed = false

    private fun createImageDot(): ImageView {
        fun getDotLayoutParams(): LayoutParams = LayoutParams(
            (12).imperativeUiDp,
            (12).imperativeUiDp
        )

        return ImageView(context).also {
            it.layoutParams = getDotLayoutParams()
            it.setBackgroundResource(DrawableRes.safety_red_dot_gray_border)
            it.id = ViewIds.safetyFabDotImage
        }

    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Wraps the listener so it always receives this button as the clicked view. Passing a null
        // listener still leaves the button clickable.
        super.setOnClickListener {
            listener?.onClick(this)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // dismissed stops the label from replaying once hide() has run. A direct call to show() is
        // not blocked by it.
        if (visibility == View.VISIBLE && !dismissed) show()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (visibility == View.VISIBLE) show()
    }

    fun show() {
        // The animating flag stops repeated visibility calls from queuing several hide() callbacks
        // within one 2.5 s cycle.
        if (animating) return
        animating = true
        binding.safetyFabText.visibleAnimation(false) { binding.safetyFabText.visible() }
        postDelayed({ hide() }, 2500)
    }

    fun isInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
        findViewById<ImageView>(ViewIds.safetyFabDotImage).visibility =
            if (inProgress) View.VISIBLE else View.GONE
    }

    companion object {

        /**
         * Declared in the companion as a private extension, so it can still reach the private
         * binding and flags. Clearing animating lets a later show() run again.
         */
        private fun SafetyFabButton.hide() {
            binding.safetyFabText.goneAnimation(false) {
                binding.safetyFabText.gone()
            }
            dismissed = true
            animating = false
        }
    }

    fun squared() {
        binding.safetyFabCard.radius = (8).imperativeUiDp.toFloat()
    }

    var text: CharSequence?
        get() = binding.safetyFabText.text
        set(text) {
            binding.safetyFabText.text = text
        }
}
