/*
 * Draws and maintains the passenger ride map: the driver car marker, pickup and drop markers,
 * checkpoint and time labels, safety labels, and camera framing, all driven by updateMap. Each
 * updateMap call stores the ride and extra info and rebuilds markers only when their coordinate
 * sets change. It then posts a block that moves the driver marker and fits the camera to the ride
 * status. Map-view work goes through the controller's deferred helpers, with the map view as
 * lambda receiver. Overlay lists and the last ride stay in fields, so onViewAttached can reattach
 * them and replay updateMap, while camera callbacks reproject every floating label and the driver
 * marker on each move.
 */
package app.map.label

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.graphics.scale
import app.common.DestinationConfig
import app.common.minus
import app.common.minutes
import app.di2.shouldShowRideExtraInfo
import label.LabelContent
import app.trip.LabelStyle
import app.map.label.RideMapPresenter.LabelType.DestinationLabel
import app.map.label.RideMapPresenter.LabelType.OriginLabel
import app.map3.AbstractMapController
import app.map3.CameraAnimationCallback
import app.map3.CameraUpdate
import app.map3.Padding
import app.map3.ProjectionHandler
import app.map4.CarMarker
import app.map4.MapController
import app.mapobject.CustomViewHolder
import app.mapobject.IconOverlay
import app.mapobject.PolylineOverlay
import app.ride.safety.SafetyStatusViewModel
import app.time.TimeAssistant
import app.ui.widgets.dp
import app.util3.toLocaleDigits
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import com.zalrerex.cartographer.Mode
import map.createBitmapFromVector
import preferences.stringPref
import taxi.tap30.passenger.domain.entity.CarLocationDto
import taxi.tap30.passenger.domain.entity.CheckPoint
import taxi.tap30.passenger.domain.entity.CheckPointGoal
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.toCoordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.ride.safetyv2.SafetyRedDotView
import taxi.tap30.passenger.ui.widget.RideStatusLabelView
import taxi.tapsi.passenger.R
import kotlin.math.max

/**
 * initializeView has to run before any label is shown, because the lazily built label views read
 * mapLayout through a non-null assertion and throw while it is still null.
 */
@Suppress("RedundantExplicitType", "RedundantVisibilityModifier")
public class RideMapPresenter(private val context: Context) : MapController() {
    /**
     * Set only by initializeView; it is also the target of the post in updateMap, so while it is
     * null the driver and camera block of updateMap never runs.
     */
    private var mapLayout: FrameLayout? = null
    internal var bounds: LatLngBounds? = null
    private var ride: Ride? = null
    /**
     * Written at the end of the posted block in updateMap, after the camera has been fitted for
     * that status.
     */
    internal var lastStatus: RideStatus? = null
    /**
     * Recomputed on every updateMap from the extra info; false whenever info is null.
     */
    private var shouldShowExtraInfo = false
    /**
     * Added to the map once in init and removed in clearAll; setDriverMarker replaces the
     * reference only, so those add and remove calls act on whichever instance is current when they
     * run.
     */
    internal var driverMarker = CarMarker(context)
    /**
     * Only updateSafety writes this, and updateMap reads it through showSafetyStatus, so a new
     * status is drawn on the next updateMap while camera callbacks keep repositioning the labels.
     */
    private var safetyStatus: SafetyStatusViewModel.Status? = null

    // Callbacks
    private var onCameraMove: (() -> Unit)? = null

    // Line Requirement
    private val destinationOverlays = ArrayList<IconOverlay>()
    /**
     * Mirrors the locations behind destinationOverlays; updatePickupAndDropMarkers compares new
     * drop locations against it to decide whether to redraw.
     */
    private val destinationCoordinates = ArrayList<Coordinates>()
    private val pickupOverlays = ArrayList<IconOverlay>()
    /**
     * Same role as destinationCoordinates, for the pickup markers.
     */
    private val pickupCoordinates = ArrayList<Coordinates>()
    /**
     * Detached and emptied together with labelTexts in clearOtherPickupOverlays, and reattached in
     * attachOverlays.
     */
    private val otherPickupOverlays = ArrayList<IconOverlay>()
    private var linePolyLine: PolylineOverlay? = null
    /**
     * Filled with every checkpoint position for line rides and cleared otherwise; read back
     * through getLinePolylinePoints.
     */
    private val linePolylinePoints = ArrayList<LatLng>()
    /**
     * Texts from the previous collectCheckPointLabels pass; a differing new list triggers
     * clearOtherPickupOverlays and replaces this content.
     */
    private var labelTexts = ArrayList<String>()

    // Driver Marker URL loader
    private var driverMarkerLoading = false
    /**
     * Reset in detachOverlays, so the default car icon is loaded again for the next view.
     */
    private var driverMarkerLoaded = false
    /**
     * Holds the URL most recently requested and is set before that load completes, so the same URL
     * is not requested again while it stays unchanged.
     */
    private var loadedDriverMarkerUrl: String? = null
    /**
     * Persisted through stringPref under the companion key, so the last custom marker URL outlives
     * this presenter instance.
     */
    private var driverMarkerUrl: String? by stringPref(DRIVER_MAP_MARKER_LATEST_URL, null)

    // Marker bitmaps
    private lateinit var pickupMarkerBitmap: Bitmap
    /**
     * All five bitmaps are created together in createMarkerBitmaps, which checks only
     * pickupMarkerBitmap before building them.
     */
    private lateinit var destinationMarkerBitmap: Bitmap
    private lateinit var lineDestinationMarkerBitmap: Bitmap
    private lateinit var otherPassengerPickupBitmap: Bitmap
    private lateinit var otherPassengerDropBitmap: Bitmap


    /**
     * Top and bottom map padding from setPageDimensions; the sides are fixed at 16dp in
     * resetPadding.
     */
    private var paddingTop: Int = 0
    private var paddingBottom: Int = 0


    /**
     * Kept so onViewAttached can replay updateMap with the same duration; null before the first
     * update, in which case the replay passes 0.
     */
    private var animationDuration: Int? = null

