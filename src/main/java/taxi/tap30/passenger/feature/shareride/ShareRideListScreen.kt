/*
 * Shows the user's share-ride reminder contacts, lets them pick a phone contact to add, and opens
 * a reminder setting screen to add or edit an entry. The view model's state feeds the adapter, the
 * add button and the hint, while its add-reminder live data feeds an error snackbar. Before
 * navigating to the setting screen, the fragment subscribes to ReminderSettingSource and turns the
 * emitted result into an add, update or delete call on the view model. Only one such subscription
 * is held at a time, and it is disposed when the fragment is destroyed.
 */
package taxi.tap30.passenger.feature.shareride

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController
import ui.click.setSafeOnClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.home.items.ShareRideReminderAdapter
import resource.Resource
import app.sharing.ReminderSettingSource
import app.sharing.ShareRideListViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import app.binding3.ShareRideListBinding
import taxi.tap30.passenger.domain.entity.ShareRideReminder
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.ui.controller.ShareRideReminderSettingScreen
import taxi.tap30.passenger.ui.controller.ShareRideReminderSettingScreen.Companion.ReminderOperation
import taxi.tap30.passenger.ui.controller.ShareRideReminderSettingScreen.Companion.OnClickResult as ReminderSettingResult
import taxi.tapsi.passenger.R
import app.util3.setUpAsLinear
import app.util3.toLocaleDigits
import io.reactivex.disposables.Disposable

class ShareRideListScreen : BaseFragment() {

    private val shareRideEventsSource: ReminderSettingSource by inject()
    /**
     * Holds the single live subscription to setting results. It is replaced on each navigation to
     * the setting screen and disposed only in onDestroy, so it stays active while the setting
     * screen is shown.
     */
    private var reminderDisposable: Disposable? = null

    private val shareRideViewModel: ShareRideListViewModel by viewModel()
    private var listAdapter: ShareRideReminderAdapter? = null

    private val viewBinding by viewBound(ShareRideListBinding::bind)

    /**
     * Only the most recent error snackbar is kept, so a new failure dismisses the previous one
     * first.
     */
    private var errorSnackBar: TopErrorSnackBar? = null

    override val layoutId: Int get() = R.layout.controller_shareridelist

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.buttonShareridelist.setSafeOnClickListener {
            pickContact()
        }

        viewBinding.fancytoolbarShareridelist.setNavigationOnClickListener {
            onBackClicked(it)
        }

        viewBinding.buttonShareridelist.enableMode(SmartButton.ButtonStyle.Primary)
        // Rows whose reminder has no id are ignored on click, because the edit path needs the id
        // to update or delete; the id is narrowed with toInt.
        listAdapter = ShareRideReminderAdapter {
            it.id?.let { id ->
                showReminderSetting(it.name, it.number, id.toInt(), it.alwaysRemind)
            }
        }
        viewBinding.recyclerviewShareridelist.setUpAsLinear(adapter = listAdapter!!)

        // Only the loaded state of the reminder list is handled; loading and failure states of
        // that list leave the screen unchanged.
        shareRideViewModel.observe(this) {
            it.shareRideReminderList.onLoad { reminderList ->
                updateList(reminderList)
            }
        }

