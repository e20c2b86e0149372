/*
 * Shows the passenger's profile and lets them change it, driven by the shared ProfileViewModel's
 * view state. onViewCreated caches the view references, wires the clicks and then subscribes;
 * every state emission updates the refresh spinner, the fields, the accessibility checkboxes and
 * the email-verification banner. Field edits open one edit screen with an edit_type argument. A
 * new picture takes three steps: pick it through CropImage, ask for storage permission, then open
 * the upload screen. The checkboxes stay disabled from creation and during Loading until
 * bindProfile re-enables them with loaded values.
 */
package taxi.tap30.passenger.feature.profile.controller

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ui.click.setSafeOnClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.theartofdev.edmodo.cropper.CropImage
import de.hdodenhof.circleimageview.CircleImageView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.resources10.EditType
import app.resources10.ProfileViewModel
import profile.R
import app.resources10.logChangeProfileImageEvent
import app.resources10.logChangeProfilePropertiesEvent
import resource.Resource.Failure
import resource.Resource.Idle
import resource.Resource.Loading
import resource.Resource.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.extension.viewBound
import binding.ProfileBinding
import taxi.tap30.passenger.feature.profile.widget.ProfileCheckbox
import taxi.tap30.passenger.feature.profile.widget.ProfileFieldView
import app.util3.loadImage
import app.util3.toLocaleDigits
import views.gone
import views.visible
import app.ui.widgets.AlertDialogHelper
import app.ui.widgets.getColorFromTheme
import app.ui.widgets.getDp

class ProfileScreen : BaseFragment() {

    /**
     * Its spinner follows the profile resource state, and pulling it asks the view model to fetch
     * the profile again.
     */
    lateinit var refreshProfileLayout: SwipeRefreshLayout

    override val layoutId: Int = R.layout.controller_profile

    override val applyTopMargin: Boolean
        get() = false

    /**
     * Holds the picked image between onActivityResult and onRequestPermissionsResult, because
     * navigation waits for the permission answer.
     */
    private var pickedImageUri: Uri? = null
    lateinit var name: TextView
    lateinit var firstName: ProfileFieldView
    lateinit var lastName: ProfileFieldView
    lateinit var email: ProfileFieldView
    lateinit var phoneNumber: TextView
    lateinit var profileCircleImageView: CircleImageView
    lateinit var wheelChairCheckbox: ProfileCheckbox
    lateinit var hearingImpairedCheckbox: ProfileCheckbox
    /**
     * Last picture URL handed to Glide, so rebinding an unchanged profile does not start another
     * image load.
     */
    var lastProfileImage: String? = null
    /**
     * Created once and reused on later sign-out clicks; dismissed and cleared in onDestroyView.
     */
    private var signOutDialog: Dialog? = null
    private val viewModel: ProfileViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lateinit fields must be set here, before subscribeOnView below, because the state
        // callbacks read them.
        with(binding) {
            name = textviewProfileName
            firstName = profileNameField
            lastName = profileLastNameField
            email = profileEmailField
            phoneNumber = textviewProfilePhonenumber
            profileCircleImageView = circleiamgeviewProfileProfileimage
            wheelChairCheckbox = checkboxWheelchair
            hearingImpairedCheckbox = checkboxHearingImpairment
            // Inside with(binding) the bare name resolves to the binding's view, so the qualifier
            // is needed to assign the fragment's field.
            this@ProfileScreen.refreshProfileLayout = refreshProfileLayout
            profileToolbar.setNavigationOnClickListener {
                onNavigationClicked()
            }

            logoutCard.setOnClickListener {
                onSignOutClicked()
            }

            profileCircleImageView.setOnClickListener {
                onChangeImageClicked()
            }

            firstName.setOnEditClickListener {
                onFirstNameEditClicked()
            }
            lastName.setOnEditClickListener {
                onLastNameEditClicked()
            }
            email.setOnEditClickListener {
                onEmailEditClicked()
            }
            loadProfileImage()
            // Disabled until bindProfile enables them after a Success, so a toggle cannot be sent
            // before the stored values are shown.
            disableCheckboxes()
            // Sends the checkbox's current isChecked rather than the lambda parameter.
            wheelChairCheckbox.setOnCheckChangedListener { _, isChecked ->
                viewModel.updateInWheelChair(wheelChairCheckbox.isChecked)
            }
            hearingImpairedCheckbox.setOnCheckChangedListener { _, isChecked ->
                viewModel.updateHearingImpaired(hearingImpairedCheckbox.isChecked)
            }
            // Kept hidden until updateEmailVerification has a loaded state to decide from.
            hideEmailVerification()
        }

