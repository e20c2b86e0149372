/*
 * Shows a floating map label: a card with an icon, and text placed either right or left of it. The
 * view fades in over 100 ms when built, and setAlpha passes each alpha change down to the image,
 * card and both labels. setLabel fills in the text, icon and card style. updatePosition then moves
 * the view so the icon's centre sits on a screen point, and moves the text to the other side when
 * it would run off the screen.
 */
package taxi.tap30.passenger.feature.home.map

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import androidx.core.view.ViewCompat
import app.ui.widgets.getColorFromTheme
import app.ui.widgets.dp
import views.gone
import views.visible

class MapLocationLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val rightLabel: TextView
    private val leftLabel: TextView
    private val labelImage: ImageView
    private val cardView: MaterialCardView
    private val cardInnerLayout: View
    init {
        inflate(context, R.layout.view_map_location_label, this)
        rightLabel = findViewById(R.id.labelRight)
        leftLabel = findViewById(R.id.labelLeft)
        labelImage = findViewById(R.id.labelImageView)
        cardView = findViewById(R.id.cardView)
        cardInnerLayout = findViewById(R.id.cardViewInnerLayout)
        // Fixed left-to-right layout so the right and left labels stay on their physical sides in
        // right-to-left locales.
        ViewCompat.setLayoutDirection(this, View.LAYOUT_DIRECTION_LTR)
        alpha = 0f
        ValueAnimator.ofFloat(0f, 1f).setDuration(100).apply {
            addUpdateListener { alpha =(it.animatedValue as Float) }
            start()
        }
        // The text starts on the right, and updatePosition reads this visibility to learn which
        // side is current.
        rightLabel.visibility = View.VISIBLE
        leftLabel.visibility = View.GONE
    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        labelImage.alpha = alpha
        cardView.alpha = alpha
        leftLabel.alpha = alpha
        rightLabel.alpha = alpha
    }

    fun setLabel(
            text: String,
            icon: Int,
            addInset: Boolean,
            isRaised: Boolean,
            iconTint: Int?,
            image: Drawable? = null,
            scaleType: ImageView.ScaleType? = null,
            cornerRadius: Int? = null,
            hasElevation: Boolean = true,
            hasPadding: Boolean = true
    ) {

        rightLabel.text = text
        leftLabel.text = text
        // A supplied drawable takes priority, and the icon resource is used only when image is
        // null.
        image?.let {
            labelImage.setImageDrawable(it)
        } ?: labelImage.setImageResource(icon)
        scaleType?.let { labelImage.scaleType = it }
        if (iconTint != null) {
            labelImage.setColorFilter(iconTint)
        }
        labelImage.visibility = View.VISIBLE


        val padding = if (hasPadding) 4.dp else 0
        labelImage.setPadding(padding, padding,padding,padding)
        cardView.setCardBackgroundColor(context.getColorFromTheme(R.attr.colorBackground))
        if (!hasElevation)
            cardView.cardElevation = 0f
        // Below Lollipop, corners and elevation are turned off. Otherwise the radius is
        // cornerRadius if given, else 16 dp when raised or 2 dp when flat.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cardView.radius = 0f
            cardView.maxCardElevation = 0f
            cardView.cardElevation = 0f
            cardView.preventCornerOverlap = false
            cardView.useCompatPadding = true
        } else cardView.radius = (cornerRadius ?: if (isRaised) 16.dp else 2.dp).toFloat()
        invalidate()
    }

    /**
     * The listener goes on the card's inner layout, so only taps on the card fire it; passing null
     * also makes that layout non-clickable.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        cardInnerLayout.setOnClickListener(l)
        cardInnerLayout.isClickable = l != null
    }

    fun updatePosition(locationOnScreen: Point, colorFilter: Int? = null) {
        val isRightSide = rightLabel.visibility == View.VISIBLE
        val toArrowConst = 16.dp
        val toLeftConst = 8.dp
        val screenSize = context.resources.displayMetrics.widthPixels - (8.dp)

        // This offsets the view by the icon's centre and lifts it 16 dp. For example, a point at
        // x=500 with icon left 20 and width 40 gives translationX 460.
        val currentLabelPoint = Point(locationOnScreen.x - (labelImage.left + labelImage.width / 2), locationOnScreen.y - toArrowConst)

        translationX = currentLabelPoint.x.toFloat()
        translationY = currentLabelPoint.y.toFloat()

        // The text flips to the left past the screen width minus 8 dp, and back to the right when
        // the icon comes within 8 dp of the left edge. Between these limits the current side is
        // kept.
        if (isRightSide && currentLabelPoint.x + rightLabel.width + labelImage.width > screenSize) {
            rightLabel.gone()
            leftLabel.visible()
        } else if (!isRightSide && currentLabelPoint.x - labelImage.width < toLeftConst) {
            rightLabel.visible()
            leftLabel.gone()
        }
        if (colorFilter != null) {
            labelImage.setColorFilter(colorFilter)
        }
    }

    companion object {
        fun create(context: Context, text: String,icon : Int, addInset: Boolean, isRaised :Boolean, iconTint: Int? = null) = MapLocationLabelView(context).apply { setLabel(text, icon, addInset, isRaised,iconTint) }
    }
}
