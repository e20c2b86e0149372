/*
 * Lets the passenger manage safety contacts and the contact-sharing option, and shows or hides an
 * alarm card from the safety status. Contacts come from the system contact picker and are sent to
 * the contact view model through onActivityResult. That view model's state then refills the two
 * recycler lists and the contact-limit card. The adapters are installed once in setupViews, and
 * showContacts and showOptions cast them back, so setup must finish before any state is observed.
 * A single progress spinner is shown before each add or delete call and is hidden on the next
 * Success or error.
 */
package taxi.tap30.passenger.feature.ride.safetyv2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.navigation.fragment.findNavController
import app.util3.taggedHolder
import resource.Loading
import resource.Success
import app.safety4.openToSafetyConfirmation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ride.safety.SafetyRequestViewModel
import app.ride.safety.SafetySettingViewModel
import app.ride.safety.SafetyStatusViewModel
import app.recycler.MultiLayoutAdapter
import app.recycler.ItemBuilder
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.R
import app.binding.FragmentSafetySettingBinding
import app.binding.SafetyContactItemBinding
import app.binding.SafetySettingOptionBinding
import app.safety2.Contact
import app.safety2.Option
import app.common.syncDeviceTimeWithServer
import views.gone
import views.visible

class SafetySettingScreen : BaseFragment() {
    /**
     * Obtained with Koin's plain inject instead of the viewModel delegate. It feeds the contact
     * and option lists and errors, and it receives the add, delete and option-change calls.
     */
    private val contactViewModel: SafetySettingViewModel by inject()
    private val safetyViewModel: SafetyStatusViewModel by viewModel()
    private val optionsViewModel: SafetyRequestViewModel by viewModel()

    override val layoutId: Int
        get() = R.layout.fragment_safety_setting

    private val viewBinding by viewBound { FragmentSafetySettingBinding.bind(it) }