        // The when sets the spinner and content for each resource kind; the restart check and the
        // banner update after it run on every emission, whatever that kind is.
        viewModel.subscribeOnView { state ->
            when (val profileData = state.profileData) {
                is Success -> {
                    bindProfile(profileData.data)
                    refreshProfileLayout.isRefreshing = false
                }
                is Failure -> {
                    refreshProfileLayout.isRefreshing = false
                    // A Failure without a title only stops the spinner and shows no message.
                    profileData.title?.run {
                        showError(this)
                    }
                }
                Loading -> {
                    disableCheckboxes()
                    refreshProfileLayout.isRefreshing = true
                }
                Idle -> {
                    refreshProfileLayout.isRefreshing = false
                }
            }
            // Acts only when the flag is true: it tells the view model a restart is under way,
            // then closes the activity.
            state.shouldBeRestarted.takeIf { it }?.let {
                viewModel.restartingApp()
                finishActivity()
            }
            // On Idle or Loading this returns early, so the banner keeps its last content.
            updateEmailVerification()
        }

        // The banner's title, colors and button depend on the resend resource as well, so each
        // change redraws it.
        viewModel.resendEmail.observe(viewLifecycleOwner) {
            updateEmailVerification()
        }

        refreshProfileLayout.setOnRefreshListener {
            viewModel.getProfile()
        }