    // Time Label
    private val timeAssistant = TimeAssistant()
    /**
     * removeLabel detaches this holder and clears the reference.
     */
    internal var timeLabel: CustomViewHolder? = null
    /**
     * Wraps selfLabelView, so showLabelAt binds the same view whose layout params it assigns
     * afterwards.
     */
    internal val selfMapLabel by lazy { CustomViewHolder(selfLabelView) }
    private val originMapLabel by lazy { CustomViewHolder(originLabelView) }
    private val destinationMapLabel by lazy { CustomViewHolder(destinationLabelView) }
    /**
     * Each pair keeps its LabelType so clearDestinationLabels can reset mapLabelAttached on the
     * matching attributes; the holder is asserted non-null when cleared.
     */
    internal var destinationAttachedLabel: Pair<CustomViewHolder?, LabelType>? = null
    internal var originAttachedLabel: Pair<CustomViewHolder?, LabelType>? = null
    /**
     * Built on first use from mapLayout's context.
     */
    private val selfLabelView by lazy {

        RideStatusLabelView(mapLayout!!.context)
    }
    private val originLabelView by lazy { RideStatusLabelView(mapLayout!!.context) }
    private val destinationLabelView by lazy {
        RideStatusLabelView(mapLayout!!.context)
    }

    /**
     * Point and size that onCameraMove uses to keep selfMapLabel over its map position.
     */
    internal val selfLabelAttributes = TimeLabelAttributes()
    /**
     * One attributes object per LabelType; both keys are inserted here, so the non-null lookups in
     * showLabelForType and onCameraMove find an entry.
     */
    private val labelAttributes = hashMapOf(
        DestinationLabel to TimeLabelAttributes(),
        OriginLabel to TimeLabelAttributes()
    )

    /**
     * The driver marker joins the map through deferredApplyOnInitialize, with the map view as the
     * lambda receiver.
     */
    init {
        deferredApplyOnInitialize { driverMarker.add(this) }
    }

    /**
     * Ride ids from the last accepted checkpoint list; updateMap replaces them only under the
     * conditions it checks.
     */
    private val checkpointRideIds = arrayListOf<RideId>()
    private var zoomOutFinishListener: ((Float) -> Unit)? = null
    /**
     * Replayed together with ride in onViewAttached.
     */
    private var rideExtraInfo: RideExtraInfo? = null
    /**
     * topLabel and safetyDotLabel are created once in showGallaRoLabel and both dropped in
     * clearTopLabels.
     */
    private var topLabel: CustomViewHolder? = null
    private var safetyDotLabel: CustomViewHolder? = null
    /**
     * Invoked with the zoom on each camera move while a view is attached; cleared when the view
     * detaches.
     */
    private var cameraMoveListener: ((Float) -> Unit)? = null

    // Public API
    public fun initializeView(layout: FrameLayout) {
        // Padding is pushed right away so it applies once the map is ready.
        this.mapLayout = layout
        resetPadding()
    }

    /**
     * Overlays are detached from the view, but the lists keep them, which lets onViewAttached put
     * them back.
     */
    override fun onViewDetached() {
        resetPadding()
        this.cameraMoveListener = null
        detachOverlays()
        super.onViewDetached()
    }

    /**
     * clearAll runs before the base class's own teardown.
     */
    override fun onDestroyed() {
        clearAll()
        super.onDestroyed()
    }

    override fun onViewAttached(view: AbstractMapController) {
        super.onViewAttached(view)

        // The view is wiped before the stored overlays are attached again; the last ride is then
        // replayed with an empty zoom-out listener, which replaces any listener passed earlier.
        view.clearAll()
        attachOverlays()

        ride?.let {
            updateMap(
                ride = it,
                info = rideExtraInfo,
                arrivalDuration = animationDuration ?: 0,
                driverMarkerUrl = driverMarkerUrl,
                onZoomOutFinishListener = {}
            )
        }
    }

    /**
     * Horizontal padding is fixed at 16dp and vertical padding comes from setPageDimensions; both
     * are applied once the map is initialized.
     */
    override fun resetPadding() {
        deferredOnInitialized { map ->
            map.setPadding(16.dp, paddingTop, 16.dp, paddingBottom)
        }
    }

    public fun getCameraMoveListener(): ((Float) -> Unit)? = cameraMoveListener

    public fun setCameraMoveListener(listener: ((Float) -> Unit)?) {
        cameraMoveListener = listener
    }

    /**
     * Stores the page's top and bottom insets and reapplies padding.
     */
    public fun setPageDimensions(top: Int, bottom: Int) {
        this.paddingTop = top
        this.paddingBottom = bottom
        resetPadding()
    }

    /**
     * Removes the driver marker and clears the destination, other-pickup and pickup overlays plus
     * the safety labels.
     */
    public fun clearAll() {
        deferredApplyOnInitialize { driverMarker.remove(this) }
        hideDestinationLocations()
        clearOtherPickupOverlays()
        clearPickupOverlays()
        clearTopLabels()
    }

