/*
 * Shows nearby cars as markers on the home map and keeps them in step with the fragment's
 * lifecycle. On start it observes the car view model. Icon lists are preloaded through Glide and
 * turned into one bitmap per distinct map icon URL, stored by category in carIcons. Location lists
 * go through carUpdater, which creates, moves or removes entries in carMarkers. When
 * isMarkersEnabled holds, map moves show or hide the markers around zoom level 15. On stop every
 * marker is detached from the map and the collections are cleared, so a later start rebuilds them
 * from fresh location updates.
 */
package taxi.tap30.passenger.ride.request.map.container

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import android.app.ActivityManager
import android.content.Context
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import battery.ensureBattery
import carLocation.CarLocationViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalrerex.cartographer.LatLng
import app.common.DestinationConfig
import app.map.marker.AnimatedMarker
import app.map.marker.ListUpdater
import nearby.repository.NearbyDriver
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import taxi.tap30.passenger.feature.home.map.HomeMapState

class SmoothCarMarkerContainer(private val fragment: Fragment) : LifecycleObserver {

    /**
     * A view model for which fetches list of cars and map car icons to
     * their corresponding service categories.
     */
    private val carViewModel by lazy { fragment.getViewModel<CarLocationViewModel>() }
    /**
     * NONE skips synchronisation, so this must only be read from one thread; the lifecycle
     * callbacks and LiveData observers here all run on the main thread.
     */
    private val mapViewModel by lazy(LazyThreadSafetyMode.NONE) { fragment.getSharedViewModel<HomeMapState>() }

    /**
     * To prevent low battery tasks. Where battery is not enough, the view models
     * are not observed.
     */
    private val hasBatteryEnough: Boolean
        get() = fragment.requireContext().ensureBattery()

    private val cars = mutableListOf<NearbyDriver>()

    /**
     * Loaded map car icons keyed by their service category type.
     */
    private var carIcons = mutableMapOf<String, Bitmap>()

    /**
     * Keeps current cars and their corresponding marker.
     */
    private val carMarkers = mutableMapOf<NearbyDriver, AnimatedMarker>()

    /**
     * Updater for the nearby cars shown on the map.
     */
    private val carUpdater =
        ListUpdater<NearbyDriver>(10, { old, new -> old.id == new.id })

    /**
     * Contains a set of the loaded icons to prevent duplicate loading
     */
    private val loadedIconUrls = mutableSetOf<String>()

    /**
     * The view lifecycle owner the observers were registered with, so they are added once per view.
     */
    private var observedViewOwner: LifecycleOwner? = null

