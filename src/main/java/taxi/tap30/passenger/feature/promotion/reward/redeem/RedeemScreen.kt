/*
 * Runs a screen where the user types a reward code, submits it to a view model shared with other
 * screens, and sees the result next to their active reward. setupViews wires input filtering,
 * button enabling and the two submit paths, which both go through submitRedeemCode.
 * observeViewModel then follows two streams: the subscribed state drives the active-reward section
 * and its loading view, and redeemingReward drives the button spinner, a success banner or an
 * error. The last error snackbar is kept in a field so onDestroyView can dismiss it.
 */
package taxi.tap30.passenger.feature.promotion.reward.redeem

import analytics.log
import analytics.redeemConfirmationClickedEvent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import app.binding3.RedeemBinding
import app.util3.setVisible
import navigation.RedeemNavigator
import navigation.VoucherError
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import reward2.RewardViewModel
import api.models.CancellationRideState
import state.ActionState.FailureWithInput
import state.ActionState.InProgress
import resource.Resource.Loading
import state.ActionState.RedeemSuccess
import resource.fold
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.RewardCode
import taxi.tap30.passenger.domain.entity.UserReward
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R

class RedeemScreen : BaseFragment() {

    override val applyTopMargin: Boolean = true

    override val layoutId: Int = R.layout.screen_redeem

