/*
 * Keeps nearby-car markers on the map in step with view model data while the fragment is started.
 * On start it registers observers on the fragment's view lifecycle owner: icon url emissions are
 * loaded through Glide into bitmaps keyed by category type, car location lists go through a Differ
 * into marker creation, movement and removal, and map-move events toggle marker visibility at a
 * zoom threshold. A marker is created only once a bitmap for the driver's category is cached. On
 * stop every marker is detached and the collections are cleared.
 */
package taxi.tap30.passenger.ride.request.map.container

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalrerex.cartographer.LatLng
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.passenger.core.map.state.MapStateController
import taxi.tap30.passenger.home.nearby.cars.NearbyCarsViewModel
import taxi.tap30.passenger.home.nearby.cars.marker.CarMarker
import taxi.tap30.passenger.home.nearby.cars.marker.Differ
import taxi.tap30.passenger.ride.request.map.repository.NearbyDriver
import app.common.DestinationConfig as MapIconSizes
import taxi.tap30.passenger.utils.battery.ensureBattery

/**
 * Reads requireContext and viewLifecycleOwner on ON_START, so it must observe a lifecycle that
 * starts only while the fragment has a view and a context.
 */
class CarMarkerContainer(private val fragment: Fragment) : LifecycleObserver {

    /**
     * Filled by Glide callbacks under each icon's categoryType and read by serviceCategoryType
     * when a marker is built.
     */
    private var carIconBitmaps = mutableMapOf<String, Bitmap>()

    private val carViewModel: NearbyCarsViewModel by fragment.viewModel()

    private val mapViewModel: MapStateController by fragment.sharedViewModel()

    private val cars = arrayListOf<NearbyDriver>()

    /**
     * Uses NearbyDriver's own equality, so a location update finds a marker only if the passed
     * driver equals the key stored at creation.
     */
    private val markersByCar = mutableMapOf<NearbyDriver, CarMarker>()

    /**
     * The lambda treats two drivers as the same car whenever their ids match, whatever their
     * locations.
     */
    private val carDiffer = Differ<NearbyDriver>(10) { old, new -> old.id == new.id }

    /**
     * Set that holds already loaded icon urls.
     */
    private val loadedIconUrls = mutableSetOf<String>()

    /**
     * View lifecycle owner the observers are currently registered with.
     */
    private var observedOwner: LifecycleOwner? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun created() {
        val context = fragment.requireContext()
        // When this check fails nothing is registered and observedOwner is left unchanged, so a
        // later start tries again.
        if (!ensureBattery(context)) return
        val owner = fragment.viewLifecycleOwner
        // ON_START can fire many times for one view; the identity check stops duplicate observers,
        // while a recreated view brings a new owner and a fresh registration.
        if (owner === observedOwner) return
        observedOwner = owner

        /**
         * When an icon url is available we will request data from glide.
         * This container will save result bitmaps into [carIconBitmaps] map.
         */
        carViewModel.observe(fragment.viewLifecycleOwner) { viewState ->

            viewState.iconUrls.forEach { icon ->
                /**
                 * Prefetching images
                 */
                Glide.with(fragment.requireContext())
                    .load(icon.mapCarIconUrl)
                    .preload()

                // Both urls are preloaded on every emission, including urls whose bitmaps are
                // already cached.
                Glide.with(fragment.requireContext())
                    .load(icon.iconUrl)
                    .preload()
            }

            /**
             * Sending glide requests.
             */
            viewState.iconUrls.groupBy { it.mapCarIconUrl }
                .forEach { (key, value) ->
                    if (key !in loadedIconUrls) {
                        // The url is recorded before the load finishes; a failed load clears it so
                        // it is requested again on a later emission.
                        loadedIconUrls.add(key)
                        // The bitmap is decoded at a square carsSize by carsSize, once per
                        // distinct map icon url.
                        Glide.with(fragment.requireContext())
                            .asBitmap()
                            .load(key)
                            .override(MapIconSizes.carsSize, MapIconSizes.carsSize)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // All icons in the group share this url, so the one bitmap is
                                    // stored under each of their category types.
                                    value.forEach {
                                        carIconBitmaps[it.categoryType] = resource
                                    }
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)
                                    // Dropping the url lets the next view state emission request
                                    // it again.
                                    loadedIconUrls.remove(key)
                                }

                                override fun onDestroy() {
                                    super.onDestroy()
                                }
                            })
                    }
                }
        }

        /**
         * When new car locations are emitted we will update our cars on map.
         */
        carViewModel.carLocations.observe(fragment.viewLifecycleOwner, Observer { nearbyDrivers ->
            updateCars(nearbyDrivers)
        })

        /**
         * When we observe a onMapMoved event we will hide or show all cars
         * based on zoom level
         */
        mapViewModel.onMapMoved.observe(fragment.viewLifecycleOwner, Observer {
            // Runs on every map move, reading the current zoom each time.
            updateCarVisibility()
        })
    }

    private fun updateCars(updatedCars: List<NearbyDriver>) {
        // Marker changes run inside applyOnMap, whose receiver is handed to CarMarker and detach
        // as this.
        mapViewModel.applyOnMap {
            carDiffer.updateWith(
                updatedCars,

                {
                    it.forEach { car ->
                        markersByCar[car]?.locationUpdated(
                            LatLng(
                                car.location.latitude,
                                car.location.longitude
                            )
                        )
                    }

                },

                { nearbyDriver ->

                    val drawable = carIconBitmaps[nearbyDriver.serviceCategoryType]

                    /**
                     * If bitmap is available we will create a marker object and add it to [markersByCar] map.
                     */
                    if (drawable != null) {
                        // The marker starts visible or hidden according to the zoom at creation
                        // time, and its tag is built from the bitmap's toString.
                        val marker = CarMarker(
                            this,
                            drawable,
                            LatLng(
                                nearbyDriver.location.latitude,
                                nearbyDriver.location.longitude
                            ),
                            nearbyDriver.location.bearing,
                            isZoomedIn,
                            "carIcon-${drawable.toString()}"
                        )
                        markersByCar[nearbyDriver] = marker
                        // Reports whether a marker was created; false means no bitmap is cached
                        // yet for this category.
                        true
                    } else {
                        false
                    }
                },

                { forRemove ->
                    forRemove.forEach { car ->
                        markersByCar[car]?.detach(this)
                        // The entry is removed even when no marker existed for the driver.
                        markersByCar.remove(car)
                    }
                }
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun destroyed() {
        // Copying first lets the map be cleared immediately while the detach calls still reach
        // every old marker.
        val oldMarkers = markersByCar.toList()
        // observedOwner is kept, so a restart with the same view registers no new observers and
        // the existing ones resume feeding updateCars.
        markersByCar.clear()
        cars.clear()
        mapViewModel.applyOnMap {
            oldMarkers.forEach { it.second.detach(this) }
        }
    }

    /**
     * Show all cars on screen if camera is near enough
     * otherwise hide all of them.
     */
    private fun updateCarVisibility() {
        // Only markers whose visibility differs are changed; at zoom 14.5 isZoomedIn is false, so
        // each visible marker is hidden.
        markersByCar.toList().forEach {
            if (it.second.isVisible != isZoomedIn) {
                it.second.setVisibility(isZoomedIn)
            }
        }
    }

    /**
     * At zoom 15.0 cars count as zoomed in, while at 14.9 they do not.
     */
    private val isZoomedIn get() = mapViewModel.currentPosition().zoom >= 15f

}
