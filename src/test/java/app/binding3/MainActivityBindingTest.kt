package app.binding3

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.res.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tapsi.passenger.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainActivityBindingTest {
    @Test
    fun inflatesActivityMainAndFindsItsViewsAtThePinnedIds() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Tap30Base)
        val activity = controller.setup().get()
        val binding = MainActivityBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)

        assertSame(binding.root, binding.drawerLayout)
        assertEquals(R.id.fragmentContainerView, binding.fragmentContainerView.id)
        assertEquals(R.id.navigationMenu, binding.navigationMenu.id)
        // the nav host MainActivity finds sits at the number the id classes hold
        assertEquals(ResourceIds.nav_host_fragment, R.id.nav_host_fragment)
        assertNotNull(activity.supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment) as NavHostFragment)
    }
}
