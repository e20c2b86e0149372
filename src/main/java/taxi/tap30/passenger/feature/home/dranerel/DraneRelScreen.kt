/*
 * Shows one suggested destination on a locked map while a progress bar drains over eight seconds.
 * onCreateView converts the navigation arguments into a SmartLocation, and onViewCreated uses it
 * to fill the title, icon, pin and description, centre the camera, wire both buttons and start the
 * countdown. The countdown animator is kept in smartLocationAnimator so onDestroy can stop it. The
 * newOrigin flag picks both the layout and which binding receives the description text.
 */
package taxi.tap30.passenger.feature.home.dranerel

import analytics.log
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrerex.cartographer.LatLng
import dranerel.DraneRelScreenArgs
import app.features.FeatureFlags
import app.res.Layout
import app.res.StringResources
import home.destinationSuggestionAcceptEvent
import home.destinationSuggestionDeclineEvent
import home.destinationSuggestionShowEvent
import app.res.FavoriteIconMapper.mapFavoriteIconToPinResource
import app.res.FavoriteIconMapper.mapFavoriteIconToResource
import app.res.toSmartLocation
import app.map3.CameraUpdate
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.DraneRelResult
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import taxi.tap30.passenger.feature.home.map.HomeMapState.MapMode
import app.ui.widgets.getDrawableCompat

/**
 * Screen that shows one suggested destination with a countdown. Accept or cancel sets a
 * DraneRelResult and pops back. If the countdown runs out, the screen pops with no
 * result set here.
 */
class DraneRelScreen : AbstractRequestRideScreen(MapMode.SelectDestination) {

    /**
     * Read in onCreateView for the suggestion and again by the cancel button for the user's own
     * destination.
     */
    private val suggestionViewModel: DraneRelScreenArgs by navArgs()

    private val viewBinding by viewBound(BindingFactory)
    /**
     * Read only when the newOrigin flag is off, which matches the older layout that layoutId
     * chooses in that case.
     */
    private val oldViewBinding by viewBound(OldBindingFactory)

    override val mapTouchEnabled: Boolean
        get() = false

    /**
     * Set in onCreateView before super runs, so it is ready before onViewCreated and the click
     * handlers read it.
     */
    lateinit var smartLocation: SmartLocation
    private var smartLocationAnimator: ValueAnimator? = null

    override val layoutId: Int get() = if (FeatureFlags.newOrigin.enabled) Layout.screen_destination_suggestion_new else Layout.screen_destination_suggestion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        smartLocation = suggestionViewModel.smartLocation.toSmartLocation()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // Stops the countdown before teardown so its end callback cannot pop the back stack of a
        // screen that is being destroyed.
        cancelCountdown()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Bottom padding keeps the suggested point centred above the bottom view. Its height is
        // read once the pending layout pass has run.
        val bottomView = viewBinding.draneRelBottomView
        bottomView.post {
            setPadding(0, 0, 0, bottomView.height)
            mapState.applyOnMap {
                // Centres the camera on the suggestion again now that the measured padding is in
                // place.
                camera.move(CameraUpdate.newLatLng(LatLng(smartLocation.place.location.latitude, smartLocation.place.location.longitude)))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        log(destinationSuggestionShowEvent)

        viewBinding.apply {
            draneRelTitleTextView.text = smartLocation.title
            draneRelIconImageView.setImageResource(mapFavoriteIconToResource(smartLocation.iconId))
            setPadding(0, 0, 0, draneRelBottomView.height)
            mapState.applyOnMap {
                camera.move(CameraUpdate.newLatLng(LatLng(smartLocation.place.location.latitude, smartLocation.place.location.longitude)))
            }
            draneRelPin.setImageDrawable(
                requireContext().getDrawableCompat(mapFavoriteIconToPinResource(smartLocation.iconId))
            )
        }
        if (FeatureFlags.newOrigin.enabled) {
            viewBinding.draneRelDescriptionTextView.text = requireContext().getString(StringResources.destination_suggestion_description_new, smartLocation.title)
        } else {
            oldViewBinding.draneRelDescriptionTextView.text = requireContext().getString(StringResources.destination_suggestion_description, smartLocation.title)
        }
        viewBinding.draneRelAcceptButton.setOnClickListener {
            // Accepting records the suggestion in the view model and returns the suggestion's
            // coordinates with true.
            homeViewModel.selectDraneRel(LatLng(smartLocation.place.location.latitude, smartLocation.place.location.longitude))
            log(destinationSuggestionAcceptEvent)
            setResult(Unit, DraneRelResult(smartLocation.place.location.toLatLng(), true))
            findNavController().popBackStack()
        }
        viewBinding.draneRelCancelButton.setOnClickListener {
            homeViewModel.rejectDraneRel(LatLng(smartLocation.place.location.latitude, smartLocation.place.location.longitude))
            log(destinationSuggestionDeclineEvent)
            // Declining returns the user's original destination from the arguments, not the
            // suggestion, with false.
            setResult(Unit, DraneRelResult(suggestionViewModel.userDestination.toLatLng(), false))
            findNavController().popBackStack()
        }
        startCountdown()
    }

    private fun startCountdown() {
        // Counts from 0 to 10000 linearly over 8000 ms, so the value grows by 1.25 per
        // millisecond; at 4000 ms it reads 5000.
        val animator = ValueAnimator.ofInt(0, 10000).apply {
            duration = 8000
            interpolator = LinearInterpolator()
            addUpdateListener { updateProgress(it) }
            // The listener gets the animator itself so it can detach from it when the animation
            // ends or is cancelled.
            addListener(CountdownListener(this, this@DraneRelScreen))
        }
        smartLocationAnimator = animator
        animator.start()
    }

    private fun updateProgress(valueAnimator: ValueAnimator) {
        // Updates can still arrive after the fragment has left its host, and the binding is not
        // touched then.
        if (!isAdded) {
            return
        }
        val progress = valueAnimator.animatedValue as Int
        // Inverts the value so the bar drains: 0 shows 10000, 2500 shows 7500, and 10000 shows an
        // empty bar.
        viewBinding.DraneRelCircularProgressbar.setProgress(10000 - progress)
    }

    private fun cancelCountdown() {
        smartLocationAnimator?.let { animator ->
            if (animator.isRunning) {
                // While the animator runs, its listeners are removed first so that end() below
                // does not reach CountdownListener and pop the back stack.
                animator.removeAllListeners()
            }
            animator.removeAllUpdateListeners()
            animator.end()
        }
        smartLocationAnimator = null
    }
}
