/*
 * Builds map markers and network objects for the ride preview. Origin and destination coordinates
 * become titled markers, each paired with an optional marker for its address, and
 * createLocationPairs combines both into LocationPairs. A service is copied into its Nto form. A
 * view gets listeners tied to a lifecycle that report layout and visibility changes. The only
 * state is the pair of listener fields held by each lifecycle observer, which resume fills and
 * pause reads.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.res.AddressWithLocation
import app.res.StringResources
import app.location.LocationWithTitle
import app.location.LocationPairs
import app.passenger.AddressWithLocation as AddressWithLocationNto
import app.passenger.TorvaVexServiceNto
import app.map5.PersianDigits
import obtelio.TorvaVexService
import app.pricing3.toSurgePricingNto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * Each coordinate becomes a marker whose id is the coordinate's toString. The second element of
 * each pair is the address marker at the same index, or null when addresses is null or its size
 * differs from the number of destinations.
 */
fun List<Coordinates>.toLocationWithTitle(
    context: Context,
    addresses: List<AddressWithLocation>?
): List<Pair<LocationWithTitle, LocationWithTitle?>> = mapIndexed { index, location ->
    LocationWithTitle(
        position = location.toLatLng(),
        title = if (size == 1) {
            context.getString(StringResources.destination_marker_title_singular)
        } else {
            // With several destinations the title carries a one-based ordinal; for example, the
            // third of three destinations (index 2) gets ordinal 3.
            context.getString(StringResources.destination_marker_title, PersianDigits.getOrdinal(index + 1))
        },
        id = location.toString()
    ) to addresses
        // Addresses are only used when they match the destinations one to one.
        ?.takeIf { addresses.size == size }
        ?.get(index)
        ?.let { addressWithLocation ->
            LocationWithTitle(
                position = addressWithLocation.location.toLatLng(),
                title = addressWithLocation.address,
                id = addressWithLocation.location.toString()
            )
        }
}

/**
 * Copies the service into its Nto form; a null surge, pickup or drop-off list stays null.
 */
fun TorvaVexService.toNto(): TorvaVexServiceNto {
    // All other fields pass through unchanged, and each address entry is rebuilt from its address
    // and location only.
    return TorvaVexServiceNto(
        torvaVexServiceConfig = torvaVexServiceConfig,
        currency = currency,
        key = key,
        isAvailable = isAvailable,
        notAvailableText = notAvailableText,
        disclaimer = disclaimer,
        subtitle = subtitle,
        prices = prices,
        pickupSuggestions = pickupSuggestions,
        surgePricingNto = surgePricingInfo?.toSurgePricingNto(),
        pickUpLocation = pickUpLocation?.let { AddressWithLocationNto(it.address, it.location) },
        dropOffLocations = dropOffLocations?.map { AddressWithLocationNto(it.address, it.location) },
        welcomeItems = welcomeItems
    )
}

/**
 * Calls onChange when the view's top or bottom moves, or when its visibility differs from the last
 * one seen. Listening runs from each ON_RESUME to the next ON_PAUSE.
 */
fun View.onViewSizeChangedListener(
    lifecycleOwner: LifecycleOwner,
    onChange: () -> Unit
) {
    // The observer is never removed, so the listeners are attached again on every resume and
    // detached on every pause.
    lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
        // Holds the listener added at the latest resume so that the pause handler can remove that
        // same instance.
        private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
        private var layoutChangeListener: View.OnLayoutChangeListener? = null

        // Notifies only when the vertical bounds of the view change.
        private fun View.onLayoutChanged(
            onChange: () -> Unit,
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Horizontal moves are ignored; for example, a bottom edge that goes from 100 to 150
            // fires the callback, while a shift of left alone does not.
            if (top != oldTop || bottom != oldBottom) {
                onChange.invoke()
            }
        }

        // Runs on ON_RESUME, despite the method's name.
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onStart() {
            // Notifies whenever the visibility of the view changes.
            object : ViewTreeObserver.OnGlobalLayoutListener {
                /**
                 * Starts at VISIBLE, so a view that is already GONE or INVISIBLE fires on the
                 * first layout pass, while a visible one stays silent.
                 */
                private var lastVisibility = View.VISIBLE
                override fun onGlobalLayout() {
                    if (visibility != lastVisibility) {
                        lastVisibility = visibility
                        onChange.invoke()
                    }
                }
            }.also {
                // Registered on the view tree observer the view has at resume time.
                viewTreeObserver.addOnGlobalLayoutListener(it)
                globalLayoutListener = it
            }
            View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                onLayoutChanged(onChange, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }.also {
                addOnLayoutChangeListener(it)
                layoutChangeListener = it
            }
        }

        // Removes the instances stored by the last resume, so this runs only after a matching
        // ON_RESUME.
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onStop() {
            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            removeOnLayoutChangeListener(layoutChangeListener)
        }
    })
}

/**
 * Origin and destination markers are built independently, and the availability flag is passed
 * through unchanged.
 */
fun createLocationPairs(
    context: Context,
    origin: Coordinates,
    destinations: List<Coordinates>,
    originAddress: AddressWithLocation?,
    destinationAddresses: List<AddressWithLocation>?,
    isTorvaVexAvailable: Boolean,
): LocationPairs {
    return LocationPairs(
        origin.toOriginWithTitle(context, originAddress),
        destinations.toLocationWithTitle(context, destinationAddresses),
        isTorvaVexAvailable
    )
}

/**
 * The origin marker always uses the localized origin title. The address marker is present only
 * when originAddress is not null.
 */
fun Coordinates.toOriginWithTitle(
    context: Context,
    originAddress: AddressWithLocation?
): Pair<LocationWithTitle, LocationWithTitle?> =
    LocationWithTitle(
        position = toLatLng(),
        title = context.getString(StringResources.origin_marker_title),
        id = toString()
    ) to originAddress?.let {
        LocationWithTitle(
            position = originAddress.location.toLatLng(),
            title = originAddress.address,
            id = originAddress.location.toString()
        )
    }
