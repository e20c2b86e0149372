/*
 * Draws a map pin that rises with its shadows while the map is touched and settles when touching
 * stops, and can swap its centered icon for a text hint bubble. Touch, camera-idle and hint
 * LiveData feed private handlers that call elevate, restore, showHint and hideHint. The elevated
 * and touching flags are shared state: elevate and restore each act only when elevated holds the
 * opposite value, and the end of the rise calls restore only while touching is false. hintText
 * holds the shown hint, so showing the same text twice does nothing.
 */
package taxi.tap30.core.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

import com.zalrerex.cartographer.Mode

import coreui.R

import app.ui.widgets.dp
import app.ui.widgets.getColorFromTheme
import app.ui.widgets.getDrawableCompat
import app.ui.widgets.getTextAnimation

import databinding.MapPinNewBinding

import views.gone
import views.visible

import units.Units

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Inflates its own layout in init, so child views and tint are ready before any attach call.
 */
class MapPinViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Scale both shadows start at and shrink back to, so they grow from half to full size while
     * raised.
     */
    private val minScale: Float = 0.5f

    /**
     * Bound to the first child, the root inflated in init; being lazy, it is only resolved on
     * first use, after inflation.
     */
    private val viewBinding by lazy { MapPinNewBinding.bind(getChildAt(0)) }

    /**
     * hideHint launches jobs here on the main dispatcher; cancelAnimations cancels only the last
     * such job, not the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * True from the start of elevate until restore runs; it lets both return early so repeated
     * events don't restart the animations.
     */
    private var elevated = false
    /**
     * Last touch value; read when the rise ends to decide whether to settle at once.
     */
    private var touching = false
    private var pinAnimatorSet: AnimatorSet? = null
    private var hintAnimatorSet: AnimatorSet? = null
    /**
     * hideHint sets this to empty, so any later non-empty showHint passes the same-text check.
     */
    private var hintText: String? = null
    /**
     * Center icon resource, 0 meaning none; hideHint puts it back.
     */
    private var iconRes: Int = 0
    private var hintJob: Job? = null
    /**
     * Last text animation started; cancelled before a new one so two never run on pinTextView
     * together.
     */
    private var textAnimator: Animator? = null


    private val pinContainer: ConstraintLayout
    private val bottomShadow: ImageView
    val pinLocationView: View
    private val centerShadow: ImageView
    private val pinTextView: TextView
    private val pinIconView: ImageView
    private val centerIconView: ImageView

    /**
     * Base color for shadows and pin parts; withAlpha takes its red, green and blue.
     */
    @ColorInt
    private var tint: Int
    /**
     * Read once from attributes in init; setupInitialState uses it to choose the drop-in entrance.
     */
    private val animatedStart: Boolean

    /**
     * Same wiring as attachTo, but the hint LiveData is required and this view is not added as a
     * lifecycle observer.
     */
    fun attachOriginSuggestionHints(
        owner: LifecycleOwner,
        mapIdleLiveData: LiveData<Mode>? = null,
        mapTouchingLiveData: LiveData<Boolean>? = null,
        hintLiveData: LiveData<MapPinView.HintState>
    ) {
        // Starts from the centered icon before the first hint value arrives.
        hideHint()
        mapIdleLiveData?.observe(owner, Observer { onMapIdle(it) })
        mapTouchingLiveData?.observe(owner, Observer { onTouchingChanged(it) })
        hintLiveData.observe(owner, Observer { onHintChanged(it) })
    }

    private fun onMapIdle(mode: Mode) {
        elevate(false)
    }

    /**
     * touching is stored before restore so restoreIfNotTouching, called at the end of the rise,
     * sees the new value.
     */
    private fun onTouchingChanged(isTouching: Boolean) {
        touching = isTouching
        if (!isTouching) {
            restore()
        } else {
            elevate(true)
        }
    }

    /**
     * HintText carries text and an optional icon; HiddenHint goes back to the centered icon.
     */
    private fun onHintChanged(hint: MapPinView.HintState) {
        when (hint) {
            is MapPinView.HintState.HintText -> showHint(hint.text, hint.icon)
            MapPinView.HintState.HiddenHint -> hideHint()
        }
    }


    fun attachTo(
        owner: LifecycleOwner,
        hintLiveData: LiveData<MapPinView.HintState>? = null,
        mapIdleLiveData: LiveData<Mode>? = null,
        mapTouchingLiveData: LiveData<Boolean>? = null
    ) {
        // Registering lets ON_STOP reach onViewDetached and cancel text animations.
        owner.lifecycle.addObserver(this)
        hideHint()

        mapIdleLiveData?.observe(owner, Observer { onCameraIdle(it) })

        mapTouchingLiveData?.observe(owner, Observer { onTouchStateUpdated(it) })

        hintLiveData?.observe(owner, Observer { onHintUpdated(it) })
    }

    private fun onCameraIdle(mode: Mode) {
        elevate(false)
    }

    private fun onTouchStateUpdated(touching: Boolean) {
        this.touching = touching
        if (!touching) {
            restore()
        } else {
            elevate(true)
        }
    }

    private fun onHintUpdated(hint: MapPinView.HintState) {
        when (hint) {
            is MapPinView.HintState.HintText -> showHint(hint.text, hint.icon)
            MapPinView.HintState.HiddenHint -> hideHint()
        }
    }

    /**
     * Runs at the end of the rise: if elevate came from camera idle with no finger down, the pin
     * settles on its own about 250 ms after the call (50 ms delay plus 200 ms).
     */
    private fun restoreIfNotTouching() {
        if (!touching)
            restore()
    }

    /**
     * Lifts the container 12dp with overshoot and grows both shadows from minScale, after
     * elevationDelay (50 ms) and over 200 ms.
     */
    @SuppressLint("CheckResult")
    fun elevate(animate: Boolean) {
        if (elevated)
            return
        // Set before the animations start so a second call during the rise returns at once.
        elevated = true
        pinContainer.animate()
            .setStartDelay(elevationDelay)
            .translationY((-12).dp.toFloat())
            .setInterpolator(OvershootInterpolator())
            .setDuration(animationDuration)
            .start()

        // Only this shadow's end action calls restoreIfNotTouching, so the settle check runs once
        // per rise.
        bottomShadow.animate()
            .setStartDelay(elevationDelay)
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(animationDuration)
            .withEndAction { restoreIfNotTouching() }
            .start()
        centerShadow.animate()
            .setStartDelay(elevationDelay)
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(animationDuration)
            .start()
    }

    fun hideHint() {
        // Empty text lets any later non-empty showHint pass its same-text check.
        hintText = ""
        pinIconView.gone()
        centerIconView.setImageResource(iconRes)
        centerIconView.visible()
        viewBinding.pinText.setPadding(0, 0, 0, 0)
        // Stops a pending hint job or running text animation before queueing the new one.
        cancelAnimations()
        // Both steps are posted to pinContainer in order, so the text animation starts before the
        // icon is re-centered.
        hintJob = scope.launch(Dispatchers.Main) {
            val text = ""
            textAnimator = pinTextView.getTextAnimation(text)
            pinContainer.post {
                textAnimator?.start()
            }
            pinContainer.post {
                centerPinIcon()
            }
        }
    }

    /**
     * Cancels text work when the view leaves the window, as ON_STOP does for a registered owner.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onViewDetached()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewDetached() {
        cancelAnimations()
    }

    /**
     * Does nothing unless elevated; lowers the container after 100 ms (animationDuration / 2) and
     * fades the shadows back to minScale after 100 ms.
     */
    fun restore() {
        if (!elevated)
            return
        elevated = false
        pinContainer.animate()
            .setStartDelay(animationDuration / 2)
            .translationY(0f)
            .setInterpolator(OvershootInterpolator())
            .setDuration(animationDuration)
            .start()

        fun scaleOut(view: View) {
            view.animate()
                .setStartDelay(debounceAmountToRestore)
                .alpha(0f)
                .scaleX(minScale)
                .scaleY(minScale)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
        scaleOut(bottomShadow)
        scaleOut(centerShadow)
    }

    /**
     * Stores resId so hideHint can restore it, and shows it in the center at once; 0 clears the
     * image.
     */
    fun setIcon(@DrawableRes resId: Int) {
        iconRes = resId
        if (iconRes != 0) {
            context.getDrawableCompat(iconRes)
        }
        centerIconView.setImageResource(iconRes)
    }

    /**
     * Clicks go to the inner pin container rather than this outer layout.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        pinContainer.setOnClickListener(onClickListener)
    }


    /**
     * Rebuilds the shadow drawables from the new color, a solid center and a radial gradient at
     * 20% and 15% alpha (51 and 38 of 255), then colors the pin bottom and the text bubble
     * background.
     */
    @SuppressLint("CheckResult")
    fun setTint(@ColorInt color: Int) {
        tint = color
        centerShadow.setImageDrawable(GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(withAlpha(1f))
        })
        bottomShadow.setImageDrawable(GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf(withAlpha(.2f), withAlpha(.15f))).apply {
            gradientType = GradientDrawable.RADIAL_GRADIENT
            shape = GradientDrawable.OVAL
        })
        // Q and later use imageTintList; older versions get the same color through an SRC_ATOP
        // color filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewBinding.pinBottomIcon.imageTintList = ColorStateList.valueOf(color)
            val tintedDrawable = context.getDrawableCompat(R.drawable.ic_pin_top)!!.apply {
                setTint(color)
            }
            pinTextView.background = tintedDrawable
        } else {
            viewBinding.pinBottomIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            val tintedDrawable = context.getDrawableCompat(R.drawable.ic_pin_top)!!.apply {
                DrawableCompat.setTint(this, color)
            }
            pinTextView.background = tintedDrawable
        }
    }

    /**
     * Hides the center icon and pads the text 16dp on each side, plus 16dp more at the end (32dp)
     * when an icon is shown beside it.
     */
    fun showHint(text: String, @DrawableRes icon: Int?) {
        if (text == hintText) {
            return
        }
        hintText = text
        centerIconView.gone()
        if (icon != null) {
            pinIconView.setImageDrawable(context.getDrawableCompat(icon)!!)
            pinIconView.visible()
            viewBinding.pinText.setPadding(Units.dpToPx(16), 0, Units.dpToPx(16) + 16.dp, 0)
        } else {
            viewBinding.pinText.setPadding(Units.dpToPx(16), 0, Units.dpToPx(16), 0)
            viewBinding.pinText.setCompoundDrawablesRelative(null, null, null, null)
            pinIconView.gone()
        }
        cancelAnimations()
        textAnimator = pinTextView.getTextAnimation(text)
        textAnimator?.start()
        hintAnimatorSet?.cancel()
        pinAnimatorSet?.cancel()
        // Posted after any centering already queued by hideHint, so the icon ends up at the start.
        pinContainer.post {
            alignPinIconToStart()
        }
    }


    /**
     * Only the hint job and text animation stop; the pin and shadow animators keep running.
     */
    private fun cancelAnimations() {
        hintJob?.cancel()
        textAnimator?.cancel()
    }

    /**
     * Keeps tint's RGB and sets alpha to alpha × 255 truncated, e.g. 0.2 gives 51.
     */
    @ColorInt
    internal fun withAlpha(alpha: Float): Int {
        return Color.argb((255 * alpha).toInt(), Color.red(tint), Color.green(tint), Color.blue(tint))
    }

    /**
     * Views are looked up before setIcon, and tint is read before setTint and setupInitialState,
     * which both call withAlpha; without a tint attribute the theme's colorPrimary is used.
     */
    init {
        val internalView = inflate(context, R.layout.layout_map_pin_new, this)
        pinContainer = internalView.findViewById(R.id.pin)
        bottomShadow = internalView.findViewById(R.id.pin_image_view_bottom_shadow)
        pinLocationView = internalView.findViewById(R.id.pin_location_view)
        centerShadow = internalView.findViewById(R.id.pin_shadow_center_view)
        pinTextView = internalView.findViewById(R.id.pinText)
        pinIconView = internalView.findViewById(R.id.pinIcon)
        centerIconView = internalView.findViewById(R.id.centerIcon)
        val array = context.obtainStyledAttributes(attrs, R.styleable.MapPinViewNew)
        setIcon(array.getResourceId(R.styleable.MapPinViewNew_srcCompat, 0))
        animatedStart = array.getBoolean(R.styleable.MapPinViewNew_animatedStart, false)
        tint = array.getColor(R.styleable.MapPinViewNew_tint, context.getColorFromTheme(R.attr.colorPrimary))
        // Recycled once all three attributes are read; the TypedArray must not be used after this.
        array.recycle()
        setTint(tint)
        setupInitialState()
    }

    /**
     * Turns off clipping so the raised pin and shadows can draw outside bounds, hides both shadows
     * at minScale, and with animatedStart (outside the layout editor) drops the view in from 20dp
     * above over 50 ms.
     */
    private fun setupInitialState() {
        clipToPadding = false
        clipChildren = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            clipToOutline = false
        }
        centerShadow.setImageDrawable(GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(withAlpha(1f))
        })
        bottomShadow.setImageDrawable(GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf(withAlpha(.2f), withAlpha(.15f))).apply {
            gradientType = GradientDrawable.RADIAL_GRADIENT
            shape = GradientDrawable.OVAL
        })

        bottomShadow.alpha = 0f
        bottomShadow.scaleX = minScale
        bottomShadow.scaleY = minScale
        centerShadow.alpha = 0f
        centerShadow.scaleX = minScale
        centerShadow.scaleY = minScale
        if (!isInEditMode && animatedStart) {
            this.alpha = 0f
            translationY = (-20).dp.toFloat()
            animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(animationDuration / 4)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }

    /**
     * Constrains the pin icon to both container edges, centering it.
     */
    private fun centerPinIcon() {
        ConstraintSet().run {
            clone(pinContainer)
            val pinIcon = R.id.pinIcon
            connect(pinIcon, ConstraintSet.START, pinContainer.id, ConstraintSet.START, Units.dpToPx(0))
            connect(pinIcon, ConstraintSet.END, pinContainer.id, ConstraintSet.END)
            applyTo(pinContainer)
        }
    }

    /**
     * Drops the end constraint and sets the icon 8dp from the start, beside the hint text.
     */
    private fun alignPinIconToStart() {
        ConstraintSet().run {
            clone(pinContainer)
            val pinIcon = R.id.pinIcon
            clear(pinIcon, ConstraintSet.END)
            connect(pinIcon, ConstraintSet.START, pinContainer.id, ConstraintSet.START, Units.dpToPx(8))
            applyTo(pinContainer)
        }
    }

    /**
     * All times are in milliseconds; elevationDelay is 200 / 4 = 50.
     */
    companion object {
        const val animationDuration = 200L
        const val debounceAmountToRestore = 100L
        const val elevationDelay = animationDuration / 4
    }

}
