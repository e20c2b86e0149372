/*
 * Shows a map pin that lifts its icon and fades in a tint-coloured shadow while the map is touched
 * or moving, then settles it back once touching stops. It can also cross-fade a tooltip hint in
 * place of the pin icon. The init block inflates the layout, reads the styled attributes and
 * builds the shadow drawables in their hidden, half-scale resting state. attachTo drives elevate
 * and restore from LiveData, and attachOriginSuggestionHints drives showHint and hideHint. The
 * isElevated flag makes elevate and restore no-ops when the pin is already in the target state,
 * and isTouching lets a finished lift decide whether to settle on its own.
 */
package taxi.tap30.core.ui.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import app.resources3.AttrResources
import app.resources3.LayoutRes
import app.resources3.StyleableResources
import app.resources3.ViewIds
import app.ui.widgets.getColorFromTheme
import app.ui.widgets.dp
import app.ui.widgets.getDrawableCompat
import com.zalrerex.cartographer.Mode
import views.gone
import views.visible

class MapPinView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Resting scale of both shadow views: elevate grows them to 1 and restore shrinks them back to
   * this value.
   */
  private val shadowMinScale = 0.5f

  private lateinit var pinImageView: ImageView
  private lateinit var pinShadow: ImageView
  private lateinit var pinShadowCenter: ImageView
  /**
   * Assigned in init right after inflation, so it is always set once construction returns.
   */
  lateinit var pinLocationView: View

  private val hintView: View
  private val hintBottomView: View
  private val hintTextView: TextView
  private val hintIconView: ImageView

  /**
   * Guard shared by elevate and restore, so repeated events start only one lift and one settle.
   */
  private var isElevated = false
  /**
   * Last value from the touch LiveData; the end action of elevate reads it to decide whether to
   * restore.
   */
  private var isTouching = false
  private val animatedStart: Boolean
  private var showHintAnimator: AnimatorSet? = null
  private var hideHintAnimator: AnimatorSet? = null
  /**
   * Text currently shown, or null when the hint is hidden; showHint uses it to skip repeats and
   * hideHint uses it to skip when nothing is shown.
   */
  private var hintText: String? = null
  private var tint: Int

  /**
   * Inflation must come first, because every view lookup below searches the layout it attaches to
   * this view.
   */
  init {
    val inflatedView = ViewGroup.inflate(context, LayoutRes.layout_map_pin, this)
    pinImageView = inflatedView.findViewById(ViewIds.pin_image_view)
    val pinAnimationGroup: Group = inflatedView.findViewById(ViewIds.pin_animation_group)
    pinShadow = inflatedView.findViewById(ViewIds.pin_image_view_bottom_shadow)
    pinLocationView = inflatedView.findViewById(ViewIds.pin_location_view)
    pinShadowCenter = inflatedView.findViewById(ViewIds.pin_shadow_center_view)

    hintView = inflatedView.findViewById(ViewIds.pin_hint)
    hintBottomView = inflatedView.findViewById(ViewIds.pin_hint_bottom)
    hintTextView = inflatedView.findViewById(ViewIds.origin_suggestion_tooltip_text)
    hintIconView = inflatedView.findViewById(ViewIds.origin_suggestion_tooltip_icon)

    // Turning clipping off lets the pin drawn 12dp above its slot and the scaled shadow paint
    // outside this view's bounds.
    clipToPadding = false
    clipChildren = false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      clipToOutline = false
    }

    val attributes: TypedArray =
      context.obtainStyledAttributes(attrs, StyleableResources.MapPinView)

    // An id of 0 means the attribute was not set, so the image from the layout stays.
    val pinSrcCompat = attributes.getResourceId(StyleableResources.MapPinView_srcCompat, 0)
    if (pinSrcCompat != 0) {
      pinImageView.setImageResource(pinSrcCompat)
    }
    animatedStart = attributes.getBoolean(StyleableResources.MapPinView_animatedStart, false)
    // With no tint attribute, the theme's colorPrimary is used for both shadow drawables.
    tint = attributes.getColor(
      StyleableResources.MapPinView_tint,
      context.getColorFromTheme(AttrResources.colorPrimary)
    )

    // The typed array is recycled only after the last value is read from it.
    attributes.recycle()
    // The entry animation is skipped in the layout editor preview.
    if (!isInEditMode) {
      if (animatedStart) {
        alpha = 0f
        // The pin starts transparent and 20dp above its place, then drops in over half of
        // animationDuration, which is 100ms.
        translationY = (-20).dp.toFloat()
        animate()
          .alpha(1f)
          .translationY(0f)
          .setDuration(animationDuration / 2)
          .setInterpolator(DecelerateInterpolator())
          .start()
      }
    }

    // The centre dot is the opaque tint. The outer shadow is a radial gradient from 20% to 15% of
    // the tint's alpha, which withAlpha turns into alpha values 51 and 38.
    val background = GradientDrawable()
    background.shape = GradientDrawable.OVAL
    background.setColor(withAlpha(tint, 1f))
    pinShadowCenter.setImageDrawable(background)
    val gradientBackground = GradientDrawable(
      GradientDrawable.Orientation.TL_BR, intArrayOf(
        withAlpha(tint, 0.20f),
        withAlpha(tint, 0.15f)
      )
    )
    gradientBackground.gradientType = GradientDrawable.RADIAL_GRADIENT
    gradientBackground.shape = GradientDrawable.OVAL
    pinShadow.setImageDrawable(gradientBackground)
    // Both shadows start invisible at half scale, which is the same state restore returns them to.
    pinShadow.alpha = 0f
    pinShadow.scaleX = shadowMinScale
    pinShadow.scaleY = shadowMinScale
    pinShadowCenter.alpha = 0f
    pinShadowCenter.scaleX = shadowMinScale
    pinShadowCenter.scaleY = shadowMinScale
  }

  /**
   * Observers follow the owner's lifecycle. Every movement value lifts the pin, whatever the value
   * is. A touch value of true lifts the pin and false settles it.
   */
  fun attachTo(
    owner: LifecycleOwner,
    movementEvents: LiveData<Mode>,
    mapTouchEvents: LiveData<Boolean>
  ) {

    movementEvents.observe(owner) {
      elevate(false)
    }

    mapTouchEvents.observe(owner) {
      // isTouching is stored before restore or elevate runs, so an elevate end action that fires
      // later sees the current touch state.
      isTouching = it

      if (!it) {
        restore()
      } else {
        elevate(true)
      }
    }
  }

  /**
   * HiddenHint fades the hint out and HintText fades it in with its text and icon; any other value
   * is ignored.
   */
  fun attachOriginSuggestionHints(
    owner: LifecycleOwner,
    hintLiveData: LiveData<HintState>
  ) {
    hintLiveData.observe(owner) {

      if (it == HintState.HiddenHint) {
        hideHint()
      } else if (it is HintState.HintText) {
        showHint(it.text, it.icon)
      }
    }
  }

  /**
   * Rebuilds the same two drawables as init with the new tint. Alpha and scale are left alone, so
   * the current lifted or resting state is kept.
   */
  fun setTint(@ColorInt tint: Int) {
    this.tint = tint
    val background = GradientDrawable()
    background.shape = GradientDrawable.OVAL
    background.setColor(withAlpha(this.tint, 1f))
    pinShadowCenter.setImageDrawable(background)
    val gradientBackground = GradientDrawable(
      GradientDrawable.Orientation.TL_BR, intArrayOf(
        withAlpha(this.tint, 0.20f),
        withAlpha(this.tint, 0.15f)
      )
    )
    gradientBackground.gradientType = GradientDrawable.RADIAL_GRADIENT
    gradientBackground.shape = GradientDrawable.OVAL
    pinShadow.setImageDrawable(gradientBackground)
  }

  /**
   * A drawable passed in is used as it is. Otherwise the resource is loaded, and the colour filter
   * is applied only to that loaded drawable. With animate set, the old and new drawables
   * cross-fade over animationDuration milliseconds.
   */
  fun setIcon(
    @DrawableRes icon: Int,
    animate: Boolean = true,
    @ColorInt color: Int? = null,
    drawable: Drawable? = null,
    animationDuration: Int = MapPinView.animationDuration.toInt()
  ) {
    val oldDrawable = pinImageView.drawable
    var newDrawable = drawable
    if (newDrawable == null) {
      newDrawable = context.getDrawableCompat(icon)

      if (newDrawable != null && color != null) {
        // SRC_IN keeps the drawable's shape and alpha but paints it entirely in the given colour.
        newDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
      }
    }
    if (animate) {
      val transitionDrawable = TransitionDrawable(arrayOf(oldDrawable, newDrawable))

      transitionDrawable.startTransition(animationDuration)

      pinImageView.setImageDrawable(transitionDrawable)
    } else {
      pinImageView.setImageDrawable(newDrawable)
    }
  }

  /**
   * Clicks go to the pin image and the hint text rather than to this container.
   */
  override fun setOnClickListener(listener: OnClickListener?) {
    pinImageView.setOnClickListener(listener)
    hintTextView.setOnClickListener(listener)
  }

  /**
   * Returns early when the same text is already shown, even if the icon differs. Both animator
   * sets are cancelled before a new one starts, so two fades never fight over the alpha values.
   */
  fun showHint(text: String, @DrawableRes icon: Int?) {
    if (text == hintText) return
    hintText = text

    val tooltip = GradientDrawable()
    tooltip.shape = GradientDrawable.RECTANGLE
    // The tooltip background is a 20dp-rounded rectangle in the theme's colorSecondary, rebuilt on
    // each new text.
    tooltip.cornerRadius = 20.dp.toFloat()
    tooltip.setColor(context.getColorFromTheme(AttrResources.colorSecondary))

    hintTextView.background = tooltip

    hintTextView.text = text
    if (icon == null) {
      hintIconView.gone()
    } else {
      hintIconView.setImageResource(icon)
      hintIconView.visible()
    }
    // hideHint disables the text, so it has to be enabled again here.
    hintTextView.isEnabled = true
    hideHintAnimator?.cancel()
    showHintAnimator?.cancel()
    showHintAnimator = AnimatorSet()
    showHintAnimator?.playTogether(
      ValueAnimator.ofFloat(hintView.alpha, 1f).apply {
        duration = hintVisibilityMillis
        interpolator = DecelerateInterpolator()
        addUpdateListener { hintView.alpha = it.animatedValue as Float }
      },
      ValueAnimator.ofFloat(pinImageView.alpha, 0f).apply {
        duration = hintVisibilityMillis
        interpolator = DecelerateInterpolator()
        addUpdateListener { pinImageView.alpha = it.animatedValue as Float }
      }
    )
    showHintAnimator?.start()
  }

  /**
   * Does nothing when no hint is shown. Otherwise it disables the text so it stops taking clicks
   * while it fades, then swaps the alpha values back: the hint goes to 0 and the pin to 1.
   */
  fun hideHint() {
    if (hintText == null) return
    hintTextView.isEnabled = false
    hintIconView.setOnClickListener(null)
    hintText = null
    showHintAnimator?.cancel()
    hideHintAnimator?.cancel()
    hideHintAnimator = AnimatorSet()
    hideHintAnimator?.playTogether(
      ValueAnimator.ofFloat(hintView.alpha, 0f).apply {
        duration = hintHideMillis
        interpolator = DecelerateInterpolator()
        addUpdateListener { hintView.alpha = it.animatedValue as Float }
      },
      ValueAnimator.ofFloat(pinImageView.alpha, 1f).apply {
        duration = hintHideMillis
        interpolator = DecelerateInterpolator()
        addUpdateListener { pinImageView.alpha = it.animatedValue as Float }
      }
    )
    hideHintAnimator?.start()
  }

  /**
   * Keeps the colour's red, green and blue and replaces its alpha with alpha × 255, truncated. For
   * example, 1f gives 255 and 0.20f gives 51.
   */
  internal fun withAlpha(@ColorInt color: Int, alpha: Float): Int {
    return Color.argb((255 * alpha).toInt(), Color.red(color), Color.green(color), Color.blue(color))
  }

  /**
   * After a 50ms delay, the pin and hint rise 12dp over 200ms with an overshoot, while both
   * shadows grow to full scale and full opacity.
   */
  fun elevate(noAnimation: Boolean) {
    if (isElevated) {
      return
    }
    isElevated = true

    val pinAndHint = arrayOf(pinImageView, hintView)

    pinAndHint.forEach {
      it.animate()
        .setStartDelay(elevationDelay)
        .translationY((-12).dp.toFloat())
        .setInterpolator(OvershootInterpolator())
        .setDuration(animationDuration)
        .start()
    }

    pinShadow.animate()
      .setStartDelay(elevationDelay)
      .alpha(1f)
      .scaleX(1f)
      .scaleY(1f)
      .setInterpolator(DecelerateInterpolator())
      .setDuration(animationDuration)
      .withEndAction {
        if (!isTouching) {
          restore()
        }
      }
      .start()
    pinShadowCenter.animate()
      .setStartDelay(elevationDelay)
      .alpha(1f)
      .scaleX(1f)
      .scaleY(1f)
      .setInterpolator(DecelerateInterpolator())
      .setDuration(animationDuration)
      .start()
  }

  /**
   * Does nothing unless the pin is lifted. The pin and hint drop back to 0 with an overshoot, and
   * the shadows fade out and shrink to shadowMinScale.
   */
  fun restore() {
    if (!isElevated) {
      return
    }
    isElevated = false

    // This value is used as a start delay, so the pin stays lifted for 100ms before it starts to
    // settle.
    val duration = debounceAmountToRestore
    val pinAndHint = arrayOf(pinImageView, hintView)

    pinAndHint.forEach {
      it.animate()
        .setStartDelay(duration)
        .translationY(0f)
        .setInterpolator(OvershootInterpolator())
        .setDuration(MapPinView.animationDuration)
        .start()
    }

    pinShadow.animate()
      .setStartDelay(duration)
      .alpha(0f)
      .scaleX(shadowMinScale)
      .scaleY(shadowMinScale)
      .setInterpolator(DecelerateInterpolator())
      .start()
    pinShadowCenter.animate()
      .setStartDelay(duration)
      .alpha(0f)
      .scaleX(shadowMinScale)
      .scaleY(shadowMinScale)
      .setInterpolator(DecelerateInterpolator())
      .start()
  }

  /**
   * HiddenHint is a single object and is matched with ==. HintText carries the text and an
   * optional drawable resource id for the icon.
   */
  sealed class HintState {
    object HiddenHint : HintState()
    data class HintText(val text: String, val icon: Int? = null) : HintState()
  }

  companion object {

    /**
     * Length of the lift and settle of the pin and hint, and the default length of the icon
     * cross-fade; the entry animation uses half of it.
     */
    const val animationDuration: Long = 200

    const val debounceAmountToRestore: Long = 100

    /**
     * Delay before each elevate animation starts.
     */
    const val elevationDelay: Long = 50

    /*
     * Hint constants
     * */
    const val hintVisibilityMillis = 50L
    /**
     * Length of both fades in hideHint.
     */
    const val hintHideMillis = 50L
  }
}
