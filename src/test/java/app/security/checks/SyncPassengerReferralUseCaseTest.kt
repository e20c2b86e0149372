/*
 * Checks SyncPassengerReferralUseCase with a ReferralService that answers only
 * getPassengerReferralInfo, and throws there when built with null. A successful sync returns the
 * info and puts a PDReferral made from its title and flag into ReferralStore. A failed sync stores
 * nothing, so tryReceive finds no value.
 */
package app.security.checks

import app.data.store.ReferralStore
import app.remote.ReferralService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import taxi.tap30.passenger.datastore.PDReferral
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo
import taxi.tap30.passenger.domain.entity.ReferredUser
import taxi.tap30.passenger.domain.entity.ReferrerRevenue

/** The referral job's info: what the server says of the passenger's referral is kept for the menu's refer-a-driver item. */
class SyncPassengerReferralUseCaseTest {

    private class Server(val info: PassengerReferralInfo?) : ReferralService {
        override suspend fun referDriver(name: String, phoneNumber: String) = error("not asked")
        override suspend fun getReferredUsers(page: Int): List<ReferredUser> = error("not asked")
        /**
         * A null info makes the fetch throw, the way an offline server would.
         */
        override suspend fun getPassengerReferralInfo(): PassengerReferralInfo = info ?: error("offline")
    }

    @Test
    fun fetchedReferralInfoIsKeptAndAFailedFetchKeepsNothing() = runBlocking {
        // As pdReferralModule joins them.
        val store = ReferralStore()
        val info = PassengerReferralInfo(ReferrerRevenue("Per driver", "50,000"), "Refer a driver", true)
        assertEquals(info, SyncPassengerReferralUseCase(Server(info), SetPdReferralUseCase(store)).execute())
        // receive suspends until a value is there; the stored PDReferral keeps the info's text and
        // flag but not the revenue.
        assertEquals(PDReferral("Refer a driver", true), store.observePDReferral().receive())

        val empty = ReferralStore()
        // runCatching absorbs the fetch error so that the store can be checked afterwards.
        runCatching { SyncPassengerReferralUseCase(Server(null), SetPdReferralUseCase(empty)).execute() }
        assertNull(empty.observePDReferral().tryReceive().getOrNull())
    }
}