        // Only failures of the add request are acted on; other states of this live data reach
        // observeFailureMessages but are ignored there.
        shareRideViewModel.addShareRideReminderLiveData().observe(viewLifecycleOwner) { response ->
            observeFailureMessages(response)
        }
    }

    override fun onDestroy() {
        reminderDisposable?.dispose()
        reminderDisposable = null
        super.onDestroy()
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun observeFailureMessages(response: Resource<Any>) {
        // A failure with a null cause shows nothing.
        response.onFailed { _, cause ->
            cause?.let {
                errorSnackBar?.dismiss()
                errorSnackBar =
                    TopErrorSnackBar.make(viewBinding.layoutShareridelistRoot, cause, true)
                errorSnackBar?.show()
            }
        }
    }

    private fun pickContact() {
        val uri = Uri.parse(
            "content://contacts"
        )
        val pickContactIntent = Intent(
            Intent.ACTION_PICK,
            uri
        )
        // The phone content type limits the picker to phone entries, so the returned row is
        // expected to carry a number column.
        pickContactIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        // 312 is the request code that onActivityResult checks to recognise this pick's result.
        startActivityForResult(pickContactIntent, 312)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 312 && resultCode == Activity.RESULT_OK && data != null) {
            val contactData = data.data ?: return
            val notNullPermissionsArray = arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.PhoneLookup.DISPLAY_NAME
            )
            // Only the number and display name columns are queried; the cursor is null when the
            // fragment has no activity.
            val cursor = activity?.contentResolver?.query(contactData, notNullPermissionsArray, null, null, null)
            // The finally block closes the cursor even if a column lookup throws; an empty cursor
            // yields null to null, which skips the add.
            val (number, name) = try {
                if (cursor?.moveToFirst() == true) {
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) to
                        cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))
                } else {
                    null to null
                }
            } finally {
                cursor?.close()
            }
            // Newly picked contacts enter the setting screen with alwaysRemind false.
            if (name != null && number != null) showAddReminderSetting(name, number, false)
        }
    }

    private fun updateList(list: List<ShareRideReminder>) {
        listAdapter?.updateAdapter(list)
        // Five entries is the cap. At five or more the add button is hidden; below five the hint
        // shows how many remain, so 3 entries gives 2, written in locale digits.
        if (list.size >= 5) {
            viewBinding.buttonShareridelist.visibility = View.GONE
            viewBinding.textviewShareridelistHint.text = getString(R.string.share_ride_list_full)
        } else {
            viewBinding.buttonShareridelist.visibility = View.VISIBLE
            resources?.let {
                viewBinding.textviewShareridelistHint.text = it.getString(
                    R.string.hint_addnumber,
                    (5 - list.size).toLocaleDigits(false)
                )
            }
        }
    }

    private fun showAddReminderSetting(name: String, number: String, isRemindMeAlways: Boolean) {
        val bundle = ShareRideReminderSettingScreen.createShareRideReminderSettingControllerBundle(
            number = number,
            name = name,
            isEditMode = false,
            alwaysRemind = isRemindMeAlways
        )

        // The subscription is stored before navigating, so it is in place when the setting screen
        // reports back; a later pick disposes the earlier one before replacing the reference.
        reminderDisposable?.dispose()
        reminderDisposable = shareRideEventsSource.observe()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // Name and number are captured from this pick, so the result is applied to the
                // contact that opened the setting screen.
                onReminderSettingAdded(name, number, it)
            }, {
                logAddError(it)
            })

        findNavController().navigate(
            R.id.action_share_ride_list_to_share_ride_reminder_setting,
            bundle
        )
    }

    private fun logAddError(error: Throwable?) {
        Log.e("ShareRideListScreen", "Error occurred in clicked $error", error)
    }

    private fun onReminderSettingAdded(
        name: String,
        number: String,
        settingResult: ReminderSettingResult
    ) {
        when (settingResult.operation) {
            ReminderOperation.ADD -> {
                shareRideViewModel.addShareRideItem(
                    name = name,
                    number = number,
                    enable = settingResult.alwaysRemind
                )
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * This is the edit flow: it opens the setting screen in edit mode with the row's current
     * values and routes the result to update or delete by id.
     */
    private fun showReminderSetting(name: String, number: String, id: Int, isRemindMeAlways: Boolean) {
        val bundle = ShareRideReminderSettingScreen.createShareRideReminderSettingControllerBundle(
            number = number,
            name = name,
            isEditMode = true,
            alwaysRemind = isRemindMeAlways
        )

        // Disposing first keeps a single listener, so a result is never applied to both an earlier
        // pick and this row.
        reminderDisposable?.dispose()
        reminderDisposable = shareRideEventsSource.observe()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                onReminderSettingUpdated(id, it)
            }, {
                logReminderError(it)
            })

        findNavController().navigate(
            R.id.action_share_ride_list_to_share_ride_reminder_setting,
            bundle
        )
    }

    private fun logReminderError(error: Throwable?) {
        Log.e("ShareRideListScreen", "Error occurred in clicked $error", error)
    }

    private fun onReminderSettingUpdated(
        id: Int,
        settingResult: ReminderSettingResult
    ) {
        // Only UPDATE and DELETE change the row; any other operation is ignored in the edit flow.
        when (settingResult.operation) {
            ReminderOperation.UPDATE -> {
                shareRideViewModel.updateShareRideItem(
                    id = id,
                    enable = settingResult.alwaysRemind
                )
            }
            ReminderOperation.DELETE -> {
                shareRideViewModel.deleteShareRideItem(id = id)
            }
            else -> { // do-nothing
            }
        }
    }

    companion object
}
