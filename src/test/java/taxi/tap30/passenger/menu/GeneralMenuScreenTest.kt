package taxi.tap30.passenger.menu

import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import backend.signedInOnTheApp
import deeplink.Destination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.ShadowNativeConnectivityListener
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowNativeConnectivityListener::class])
class GeneralMenuScreenTest {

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
    fun theDrawerListsTheMenuAndItsProfileHeaderOpensTheProfileOnceTheDrawerHasClosed() {
        StartSetup.backend.signedInOnTheApp("09125550032")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle(timeoutMillis = 1_000)
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        // Robolectric draws no frames, so the drawer's slides are finished at once.
        drawer.openDrawer(Gravity.START, false)
        StartSetup.settle(timeoutMillis = 500)
        assertEquals(9, main.findViewById<RecyclerView>(R.id.drawerMenuItemsRecycler).adapter?.itemCount)

        main.findViewById<View>(R.id.drawerMenuProfileSection).performClick()
        drawer.closeDrawer(Gravity.START, false)
        StartSetup.settle(timeoutMillis = 500)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, opened.component?.className)
        assertTrue(opened.getSerializableExtra("menu_destination") is Destination.ProfileMenuDestination)
    }
}