    /**
     * Registers [carViewModel] to follow the lifecycle of [fragment] automatically.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun created() {
        // The battery check runs on every start, so markers only appear on a start where the
        // battery is sufficient.
        if (hasBatteryEnough.not()) return
        val owner = fragment.viewLifecycleOwner
        // A stop does not remove the observers, which are tied to the view lifecycle owner. A
        // restart with the same view would otherwise register a second set and process every
        // update twice.
        if (observedViewOwner === owner) return
        observedViewOwner = owner

        // Uses fragment.viewLifecycleOwner, the same owner stored above, so these observers are
        // dropped when the view is destroyed. A new view gets a new owner and passes the identity
        // check.
        carViewModel.observe(fragment.viewLifecycleOwner) { state ->
            val carIcons = state.iconUrls

            // Preload all icons
            for (icons in carIcons) {
                Glide.with(fragment.requireContext())
                    .load(icons.mapCarIconUrl)
                    .preload()

                Glide.with(fragment.requireContext())
                    .load(icons.iconUrl)
                    .preload()
            }

            // map icons to its corresponding url and services
            val resources = carIcons.groupBy { it.mapCarIconUrl }
            // groupBy makes each URL load once even when several categories share it. For example,
            // two categories with the same mapCarIconUrl form one group of two, and both receive
            // the same bitmap.
            for ((url, icons) in resources) {
                // in case we have not loaded it
                if (!loadedIconUrls.contains(url)) {
                    // The URL is marked before the load finishes, so a later emission that arrives
                    // while it is still loading does not start a second request.
                    loadedIconUrls.add(url)
                    Glide.with(fragment.requireContext())
                        .asBitmap()
                        .load(url)
                        .override(DestinationConfig.carsSize, DestinationConfig.carsSize)
                        .into(object : CustomTarget<Bitmap>() {

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                            }

                            override fun onDestroy() {
                                super.onDestroy()
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // Cars of a category whose bitmap has not arrived yet are not
                                // drawn until a later location update, because onAdd finds no icon
                                // for them.
                                icons.forEach { ico ->
                                    this@SmoothCarMarkerContainer.carIcons[ico.categoryType] = resource
                                }
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}

                        })
                }
            }
        }
        // Each location list goes straight to updateCars; markers are only created for categories
        // that already have a bitmap in carIcons.
        carViewModel.carLocations.observe(fragment.viewLifecycleOwner, Observer {
            updateCars(it)
        })

        // isMarkersEnabled is lazy and evaluated once, so the battery, CPU and memory state at
        // first use decides this for the container's lifetime.
        if (isMarkersEnabled) {
            mapViewModel.onMapMoved.observe(
                fragment.viewLifecycleOwner,
                Observer { updateMarkersVisibility() })
        }
    }

    /**
     * Detach all car markers
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun destroyed() {
        // The entries are copied before clearing, so detaching runs over a snapshot inside
        // applyOnMap rather than over the live map.
        val oldMarkers = carMarkers.toList()

        carMarkers.clear()
        cars.clear()
        mapViewModel.applyOnMap {
            oldMarkers.forEach { entry ->
                entry.second.detach(this)
            }
        }
    }

    /**
     * Whether the device has enough battery, processors and memory for moving markers.
     */
    private val isMarkersEnabled by lazy {
        // A failed CPU or memory query counts as passing because getOrNull yields null and the
        // elvis falls back to true; only a successful query that reports a low value disables
        // animation.
        hasBatteryEnough &&
                (runCatching { Runtime.getRuntime().availableProcessors() >= 2 }.getOrNull()
                    ?: true) &&
                (runCatching {
                    val am = fragment.requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val info = ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) }
                    // The threshold is 4 GiB of total device memory; the Int product is widened to
                    // Long before multiplying by 4, which avoids Int overflow.
                    info.totalMem >= (1024 * 1024 * 1024).toLong() * 4
                }.getOrNull()
                    ?: true)

    }

    private fun updateCars(newCars: List<NearbyDriver>) {
        mapViewModel.applyOnMap {
            val map = this
            // Cars are matched by id, so a known id goes to onUpdate and moves its marker. onAdd
            // returns false without creating a marker when the category's bitmap is missing.
            carUpdater.updateWith(newCars,
                onUpdate = {
                    it.forEach { newCar ->
                        carMarkers[newCar]?.locationUpdated(
                            LatLng(
                                latitude = newCar.location.latitude.toDouble(),
                                longitude = newCar.location.longitude.toDouble()
                            )
                        )
                    }
                },

                onAdd = { nearbyDriver ->
                    val drawable = carIcons[nearbyDriver.serviceCategoryType] ?: return@updateWith false
                    val marker = AnimatedMarker(
                        map,
                        drawable,
                        LatLng(nearbyDriver.location.latitude.toDouble(), nearbyDriver.location.longitude.toDouble()),
                        nearbyDriver.location.bearing,
                        visible = isZoomedIn(),
                        id = "carIcon-$drawable",
                        animated = isMarkersEnabled
                    )
                    carMarkers[nearbyDriver] = marker
                    return@updateWith true
                },

                onRemove = { removals ->
                    removals.forEach {
                        // The marker is taken off the map before its entry is dropped, so no
                        // marker stays drawn once nothing holds a reference to it.
                        carMarkers[it]?.detach(map)
                        carMarkers.remove(it)
                    }
                })
        }
    }

    /**
     * At zoom 15 or more the cars are shown; at 14.9 they are hidden, both for new markers and in
     * updateMarkersVisibility.
     */
    private fun isZoomedIn() = mapViewModel.currentPosition().zoom >= 15

    private fun updateMarkersVisibility() {
        carMarkers.toList().forEach {
            // setVisibility is only called when the current state differs from the zoom rule, so
            // map moves that don't cross zoom 15 change nothing.
            if (it.second.isVisible() != isZoomedIn()) {
                it.second.setVisibility(isZoomedIn())
            }
        }
    }
}
