/*
 * Runs a loyalty sign-up form in which the user picks a gender radio button and a birth date, then
 * submits. The birth date is chosen on a separate navigation destination and comes back through
 * the shared LoyaltySignUpViewModel. Observers on that date keep the label and the button's
 * enabled state current, and the button stays disabled until both inputs are set. Submitting calls
 * signUp with a male flag, and signUpCompletable then drives the button spinner or an error
 * snackbar. Separately, the loyalty state in LoyaltyViewModel moves the user on to either the
 * tier-upgrade screen or the loyalty home.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import analytics.log
import androidx.navigation.fragment.findNavController
import app.listing.toDayMonthYearFormat
import app.common.getStringLocale
import app.common.toLocaleDate
import app.ride.navigation.RideDirections
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource.Success
import app.loyalty.nav.LoyaltySignUpFlowDirections
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.loyalty.R
import app.loyalty.databinding.LoyaltySignUpBinding
import taxi.tap30.passenger.feature.loyalty.LoyaltyAnalytics.loyaltyConfirmSignUpEvent
import taxi.tap30.passenger.feature.loyalty.LoyaltyAnalytics.loyaltySignUpEvent
import taxi.tap30.passenger.utils.CalendarType
import app.loyalty.viewmodel.LoyaltySignUpViewModel
import app.loyalty.viewmodel.LoyaltyViewModel

class LoyaltySignUpScreen : BaseFragment() {

    override val applyTopMargin: Boolean
        get() = false
    /**
     * Fixed when the fragment is built. A locale of "en" gives Gregorian and any other locale
     * gives Jalali. It is used only to format the chosen birth date.
     */
    private val calendarType = if (getStringLocale() == "en") CalendarType.Gregorian else CalendarType.Jalali
    override val layoutId = R.layout.controller_loyalty_signup
    val viewBinding by viewBound(LoyaltySignUpBinding::bind)

    /**
     * Both view models are shared with the activity, so a date picked on the birthday destination
     * is visible here when the user comes back.
     */
    private val signUpViewModel by sharedViewModel<LoyaltySignUpViewModel>()
    private val loyaltyViewModel by sharedViewModel<LoyaltyViewModel>()

    private lateinit var signUpButton: PrimaryButton
    private var topErrorSnackBar: TopErrorSnackBar? = null

    /**
     * The snackbar reference is kept only so it can be dismissed here. Clearing the shared birth
     * date means the next visit starts with no date.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        topErrorSnackBar?.dismiss()
        signUpViewModel.clearBirthDay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        log(loyaltySignUpEvent)

        // This must be assigned before setupBirthdaySelection, which disables the button right
        // away; otherwise the lateinit access would throw.
        signUpButton = viewBinding.signUpButton

        setupGenderSelection()
        setupBirthdaySelection()
        setupToolbar()
        // Re-evaluate the sign-up button whenever a birth date is picked
        signUpViewModel.selectedBirthDate.observe(viewLifecycleOwner) {
            it?.also {
                updateSignUpButtonState()
            }
        }
        setupPolicyText(viewBinding.signUpPolicyTextView)
        setupSignUpButton(view)
        setupLoyaltyViewModelObservers()
    }

    private fun setupGenderSelection() {
        viewBinding.signUpGenderRadioGroup.setOnCheckedChangeListener { _, _ ->
            updateSignUpButtonState()
        }
    }

    private fun setupBirthdaySelection() {
        viewBinding.signUpBirthDateContainer.setOnClickListener {
            openBirthDaySelection()
        }
        // Shows the hint until the observer below replaces it with a formatted date.
        viewBinding.signUpBirthDateTextView.setText(getString(R.string.select_birth_date_hint))
        // The button starts disabled and is enabled only through updateSignUpButtonState.
        signUpButton.isEnable(false)
        signUpViewModel.selectedBirthDate.observe(viewLifecycleOwner) {
            it?.also {
                updateBirthDateText(viewBinding.signUpBirthDateTextView, it)
            }
        }
    }

    private fun setupToolbar() {
        viewBinding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun setupPolicyText(policyTextView: TextView) {
        val spannableStringText = SpannableString(getString(R.string.loyalty_signup_policy))
        val keyword = getString(R.string.loyalty_signup_policy_linkkeyword)
        // The keyword must occur in the policy text, and only its first occurrence is linked. For
        // example, if the keyword begins at index 10 and has length 6, the span covers indices 10
        // to 16.
        val start = spannableStringText.indexOf(keyword)
        val end = start + keyword.length
        val policyClickableSpan = PolicyClickableSpan(this)
        spannableStringText.setSpan(policyClickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        policyTextView.text = spannableStringText
        // The clickable span receives taps only with this movement method. The transparent
        // highlight hides the colored press highlight.
        policyTextView.movementMethod = LinkMovementMethod.getInstance()
        policyTextView.highlightColor = Color.TRANSPARENT
    }

    private fun openBirthDaySelection() {
        findNavController().navigate(
            LoyaltySignUpFlowDirections.actionOpenLoyaltySignUpBirthday()
        )
    }

    private fun updateBirthDateText(textView: TextView, birthDay: TimeEpoch) {
        val birthDayText = birthDay.toLocaleDate(calendarType).toDayMonthYearFormat(requireContext())
        textView.text = birthDayText
    }

    private fun updateSignUpButtonState() {
        // A RadioGroup reports -1 when nothing is checked. Real view ids are positive, so any
        // value above 0 means a gender is selected.
        val checkedItemId = viewBinding?.signUpGenderRadioGroup?.checkedRadioButtonId ?: -1
        val isGenderItemSelected = checkedItemId > 0
        // Both inputs are required: a date with no gender, or a gender with no date, keeps the
        // button disabled.
        signUpButton.isEnable(
                signUpViewModel.selectedBirthDate.value != null && isGenderItemSelected
        )
    }

    /**
     * Any checked id other than the male button, including -1, yields false.
     */
    private fun isMaleSelected(checkedRadioButtonId: Int) = checkedRadioButtonId == R.id.signUpMaleRadioButton

    private fun setupSignUpButton(view: View) {
        observeSignUpState()
        viewBinding.signUpButton.setOnClickListener {
            val isMale = isMaleSelected(viewBinding.signUpGenderRadioGroup.checkedRadioButtonId)
            signUpViewModel.signUp(isMale)
            log(loyaltyConfirmSignUpEvent)
        }
    }

    private fun observeSignUpState() {
        // Null states are ignored. A Failure always stops the spinner but shows a snackbar only
        // when it has a title, and each new snackbar replaces the stored reference.
        signUpViewModel.signUpCompletable.observe(viewLifecycleOwner) { completableState ->
            completableState?.let {
                when (it) {
                    is Failure -> {
                        signUpButton.showLoading(false)
                        it.title?.also { title ->
                            topErrorSnackBar = TopErrorSnackBar.make(
                                requireView(),
                                    title,
                                true
                            )
                            topErrorSnackBar?.show()
                        }
                    }
                    is Success -> {
                        signUpButton.showLoading(false)
                    }
                    is Loading -> {
                        signUpButton.showLoading(true)
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun setupLoyaltyViewModelObservers() {
        // Acts only on Success whose data is LoyaltyHomeSuccess. If seasonChange is present, it
        // opens the tier upgrade with the active tier; otherwise it opens the loyalty home. Other
        // states and data types do nothing.
        loyaltyViewModel.subscribeOnView { obs ->
            when (val loyaltyHomeStatus = obs.loyalty) {
                is Success -> {
                    (loyaltyHomeStatus.data as? LoyaltyHomeSuccess)?.status?.seasonChange?.let { seasonChange ->
                        findNavController().navigate(
                            LoyaltySignUpFlowDirections.openLoyaltyTierUpgrade(
                                seasonChange = seasonChange,
                                tierType = (loyaltyHomeStatus.data as LoyaltyHomeSuccess).status.activeTierType
                            )
                        )
                    } ?: run {
                        // This check is repeated because the run branch is also reached when the
                        // data is not LoyaltyHomeSuccess.
                        if (loyaltyHomeStatus.data is LoyaltyHomeSuccess) {
                            findNavController().navigate(
                                LoyaltySignUpFlowDirections.openLoyaltyHome()
                            )
                        }
                    }
                }
            }
        }
    }
}
