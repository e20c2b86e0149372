/*
 * A bottom-sheet dialog that edits one profile field (first name, last name or email), picked by
 * the "edit_type" argument. When the view is created it binds its views, clears the shared view
 * model's saved state, and fills the field from observed profile data through ProfileUpdater. The
 * save button or the keyboard's done action calls onSaveProfile, and each saveProfileAction result
 * is folded into four handler classes that lock or unlock the field, show an error or pop the back
 * stack. Those handlers hold the screen and touch its lateinit views, so they may only run after
 * onViewCreated has assigned them.
 */
package taxi.tap30.passenger.feature.profile.controller

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import binding.EditProfileBinding
import com.google.android.material.textfield.TextInputLayout
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.resources10.EditType
import app.resources10.LayoutIds
import app.resources10.ProfileViewModel
import app.resources10.StringIds
import resource.Resource.Loading
import resource.fold
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.core.ui.snackbar.TopSnackBar
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.extension.viewBound
import app.util3.KeyboardUtils

class EditProfileScreen : BaseBottomSheetDialogFragment(LayoutIds.controller_editprofile) {
    @VisibleForTesting
    val binding by viewBound(BindingFactory)

    /**
     * These views are assigned in onViewCreated from the binding; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @VisibleForTesting
    lateinit var editText: EditText
    @VisibleForTesting
    lateinit var textInputLayout: TextInputLayout
    @VisibleForTesting
    lateinit var saveButton: PrimaryButton
    @VisibleForTesting
    lateinit var toolbarTitle: TextView
    /**
     * Both snack bars are dismissed in onDestroy when set, so neither is left on screen after the
     * dialog goes.
     */
    @VisibleForTesting
    var snackBar: TopSnackBar? = null
    @VisibleForTesting
    var errorSnackBar: TopErrorSnackBar? = null

    /**
     * Parsed on first use. A missing key falls back to FIRST_NAME, an unknown name makes valueOf
     * throw, and a missing arguments bundle makes requireArguments throw.
     */
    val editType: EditType by lazy {
        EditType.valueOf(
            requireArguments().getString(
                "edit_type",
                EditType.FIRST_NAME.toString()
            )
        )
    }