    public fun updateMap(
        ride: Ride,
        info: RideExtraInfo?,
        arrivalDuration: Int,
        driverMarkerUrl: String?,
        onZoomOutFinishListener: (Float) -> Unit,
    ) {
        // Everything stored here is what onViewAttached replays.
        this.ride = ride
        this.animationDuration = arrivalDuration
        zoomOutFinishListener = onZoomOutFinishListener
        // A null URL keeps the previously persisted one, unlike updateDriverMarker, which writes
        // null too.
        if (driverMarkerUrl != null) this.driverMarkerUrl = driverMarkerUrl
        this.rideExtraInfo = info

        // Checkpoint lists of two or fewer entries are treated as empty, so every later step sees
        // either no checkpoints or at least three.
        val checkPoints: List<CheckPoint> = info?.checkpoints?.takeIf { it.size > 2 } ?: emptyList()

        shouldShowExtraInfo = info?.shouldShowRideExtraInfo(ride) ?: false

        // How to show labels and check point markers for other passengers
        showOtherPassengerLabels(ride, checkPoints)
        // Markers are rebuilt after the other-passenger labels and before the checkpoint labels.
        updatePickupAndDropMarkers(ride, checkPoints)

        // Example: with stored ids [A, B] and new ids [B, C], the union [A, B, B, C] minus the
        // intersection {B} leaves [A, C], so rideIdsChanged is true; [B, A] against [A, B] leaves
        // nothing.
        val newRideIds = (info?.checkpoints?.map { it.rideId } ?: arrayListOf()).distinct()
        val rideIdsChanged =
            ((checkpointRideIds + newRideIds) - checkpointRideIds.intersect(newRideIds)).isNotEmpty()
        // Becomes -1 when info or its step is missing; collectCheckPointLabels compares each
        // checkpoint step with this value.
        val nextStep: Int = info?.nextCheckpointStep ?: -1
        updateCheckpointLabels(ride, checkPoints, nextStep)

        // The stored ids are replaced only for extra-info rides that list more than one distinct
        // ride.
        if (shouldShowExtraInfo && rideIdsChanged && newRideIds.size > 1) {
            checkpointRideIds.clear()
            checkpointRideIds.addAll(newRideIds)
        }

        showSafetyStatus()

        // post runs the block later on the layout's queue; with no mapLayout nothing below runs,
        // including the camera fit and the lastStatus update.
        mapLayout?.post {
            deferred { map ->
                ride.driver?.location?.let { updateDriverLocation(map, it, driverMarkerUrl) }

                (safetyStatus as? SafetyStatusViewModel.Status.InProgress)?.let {
                    it.lastLocation?.let {
                        positionSafetyLabels(map)
                        deferredApplyOnInitialize { positionSafetyLabels(this) }
                    }
                }
            }

            // Only these three statuses move the camera; any other status leaves it where it is.
            when (ride.status) {
                RideStatus.DRIVER_ARRIVED ->
                    fitCameraToArrival(ride, arrivalDuration, onZoomOutFinishListener)
                RideStatus.DRIVER_ASSIGNED ->
                    fitCameraToAssigned(ride, arrivalDuration, onZoomOutFinishListener, shouldShowExtraInfo)
                RideStatus.ON_BOARD ->
                    fitCameraToOnBoard(ride, arrivalDuration, onZoomOutFinishListener, shouldShowExtraInfo)
                else -> {}
            }

            if (lastStatus != ride.status) {
                lastStatus = ride.status
            }
        }
    }

    /**
     * Unlike updateMap, this stores a null URL too.
     */
    public fun updateDriverMarker(driverMarkerUrl: String?, ride: Ride) {
        this.driverMarkerUrl = driverMarkerUrl
        deferred { mapView ->
            ride.driver?.location?.let {
                updateDriverLocation(mapView, it, driverMarkerUrl)
            }
        }
    }

    public fun setDriverMarker(driverMarker: CarMarker) {
        this.driverMarker = driverMarker
    }

    public fun updateSafety(status: SafetyStatusViewModel.Status?) {
        safetyStatus = status
    }

    /**
     * Returns without effect when no ride is passed or stored, or when the origin has no LatLng.
     */
    public fun addSimpleLabel(mapLabel: LabelContent, ride: Ride? = null) {
        val ride = ride ?: this.ride ?: return
        val point = ride.origin.location.toLatLng() ?: return
        showSeverityLabel(mapLabel, point)
    }

    /**
     * While on board, the label goes at the last destination; in every other status it goes at the
     * origin.
     */
    public fun addTimeLabel(mapLabel: LabelContent, ride: Ride? = null) {
        val ride = ride ?: this.ride ?: return
        val location = when (ride.status) {
            RideStatus.ON_BOARD -> ride.destinations.last().location
            else -> ride.origin.location
        }

        showTimeLabel(mapLabel, location.toLatLng())
    }

    public fun movePinTo(location: Coordinates, zoom: Float? = null, callback: CameraAnimationCallback? = null) {
        deferred(CoordinateAnimator(location, zoom, callback))
    }

    /**
     * Only line rides with checkpoints (more than two after the filter in updateMap) get labels
     * and a polyline point list; every other ride clears both. Checkpoints of the current ride are
     * skipped.
     */
    private fun showOtherPassengerLabels(ride: Ride, checkPoints: List<CheckPoint>) {
        val rideCoordinates: List<LatLng> = checkPoints.map {
            LatLng(it.location.latitude, it.location.longitude)
        }
        if (ride.serviceKey == ServiceCategoryType.LINE.name && rideCoordinates.size > 2) {
            checkPoints.forEach { checkpoint ->
                if (checkpoint.rideId !=
                    ride.id
                ) {

                    // Drops go to the destination label and all other goals to the origin label;
                    // each LabelType has one shared view, so several checkpoints of one kind
                    // rebind and re-place that same view in turn.
                    if (checkpoint.goal == CheckPointGoal.DROP) {
                        showLabelForType(
                            LabelContent.SimpleLabel(context.resources.getString(R.string.other_passenger_drop), LabelStyle.Normal),
                            checkpoint.location.toLatLng(),
                            DestinationLabel
                        )
                    } else {
                        showLabelForType(
                            LabelContent.SimpleLabel(context.resources.getString(R.string.other_passenger_pickup), LabelStyle.Normal),
                            checkpoint.location.toLatLng(),
                            OriginLabel
                        )
                    }
                }
            }
            linePolylinePoints.clear()
            linePolylinePoints.addAll(rideCoordinates)
        } else {
            clearLinePolyline()
            clearDestinationLabels()
        }
    }

