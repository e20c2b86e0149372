/*
 * Checks the typed number locally, sends it through the graph-scoped AuthViewModel, and reacts to
 * the signInPhoneNumber states. It shows a spinner while the request is in progress, navigates to
 * the code screen on success, and shows a toast on failure. Validation runs on every edit, to
 * enable the button, and again on submit, where an invalid number shows the input error. The state
 * observer is attached in onCreate with the fragment as owner, while the view listeners are set in
 * onViewCreated.
 */
package taxi.tap30.passenger.feature.auth.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.auth.LayoutIds
import app.auth.StringResources
import app.auth.binding.LoginBinding
import app.model.PhoneNumber
import app.util3.toEnglishDigits
import auth.AuthViewModel
import auth.AuthViewModelFactory
import auth.ui.LoginNavDirections
import org.koin.android.ext.android.inject
import state.ActionState.FailureWithInput
import state.ActionState.InProgress
import state.ActionState.RedeemSuccess
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.auth.R

/**
 * Sign-in: the user enters a phone number, the server sends a code to it, and the code screen
 * opens with the number and the time to wait before a new code may be asked for.
 */
class LoginScreen : BaseFragment() {

    /**
     * The Koin factory is only handed to navGraphViewModels, which uses it to build the view model
     * if the graph has none yet.
     */
    private val koinViewModel by inject<AuthViewModelFactory>()

    // Shared with the sign-up screen of the same graph.
    private val viewModel by navGraphViewModels<AuthViewModel>(R.id.auth_nav_graph) {
        koinViewModel
    }

    private val viewBinding by viewBound(LoginBinding::bind)

    override val applyTopMargin: Boolean = true

    override val layoutId: Int
        get() = LayoutIds.screen_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each ActionState carries the input it was started with, so the success branch reads the
        // number from the state rather than from the field.
        viewModel.signInPhoneNumber.observe(this, Observer {
            when (it) {
                is InProgress -> {
                    // A new request clears any earlier validation error.
                    viewBinding.loginTextinputlayout.error = null
                    viewBinding.loginLoadablebutton.showLoading(true)
                }
                is RedeemSuccess -> {
                    viewBinding.loginLoadablebutton.showLoading(false)
                    // Both values come from the input, not from the result, which is never read
                    // here.
                    val (phoneNumber, countdown) = it.input
                    findNavController().navigate(
                        LoginNavDirections.ActionLoginViewToConfirmationCodeView(phoneNumber.phoneNumber, countdown)
                    )
                }
                is FailureWithInput -> {
                    viewBinding.loginLoadablebutton.showLoading(false)
                    // A failure without a title only stops the spinner; no message is shown.
                    it.title?.let { text -> Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show() }
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the button for text already in the field, such as text restored with the view,
        // before any edit fires the watcher.
        viewBinding.loginLoadablebutton.isEnabled = isPhoneNumber(enteredNumber())
        viewBinding.loginEdittext.addTextChangedListener(textWatcher)
        viewBinding.loginEdittext.setOnEditorActionListener(::onEditorAction)
        viewBinding.loginLoadablebutton.setOnClickListener { submit() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The watcher is a fragment field that outlives the view, so it is detached from the field
        // of the view being destroyed.
        viewBinding.loginEdittext.removeTextChangedListener(textWatcher)
    }

    /**
     * Trimmed and passed through toEnglishDigits before matching, so the pattern sees the digits
     * it expects.
     */
    private fun enteredNumber() = viewBinding.loginEdittext.text.toString().trim().toEnglishDigits()

    /**
     * The whole string must match: an optional 0, then 9, then nine digits. "09121234567" (11
     * chars) and "9121234567" (10) pass, while "+989121234567" fails.
     */
    private fun isPhoneNumber(text: String) = text.matches(Regex("0?9[0-9]{9}"))

    private fun submit() {
        val number = enteredNumber()
        // The check is repeated here because the keyboard's done action calls submit even while
        // the button is disabled.
        if (isPhoneNumber(number)) {
            viewModel.signIn(PhoneNumber(number))
        } else {
            viewBinding.loginTextinputlayout.error = getString(StringResources.login_inputerror)
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(editable: Editable) {
            // Every edit clears the shown error and re-evaluates whether the button is enabled.
            viewBinding.loginTextinputlayout.error = null
            viewBinding.loginLoadablebutton.isEnabled = isPhoneNumber(enteredNumber())
        }
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the done action is consumed. Returning false for any other action lets the keyboard
        // handle it.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submit()
            return true
        }
        return false
    }
}