    /**
     * Koin's sharedViewModel scopes this to the activity, so the redeem and reward state is shared
     * with other fragments of the same activity.
     */
    internal val rewardViewModel by sharedViewModel<RewardViewModel>()
    private val viewBinding by viewBound(RedeemBinding::bind)
    private val service by inject<CancellationRideState>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        observeViewModel()
    }

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        hideKeyboard()
    }

    /**
     * The snackbar is dismissed here so it does not outlive the view; the keyboard is hidden only
     * while the view still has a context.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        errorSnackBar?.dismiss()
        getView()?.let {
            if (it.context != null)
                hideKeyboard()
        }
    }

    /**
     * Holds the most recent snackbar; showError replaces it each time, and it is null when no view
     * existed.
     */
    internal var errorSnackBar: TopErrorSnackBar? = null

    /**
     * A snackbar is built only while the fragment has a view; otherwise nothing is shown beyond
     * the base class's handling.
     */
    override fun showError(errorTitle: String) {
        super.showError(errorTitle)
        errorSnackBar = if (view != null) TopErrorSnackBar.make(
            requireView(),
            errorTitle, true
        ) else null
        errorSnackBar?.show()
    }

    private fun setupViews(view: View) {
        viewBinding.run {
            // The button stays disabled until the text watcher sees a non-empty code and
            // canRedeem() allows it.
            redeemRewardButton.isEnable(false)

            // The parent fragment must implement RedeemNavigator, or this cast throws.
            btnGoToRewards.setOnClickListener {
                (parentFragment as RedeemNavigator).navigateToRewardScreen()
            }
            redeemRewardButton.setOnClickListener {
                submitRedeemCode()
                log(redeemConfirmationClickedEvent)
            }
            // The soft keyboard's Done sends a null event, while a hardware key sends down and up;
            // acting only on null or down submits once, and returning true consumes the action.
            enterRewardEditText.setOnEditorActionListener { _, actionId, event ->
                if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        submitRedeemCode()
                        true
                    } else false
                } else false
            }
            enterRewardEditText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            // Filters run in order: any insertion with whitespace is dropped whole (pasting "ab c"
            // inserts nothing), and null keeps the rest, which AllCaps then uppercases ("ab"
            // becomes "AB").
            enterRewardEditText.filters = arrayOf(
                // Rejects any inserted text that contains whitespace
                InputFilter { source, _, _, _, _, _ ->
                    for (i in 0 until source.length) {
                        if (source[i].isWhitespace()) return@InputFilter ""
                    }
                    return@InputFilter null
                },
                InputFilter.AllCaps()
            )
            enterRewardEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Elvis binds tighter than the comparison, so a null Editable counts as length
                    // 0 and keeps the button disabled.
                    if (s?.length ?: 0 > 0 && rewardViewModel.canRedeem()) {
                        redeemRewardButton.isEnable(true)
                    } else {
                        redeemRewardButton.isEnable(false)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Any edit clears the inline error left by showRedeemError.
                    enterRewardInputLayout.error = null
                }
            })
        }
    }

    private fun observeViewModel() {
        rewardViewModel.subscribe { state ->
            setRewardLoading(state.userRewardList is Loading)
            // Only a successful list updates the active reward; init and failure leave that
            // section as it was.
            state.userRewardList.fold(
                doOnInit = {},
                doOnSuccess = {
                    showActiveReward(state.activeReward)
                },
                doOnFail = { _, _ -> }
            )
        }
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; null actions are
        // ignored.
        rewardViewModel.redeemingReward.observe(viewLifecycleOwner, Observer { combinedAction ->
            combinedAction?.run {
                if (this is RedeemSuccess) {
                    setRedeemLoading(false)
                    showRedeemSuccess(result.successMessage)
                } else if (this is FailureWithInput) {
                    setRedeemLoading(false)
                    hideRedeemSuccess()
                    // Only a VoucherError is shown; other failures just stop the spinner and hide
                    // the banner.
                    val error = (throwable as? VoucherError)
                    error?.run {
                        showRedeemError(isInputError(), message)
                    }
                } else if (this is InProgress) {
                    hideRedeemSuccess()
                    setRedeemLoading(true)
                }
            }
        })
    }

    private fun setRewardLoading(isVisible: Boolean) {
        viewBinding.run {
            redeemRewardLoading.setVisible(isVisible)
            rewardSeparator.visibility = if (isVisible) View.GONE else View.VISIBLE
            activeRewardTitle.visibility = if (isVisible) View.GONE else View.VISIBLE
            activeRewardText.visibility = if (isVisible) View.GONE else View.VISIBLE
            // The button becomes INVISIBLE rather than GONE so it keeps its space while loading.
            btnGoToRewards.visibility = if (isVisible) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun setRedeemLoading(isVisible: Boolean) {
        viewBinding.run {
            if (isVisible) redeemRewardButton.showLoading(true) else redeemRewardButton.showLoading(
                false
            )
            // The field is locked while a redeem runs so the code cannot change mid-request.
            enterRewardEditText.isEnabled = !isVisible
        }
    }

    private fun showRedeemSuccess(message: String) {
        viewBinding.run {
            // Also clears any inline input error before the banner is shown.
            hideRedeemSuccess()
            redeemSuccessfulLayout.visibility = View.VISIBLE
            redeemSuccessful.text = message
            // Emptying the field fires the text watcher, which disables the button again.
            enterRewardEditText.setText("")
            // Focus moves to the field's parent view instead of staying on the field.
            enterRewardEditText.clearFocus()
            (enterRewardEditText.parent as View).requestFocus()
        }
    }

    private fun hideRedeemSuccess() {
        viewBinding.run {
            redeemSuccessfulLayout.visibility = View.GONE
            enterRewardInputLayout.error = null
        }
    }

    private fun submitRedeemCode() = with(viewBinding.enterRewardEditText) {
        // Surrounding whitespace is trimmed ("  ABC " becomes "ABC"); an empty result sends no
        // request.
        text?.toString()?.trim().orEmpty().run {
            if (this.isNotEmpty())
                rewardViewModel.redeem(RewardCode(this))
        }
    }

    /**
     * A null reward hides title, text and separator, while the go-to-rewards button stays visible.
     */
    private fun showActiveReward(reward: UserReward?) {
        viewBinding.run {
            activeRewardText.text = reward?.title

            activeRewardTitle.setVisible(reward != null)
            activeRewardText.setVisible(reward != null)
            rewardSeparator.setVisible(reward != null)
            btnGoToRewards.setVisible(true)
        }
    }

    private fun showRedeemError(inputError: Boolean, message: String?) {
        viewBinding.run {
            // An inline error needs both an input error and a message; otherwise a snackbar shows
            // the message, or the internet-connection string when the message is null.
            if (inputError && message != null) {
                enterRewardInputLayout.error = message
            } else {
                val errorMessage = message ?: getString(R.string.errorparser_internetconnectionerror)
                showError(errorMessage)
            }
        }
    }
}
