/*
 * Turns incoming URIs into DeepLinkDefinition values and keeps at most one of them pending until
 * the code that consumes it reports it done. parseDeepLink picks a builder by the lowercased
 * scheme and then by host. Ride links read pickup and destination coordinates from query
 * parameters. Other links map a path, or host plus path, through
 * DeepLinkDefinition.Destination.getDeepLinkByUri. setDeepLinkByUri parses and stores only a
 * successful result, currentDeepLink reads the slot, and deepLinkHandled clears it only for a
 * matching definition.
 */
package app.ui.util

import android.net.Uri

import app.util3.getLocation

import com.zalrerex.cartographer.LatLng

import deeplink.Destination
import deeplink.DeepLinkManager
import deeplink.NavRoute

import java.util.Locale

import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

class DeepLinkHandler : DeepLinkManager {

    companion object {
        const val TICKET_ID = "ticketId"
        const val PAYMENT_TRANSACTION_ID = "paymentTransactionId"
    }

    /**
     * Single slot: each setDeepLink replaces any link not yet handled.
     */
    private var pendingDeepLink: DeepLinkDefinition? = null


    override fun setDeepLink(deepLinkDefinition: DeepLinkDefinition) {
        pendingDeepLink = deepLinkDefinition
    }

    override fun setDeepLinkByUri(uri: Uri): DeepLinkDefinition? {
        // A URI that does not parse returns null and leaves the pending link as it was.
        return parseDeepLink(uri)?.also(::setDeepLink)
    }

    override fun currentDeepLink(): DeepLinkDefinition? = pendingDeepLink

    override fun deepLinkHandled(deepLinkDefinition: DeepLinkDefinition) {
        // Compared with equals, so if a different link was stored after this one was read, that
        // newer link stays pending.
        if (pendingDeepLink == deepLinkDefinition) {
            pendingDeepLink = null
        }
    }

    override fun parseDeepLink(uri: Uri): DeepLinkDefinition? {
        return when (uri.scheme?.lowercase(locale = Locale.getDefault())) {
            "http", "https" -> {
                // Web links are accepted only for the listed hosts; any other host gives null. The
                // map host is read as a ride link from its query parameters.
                when (uri.host?.lowercase(locale = Locale.getDefault())) {
                    "app-host.example",
                    "app-host-alt.example",
                    -> {
                        deepLinkFromPath(uri)
                    }
                    "maps.google.com" -> {
                        rideDeepLink(uri)
                    }
                    else -> null
                }
            }
            "tap30",
            "tapsi",
            -> {
                // Unlike the scheme, the host here is matched case-sensitively.
                when (uri.host) {
                    "ride" -> rideDeepLink(uri)
                    "credit" -> creditDeepLink(uri)
                    "support" -> supportDeepLink(uri)
                    "deeplink" -> deepLinkFromPath(uri)
                    "tip" -> tipDeepLink(uri)
                    "bnpl" -> bnplDeepLink()
                    "inbox" -> inboxDeepLink(uri)
                    else -> {
                        // Other hosts are looked up by host and path together
                        uri.host?.let { host ->
                            DeepLinkDefinition.Destination.getDeepLinkByUri(
                                uri = host + uri.path
                            )
                        }
                    }
                }
            }
            "geo" -> {
                uri.getLocation()?.destinationLocation?.let { destination ->
                    DeepLinkDefinition.createForDestinations(LatLng(destination.latitude, destination.longitude))
                }
            }
            else -> {
                null
            }
        }
    }

    private fun deepLinkFromPath(uri: Uri): DeepLinkDefinition? {
        // The path is lowercased and "/deeplink" is stripped, so "/deeplink/Credit" is looked up
        // as "/credit". When the path is null or the lookup gives null, the URI is tried as a ride
        // link instead.
        return uri.path?.lowercase(locale = Locale.getDefault())?.removePrefix("/deeplink")?.let { path ->
            DeepLinkDefinition.Destination.getDeepLinkByUri(uri = path)
            // Expected uri format: {scheme}://{host}[/deeplink/{path}]
        } ?: rideDeepLink(uri)
    }

