package taxi.tap30.passenger

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.signIn
import app.auth.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import taxi.tap30.core.ui.PrimaryButton
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartPathTest {

    /**
     * Frames come only as settle moves the clock, so the turning loading ring cannot keep
     * Robolectric's looper from ever going idle.
     */
    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Half a second of device time lets the app reach its first page; each test then checks
        // which page that is.
        StartSetup.settle(timeoutMillis = 500)
        return activity
    }

    @Test
    fun freshInstallStartsOnSignInAndAPhoneNumberGetsACodeFromTheServer() {
        val activity = start()
        assertEquals(R.id.login_view, activity.getNavController().currentDestination?.id)
        assertTrue(activity.findViewById<EditText>(ViewIds.loginEdittext).isShown)
        StartSetup.assertReadable(activity.window.decorView)
        // Its button shows no loading ring at rest; while the code is asked for, the ring turns in the button's place.
        val submit = activity.findViewById<PrimaryButton>(ViewIds.loginLoadablebutton)
        val ring = submit.primaryButtonLoadingProgressBar
        assertFalse(ring.isShown)

        // The server's wait before another code may be asked for.
        StartSetup.backend.codeCountdownSeconds = 5
        val phoneNumber = "09121234567"
        activity.findViewById<EditText>(ViewIds.loginEdittext).apply {
            setText(phoneNumber)
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        // The looper runs one task at a time only until the ring shows, so the server's answer is
        // left mostly unhandled and the ring is caught mid-request.
        StartSetup.awaitServer { ring.isShown }
        // Laid out as the next frame lays it out.
        submit.measure(View.MeasureSpec.makeMeasureSpec(submit.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(submit.height, View.MeasureSpec.EXACTLY))
        submit.layout(submit.left, submit.top, submit.right, submit.bottom)
        val button = submit.primaryButtonMaterialButton.let { Rect(it.left, it.top, it.right, it.bottom) }
        // Both rects are bounds within their parents; the button's rect goes in the message so a
        // failure shows where it stood.
        assertTrue("$button", ring.isShown && button.contains(Rect(ring.left, ring.top, ring.right, ring.bottom)))
        StartSetup.settle { activity.getNavController().currentDestination?.id == R.id.confirmation_code_view }

        assertNotNull(StartSetup.backend.codeSentTo(phoneNumber))
        assertEquals(R.id.confirmation_code_view, activity.getNavController().currentDestination?.id)
        // The countdown, drawn, reads within the window, left to right, and counts down.
        StartSetup.frames(activity)
        StartSetup.assertReadable(activity.window.decorView)
        val first = countdown(activity)
        // With a five-second wait and the clock moving only under settle, the first reading lies
        // between 00 : 01 and 00 : 05.
        assertTrue(first, first.matches(Regex("00 : 0[1-5]")))

        // Another code is offered once the wait is over, not before.
        val again = activity.getString(R.string.get_code_again)
        StartSetup.settle(timeoutMillis = 2_000)
        StartSetup.frames(activity)
        // Two seconds of settling move the clock by at least 2000 ms; fixed-width digits let the
        // strings compare as numbers do, e.g. "00 : 02" < "00 : 04".
        assertTrue(countdown(activity) < first)
        assertFalse(StartSetup.texts(activity).contains(again))
        StartSetup.settle { StartSetup.texts(activity).contains(again) }
        assertTrue(StartSetup.texts(activity).contains(again))
        // Puts back the countdown setting changed above, so the backend's other users see the
        // value 60 again.
        StartSetup.backend.codeCountdownSeconds = 60
    }

    /** The code page's countdown as a person reads it: the texts of its line, within the window, left to right, as "mm : ss". */
    private fun countdown(activity: MainActivity): String {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(view: View) {
            if (view is ViewRootForTest) nodes += view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        val texts = nodes.mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.let { node.boundsInWindow to it.joinToString("") } }
            .filter { !it.first.isEmpty }
        // The " : " separator's node marks the countdown's line, and its minutes and seconds are
        // the texts whose centres fall within that line's height.
        val line = texts.first { it.second == " : " }.first
        // Sorting by left edge reads the cells as the eye does, e.g. "00", " : ", "04" joined as
        // "00 : 04", whatever order the semantics tree lists them in.
        val cells = texts.filter { it.first.center.y in line.top..line.bottom }.sortedBy { it.first.left }
        assertTrue("$cells", cells.all { it.first.left >= 0 && it.first.right <= activity.window.decorView.width })
        val read = cells.joinToString("") { it.second }
        // When no "mm : ss" is found, the whole joined text is returned, so a failing assertion
        // shows what was read.
        return Regex("\\d\\d : \\d\\d").find(read)?.value ?: read
    }

    @Test
    fun aKnownNumberSignsInWithItsCodeAndTheSideMenuShowsItsNameAndNumber() {
        val phoneNumber = "09121234568"
        // Makes the number known to the backend, with an account whose name the side menu then
        // shows.
        StartSetup.backend.signIn(phoneNumber)
        StartSetup.backend.account(phoneNumber).apply { firstName = "Nazanin"; lastName = "Hosseini" }
        val activity = start()
        activity.findViewById<EditText>(ViewIds.loginEdittext).apply {
            setText(phoneNumber)
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        // The code typed into the code page's field, once the page shows it.
        fun codeField() = StartSetup.pressables(activity).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        StartSetup.settle { activity.getNavController().currentDestination?.id == R.id.confirmation_code_view && codeField() != null }
        // Sets the field's text through its semantics action, with the code that the backend
        // recorded for this number.
        codeField()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(StartSetup.backend.codeSentTo(phoneNumber)))
        StartSetup.settle { activity.getNavController().currentDestination?.id == R.id.home_view }

        StartSetup.openSideMenu(activity)
        assertEquals(activity.getString(R.string.userTitle, "Nazanin", "Hosseini"), activity.findViewById<TextView>(R.id.drawerMenuPersonName).text.toString())
        // The number is expected in Persian digits.
        assertEquals("۰۹۱۲۱۲۳۴۵۶۸", activity.findViewById<TextView>(R.id.drawerMenuPersonPhone).text.toString())
        // The name reads whole within the drawer.
        StartSetup.assertReadable(activity.findViewById(R.id.navigationMenu))
    }
}
