/*
 * Checks that deep-link paths map to the menu's destinations: each path goes through
 * getDeepLinkByUri, and a match yields its destination, while an unmatched path yields null.
 */
package taxi.tap30.passenger.domain.util.deeplink

import deeplink.Destination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeepLinkDefinitionTest {
    /**
     * Safe calls make this null when no definition matches or the match carries no destination.
     */
    private fun menuDestinationOf(path: String): Destination? =
        DeepLinkDefinition.Destination.getDeepLinkByUri(path)?.deepLinkDestination?.destination

    @Test fun pathsOpenTheMenuDestinationsMenuActivityHandles() {
        // Slashes around the path and capitals still match, as "/Profile/" shows.
        assertEquals(Destination.ProfileMenuDestination, menuDestinationOf("/Profile/"))
        assertEquals(Destination.DorviRaMenuDestination, menuDestinationOf("refer/driver"))
        assertEquals(Destination.PassengerReferralMenuDestination, menuDestinationOf("refer/passenger"))
        assertEquals(Destination.LoyaltyTiersDestination, menuDestinationOf("loyalty/tierbenefits"))
        assertEquals(Destination.SupportMenuDestination(false), menuDestinationOf("support"))
        // The destination carries the path lower-cased, "tippayment".
        assertEquals(Destination.BankResult("tippayment"), menuDestinationOf("/TipPayment"))
    }

    @Test fun unknownOrEmptyPathsGiveNoDestination() {
        // A prefix of a known path, "refer", matches nothing on its own.
        assertNull(DeepLinkDefinition.Destination.getDeepLinkByUri("refer"))
        assertNull(DeepLinkDefinition.Destination.getDeepLinkByUri("/"))
    }
}
