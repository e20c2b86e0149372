package taxi.tap30.passenger

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Starts the app as a user would, under Robolectric: its own Application and MainActivity, with
 * the stand-in backend running on this machine. Prints what is on the screen and writes a
 * screenshot to target/start-screen.png. Run with `mvn -B -o test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartApp {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle(timeoutMillis = 3_000)

        val destination = activity.getNavController().currentDestination
        println("== screen: ${destination?.label ?: destination?.displayName}")
        StartSetup.texts(activity).forEach { println("   $it") }

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: $file")
        println("== calls to the backend: ${StartSetup.backend.calls()}")
    }
}
