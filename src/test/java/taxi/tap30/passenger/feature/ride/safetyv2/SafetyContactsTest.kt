package taxi.tap30.passenger.feature.ride.safetyv2

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.recyclerview.widget.RecyclerView
import api.models.DeepLinkNavigator
import app.recycler.MultiLayoutAdapter
import app.safety2.Contact
import backend.signedInOnTheApp
import deeplink.Destination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

/** The device's contacts, as the contact picker hands one back: its number and name. */
class PickedContacts : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME))
            .apply { addRow(arrayOf("0912 555 0242", "Maryam Karimi")) }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SafetyContactsTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun aContactPickedOnTheSafetyPageIsKeptAtTheServerAndListed() {
        StartSetup.backend.signedInOnTheApp("09125550241")
        Robolectric.buildContentProvider(PickedContacts::class.java).create("com.android.contacts")
        // As the side menu's safety row does: its navigator opens the menu activity.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalContext.get().get<DeepLinkNavigator>().navigate(home, Destination.SafetyMenuDestination)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        StartSetup.settle { menu.navController.currentDestination?.id == R.id.safetySettingScreen }
        StartSetup.settle(timeoutMillis = 1_000)

        menu.findViewById<android.view.View>(R.id.safetySettingContactCardView).performClick()
        val picker = shadowOf(menu).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        shadowOf(menu).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/data/1")))
        val listed = { (menu.findViewById<RecyclerView>(R.id.safetySettingContactsRecycler).adapter as MultiLayoutAdapter<*>).items }
        StartSetup.settle { listed().isNotEmpty() }

        val kept = StartSetup.backend.safetyContacts("09125550241").single()
        assertEquals("09125550242", kept.get("phoneNumber").asString)
        assertEquals(listOf(Contact(kept.get("id").asString, "Maryam Karimi", "09125550242")), listed())
        // The list's row takes room on the page (a list 0 px high showed none).
        StartSetup.settle(timeoutMillis = 300)
        assertTrue((menu.findViewById<RecyclerView>(R.id.safetySettingContactsRecycler).getChildAt(0)?.height ?: 0) > 0)
    }
}
