package taxi.tap30.core.framework.mylocationcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import taxi.tapsi.passenger.R

/**
 * The "my location" button: it shows whether GPS is on, and a spinner while a location is being
 * fetched.
 */
class MyLocationComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.my_location_component, this)
    }

    private val button: FloatingActionButton = findViewById(R.id.myLocationComponentFloatingActionButton)
    private val progressBar: ProgressBar = findViewById(R.id.myLocationComponentProgressBar)

    fun showMyLocation(gpsEnabled: Boolean) {
        progressBar.visibility = View.GONE
        button.setImageResource(
            if (gpsEnabled) R.drawable.origin_active_my_location else R.drawable.origin_disable_my_location
        )
    }

    fun showGettingLocationLoading() {
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Gives the button square corners instead of the round ones.
     */
    fun squared() {
        button.shapeAppearanceModel = button.shapeAppearanceModel.withCornerSize(
            resources.displayMetrics.density * SQUARE_CORNER_DP
        )
    }

    private companion object {
        const val SQUARE_CORNER_DP = 12f
    }
}