    internal fun updateDriverLocation(
        mapView: AbstractMapController,
        latLngLocation: CarLocationDto,
        driverMarkerLatestUrl: String?
    ) {
        var driverMarkerUrl: String? = driverMarkerLatestUrl
        // Empty strings count as no URL, so they compare equal to a null loadedDriverMarkerUrl.
        if (driverMarkerUrl.isNullOrEmpty()) driverMarkerUrl = null
        // The default car icon is loaded at DestinationConfig.carsSize on every call until one
        // load succeeds; detachOverlays clears the flag again.
        if (!driverMarkerLoaded) {
            Glide.with(context)
                .asBitmap()
                .load(R.drawable.ic_map_car)
                .override(DestinationConfig.carsSize, DestinationConfig.carsSize)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        driverMarkerLoaded = true
                        driverMarker.updateBitmap(mapView, resource)
                    }
                })
        }
        // The position is updated right away, whether or not any bitmap load has finished.
        driverMarker.update(mapView, latLngLocation)
        // Update custom driver image
        try {
            // A new request starts only when none is in flight and the URL differs from the one
            // last requested.
            if (!driverMarkerLoading && driverMarkerUrl != loadedDriverMarkerUrl) {
                loadedDriverMarkerUrl = driverMarkerUrl
                driverMarkerLoading = true
                // A null mapLayout makes this throw inside the try, and the catch clears the
                // loading flag.
                Glide.with(mapLayout?.context!!)
                    .asBitmap()
                    .load(driverMarkerUrl)
                    .into(object : SimpleTarget<Bitmap>(24.dp, 24.dp) {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val size = context.resources.getDimension(R.dimen.size_mapmarker_drivermapmarker)
                            // Scales to the dimen width and keeps the aspect ratio: a 60x90 image
                            // with a 48px dimen becomes 48x72.
                            val newBitmap = Bitmap.createScaledBitmap(
                                resource,
                                size.toInt(),
                                (resource.height * size / resource.width).toInt(),
                                false
                            )
                            // The scaled bitmap is applied through DriverBitmapUpdater on the map
                            // view, and the flag is cleared after that call.
                            deferred(DriverBitmapUpdater(this@RideMapPresenter, newBitmap))
                            driverMarkerLoading = false
                        }

                        // Each end path of the request (ready, cleared, failed, stopped) clears
                        // the flag so a later URL can load.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            super.onLoadCleared(placeholder)
                            driverMarkerLoading = false
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            driverMarkerLoading = false
                        }

                        override fun onStop() {
                            super.onStop()
                            driverMarkerLoading = false
                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            driverMarkerLoading = false
        }
    }

    private fun createMarkerBitmaps() {
        // Runs only once per presenter; checking pickupMarkerBitmap is enough because all five
        // bitmaps are set in this block.
        if (!::pickupMarkerBitmap.isInitialized) {
            val iconSize = 16.dp
            // Three quarters of iconSize, truncated; the other-passenger drop drawable is rendered
            // at this size and then scaled up to iconSize.
            val smallIconSize = (iconSize * 0.75f).toInt()
            pickupMarkerBitmap = createBitmap(context.resources, R.drawable.pickup_marker, iconSize, iconSize)
            otherPassengerPickupBitmap = createBitmap(context.resources, R.drawable.ic_line_origin, iconSize, iconSize)
            destinationMarkerBitmap = createBitmapFromVector(context, R.drawable.ic_ride_destination_marker)
                    .scale(iconSize, iconSize)
            lineDestinationMarkerBitmap = createBitmapFromVector(context, R.drawable.ic_line_my_destination_marker)
                    .scale(iconSize, iconSize)
            otherPassengerDropBitmap = createBitmapFromDrawable(
                context.resources, R.drawable.ic_line_destination_marker, smallIconSize, smallIconSize
            ).scale(iconSize, iconSize)
        }
    }

    private fun updatePickupAndDropMarkers(ride: Ride, checkPoints: List<CheckPoint>) {
        createMarkerBitmaps()
        // Pickups are the PICKUP checkpoints, or just the ride origin when there are none; drops
        // are the DROP checkpoints, or all ride destinations when there are none.
        val (pickupLocations, dropLocations) = checkPoints.filter { it.goal == CheckPointGoal.PICKUP }.ifEmpty { null }.let { checkpointsPickup ->
            checkPoints.filter { it.goal == CheckPointGoal.DROP }.ifEmpty { null }.let {
                Pair(
                    checkpointsPickup?.map { checkpoint -> checkpoint.location } ?: listOf(ride.origin.location),
                    it?.map { checkpoint -> checkpoint.location } ?: ride.destinations.map { i -> i.location }
                )
            }
        }

        // With no pickup checkpoints, the single origin is index 0 and gets the own marker; with
        // checkpoints but none for this ride, indexOfFirst gives -1 and every pickup gets the
        // other-passenger icon.
        val myPickupIndex = if (checkPoints.filter { it.goal == CheckPointGoal.PICKUP }.isNotEmpty()) {
            checkPoints.filter { it.goal == CheckPointGoal.PICKUP }.indexOfFirst { it.rideId == ride.id }
        } else {
            0
        }
        // Same rule for drops; with no drop checkpoints, index 0 is the first destination.
        val myDestinationIndex = if (checkPoints.filter { it.goal == CheckPointGoal.DROP }.isNotEmpty()) {
            checkPoints.filter { it.goal == CheckPointGoal.DROP }.indexOfFirst { it.rideId == ride.id }
        } else {
            0
        }
        // Set symmetric difference against the drawn coordinates, so a reordering or duplicate
        // alone does not redraw, while a moved, added or removed point does.
        val pickupChanged = ((pickupLocations + pickupCoordinates) - pickupCoordinates.intersect(pickupLocations)).isNotEmpty()
        val destinationChanged = ((dropLocations + destinationCoordinates) - destinationCoordinates.intersect(dropLocations)).isNotEmpty()
        val pickupBitmaps = (pickupLocations).mapIndexed { index, _ ->
            when (index) {
                myPickupIndex -> pickupMarkerBitmap
                else -> otherPassengerPickupBitmap
            }
        }
        // Only line rides use separate own and other-passenger drop icons; other services draw
        // every destination with destinationMarkerBitmap.
        val destinationBitmaps = (dropLocations).mapIndexed { index, _ ->
            if (ride.serviceKey == ServiceCategoryType.LINE.toString()) when (index) {
                myDestinationIndex -> lineDestinationMarkerBitmap
                else -> otherPassengerDropBitmap
            }
            else {
                destinationMarkerBitmap
            }
        }
        // Clearing before showMarkers is required because showMarkers appends to the coordinate
        // list.
        if (pickupChanged) {
            clearPickupOverlays()
            showMarkers(pickupLocations, pickupCoordinates, pickupOverlays, pickupBitmaps, 10)
        }
        if (destinationChanged) {
            hideDestinationLocations()
            showMarkers(dropLocations, destinationCoordinates, destinationOverlays, destinationBitmaps, 10)
        }
    }

    /**
     * Moves the camera to the bounds through deferred once a map view is available, passing the
     * listener on to moveCameraToBounds.
     */
    private fun animateCameraTo(arrivalTime: Int, onZoomOutFinishListener: ((Float) -> Unit)?, bounds: LatLngBounds, rideStatus: RideStatus) {
        deferred { mapView ->
            moveCameraToBounds(bounds, mapView, onZoomOutFinishListener)
        }
    }

    /**
     * Frames the driver and the origin; without a driver location the bounds hold only the origin.
     */
    private fun fitCameraToArrival(ride: Ride, arrivalTime: Int, onZoomOutFinishListener: ((Float) -> Unit)?) {
        val currentPolyline = mutableListOf<LatLng>()

        ride.driver?.location?.toCoordinates()?.toLatLng()?.let { currentPolyline.add(it) }
        currentPolyline.add(ride.origin.location.toLatLng())
        animateCameraTo(arrivalTime, onZoomOutFinishListener, currentPolyline.toLatLngBounds(), ride.status)
    }

    /**
     * Same framing as fitCameraToArrival: driver when known, plus origin.
     */
    private fun fitCameraToAssigned(
        ride: Ride,
        arrivalTime: Int,
        onZoomOutFinishListener: ((Float) -> Unit)?,
        showPath: Boolean = false
    ) {
        val currentPolyline = mutableListOf<LatLng>()

        ride.driver?.location?.toCoordinates()?.toLatLng()?.let { currentPolyline.add(it) }
        currentPolyline.add(ride.origin.location.toLatLng())
        animateCameraTo(arrivalTime, onZoomOutFinishListener, currentPolyline.toLatLngBounds(), ride.status)
    }

    private fun fitCameraToOnBoard(
        ride: Ride,
        arrivalTime: Int,
        onZoomOutFinishListener: ((Float) -> Unit)?,
        showPath: Boolean = false
    ) {
        // On board, the bounds cover every destination plus the driver when known.
        val currentPolyline = mutableListOf<LatLng>()

        ride.destinations.forEach { currentPolyline.add(it.location.toLatLng()) }
        ride.driver?.location?.toCoordinates()?.toLatLng()?.let { currentPolyline.add(it) }
        animateCameraTo(arrivalTime, onZoomOutFinishListener, currentPolyline.toLatLngBounds(), ride.status)
    }

    internal fun moveCameraToBounds(latLngBounds: LatLngBounds, mapView: AbstractMapController, onZoomOutFinishListener: ((Float) -> Unit)?) {
        // Padding is derived from the full display size, not from the map view's size.
        val newCameraUpdate = buildBoundsUpdate(
            context.resources.displayMetrics.widthPixels,
            context.resources.displayMetrics.heightPixels,
            latLngBounds
        )
        // A null onZoomOutFinishListener is replaced by an empty lambda.
        val finishCallbackTimeLimited = ZoomOnFinishCallback(onZoomOutFinishListener ?: {}, mapView)
        // If the padded update throws, the camera falls back to the same bounds without padding.
        try {
            mapView.camera.move(newCameraUpdate, finishCallbackTimeLimited)
        } catch (e: Exception) {
            mapView.camera.move(CameraUpdate.newLatLngBounds(latLngBounds), finishCallbackTimeLimited)
        }
    }

    /**
     * The three lists grow in lockstep: each added label adds one resource, one text and one
     * point, so an index in one list matches the other two.
     */
    private fun updateCheckpointLabels(ride: Ride, checkPoints: List<CheckPoint>, currentStep: Int) {
        val labelResource = arrayListOf<Int?>()
        val points = arrayListOf<LatLng>()
        val labelTexts = arrayListOf<String>()
        addEtaLabel(ride, checkPoints, labelResource, labelTexts, points)
        collectCheckPointLabels(
            checkPoints, currentStep, ride,
            labelResource, labelTexts,
            points
        )
    }

    private fun addEtaLabel(
        ride: Ride,
        checkPoints: List<CheckPoint>,
        labelResource: ArrayList<Int?>,
        labelTexts: MutableList<String>,
        markers: MutableList<LatLng>
    ) {
        // The checkpoint list reaching here is empty or has more than two entries, so these ETA
        // labels appear only when there are no checkpoints.
        if (ride.status == RideStatus.DRIVER_ASSIGNED && ride.driverArrivalEstimation != null && checkPoints.size <= 2) {
            labelResource.add(null)
            // Negative estimates show as 0.
            val minutes = max(ride.driverArrivalEstimation!!, 0)
            labelTexts.add(minutesToDriverArrivedText(minutes.toInt()))
            markers.add(ride.origin.location.toLatLng())
        } else if (ride.status == RideStatus.ON_BOARD && ride.arrivalTime != null && checkPoints.size <= 2) {
            labelResource.add(null)
            // Minutes left until the ride's arrival time, clamped to 0 once that time has passed.
            val deltaTime = TimeEpoch(ride.arrivalTime!!) - TimeEpoch.now()
            val minutes = max(deltaTime.minutes.toInt(), 0)
            labelTexts.add(minutesToDestinationText(minutes.toInt()))
            markers.add(ride.destinations.last().location.toLatLng())
        }
    }

    private fun minutesToDriverArrivedText(minutes: Int): String {
        val clampedMinutes: Int = max(minutes, 0)
        return when (clampedMinutes) {
            1 -> context.getString(R.string.minute_format_to_driver_arrived, clampedMinutes.toLocaleDigits(false))
            else -> context.getString(R.string.minute_format_to_driver_arrived, clampedMinutes.toLocaleDigits(false))
        }
    }

    /**
     * Exactly 1 uses the singular format; 0 and larger values use the plural.
     */
    private fun minutesToDestinationText(minutes: Int): String {
        val clampedMinutes: Int = max(minutes, 0)
        return when (clampedMinutes) {
            1 -> context.getString(R.string.minute_format_to_destination, clampedMinutes.toLocaleDigits(false))
            else -> context.getString(R.string.minute_format_to_destination_plural, clampedMinutes.toLocaleDigits(false))
        }
    }

    /**
     * Any status other than InProgress, including null, removes the safety labels.
     */
    private fun showSafetyStatus() {
        safetyStatus.let { status ->
            when (status) {
                is SafetyStatusViewModel.Status.InProgress -> {
                    showGallaRoLabel(status.address, status.lastLocation)
                }
                else -> {
                    clearTopLabels()
                }
            }
        }
    }

    /**
     * Both safety labels are detached and nulled, so showGallaRoLabel builds fresh ones next time.
     */
    private fun clearTopLabels() = deferredApply {
        topLabel?.let { label -> detach(label); topLabel = null }
        safetyDotLabel?.let { label -> detach(label); safetyDotLabel = null }
    }

    private fun showSeverityLabel(label: LabelContent, coordinates: LatLng) {
        showLabelAt(label, coordinates, label.severityType)
    }

    /**
     * Detaches the origin and destination labels and marks their attributes as no longer attached.
     */
    private fun clearDestinationLabels() = deferredApply {
        destinationAttachedLabel?.let { label ->
            detach(label.first!!)
            destinationAttachedLabel = null
            labelAttributes[label.second]?.let { it.mapLabelAttached = false }
        }
        originAttachedLabel?.let { label ->
            detach(label.first!!)
            originAttachedLabel = null
            labelAttributes[label.second]?.let { it.mapLabelAttached = false }
        }
    }

    private fun showTimeLabel(label: LabelContent, pinPoint: LatLng) {
        // Only TimeLabel content passes; anything else becomes a pair of nulls and the method does
        // nothing. Normal keeps its style, and every other style maps to Alert.
        val labelPair = if (label !is LabelContent.TimeLabel) {
            null
        } else {
            when (label.severityType) {
                LabelStyle.Normal -> Pair(label.title, LabelStyle.Normal)
                else -> Pair(label.title, LabelStyle.Alert)
            }
        } ?: Pair(null, null)

        labelPair.apply {
            // If first is null, do not change last time label!
            if (first != null) {
                val severityLabel = label as? LabelContent.TimeLabel
                // A TimeLabel whose type is null removes the current time label instead of showing
                // one.
                when (severityLabel?.type) {
                    null -> {
                        if (severityLabel != null) {
                            removeLabel()
                        }
                        if (timeLabel != null) {
                            removeLabel()
                        }
                    }
                    else -> showLabelAt(label, pinPoint, second)
                }
            }
        }
    }

    private fun showLabelAt(label: LabelContent, coordinates: LatLng, severity: LabelStyle?) {
        // This copies the layout params of the map layout into frame layout params (the map's
        // overlay is a FrameLayout), sets the copy to wrap_content, then assigns it to the label view.
        val layoutParams = FrameLayout.LayoutParams(mapLayout!!.layoutParams)
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        (selfMapLabel.customView as RideStatusLabelView).apply {
            createLabelUpdater(label, severity).invoke(this)
        }
        // Placement is handed to TimeLabelPlacer once the map is initialized, after the view has
        // its content bound.
        deferredApplyOnInitialize(TimeLabelPlacer(coordinates, this))

        selfLabelView.layoutParams = layoutParams
    }

    /**
     * Works like showLabelAt, but uses the origin or destination view chosen by labelType, always
     * with Normal style, and a placer that also receives that type's attributes.
     */
    private fun showLabelForType(label: LabelContent, coordinates: LatLng, labelType: LabelType) {
        val layoutParams = FrameLayout.LayoutParams(mapLayout!!.layoutParams)
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val mapLabel = when (labelType) {
            OriginLabel -> originMapLabel
            DestinationLabel -> destinationMapLabel
        }
        (mapLabel.customView as RideStatusLabelView).apply {
            createLabelUpdater(label, LabelStyle.Normal).invoke(this)
        }
        val attributes = labelAttributes[labelType]!!
        deferredApplyOnInitialize(DestinationLabelPlacer(coordinates, mapLabel, attributes, labelType, this))

        when (labelType) {
            OriginLabel -> originLabelView.layoutParams = layoutParams
            DestinationLabel -> destinationLabelView.layoutParams = layoutParams
        }
    }

    /**
     * The returned binder is invoked with the label view as receiver.
     */
    private fun createLabelUpdater(label: LabelContent, severity: LabelStyle?): RideStatusLabelView.() -> Unit {
        return RideStatusLabelBinder(label, severity)
    }

    private fun clearOtherPickupOverlays() {
        // Detaches from the current view if there is one, then empties the list and the stored
        // label texts, so collectCheckPointLabels starts its next comparison from nothing.
        otherPickupOverlays.forEach { getView()?.detach(it) }
        otherPickupOverlays.clear()
        labelTexts.clear()
    }

    private fun showGallaRoLabel(gallaRoTopLabelAddress: String, lastLocation: Coordinates?) {
        deferredApplyOnInitialize {
            // Built only when absent; later calls keep the existing view, so a new address does
            // not change text already shown.
            topLabel = topLabel ?: run {
                val currentView = LayoutInflater.from(context).inflate(R.layout.gallaro_top_label, null, false)
                currentView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                currentView.findViewById<TextView>(R.id.gallaRoTopLabelAddressText).apply {
                    text = gallaRoTopLabelAddress
                    isSelected = true
                }
                // On API 21 and lower, the card's elevation is set to 0.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP)
                    currentView.findViewById<CardView>(R.id.gallaRoTopLabelCard).apply { cardElevation = 0F }

                CustomViewHolder(currentView).also { holder ->
                    attach(holder)
                    // Without a last location, the top label is attached but not moved.
                    lastLocation?.let { loc ->
                        positionLabelAbove(holder.customView, projectionHandler.toScreenLocation(loc.toLatLng()))
                    }
                }
            }
            safetyDotLabel = safetyDotLabel ?: run {
                // The red dot is created only when the last location converts to a LatLng;
                // otherwise it stays null and is tried again on the next call.
                if (lastLocation != null && lastLocation.toLatLng() != null) {
                    val currentView = SafetyRedDotView(context)
                    // 54dp square, centered on the projected location.
                    currentView.layoutParams = ViewGroup.LayoutParams(54.dp, 54.dp)
                    CustomViewHolder(currentView).also { holder ->
                        attach(holder)
                        positionLabelCentered(holder.customView, projectionHandler.toScreenLocation(lastLocation.toLatLng()))
                    }
                } else {
                    null
                }
            }
        }
    }

    public fun removeLabel() {
        deferredApply {
            timeLabel?.let { snapshot ->
                detach(snapshot)
                timeLabel = null
            }
        }
    }

    /**
     * Appends the locations to the tracking list first, then adds one overlay per location with
     * the matching bitmap through MarkersAdder; callers clear both lists beforehand.
     */
    private fun showMarkers(
        locations: List<Coordinates>,
        currentCoordinates: ArrayList<Coordinates>,
        overlays: ArrayList<IconOverlay>,
        bitmaps: List<Bitmap>,
        type: Int
    ) {

        currentCoordinates.addAll(locations)
        deferredApply(MarkersAdder(locations, overlays, bitmaps, type))
    }

    private fun clearPickupOverlays() {
        pickupOverlays.forEach { getView()?.detach(it) }
        pickupOverlays.clear()
        pickupCoordinates.clear()
    }

    public fun hideDestinationLocations() {
        destinationOverlays.forEach { getView()?.detach(it) }
        destinationOverlays.clear()
        destinationCoordinates.clear()
    }

    /**
     * Does nothing, leaving linePolylinePoints as it is, when no polyline object is set.
     */
    private fun clearLinePolyline() {
        linePolyLine?.let {
            getView()?.detach(it)
            linePolyLine = null
            linePolylinePoints.clear()
        }
    }

    /**
     * Reattaches the overlay lists kept through onViewDetached.
     */
    private fun attachOverlays() {
        deferredApplyOnInitialize {
            otherPickupOverlays.forEach { attach(it) }
            pickupOverlays.forEach { attach(it) }
            destinationOverlays.forEach { attach(it) }
        }
    }

    private fun detachOverlays() {
        // Forces the default car icon to reload on the next driver update.
        driverMarkerLoaded = false
        deferredApplyOnInitialize {
            val currentLinePolyLine: PolylineOverlay? = getLinePolyLine()
            currentLinePolyLine?.let { detach(it) }
            otherPickupOverlays.forEach { detach(it) }
            pickupOverlays.forEach { detach(it) }
            destinationOverlays.forEach { detach(it) }
            detach(selfMapLabel)
        }
    }

    /**
     * The bounds include every point in the list.
     */
    private fun List<LatLng>.toLatLngBounds(): LatLngBounds {
        val builder = LatLngBounds.Builder()
        forEach { builder.including(it) }
        return builder.build()
    }

    /**
     * The translation moves the view's center onto the point: with left 10, width 100 and center.x
     * 300, translationX is 300 - 60 = 240.
     */
    private fun positionLabelCentered(labelView: View, center: Point) {
        val translation = Point(
            center.x - (labelView.left + labelView.width / 2),
            center.y - (labelView.top + labelView.height / 2)
        )
        labelView.translationX = translation.x.toFloat()
        labelView.translationY = translation.y.toFloat()
    }

    /**
     * Same centering as positionLabelCentered, then 62dp higher, so the label sits above the
     * point.
     */
    private fun positionLabelAbove(labelView: View, anchor: Point) {
        val translation = Point(
            anchor.x - (labelView.left + labelView.width / 2),
            anchor.y - (labelView.top + labelView.height / 2) - 62.dp
        )
        labelView.translationX = translation.x.toFloat()
        labelView.translationY = translation.y.toFloat()
    }

    /**
     * Centers the label horizontally over the point and lifts it by imageHeight plus a 5dp margin:
     * origin (500, 800), width 120 and height 40 give x 440 and y 800 - (40 + 5dp).
     */
    internal fun positionTimeLabel(labelView: View, origin: Point, imageWidth: Int, imageHeight: Int) {
        val margin = 5.dp
        labelView.x = (origin.x - imageWidth / 2).toFloat()
        labelView.y = (origin.y - (imageHeight + margin)).toFloat()
    }

    /**
     * Does nothing until the attributes hold a point and a non-zero width.
     */
    private fun updateTimeLabelPosition(labelView: AbstractMapController, labelAttributes: TimeLabelAttributes, mapCoordinate: CustomViewHolder) {
        labelAttributes.timeLabelPoint?.let { point ->
            if (labelAttributes.timeLabelWidth != 0) {
                val screenCoordinates = labelView.projectionHandler.toScreenLocation(point)
                positionTimeLabel(
                    mapCoordinate.customView,
                    screenCoordinates,
                    labelAttributes.timeLabelWidth,
                    labelAttributes.timeLabelHeight
                )
            }
        }
    }

    /**
     * Each side gets a fixed dp margin plus 10% of the screen length on that axis: on a 1080x2000
     * screen the width share is 108px and the height share 200px, and the fourth value starts from
     * 164dp instead of 70dp.
     */
    private fun buildBoundsUpdate(width: Int, height: Int, bounds: LatLngBounds): CameraUpdate {
        val tempWidthPadding = (width * 0.1).toInt()
        val tempHeightPadding = (height * 0.1).toInt()

        val padding = Padding(
            70.dp + tempWidthPadding,
            70.dp + tempHeightPadding,
            70.dp + tempWidthPadding,
            164.dp + tempHeightPadding
        )
        return CameraUpdate.newLatLngBounds(bounds, padding)
    }

    private fun collectCheckPointLabels(
        checkPoints: List<CheckPoint>, currentStep: Int, ride: Ride,
        labelResources: MutableList<Int?>,
        labelTexts: MutableList<String>,
        markers: MutableList<LatLng>,
    ) {
        for (i in 0 until checkPoints.size) {
            val checkPoint = checkPoints[i]
            var labelText: String
            var labelResource: Int
            val isNext = checkPoint.step == currentStep

            when {
                // The ride's own pickup at the next step gets the ETA label, but only when an
                // arrival estimate exists.
                isNext && checkPoint.goal == CheckPointGoal.PICKUP && ride.id == checkPoint.rideId && ride.driverArrivalEstimation != null -> {
                    labelResource = R.drawable.passenger_origin
                    labelResources.add(R.drawable.passenger_origin)
                    val eta = ride.driverArrivalEstimation!!.toString().toLocaleDigits()
                    labelText = context.getString(R.string.forward_ride_minute_format, eta)
                    labelTexts.add(labelText)
                    markers.add(checkPoint.location.toLatLng())
                }
                // Checkpoints of other rides get other-passenger texts and icons; own checkpoints
                // other than the next pickup add nothing.
                checkPoint.rideId != ride.id -> {
                    if (ride.id == checkPoint.rideId) {
                        if (checkPoint.goal == CheckPointGoal.DROP) {
                            labelText = context.resources.getString(R.string.passenger_drop)
                            labelResource = R.drawable.passenger_destination
                        } else {
                            labelText = context.resources.getString(R.string.passenger_pickup)
                            labelResource = R.drawable.passenger_origin
                        }
                    } else {
                        if (checkPoint.goal == CheckPointGoal.DROP) {
                            labelText = context.resources.getString(R.string.other_passenger_drop)
                            labelResource = R.drawable.other_passenger_destination
                        } else {
                            labelText = context.resources.getString(R.string.other_passenger_pickup)
                            labelResource = R.drawable.other_passenger_origin
                        }
                    }

                    labelResources.add(labelResource)
                    labelTexts.add(labelText)
                    markers.add(checkPoint.location.toLatLng())
                }
            }
        }

        // this.labelTexts is the field, which the local list shadows; only a change clears the
        // other-pickup overlays and copies the new texts in.
        if (this.labelTexts != labelTexts) {
            clearOtherPickupOverlays()
            labelTexts.forEachIndexed { index, text ->
                val point = markers[index]
                this.labelTexts.add(text)
            }
        }
    }

    /**
     * Every move reprojects all three time labels, the driver marker and the safety labels, then
     * calls onCameraMove and, with a view attached, cameraMoveListener with the new zoom.
     */
    override fun onCameraMove(cameraPosition: CameraPosition, reason: Mode) {
        super.onCameraMove(cameraPosition, reason)
        deferred { map ->
            updateTimeLabelPosition(map, selfLabelAttributes, selfMapLabel)
            updateTimeLabelPosition(map, labelAttributes[OriginLabel]!!, originMapLabel)
            updateTimeLabelPosition(map, labelAttributes[DestinationLabel]!!, destinationMapLabel)
            driverMarker.cameraUpdated(map)
            positionSafetyLabels(map)
        }

        onCameraMove?.invoke()

        if (getView() != null) cameraMoveListener?.invoke(cameraPosition.zoom)
    }

    private fun positionSafetyLabels(mapView: AbstractMapController) {
        (safetyStatus as? SafetyStatusViewModel.Status.InProgress)?.let {
            it.lastLocation?.let {
                val latLng = it.toLatLng()
                if (latLng != null) {
                    safetyDotLabel?.let {
                        it.customView?.let {
                            positionLabelCentered(it, mapView.projectionHandler.toScreenLocation(latLng))
                        }
                    }
                    topLabel?.let {
                        it.customView?.let {
                            positionLabelAbove(it, mapView.projectionHandler.toScreenLocation(latLng))
                        }
                    }
                }
            }
        }
    }

    /**
     * On idle, only the driver marker and the safety labels are refreshed.
     */
    override fun onCameraIdle(reason: Mode, projectionHandler: ProjectionHandler) {
        super.onCameraIdle(reason, projectionHandler)
        deferred { map ->
            driverMarker.cameraUpdated(map)
            positionSafetyLabels(map)
        }
    }

    override fun onCameraMoveStarted(reason: Mode, projectionHandler: ProjectionHandler) {
        // Only moves with reason Mode.API_GESTURE update the last touch time.
        if (reason == Mode.API_GESTURE) {
            updateLastMapTouch()
        }
        super.onCameraMoveStarted(reason, projectionHandler)
    }

    //region Getters/Setters
    public var getLastMapTouchTime: Long = System.currentTimeMillis()
        /**
         * Starts at construction time and changes only through updateLastMapTouch.
         */
        private set

    public fun updateLastMapTouch() {
        getLastMapTouchTime = System.currentTimeMillis()
    }

    fun getTimeAssistant(): TimeAssistant = timeAssistant
    fun getDriverMarker(): CarMarker = driverMarker
    fun getOnCameraMove(): (() -> Unit)? = onCameraMove
    fun setOnCameraMove(lambda: (() -> Unit)?) { onCameraMove = lambda }
    fun getLinePolyLine(): PolylineOverlay? = linePolyLine
    fun setLinePolyLine(value: PolylineOverlay?) { linePolyLine = value }
    public fun getLinePolylinePoints(): List<LatLng> = linePolylinePoints

    //endregion

    companion object {
        /**
         * Preference key for the persisted driver marker URL.
         */
        private const val DRIVER_MAP_MARKER_LATEST_URL = "DRIVER_MAP_MARKER_LATEST_URL"
    }

    /**
     * Selects which shared label view and attributes entry an origin or destination label uses.
     */
    enum class LabelType { OriginLabel, DestinationLabel }

    /**
     * Mutable per-label state read by updateTimeLabelPosition and clearDestinationLabels; while
     * the width is 0, the label is not repositioned.
     */
    data class TimeLabelAttributes(
        var mapLabelAttached: Boolean = false,
        var timeLabelPoint: LatLng? = null,
        var timeLabelWidth: Int = 0,
        var timeLabelHeight: Int = 0
    )
}