    private fun rideDeepLink(uri: Uri): DeepLinkDefinition.RideLocationsSelected? {
        // Only the first name present is parsed, so a malformed saddr gives no pickup even when
        // pickup or origin is also set.
        val pickup = parseLatLng(
            uri.getQueryParameter("saddr")
                ?: uri.getQueryParameter("pickup")
                ?: uri.getQueryParameter("origin")
        )

        val destinations = destinationsFrom(uri)
        val service = normalizeService(uri.getQueryParameter("service"))

        // At least one location is needed; a link with neither gives null, not an empty ride.
        if (pickup == null && destinations.isEmpty()) {
            return null
        }

        return DeepLinkDefinition.RideLocationsSelected(
            origin = pickup,
            destinations = destinations,
            serviceKeySelected = service,
            waitingTime = 0,
            hasReturn = false
        )
    }

    private fun parseLatLng(latLng: String?): LatLng? {
        return latLng?.run {
            // Exactly two comma-separated parts are required, so "1,2,3" or "1" gives null.
            val parts = split(",")
            if (parts.size != 2) {
                return null
            }
            val lat = parts[0].toDoubleOrNull()
            val lng = parts[1].toDoubleOrNull()

            if (lat == null || lng == null) {
                return null
            }

            return LatLng(lat, lng)
        }
    }

    private fun destinationsFrom(uri: Uri): List<LatLng> {
        val destinations = mutableListOf<LatLng>()

        // As with the pickup, the first of daddr, dropOff or destination that is present is used;
        // getQueryParameters gives an empty list, not null, for an absent name.
        listOf("daddr", "dropOff", "destination")
            .map { uri.getQueryParameters(it).orEmpty() }
            .firstOrNull { it.isNotEmpty() }
            ?.forEach {
                // Unparseable entries are dropped; valid ones keep their query order.
                val parsed = parseLatLng(it)
                parsed?.let(destinations::add)
            }

        return destinations
    }

    private fun normalizeService(service: String?): String? {
        return service
    }

    private fun creditDeepLink(uri: Uri): DeepLinkDefinition {
        // A missing or non-numeric amount becomes null, and a Credit link is still built.
        val amount = uri.getQueryParameter("amount")?.toLongOrNull()
        return DeepLinkDefinition.Credit(
            amount = amount,
            deepLinkDestination = NavRoute.MenuRoute(Destination.CreditMenuDestination(amount = amount))
        )
    }

    private fun tipDeepLink(uri: Uri): DeepLinkDefinition {
        return DeepLinkDefinition.Tip(
            amount = uri.getQueryParameter("amount")
        )
    }

    private fun bnplDeepLink(): DeepLinkDefinition {
        return DeepLinkDefinition.Destination.Bnpl
    }

    private fun supportDeepLink(uri: Uri): DeepLinkDefinition {
        // A ticket link needs the exact path "/ticket" and an id parameter; anything else opens
        // general Support.
        val ticketId = uri.takeIf { it.path == "/ticket" }?.getQueryParameter("id")
        return if (ticketId != null) {
            DeepLinkDefinition.Ticketing(
                id = ticketId,
                deepLinkDestination = NavRoute.MenuRoute(Destination.TicketDetailsDestination(ticketId = ticketId))
            )
        } else {
            DeepLinkDefinition.Destination.Support
        }
    }

    private fun inboxDeepLink(uri: Uri): DeepLinkDefinition {
        // As with support, only path "/message" with an id opens a single message; otherwise the
        // inbox itself.
        return uri.takeIf { it.path == "/message" }
            ?.getQueryParameter("id")
            ?.let { messageId ->
                DeepLinkDefinition.Destination.InboxMessage(id = messageId)
            } ?: DeepLinkDefinition.Destination.Inbox
    }
}
