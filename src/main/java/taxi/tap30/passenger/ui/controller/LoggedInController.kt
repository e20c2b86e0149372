/*
 * Hosts the logged-in screen: a map area decorated through MapDecorator, and a child router in the
 * container view that shows either the BrateNor flow or the in-ride screen. Companion factories
 * encode the target screen as boolean flags and extras in the args bundle. onViewCreated reads
 * them lazily and roots the child router, and the BrateNor flag takes precedence over the ride
 * flag. A child change listener sets the container's top margin for each incoming child screen,
 * while two buses feed in favorite state and dialog requests.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import app.lib.core.bus.FavoriteInteractionBus
import app.lib.core.data.analytics.FlurryAgent
import app.remote.AppConfigService as AppRepository
import app.lib.core.di.builder.ControllerComponentBuilder
import app.lib.core.di.component.controller.ControllerComponent
import app.lib.core.inject.ComponentBuilder
import api.models.Navigator
import app.lib.core.ui.base.ControllerNavigator
import app.lib.core.ui.common.MapPresenterOwner
import app.lib.core.ui.common.webViewFromElseWhere
import app.lib.core.ui.decorator.MapDecorator
import app.lib.core.ui.map.MapPresenter
import app.lib.design.dialog.DialogHelper
import butterknife.BindView
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler as d_2
import taxi.tap30.BrateNorEvent
import taxi.tap30.api.DialogData
import taxi.tap30.api.ShowDialogRequestBus
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.feature.referral.ReferralController
import taxi.tapsi.passenger.R

class LoggedInController(bundle: Bundle?) : ControllerNavigator<ControllerComponent>(bundle), MapPresenterOwner {

    @BindView(R.id.map) lateinit var mapContainer: FragmentContainerView

    @BindView(R.id.framelayout_logged_in_container) lateinit var container: ViewGroup

    lateinit var activateFavoriteInteractionBus: FavoriteInteractionBus

    lateinit var appRepository: AppRepository

    lateinit var flurryAgent: FlurryAgent

    lateinit var mapDecorator: MapDecorator

    lateinit var navigator: Navigator

    lateinit var showDialogRequestBus: ShowDialogRequestBus

    /**
     * Read from the top-level args, which createBrateNor fills; the bundle built by create nests
     * its extras under deepBundle, so there this flag and the ones below read as false.
     */
    private val shouldNavigateToBrateNor by lazy { args.getBoolean(SHOULD_NAVIGATE_TO_FINDING_DRIVER, false) }

    private val urgent by lazy { args.getBoolean(SHOULD_NAVIGATE_TO_URGENT, false) }

    private val officialPrice by lazy { args.getBoolean(SHOULD_NAVIGATE_TO_OFFICIAL_PRICE, false) }

    private val cancelRideRequest by lazy { args.getBoolean(SHOULD_CANCEL_RIDE_REQUEST, false) }

    /**
     * Only read when the BrateNor flag is set, and createBrateNor always stores a ride alongside
     * that flag, so the cast has a value on that path.
     */
    private val ride by lazy { args.getSerializable("ride") as Ride }

    /**
     * -1 is the default when the count is absent; createBrateNor uses the same default.
     */
    private val nearDrivers by lazy { args.getInt("nearDrivers", -1) }

    /**
     * A getter rather than lazy, so each read goes back to the args bundle.
     */
    private val isNavigateToRideRequested: Boolean
        get() = args.getBoolean(SHOULD_NAVIGATE_TO_RIDE, false)

    private var favoriteActive: Boolean = true

    /**
     * Kept so the previous listener can be detached before a new one is added on a later
     * onViewCreated.
     */
    private var childChangeListener: ControllerChangeHandler.ControllerChangeListener? = null

    override val layoutId: Int
        get() = R.layout.controller_logged_in

    override val componentBuilder: ComponentBuilder<ControllerComponent, *>
        get() = ControllerComponentBuilder(activity)

    override fun addMapPresenter(mapPresenter: MapPresenter) {
        mapDecorator.addMapPresenter(mapPresenter)
    }

    /**
     * Leaves an existing root in place, so a child stack the router already holds is not replaced
     * by the requested screen.
     */
    private fun setChildRootIfEmpty(controller: Controller) {
        val childRouter = getChildRouter(container)
        if (!childRouter.hasRootController()) {
            childRouter.setRoot(RouterTransaction.with(controller))
        }
    }

    private fun showDialogOnUiThread(data: DialogData) {
        // With no activity attached, the ?. call skips the block and the dialog is never shown;
        // otherwise runOnUiThread puts it on the main thread whatever thread delivered the event.
        activity?.runOnUiThread { showDialogInternal(dialogData = data) }
    }

    private fun showDialogInternal(dialogData: DialogData) {
        DialogHelper.show(activity, dialogData.title, dialogData.content, dialogData.negativeText, dialogData.positiveText,
            object : DialogHelper.Listener {
                override fun onPositiveClicked() {
                    // Only dialogs with an actionLink act on a positive click. Both
                    // SimpleSwapChangeHandlers are built with false, so the web view is swapped in
                    // without removing the view beneath it.
                    dialogData.actionLink?.let {
                        pushController(
                            webViewFromElseWhere(it), d_2(false), d_2(false))
                    }
                }

                override fun onNegativeClicked() {
                }
            })
    }

    private fun onFavoriteInteractionEvent(b1: Boolean) {
        this.favoriteActive = b1
    }

    private fun onDialogBusEvent(data: DialogData) {
        showDialogOnUiThread(data)
    }

    fun navigateToRide() {
        setChildRootIfEmpty(GallaRoController())
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        mapDecorator.decorate(this)
        val childRouter = getChildRouter(container)
        // Detaches the listener from the previous view pass first; without this, each
        // onViewCreated would add another listener to the same child router.
        childChangeListener?.let { childRouter.removeChangeListener(it) }
        childChangeListener = object : ControllerChangeHandler.ControllerChangeListener {
            override fun onChangeStarted(
                to: Controller?, from: Controller?, isPush: Boolean, container: ViewGroup, handler: ControllerChangeHandler) {
                // In-ride and referral screens get no top margin; the others sit below the status bar.
                if (to is GallaRoController || to is ReferralController) {
                    (container.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
                } else {
                    val params: ViewGroup.MarginLayoutParams =
                        container.layoutParams as ViewGroup.MarginLayoutParams
                    // The !! throws if the controller has no application context when a child
                    // change starts.
                    val res = applicationContext!!.resources
                    // toInt truncates the pixel dimension, for example 24.75 px becomes a 24 px
                    // top margin.
                    params.topMargin =
                        res.getDimension(R.dimen.status_bar_height).toInt()
                }
            }

            override fun onChangeCompleted(
                to: Controller?, from: Controller?, isPush: Boolean, container: ViewGroup, handler: ControllerChangeHandler) {}
        }.also { childRouter.addChangeListener(it) }
        // Applies the stored style from the app config at view creation; updateMap later replaces
        // it with whatever style the caller passes.
        mapDecorator.updateMapStyle(this, appRepository.mapStyle)
        // Favorite events only overwrite favoriteActive, and dialog events go to
        // showDialogOnUiThread.
        listenBus(activateFavoriteInteractionBus) {
            onFavoriteInteractionEvent(it)
        }
        listenBus(showDialogRequestBus) {
            onDialogBusEvent(it)
        }
        // If both flags were set, BrateNor wins and the ride flag is ignored. For example,
        // createBrateNor(ride, 3, BrateNorEvent.Urgent) leads to BrateNorController.create(ride,
        // 3, true, false, false).
        if (shouldNavigateToBrateNor) {
            setChildRootIfEmpty(BrateNorController.create(
                ride, nearDrivers, urgent, officialPrice, cancelRideRequest))
        } else if (isNavigateToRideRequested) {
            navigateToRide()
        }
    }

    override fun removeMapPresenter(mapPresenter: MapPresenter) {
        mapDecorator.removeMapPresenter(mapPresenter)
    }

    fun updateMap(mapStyle: MapStyle) {
        this.mapDecorator.updateMapStyle(this, mapStyle)
    }

    fun updateMapLocation(mapCenter: Coordinates) {
        this.mapDecorator.updateMapLocation(this, mapCenter)
    }

    override fun injectDependencies(component: ControllerComponent) {
        component.inject(this)
    }

    fun navigateToSplash() {
        // Intentionally does nothing.
    }

    companion object {
        const val SHOULD_NAVIGATE_TO_FINDING_DRIVER = "SHOULD_NAVIGATE_TO_FINDING_DRIVER"
        const val SHOULD_NAVIGATE_TO_RIDE = "should_navigate_to_ride"
        const val SHOULD_NAVIGATE_TO_URGENT = "urgent"
        const val SHOULD_NAVIGATE_TO_OFFICIAL_PRICE = "officialPrice"
        const val SHOULD_CANCEL_RIDE_REQUEST = "cancelRideRequest"
        /**
         * The given bundle is nested under deepBundle rather than merged, so none of the flag keys
         * this class reads are set at top level and onViewCreated roots no child screen.
         */
        fun create(bundle: Bundle?): LoggedInController {
            return LoggedInController(Bundle().apply { putBundle("deepBundle", bundle) })
        }

        /**
         * Always sets the BrateNor flag and stores ride and nearDrivers. The event picks at most
         * one of the urgent, officialPrice or cancelRideRequest flags, and Game or any other value
         * sets none.
         */
        fun createBrateNor(ride: Ride,
            nearDrivers: Int = -1,
            event: BrateNorEvent = BrateNorEvent.Game): Controller {
            val bundle = Bundle()
            bundle.putBoolean(SHOULD_NAVIGATE_TO_FINDING_DRIVER, true)
            bundle.putSerializable("ride", ride)
            bundle.putSerializable("nearDrivers", nearDrivers)
            // Exactly one branch runs, so the three event flags are mutually exclusive in bundles
            // built here.
            when (event) {
                BrateNorEvent.Urgent -> bundle.putBoolean(SHOULD_NAVIGATE_TO_URGENT, true)
                BrateNorEvent.OfficialPrice -> bundle.putBoolean(SHOULD_NAVIGATE_TO_OFFICIAL_PRICE, true)
                BrateNorEvent.Cancel -> bundle.putBoolean(SHOULD_CANCEL_RIDE_REQUEST, true)
                else -> {}
            }

            return LoggedInController(bundle)
        }

        /**
         * Only the ride flag is set, so onViewCreated roots the child router with
         * GallaRoController, which gets no top margin.
         */
        fun createRideController(): LoggedInController {
            val bundle = Bundle()
            bundle.putBoolean(SHOULD_NAVIGATE_TO_RIDE, true)
            return LoggedInController(bundle)
        }
    }
}
