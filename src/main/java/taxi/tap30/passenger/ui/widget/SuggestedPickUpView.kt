/*
 * Card offering a suggested pickup point. setUp stores the click and route callbacks, shows the
 * old price struck through beside the new price and the ETA gain, and opens the guide once, as
 * recorded in the is_shown_pick_up_suggestion preference. When the map moves, cameraMoved asks
 * tripRouteToPoints for screen points and places the two origin markers and the label over them.
 * setUp has to run first, since until then tripRouteToPoints is null and cameraMoved does nothing.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ui.widgets.getDp
import app.util3.toLocaleDigits
import app.util3.toPersianDigits
import preferences.booleanPref
import taxi.tap30.passenger.domain.entity.SuggestedPickup
import taxi.tapsi.passenger.R

class SuggestedPickUpView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val positiveButton: TextView
    private val negativeButton: TextView
    private val newPriceView: TextView
    private val oldPriceView: TextView
    private val timeView: TextView
    private val arrowImage: ImageView
    private val guideLayout : ViewGroup
    private val routeDashLine: RouteDashLine
    private val originImage: ImageView
    private val newOriginImage: ImageView
    val labelTextView: TextView
    val cardView: CardView

    private var onNegativeClicked: (() -> Unit)? = null
    private var onPositiveClicked: (() -> Unit)? = null
    private var onGuideClicked: (() -> Unit)? = null
    private var isShownTutorial by booleanPref("is_shown_pick_up_suggestion", false)
    /**
     * Public and mutable, so callers can swap the point source without calling setUp again; it
     * must return at least two points, the old origin first and the new origin second.
     */
    var tripRouteToPoints : (() -> List<Point>)? = null

    init {
        inflate(context, R.layout.view_pickupsuggestion, this)
        negativeButton = findViewById(R.id.button_pickupsuggestion_negative)
        positiveButton = findViewById(R.id.button_pickupsuggestion_positive)
        newPriceView = findViewById(R.id.textview_pickupsuggestion_newprice)
        oldPriceView = findViewById(R.id.textview_pickupsuggestion_oldprice)
        timeView = findViewById(R.id.texview_pickupsuggestion_time)
        routeDashLine = findViewById(R.id.dashline_pickupsuggestion)
        labelTextView = findViewById(R.id.textview_pickupsuggestion_label)
        cardView = findViewById(R.id.cardview_suggestedPickUp)
        arrowImage = findViewById(R.id.imageview_pickupseggestion_arrow)
        guideLayout = findViewById(R.id.layout_pickupsuggestion_guide)
        originImage = findViewById(R.id.imageview_pickupseggestion_origin)
        newOriginImage = findViewById(R.id.imageview_pickupseggestion_neworigin)

        // Deferred until after construction; only the English locale forces the arrow back to no
        // rotation, other locales keep whatever rotation the layout gives it.
        post {
            resetArrowRotation()
        }

        negativeButton.setOnClickListener {
            handleNegativeClick(it)
        }

        positiveButton.setOnClickListener {
            handlePositiveClick(it)
        }

        guideLayout.setOnClickListener {
            handleGuideClick(it)
        }
    }

    private fun resetArrowRotation() {
        if (app.common.getLocale() == "en")
            arrowImage.rotation = 0f
    }

    private fun handleNegativeClick(v: View) {
        onNegativeClicked?.invoke()
    }

    private fun handlePositiveClick(v: View) {
        onPositiveClicked?.invoke()
    }

    private fun handleGuideClick(v: View) {
        onGuideClicked?.invoke()
    }

    private fun positionViews(points: List<Point>) {
        routeDashLine.showPointsIdle(points)
        // The label is centred horizontally on the new origin and dropped getDp(16) below it;
        // integer division halves the width, e.g. point x 300 and width 101 give x 250.
        labelTextView.x = points[1].x.toFloat() - labelTextView.width / 2
        labelTextView.y = points[1].y.toFloat() + getDp(16)

        // Both markers are centred on their points by subtracting half their measured size.
        newOriginImage.x = points[1].x.toFloat() - newOriginImage.width / 2
        newOriginImage.y = points[1].y.toFloat() - newOriginImage.height / 2

        originImage.x = points[0].x.toFloat() - originImage.width / 2
        originImage.y = points[0].y.toFloat() - originImage.height / 2
    }

    fun cameraMoved() {
        // The points are fetched now but applied in a post, so the views move on a later turn of
        // the message queue; a null callback skips the whole step.
        tripRouteToPoints?.invoke()?.let { points ->
            post {
                positionViews(points)
            }
        }
    }

    fun dispose(){
        negativeButton.setOnClickListener(null)
        positiveButton.setOnClickListener(null)
    }

    fun setUp(
        pickup: SuggestedPickup?,
        onNegativeClicked: (() -> Unit),
        onPositiveClicked: (() -> Unit),
        tripRouteToPoints: (() -> List<Point>),
        oldPrice: Int,
        newPrice: Int?,
        onGuideClicked: (() -> Unit)
    ) {

        this.onNegativeClicked = onNegativeClicked
        this.onPositiveClicked = onPositiveClicked
        this.tripRouteToPoints = tripRouteToPoints
        this.onGuideClicked = onGuideClicked


        // A null newPrice sets null text, which a TextView shows as empty.
        oldPriceView.text = oldPrice.toLocaleDigits(true)
        newPriceView.text = newPrice?.toLocaleDigits(true)

        // OR-ing the flag keeps existing paint flags and makes repeated setUp calls harmless.
        oldPriceView.paintFlags = oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // English shows etaImprovement via toString; other locales convert it with
        // toPersianDigits.
        if (app.common.getLocale() == "en")
            timeView.text = timeView.resources.getString(
                R.string.suggestion_eta,
                pickup?.etaImprovement.toString()
            )
        else
            timeView.text = timeView.resources.getString(
                R.string.suggestion_eta,
                pickup?.etaImprovement?.toPersianDigits(false)
            )

        // The flag is written right away while the guide callback runs later via post, so a second
        // setUp before that post runs will not queue it again.
        if (!isShownTutorial){
            post {
                onGuideClicked.invoke()
            }
            isShownTutorial = true
        }
    }
}
