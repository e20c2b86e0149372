/*
 * Seeds the backend with an announcement for a placement key, as a Gson object, before
 * MainActivity is built, then checks what home shows for it. The homePage case waits up to fifteen
 * seconds for the tag's title text to appear among the activity's texts. The fullPage case instead
 * waits for the app to start FragmentActivity, builds that activity from the captured intent, and
 * checks that the title, body and got-it button read in that order.
 */
package taxi.tap30.passenger.feature.home

import android.content.Intent
import backend.signedInOnTheApp
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.StartSetup
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp
import taxi.tapsi.passenger.R

/** The announcement the server publishes for the home page shows on home. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeAnnouncementTest {

    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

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
        // Asserts again after the wait, with every text on screen as the failure message if the
        // banner never showed.
        assertTrue(StartSetup.texts(main).toString(), StartSetup.texts(main).contains("Share your rides with your family this week"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFullPageAnnouncementOpensFromHomeAndReadsItsTitleThenItsTextThenItsButton() {
        val backend = StartSetup.backend
        backend.signedInOnTheApp("09125550262")
        backend.addAnnouncement("fullPage", JsonObject().apply {
            addProperty("id", "announcement-2")
            addProperty("title", "Safety week")
            addProperty("image", "")
            addProperty("body", "Share your rides with your family this week")
            addProperty("displayLimit", 3)
        })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var opened: Intent? = null
        StartSetup.settle(timeoutMillis = 15_000) {
            // nextStartedActivity removes each intent it returns, and generateSequence stops at
            // the first null, so each pass drains the queue and keeps only an intent aimed at
            // FragmentActivity. The elvis operator holds on to a found intent, since it cannot be
            // read from the queue again.
            opened = opened ?: generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == FragmentActivity::class.java.name }
            opened != null
        }
        val page = Robolectric.buildActivity(FragmentActivity::class.java, opened).setup().get()
        StartSetup.settle { "Safety week" in StartSetup.texts(page) }
        StartSetup.assertReadable(page.window.decorView)
        val texts = StartSetup.texts(page)
        val order = listOf("Safety week", "Share your rides with your family this week", page.getString(R.string.btn_got_it)).map(texts::indexOf)
        // A missing later text gives -1, which breaks the sorted order, so this checks that each
        // text is present as well as their order.
        assertTrue(texts.toString(), order.first() >= 0 && order == order.sorted())
    }
}
