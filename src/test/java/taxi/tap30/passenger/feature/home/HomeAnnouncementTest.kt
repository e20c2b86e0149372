package taxi.tap30.passenger.feature.home

import backend.PlayServicesPresent
import backend.signedInOnTheApp
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.ShadowNativeConnectivityListener
import taxi.tap30.passenger.StartSetup

/** The announcement the server publishes for the home page shows on home. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowNativeConnectivityListener::class, PlayServicesPresent::class])
class HomeAnnouncementTest {

    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun startBackend() {
            StartSetup.backend
            org.koin.core.context.stopKoin() // an earlier class's app may have left its Koin up
        }
    }

    @After
    fun tearDown() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theHomePageAnnouncementShowsAsHomesBanner() {
        val backend = StartSetup.backend
        backend.signedInOnTheApp("09125550261")
        backend.addAnnouncement("homePage", JsonObject().apply {
            addProperty("id", "announcement-1")
            addProperty("title", "Safety week")
            add("tag", JsonObject().apply {
                addProperty("type", "TEXT")
                addProperty("clickable", false)
                addProperty("title", "Share your rides with your family this week")
            })
        })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle(timeoutMillis = 15_000) { StartSetup.texts(main).contains("Share your rides with your family this week") }
        assertTrue(StartSetup.texts(main).toString(), StartSetup.texts(main).contains("Share your rides with your family this week"))
    }
}
