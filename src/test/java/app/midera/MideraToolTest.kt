package app.midera

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrerex.midera.ui.mockpielist.MideraActivity
import midera.internal.MideraEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MideraToolTest {

    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

    private val application get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // The tool's engine is one object for the whole run: no later test may find mocking on.
        MideraController.setMockingEnabled(application, false)
    }

    /** Opens the tool as its user does: a tap on the notification that the app's start posts. */
    private fun openToolFromItsNotification(): ActivityController<MideraActivity> {
        val notification = shadowOf(application.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getCharSequence(Notification.EXTRA_TITLE) == "Midera!" }
        notification.contentIntent.send()
        val intent = shadowOf(application).nextStartedActivity
        return Robolectric.buildActivity(MideraActivity::class.java, intent).setup().also { StartSetup.settle(300) }
    }

    private fun RecyclerView.rowTitled(title: String): View? = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(ViewIds.title)?.text?.toString() == title }

    @Test
    fun aRequestOfTheAppIsListedInTheToolAndAnsweredByTheResponseItsUserPicks() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle(timeoutMillis = 500)

        // Mocking is off at the start: the user turns it on in the tool's screen.
        val first = openToolFromItsNotification()
        assertTrue(StartSetup.texts(first.get()).containsAll(listOf("Mocking enabled", "No requests waiting")))
        first.get().findViewById<Switch>(ViewIds.midera_enabled).performClick()
        assertTrue(MideraController.isMockingEnabled())
        first.pause().stop().destroy()

        val phoneNumber = "09125550071"
        main.findViewById<EditText>(app.auth.ViewIds.loginEdittext).apply {
            setText(phoneNumber)
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }

        // The sign-in request waits in the tool's list, under the rule that matched it.
        val tool = openToolFromItsNotification().get()
        val requests = tool.findViewById<RecyclerView>(ViewIds.matched_requests_recyclerview)
        val signIn = "POST ${StartSetup.backend.baseUrl()}v2.2/user"
        StartSetup.settle { requests.rowTitled(signIn) != null }
        assertTrue(StartSetup.texts(tool).contains("Any request"))
        requests.rowTitled(signIn)!!.findViewById<View>(ViewIds.midera_result_view).performClick()

        // Its answers open over the list: the rule's response, picked by the user.
        fun serverError() = tool.findViewById<RecyclerView?>(ViewIds.matched_results_recyclerview)?.rowTitled("Server error")
        StartSetup.settle { serverError() != null }
        serverError()!!.findViewById<View>(ViewIds.midera_result_view).performClick()

        // The app gets the picked answer, not the server's: the sign-in screen shows its message.
        StartSetup.settle { ShadowToast.getTextOfLatestToast() == "The server could not answer" }
        assertEquals("The server could not answer", ShadowToast.getTextOfLatestToast())
        // The tool goes back to its list, where other waiting requests stay to be answered.
        StartSetup.settle { tool.supportFragmentManager.findFragmentByTag("MideraResponseFragment") == null }
        assertTrue(!tool.isFinishing && StartSetup.texts(tool).contains("No requests waiting"))
        assertNull(StartSetup.backend.codeSentTo(phoneNumber))
        assertEquals(R.id.login_view, main.getNavController().currentDestination?.id)

        // Through its rules' screens the user makes that response the rule's own answer...
        val rules = openToolFromItsNotification()
        rules.get().findViewById<View>(ViewIds.edit_rules_btn).performClick()
        fun tap(screen: String, title: String) {
            fun row() = rules.get().supportFragmentManager.findFragmentByTag(screen)?.view
                ?.findViewById<RecyclerView>(if (screen == "MideraEditRuleFragment") ViewIds.matched_results_recyclerview else ViewIds.rules_list_recyclerview)
                ?.rowTitled(title)
            StartSetup.settle { row() != null }
            row()!!.findViewById<View>(ViewIds.midera_result_view).performClick()
        }
        tap("MideraGroupListFragment", "Errors")
        tap("MideraRuleListFragment", "Any request")
        tap("MideraEditRuleFragment", "Server error")
        assertEquals("Default set", ShadowToast.getTextOfLatestToast())
        rules.pause().stop().destroy()

        // ...and it answers the next request at once, with nothing waiting in the tool.
        ShadowToast.reset()
        main.findViewById<EditText>(app.auth.ViewIds.loginEdittext).onEditorAction(EditorInfo.IME_ACTION_DONE)
        StartSetup.settle { ShadowToast.getTextOfLatestToast() == "The server could not answer" }
        assertEquals("The server could not answer", ShadowToast.getTextOfLatestToast())
        assertNull(StartSetup.backend.codeSentTo(phoneNumber))
    }

    /** The last rule of the group whose list is open goes: the list shows no rule, and the tool stays up. */
    @Test
    fun aGroupsRuleListShowsNoRuleOnceItsLastRuleGoes() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        StartSetup.settle(timeoutMillis = 500)
        val tool = openToolFromItsNotification().get()
        tool.findViewById<View>(ViewIds.edit_rules_btn).performClick()
        fun list(screen: String) = tool.supportFragmentManager.findFragmentByTag(screen)?.view?.findViewById<RecyclerView>(ViewIds.rules_list_recyclerview)
        StartSetup.settle { list("MideraGroupListFragment")?.rowTitled("Errors") != null }
        list("MideraGroupListFragment")!!.rowTitled("Errors")!!.findViewById<View>(ViewIds.midera_result_view).performClick()
        StartSetup.settle { list("MideraRuleListFragment")?.rowTitled("Any request") != null }

        MideraEngine.removeRules(MideraEngine.getRules().filter { it.group == "Errors" })
        StartSetup.settle(timeoutMillis = 300)
        assertEquals(0, list("MideraRuleListFragment")!!.adapter!!.itemCount)
        assertTrue(!tool.isFinishing)
    }
}
