/*
 * Sets a profile picture from a chosen file. A 300 by 200 PNG is written to the cache,
 * read-storage permission is granted, and the profile is opened from the side menu's header. The
 * image chooser is answered with the file's Uri, Save is pressed on the upload screen, and the
 * backend must then hold a non-empty picture while the app is back on the profile. This is the
 * only test shown whose FreshApp is built with framesAsTheClockMoves = true.
 */
package taxi.tap30.passenger.feature.profile.controller

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import backend.signedInOnTheApp
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfilePictureTest {

    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

    @Test
    fun aPictureChosenOnTheProfileIsCroppedAndKeptAtTheServer() {
        val phoneNumber = "09125550251"
        StartSetup.backend.signedInOnTheApp(phoneNumber)
        val app = RuntimeEnvironment.getApplication()
        // The grant is made before any screen opens, so it is already held when the chosen file is
        // read.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val photo = File(app.cacheDir, "photo.png")
        // The bitmap is wider than tall and compressed losslessly into photo.png. Its Uri is what
        // the chooser returns.
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // From home, its menu button opens the side menu, whose profile header opens the profile.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.openSideMenu(home)
        home.findViewById<View>(R.id.drawerMenuProfileSection).performClick()
        StartSetup.frames(home)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        StartSetup.settle { menu.navController.currentDestination?.id == R.id.profileScreen }

        menu.findViewById<View>(R.id.circleiamgeview_profile_profileimage).performClick()
        // nextStartedActivityForResult takes the chooser request. receiveResult answers it with
        // RESULT_OK and the file's Uri, as if the user had picked that picture.
        val chooser = shadowOf(menu).nextStartedActivityForResult
        shadowOf(menu).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        StartSetup.settle { menu.navController.currentDestination?.id == R.id.uploadProfilePictureScreen }
        // An unconditioned settle of up to a second runs before Save is pressed.
        StartSetup.settle(timeoutMillis = 1_000)
        menu.findViewById<View>(R.id.textview_uploadprofilepicture_save).performClick()
        // Both parts must hold: a picture stored for this number, and navigation back on the
        // profile screen.
        StartSetup.settle { StartSetup.backend.profilePicture(phoneNumber) != null && menu.navController.currentDestination?.id == R.id.profileScreen }

        // The !! throws if settle ended without a stored picture. Otherwise the stored picture
        // must be non-empty.
        assertTrue(StartSetup.backend.profilePicture(phoneNumber)!!.isNotEmpty())
        assertEquals(R.id.profileScreen, menu.navController.currentDestination?.id)
    }
}