    /**
     * setupViews must run before observeViewModels, because the observers cast the recycler
     * adapters that setupViews installs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViews()
        setupClickListeners()
        observeViewModels()
    }

    private fun setupToolbar() {
        viewBinding.safetySettingToolbar.setNavigationOnClickListener {
            pressBackOnActivity()
        }
    }

    private fun setupViews() {
        // Starts the card in its empty-list state until the first Success reports the real contact
        // count.
        updateShareLimit(0)
        setupContactsList()
        setupOptionsList()
    }

    private fun setupOptionsList() {
        viewBinding.safetySettingOptionsRecycler.adapter = MultiLayoutAdapter<Option>().apply {
            addLayout(ItemBuilder(Option::class, R.layout.item_safety_setting_option) { option ->
                val itemBinding = taggedHolder { SafetySettingOptionBinding.bind(this) }
                itemBinding.safetyOptionTitleText.text = option.title
                itemBinding.safetyOptionRadioBtn.isChecked = option.selected
                setOnClickListener {
                    // Tapping the selected option does nothing. Otherwise every item is rewritten
                    // so that only items whose value equals the tapped one are selected. For
                    // example, with A selected among A, B and C, tapping C leaves A and B false
                    // and C true. The whole list is then redrawn, and only after that is the
                    // change sent.
                    if (!option.selected) {
                        this@apply.items.forEach { item -> item.selected = item.value == option.value }
                        this@apply.notifyDataSetChanged()
                        contactViewModel.changeSafetyContactOption(option.value)
                    }
                }
            })
        }
    }

    private fun setupContactsList() {
        viewBinding.safetySettingContactsRecycler.adapter = MultiLayoutAdapter<Contact>().apply {
            addLayout(ItemBuilder(Contact::class, R.layout.item_safety_contact) { contact ->
                val itemBinding = taggedHolder { SafetyContactItemBinding.bind(this) }
                itemBinding.safetyContactNameText.text = contact.name
                itemBinding.safetyContactNumberText.text = contact.phoneNumber
                itemBinding.safetyContactDeleteIcon.setOnClickListener {
                    // The spinner shown here is cleared only by a later Success or error from the
                    // contact view model.
                    showLoading()
                    contactViewModel.deleteSafetyContact(contact.id)
                }
            })
        }
    }

    private fun observeViewModels() {
        // Loading shows the spinner, and Success hides it and refreshes both lists. Any other
        // value of safetyShareSetting leaves the views as they are, because errors come through
        // errorSingleLiveEvent.
        contactViewModel.observe(viewLifecycleOwner) { state ->
            val safetyShareSetting = state.safetyShareSetting
            if (safetyShareSetting == Loading) {
                showLoading()
            } else if (safetyShareSetting is Success) {
                hideLoading()
                showContacts(safetyShareSetting.data.contacts)
                showOptions(safetyShareSetting.data.options)
            }
        }
        contactViewModel.errorSingleLiveEvent.observe(viewLifecycleOwner) {
            hideLoading()
            // The spinner is hidden even when the error is null, but only a non-null error is
            // shown.
            it?.run(this::showError)
        }

        safetyViewModel.observe(viewLifecycleOwner) {
        }
        val status = safetyViewModel.status
        // The card is visible only when V3 is enabled, enable is true and the status is either
        // InProgress or Enabled with a live expiry. Every other combination hides it, and
        // currentState is read at the moment each status arrives.
        status.observe(viewLifecycleOwner) { safetyStatus ->
            when {
                !safetyViewModel.currentState.isSafetyV3Enabled -> viewBinding.safetySettingAlarmCard.gone()
                else -> {
                    safetyViewModel.currentState.penaltyState
                    if (safetyViewModel.currentState.enable) {
                        when (safetyStatus) {
                            is SafetyStatusViewModel.Status.Enabled -> {
                                val expiredAt = safetyStatus.expiredAt
                                // The expiry is first moved onto server time. A null expiry, or a
                                // diffToNow of zero or less, hides the card.
                                if (expiredAt != null && expiredAt.syncDeviceTimeWithServer().diffToNow() > 0L) {
                                    viewBinding.safetySettingAlarmCard.visible()
                                } else {
                                    viewBinding.safetySettingAlarmCard.gone()
                                }
                            }
                            is SafetyStatusViewModel.Status.InProgress -> viewBinding.safetySettingAlarmCard.visible()
                            SafetyStatusViewModel.Status.Idle -> viewBinding.safetySettingAlarmCard.gone()
                        }
                    } else {
                        viewBinding.safetySettingAlarmCard.gone()
                    }
                }
            }
        }
    }

    private fun showContacts(items: List<Contact>) {
        // The limit card is updated from the new count before the list itself is refreshed.
        updateShareLimit(items.size)
        viewBinding.safetySettingContactsRecycler.adapter.apply {
            (this as MultiLayoutAdapter<Contact>).setItemsAndNotify(items)
        }
    }

    private fun showOptions(items: List<Option>) {
        viewBinding.safetySettingOptionsRecycler.adapter.apply {
            (this as MultiLayoutAdapter<Option>).setItemsAndNotify(items)
        }
    }

    // Up to three contacts can be added; the card reflects how many are left.
    private fun updateShareLimit(contactsSize: Int) {
        // With 0 contacts, the whole card is clickable and shows the arrow, and the add button is
        // hidden. With 1 or 2, the card is not clickable, the add button appears, and the text
        // carries 3 minus the count, so 1 contact shows "2". With 3 or more, both the card and the
        // add button stop opening the picker, and the limit error is shown.
        with(viewBinding) {
            when {
                contactsSize == 0 -> {
                    safetySettingContactCardView.isClickable = true
                    safetySettingShareGroup.visibility = View.GONE
                    safetySettingShareArrowIcon.visibility = View.VISIBLE
                    safetySettingAddNumberBtn.visibility = View.GONE
                    safetySettingShareLimitDescription.text =
                        resources.getString(R.string.safety_setting_share_description)
                }
                contactsSize < 3 -> {
                    safetySettingContactCardView.isClickable = false
                    safetySettingShareGroup.visibility = View.VISIBLE
                    safetySettingShareArrowIcon.visibility = View.GONE
                    safetySettingAddNumberBtn.visibility = View.VISIBLE
                    safetySettingShareLimitDescription.text =
                        resources.getString(R.string.safety_setting_share_limit_description, (3 - contactsSize).toString())
                }
                else -> {
                    safetySettingContactCardView.isClickable = false
                    safetySettingShareGroup.visibility = View.VISIBLE
                    safetySettingShareArrowIcon.visibility = View.GONE
                    safetySettingAddNumberBtn.visibility = View.GONE
                    safetySettingShareLimitDescription.text =
                        resources.getString(R.string.safety_contact_limit_error)
                }
            }
        }
    }

    fun hideLoading() {
        viewBinding.safetySettingContactProgress.visibility = View.GONE
    }

    fun showLoading() {
        // The arrow is hidden here, and hideLoading does not restore it; only the zero-contact
        // branch of updateShareLimit makes it visible again.
        viewBinding.safetySettingShareArrowIcon.visibility = View.GONE
        viewBinding.safetySettingContactProgress.visibility = View.VISIBLE
    }

    @SuppressLint("Recycle")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results carrying this screen's request code, RESULT_OK and a non-null intent are
        // handled, and all other results are ignored.
        if (requestCode == SAFETY_CONTACT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            data.data?.run {
                // Only the phone number and display name of the picked row are requested.
                val projection: Array<String> =
                    arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME)
                activity?.contentResolver?.query(this, projection, null, null, null)
            }.apply {
                // Every cursor step goes through the null-safe call, so a failed query ends here
                // with no contact added and no spinner shown.
                // The cursor is closed before the view model call, once both values have been
                // read.
                val (number, contactName) = try {
                    // Only the first row is read, and a missing row yields a null pair, which
                    // skips the add below.
                    if (this?.moveToFirst() == true) {
                        this?.getString(this.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) to
                            this?.getString(this.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    } else {
                        null to null
                    }
                } finally {
                    this?.close()
                }
                // The contact is sent with an empty id, and all spaces are stripped from the
                // number, so "12 34 56" becomes "123456".
                if (contactName != null && number != null) {
                    showLoading()
                    contactViewModel.addSafetyContact(Contact("", contactName, number.removeSpace()))
                }
            }
        }
    }

    private fun setupClickListeners() {
        viewBinding.apply {
            safetySettingAddNumberBtn.setOnClickListener {
                // The add button and the card both open the same picker. updateShareLimit decides
                // which of them can be used for the current count.
                openContactPicker()
            }
            safetySettingContactCardView.setOnClickListener {
                openContactPicker()
            }
            safetySettingHowCard.setOnClickListener {
                navigateToArticle()
            }
            safetySettingAlarmCard.setOnClickListener {
                openToSafetyConfirmation()
            }
        }
    }

    private fun openContactPicker() {
        val contacts = Uri.parse("content://contacts")
        val intent = Intent(Intent.ACTION_PICK, contacts)
        // The MIME type limits the picker to phone entries, so the returned URI has the NUMBER
        // column that onActivityResult queries.
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        // The result comes back through onActivityResult and is matched by this request code.
        startActivityForResult(intent, SAFETY_CONTACT_REQUEST_CODE)
    }

    private fun navigateToArticle() {
        findNavController().navigate(R.id.action_safetySettingScreen_to_articleScreen)
    }

    companion object {
        /**
         * This value must match the check in onActivityResult, or picked contacts are ignored.
         */
        private const val SAFETY_CONTACT_REQUEST_CODE = 2051
    }
}

/** The number with its spaces taken out. */
private fun String.removeSpace(): String = replace(" ", "")
