/*
 * Shows a four-step loyalty tier track for one tier: the view inflates its layout into itself, and
 * each call to show redraws every tier icon and flag from the given tier alone. It keeps no state
 * besides the binding, so calling show again with another tier fully replaces the previous look.
 * Icons highlight only the matching tier, while flags mark each tier that the given tier compares
 * above.
 */
package taxi.tap30.passenger.feature.loyalty.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import app.loyalty.databinding.LoyaltyTiersStateBinding
import app.resources14.LayoutIds
import app.resources14.getActiveImage
import app.resources14.getImage
import app.ui.widgets.getDrawableCompat

import taxi.tap30.passenger.datastore.TierType

class LoyaltyTiersStateView : ConstraintLayout {

    /**
     * Set in every constructor, so it is ready before show can be called.
     */
    lateinit var view: LoyaltyTiersStateBinding

    constructor(context: Context) : super(context) {
        // View.inflate with a non-null root attaches the layout to this view and returns this
        // view, so child 0 is the inflated layout root that the binding wraps.
        view = (View.inflate(context, LayoutIds.loyalty_tiers_state, this) as ViewGroup).run {
            LoyaltyTiersStateBinding.bind(getChildAt(0))
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        view = (View.inflate(context, LayoutIds.loyalty_tiers_state, this) as ViewGroup).run {
            LoyaltyTiersStateBinding.bind(getChildAt(0))
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        view = (View.inflate(context, LayoutIds.loyalty_tiers_state, this) as ViewGroup).run {
            LoyaltyTiersStateBinding.bind(getChildAt(0))
        }
    }

    fun show(tierType: TierType) {
        val context = context
        // Each tier icon takes its active image only when it is the given tier, so at most one of
        // the four icons is highlighted; for example, MOON highlights only the second icon.
        view.loyaltyTiersFirstLevelImageView.setImageDrawable(
            context.getDrawableCompat(
                when (tierType) {
                    TierType.EARTH -> TierType.EARTH.getActiveImage()
                    else -> TierType.EARTH.getImage()
                }
            )
        )
        view.loyaltyTiersSecondLevelImageView.setImageDrawable(
            context.getDrawableCompat(
                when (tierType) {
                    TierType.MOON -> TierType.MOON.getActiveImage()
                    else -> TierType.MOON.getImage()
                }
            )
        )
        view.loyaltyTiersThirdLevelImageView.setImageDrawable(
            context.getDrawableCompat(
                when (tierType) {
                    TierType.SUN -> TierType.SUN.getActiveImage()
                    else -> TierType.SUN.getImage()
                }
            )
        )
        view.loyaltyTiersForthLevelImageView.setImageDrawable(
            context.getDrawableCompat(
                when (tierType) {
                    TierType.GALAXY -> TierType.GALAXY.getActiveImage()
                    else -> TierType.GALAXY.getImage()
                }
            )
        )
        // Flags use the ordering of TierType: a flag shows once the tier is past that level. For
        // example, a tier that compares above EARTH and MOON but not SUN shows the first two flags
        // only. INVISIBLE rather than GONE keeps each flag's space, so the layout does not shift.
        view.loyaltyTiersFirstLevelFlagImageView.apply {
            visibility = if (tierType > TierType.EARTH) View.VISIBLE else View.INVISIBLE
        }
        view.loyaltyTiersSecondLevelFlagImageView.apply {
            visibility = if (tierType > TierType.MOON) View.VISIBLE else View.INVISIBLE
        }
        view.loyaltyTiersThirdLevelFlagImageView.apply {
            visibility = if (tierType > TierType.SUN) View.VISIBLE else View.INVISIBLE
        }
        view.loyaltyTiersForthLevelFlagImageView.apply {
            // This flag is visible only for a tier that compares above GALAXY.
            visibility = if (tierType > TierType.GALAXY) View.VISIBLE else View.INVISIBLE
        }

    }
}