    /**
     * Koin's sharedViewModel takes the instance from the hosting activity, so its state is shared
     * with other screens of that activity.
     */
    val viewModel: ProfileViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            editText = edittextEditprofile
            textInputLayout = edittextEditprofileLayout
            saveButton = smartbuttonEditprofile
            // The qualifier is needed because inside apply a bare toolbarTitle resolves to the
            // binding's view, not to this field.
            this@EditProfileScreen.toolbarTitle = toolbarTitle
        }

        // Runs before the observers below are attached, so whatever it resets is not handed to
        // them on attach.
        viewModel.clearSaved()
        viewModel.observe(viewLifecycleOwner) { state ->
            state.profileData.onLoad(ProfileUpdater(this))
        }

        editText.setOnEditorActionListener(this::onEditorAction)

        // This observer is tied to the view lifecycle, so it stops receiving results once the
        // view is gone; the handlers touch views, which must still be bound.
        viewModel.saveProfileAction.observe(viewLifecycleOwner) { profileResponse ->
            profileResponse?.fold(
                doOnLoading = OnSaveStarted(this),
                doOnSuccess = OnSaveSucceeded(this),
                doOnFail = OnSaveFailed(this),
                doOnInit = OnSaveFinished(this)
            )
        }

        // For names the button follows the text: clearing a first name to "" disables it, and
        // typing "A" enables it again. For email the button stays enabled, so an empty email can
        // be submitted.
        if (editType != EditType.EMAIL) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    saveButton.isEnable(editable != null && editable.isNotEmpty())
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }
            })
        } else {
            saveButton.isEnable(true)
        }
        binding.smartbuttonEditprofile.setOnClickListener(this::onSaveClick)
    }

    /**
     * Snack bars are dismissed before the base class tears the fragment down.
     */
    override fun onDestroy() {
        errorSnackBar?.dismiss()
        snackBar?.dismiss()
        super.onDestroy()
    }

    @VisibleForTesting
    class ProfileUpdater(
        private val screen: EditProfileScreen
    ) :
        (Profile) -> Unit {
        /**
         * Skipped while a save is loading, so a profile update arriving mid-save does not replace
         * the text being saved.
         */
        override fun invoke(p1: Profile) {
            // Don't overwrite the field while a save is in progress.
            if (screen.viewModel.saveProfileAction.value !is Loading) {
                screen.updateProfile(p1)
            }
        }
    }

    @VisibleForTesting
    class OnSaveStarted(
        private val screen: EditProfileScreen
    ) :
        Function0<Unit> {
        /**
         * Only the field is locked here; the button's enabled state is left as it was.
         */
        override fun invoke() {
            screen.editText.isEnabled = false
        }
    }

    @VisibleForTesting
    class OnSaveFailed(private val screen: EditProfileScreen) : Function2<Throwable, String?, Unit> {
        /**
         * Re-enables both the field and the button so the user can retry. A null message falls
         * back to the generic server-error string.
         */
        override fun invoke(p1: Throwable, p2: String?) {
            screen.editText.isEnabled = true
            screen.saveButton.isEnable(true)
            (p2 ?: screen.getString(StringIds.errorparser_serveronknownerror)).apply {
                screen.showError(this)
            }
        }
    }

    @VisibleForTesting
    class OnSaveSucceeded(private val screen: EditProfileScreen) : (Profile) -> Unit {
        /**
         * Success leaves the screen; the field is re-enabled first.
         */
        override fun invoke(p1: Profile) {
            screen.editText.isEnabled = true
            screen.navigateBack()
        }
    }

    @VisibleForTesting
    class OnSaveFinished(private val screen: EditProfileScreen) :
        Function0<Unit> {
        /**
         * The init state only unlocks the field; the button is not touched.
         */
        override fun invoke() {
            screen.editText.isEnabled = true
        }
    }

    /**
     * Returning true consumes the done action. Other actions return false so default handling
     * continues. This path ignores the button's enabled state, so an empty name can still be
     * submitted from the keyboard.
     */
    private fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?) =
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                saveProfile()
                true
            }
            else -> false
        }

    private fun onSaveClick(view: View) {
        saveProfile()
    }

    /**
     * The keyboard is hidden only while the fragment is attached to an activity.
     */
    fun navigateBack() {
        activity?.apply {
            KeyboardUtils.hideKeyboard(this)
        }
        findNavController().popBackStack()
    }

    /**
     * The text is sent untrimmed, together with the field type chosen for this screen.
     */
    fun saveProfile() {
        viewModel.onSaveProfile(editText.text.toString(), editType)
    }

    /**
     * Sets the title, the hint and the current value for the chosen field; a null value shows as
     * an empty field.
     */
    fun updateProfile(profile: Profile) {
        when (editType) {
            EditType.FIRST_NAME -> {
                toolbarTitle.text = getString(StringIds.edit_firstname)
                textInputLayout.hint = getString(StringIds.first_name)
                editText.text =
                    SpannableStringBuilder(profile.firstName ?: "")
            }
            EditType.LAST_NAME -> {
                toolbarTitle.text = getString(StringIds.edit_lastname)
                textInputLayout.hint = getString(StringIds.last_name)
                editText.text =
                    SpannableStringBuilder(profile.lastName ?: "")
            }
            EditType.EMAIL -> {
                toolbarTitle.text = getString(StringIds.edit_email)
                // Below Lollipop the hint is moved onto the EditText and the layout's hint is
                // cleared.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    textInputLayout.hint = ""
                    editText.hint = getString(StringIds.mail)
                } else {
                    textInputLayout.hint = getString(StringIds.mail)
                }
                editText.text =
                    SpannableStringBuilder(profile.email ?: "")
            }
        }
    }

    /**
     * Handed to viewBound, which uses it to create the binding from the fragment's view.
     */
    private object BindingFactory : (View) -> EditProfileBinding {
        override fun invoke(view: View): EditProfileBinding {
            return EditProfileBinding.bind(view)
        }
    }
}
