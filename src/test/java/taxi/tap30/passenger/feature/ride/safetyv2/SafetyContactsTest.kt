package taxi.tap30.passenger.feature.ride.safetyv2

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.graphics.Rect
import android.widget.ImageView
import android.widget.ImageButton
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.signedInOnTheApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

/** The device's contacts, as the contact picker hands one back: its number and name. Only contact 1 is still there. */
class PickedContacts : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME))
            .apply { if (uri.lastPathSegment == "1") addRow(arrayOf("0912 555 0242", "Maryam Karimi")) }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SafetyContactsTest {

    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

    @Test
    fun aContactPickedOnTheSafetyPageIsKeptAtTheServerAndListed() {
        StartSetup.backend.signedInOnTheApp("09125550241")
        Robolectric.buildContentProvider(PickedContacts::class.java).create("com.android.contacts")
        // From home, its menu button opens the side menu, whose safety row opens the safety page.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.openSideMenu(home)
        StartSetup.sideMenuRow(home, home.getString(R.string.menu_safety))
            .performClick()
        StartSetup.frames(home)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        StartSetup.settle { menu.navController.currentDestination?.id == R.id.safetyV2SettingScreen }
        StartSetup.settle(timeoutMillis = 1_000)

        // A contact deleted since it was picked (its row gone) adds nothing; the page stays.
        menu.findViewById<android.view.View>(R.id.safetySettingContactCardView).performClick()
        val gone = shadowOf(menu).nextStartedActivityForResult
        shadowOf(menu).receiveResult(gone.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/data/2")))
        StartSetup.settle(timeoutMillis = 1_000)
        assertEquals(R.id.safetyV2SettingScreen, menu.navController.currentDestination?.id)
        assertTrue(StartSetup.backend.safetyContacts("09125550241").isEmpty())

        menu.findViewById<android.view.View>(R.id.safetySettingContactCardView).performClick()
        val picker = shadowOf(menu).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        shadowOf(menu).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/data/1")))
        // The contact's row on the page, and the contact kept at the server.
        StartSetup.settle { StartSetup.texts(menu).contains("Maryam Karimi") }
        assertTrue(StartSetup.texts(menu).toString(), StartSetup.texts(menu).contains("Maryam Karimi"))
        val kept = StartSetup.backend.safetyContacts("09125550241").single()
        assertEquals("09125550242", kept.get("phoneNumber").asString)
        // The list's row takes room on the page (a list 0 px high showed none).
        assertTrue((menu.findViewById<RecyclerView>(R.id.safetySettingContactsRecycler).getChildAt(0)?.height ?: 0) > 0)
        // The row reads its name first, its delete button after it; the page reads whole.
        val row = menu.findViewById<RecyclerView>(R.id.safetySettingContactsRecycler).getChildAt(0)
        assertTrue(row.findViewById<android.view.View>(R.id.safetyContactNameText).top < row.findViewById<android.view.View>(R.id.safetyContactDeleteIcon).top)
        StartSetup.assertReadable(menu.window.decorView)

        // The how-it-works card opens the safety articles, the first one's title, then its text; Back returns.
        menu.findViewById<View>(R.id.safetySettingHowCard).performClick()
        val list = { menu.findViewById<RecyclerView>(R.id.recyclerview_article_list) }
        StartSetup.settle { list()?.getChildAt(0)?.findViewById<ImageView>(R.id.imageview_safetyarticle_image)?.drawable != null }
        StartSetup.assertReadable(menu.window.decorView)
        // The first article's picture, once loaded, keeps its size: it, its title and its text show whole in the window.
        for (part in listOf(R.id.imageview_safetyarticle_image, R.id.textview_safetyarticle_title, R.id.textview_safetyarticle_content)) {
            val view = list().getChildAt(0).findViewById<View>(part)
            val shown = Rect()
            assertTrue("$view shows $shown", view.getGlobalVisibleRect(shown) && shown.height() == view.height && view.height > 0)
        }
        val articles = StartSetup.texts(menu)
        assertEquals(articles.toString(), listOf(menu.getString(R.string.safety_article_tips_title), menu.getString(R.string.safety_article_tips_content)), articles.take(2))
        // The first article's page reads its title, then its text; its toolbar's back returns to the list, Back to the
        // safety page, and the share-ride article's button (reached from the card again) to the safety page too.
        list().getChildAt(0).performClick()
        StartSetup.settle { menu.findViewById<View>(R.id.textview_articledetail_content)?.isShown == true }
        StartSetup.assertReadable(menu.window.decorView)
        val article = StartSetup.texts(menu)
        assertEquals(article.toString(), listOf(menu.getString(R.string.safety_article_tips_title), menu.getString(R.string.safety_article_tips_content)), article.take(2))
        menu.findViewById<ViewGroup>(R.id.fancytoolbar_article_details).children.first { it is ImageButton }.performClick()
        StartSetup.settle { menu.navController.currentDestination?.id == R.id.articleScreen && list()?.getChildAt(0) != null }
        menu.onBackPressedDispatcher.onBackPressed()
        StartSetup.settle(timeoutMillis = 1_000)
        assertEquals(R.id.safetyV2SettingScreen, menu.navController.currentDestination?.id)
        menu.findViewById<View>(R.id.safetySettingHowCard).performClick()
        StartSetup.settle { list()?.getChildAt(0) != null }
        list().scrollToPosition(3)
        StartSetup.settle { list().findViewHolderForAdapterPosition(3) != null }
        list().findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        StartSetup.settle { menu.findViewById<View>(R.id.button_articledetail_more)?.isShown == true }
        menu.findViewById<View>(R.id.button_articledetail_more).performClick()
        StartSetup.settle { menu.navController.currentDestination?.id == R.id.safetyV2SettingScreen }
        assertEquals(R.id.safetyV2SettingScreen, menu.navController.currentDestination?.id)
    }
}