        viewModel.clearSaved()
        // On a failed save that carries a title, the error is shown and the views are rebound from
        // the profile in the current state, so fields and checkboxes fall back to the stored
        // values.
        viewModel.saveProfileAction.observe(viewLifecycleOwner, Observer {
            it?.onFailed { _, title ->
                title?.let {
                    showError(title)
                    (viewModel.currentState as ProfileViewModel.ProfileViewState).profileData.onLoad { profileData ->
                        bindProfile(profileData)
                    }
                }
            }
        })
        // Called last, once every observer above is attached.
        viewModel.viewCreated()
    }

    private fun disableCheckboxes() {
        wheelChairCheckbox.setEnabled(false)
        hearingImpairedCheckbox.setEnabled(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick or any other request code is ignored.
        if (requestCode == RC_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            pickedImageUri = CropImage.getPickImageResultUri(requireActivity(), data)
            // Permission is asked only after an image is chosen; the flow resumes in
            // onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                READ_STORAGE_PERMISSION_CODE
            )
        }
    }

    override fun onDestroy() {
        errorSnackBar?.dismiss()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed with the view, and cleared so the next onSignOutClicked builds a dialog for
        // the new view.
        signOutDialog?.let {
            it.dismiss()
            signOutDialog = null
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == READ_STORAGE_PERMISSION_CODE) {
            val filteredList = grantResults.filter { result -> result == PackageManager.PERMISSION_GRANTED }

            // Navigates only if every requested permission was granted, e.g. one permission with
            // results [GRANTED] gives 1 == 1; an empty result array, as from an interrupted
            // request, does not navigate.
            if (grantResults.isNotEmpty() && filteredList.size == permissions.size) {
                // The upload screen receives the picked URI as a string under the key "uri".
                findNavController().navigate(R.id.action_profile_to_upload_profile_picture_screen,
                    bundleOf("uri" to pickedImageUri.toString())
                )
            }
        }
    }

    private fun pickProfileImage() {
        val intent = CropImage.getPickImageChooserIntent(requireActivity())
        startActivityForResult(intent, RC_PICK_IMAGE)
    }

    /**
     * The same edit screen serves first name, last name and email; edit_type carries the EditType
     * constant's name.
     */
    private fun navigateToEditFirstName() {
        findNavController().navigate(R.id.action_profile_to_edit_profile_screen,
            bundleOf("edit_type" to EditType.FIRST_NAME.name)
        )
    }

    private fun navigateToEditLastName() {
        findNavController().navigate(R.id.action_profile_to_edit_profile_screen,
            bundleOf("edit_type" to EditType.LAST_NAME.name)
        )
    }

    private fun navigateToEditEmail() {
        findNavController().navigate(R.id.action_profile_to_edit_profile_screen,
            bundleOf("edit_type" to EditType.EMAIL.name)
        )
    }

    private fun loadProfileImage() {
        profileCircleImageView.loadImage(placeholder = R.drawable.ic_account_circle_black)
    }

    private fun finishActivity() {
        activity?.finish()
    }

    /**
     * Missing names are shown as empty text, but a null email or phone number leaves the previous
     * text in place. The checkboxes are enabled here.
     */
    private fun bindProfile(profile: Profile) {
        showFirstName(profile.firstName ?: "")
        showLastName(profile.lastName ?: "")
        // The header fills the first_last_name format with both names, using empty strings for
        // missing ones.
        name.text = String.format(resources.getString(R.string.first_last_name), profile.firstName ?: "", profile.lastName ?: "")
        profile.email?.let(::showEmail)
        profile.phoneNumber?.let(::showPhoneNumber)
        hearingImpairedCheckbox.setToggle(profile.hearingImpaired, activeImageColor = true, isTemporal = true)
        wheelChairCheckbox.setToggle(profile.inWheelchair, activeImageColor = true, isTemporal = true)
        wheelChairCheckbox.setEnabled(true)
        hearingImpairedCheckbox.setEnabled(true)

        // Blank URLs and the URL already loaded are skipped, so a refresh with the same picture
        // sends no request. A new URL is recorded first and then loaded with Glide's ALL strategy,
        // which disk-caches both the source data and the decoded image.
        profile.profilePictureUrl
            ?.takeUnless { it.isBlank() }
            ?.takeIf {
                it != lastProfileImage
            }
            ?.let { profileImage ->
                lastProfileImage = profileImage
                Glide.with(requireContext())
                    .load(profileImage)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(profileCircleImageView)
            }
    }

    private fun showFirstName(firstName: String) {
        this.firstName.text = firstName
    }

    private fun showLastName(lastName: String) {
        this.lastName.text = lastName
    }

    private fun showPhoneNumber(phoneNumber: String) {
        this.phoneNumber.text = phoneNumber.toLocaleDigits()
    }

    private fun showEmail(email: String) {
        this.email.text = email
    }

    internal var errorSnackBar: TopErrorSnackBar? = null

    /**
     * Builds the banner from the loaded profile plus viewModel.resendEmail. With no email it hides
     * the banner. Otherwise the color is success when verified, info after a successful resend,
     * and error in every other case.
     */
    private fun updateEmailVerification() {
        with((viewModel.currentState as ProfileViewModel.ProfileViewState)) {
            val data = profileData.data
            val email = data?.email
            // Idle and Loading leave the banner unchanged.
            if (profileData is Idle || profileData is Loading) {
                return
            }

            if (data == null || email == null || email.isBlank()) {
                binding.emailVerificationLayout.gone()
                return
            }

            binding.emailVerificationLayout.visible()

            val verification = data.emailVerified

            /**
             * Set Icon
             */
            binding.emailVerificationIcon.setImageResource(
                if (verification) R.drawable.ic_check_white else 0
            )
            // Same order as the background: verified first, then a sent resend, which shows the
            // icon untinted, then error.
            when {
                verification ->
                    binding.emailVerificationIcon.setColorFilter(requireContext().getColorFromTheme(R.attr.colorSuccess))

                viewModel.resendEmail.value is Success ->
                    binding.emailVerificationIcon.clearColorFilter()

                else ->
                    binding.emailVerificationIcon.setColorFilter(requireContext().getColorFromTheme(R.attr.colorError))
            }

            /**
             * Set background
             */
            val colorBase = if (verification) {
                requireContext().getColorFromTheme(R.attr.colorSuccess)
            } else {
                if (viewModel.resendEmail.value is Success) {
                    requireContext().getColorFromTheme(R.attr.colorInfo)
                } else {
                    requireContext().getColorFromTheme(R.attr.colorError)
                }
            }
            binding.emailVerificationLayout.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = getDp(3).toFloat()
                // Same hue at alpha (255 * 0.1f).toInt() = 25 of 255, about 10% opacity; e.g.
                // opaque red gives argb(25, 255, 0, 0).
                setColor(
                    Color.argb(
                        (255 * 0.1f).toInt(),
                        Color.red(colorBase),
                        Color.green(colorBase),
                        Color.blue(colorBase)
                    )
                )
            }

            /**
             * Title
             */
            binding.emailVerificationTitle.setTextColor(
                colorBase
            )
            val resendResource = viewModel.resendEmail.value

            // The resend result outranks verification, so Success, Loading and Failure texts win
            // over the verified and unverified texts; Failure shows its own title.
            binding.emailVerificationTitle.text = when {
                resendResource is Success ->
                    getString(R.string.email_verification_sent)
                resendResource is Loading ->
                    getString(R.string.email_verification_send_loading)
                resendResource is Failure -> {
                    resendResource.title
                }
                verification -> getString(R.string.email_is_verified)
                else -> getString(R.string.email_is_not_verified)
            }

            /**
             * Resend Button
             */
            binding.resendVerificationButton.apply {
                // The listener is set again on every update, replacing the previous one.
                setSafeOnClickListener {
                    viewModel.resendVerification()
                }
                // Hidden when verified or while a resend is in flight or already sent; e.g.
                // unverified after a failed resend shows it again for a retry.
                visibility = if (verification || resendResource is Success || resendResource is Loading) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

    private fun hideEmailVerification() {
        binding.emailVerificationLayout.gone()
    }

    /**
     * A delegated property, read only on access, so declaring it below its first use in
     * onViewCreated is fine.
     */
    private val binding by viewBound(ProfileBinding::bind)

    private fun onNavigationClicked() {
        pressBackOnActivity()
    }

    private fun onSignOutClicked() {
        // Built on the first click; later clicks show the same dialog again until onDestroyView
        // clears it.
        if (signOutDialog == null) {
            signOutDialog = AlertDialogHelper.show(
                activity = requireActivity(),
                title = getString(R.string.title_dialog_signout),
                description = getString(R.string.description_dialog_signout),
                negativeButtonText = getString(R.string.dialog_cancel),
                positiveButtonText = getString(R.string.dialog_ok),
                callback = object : AlertDialogHelper.DialogCallback {
                    // Cancel takes no action here.
                    override fun onNegativeClicked() {
                    }

                    // The view model handles the logout; the restart that follows arrives through
                    // the state's shouldBeRestarted flag.
                    override fun onPositiveClicked() = viewModel.onLogoutClicked()
                }
            )
        } else {
            signOutDialog?.show()
        }
    }

    private fun onChangeImageClicked() {
        pickProfileImage()
        // The event is logged on each click, whether or not an image is picked in the end.
        logChangeProfileImageEvent()
    }

    private fun onFirstNameEditClicked() {
        navigateToEditFirstName()
        logChangeProfilePropertiesEvent("first_name")
    }

    private fun onLastNameEditClicked() {
        navigateToEditLastName()
        logChangeProfilePropertiesEvent("last_name")
    }

    private fun onEmailEditClicked() {
        navigateToEditEmail()
        logChangeProfilePropertiesEvent("email")
    }

    companion object {
        /**
         * These codes link each request to its handler: this one to onActivityResult and the
         * permission code to onRequestPermissionsResult.
         */
        private const val RC_PICK_IMAGE = 200
        const val READ_STORAGE_PERMISSION_CODE = 223
    }
}
