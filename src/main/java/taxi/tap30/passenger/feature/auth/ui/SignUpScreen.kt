/*
 * Collects a first name, last name, invitation code and optional e-mail, and hands them to a view
 * model shared across the auth navigation graph. A single text watcher on all four fields keeps
 * the submit button enabled only while both name fields are non-blank. The button click and the
 * keyboard Done action both go through submitSignUp, which checks the e-mail before calling
 * signUp. The register state observed in onCreate toggles the button's loading indicator, shows
 * failure toasts, or navigates to splash on success. When a "url" argument is given, a terms text
 * with a clickable link to it is shown.
 */
package taxi.tap30.passenger.feature.auth.ui

import analytics.log
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import auth.AuthViewModel
import auth.AuthViewModelFactory
import app.model.Email
import org.koin.android.ext.android.inject
import state.ActionState.FailureWithInput
import state.ActionState.InProgress
import state.ActionState.RedeemSuccess
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.auth.R
import app.auth.confirmUserSignUpEvent
import app.auth.binding.SignUpBinding

class SignUpScreen : BaseFragment() {

    private val koinViewModel by inject<AuthViewModelFactory>()

    /**
     * Scoped to the auth_nav_graph back stack entry, so other screens in that graph share this
     * instance and its register state.
     */
    private val viewModel by navGraphViewModels<AuthViewModel>(R.id.auth_nav_graph) {
        koinViewModel
    }

    private val viewBinding by viewBound(SignUpBinding::bind)

    /**
     * Read from the arguments in onCreate; when null, the terms text stays hidden and no link span
     * is built.
     */
    private var url: String? = null

    override val applyTopMargin: Boolean = true

    override val layoutId: Int
        get() = R.layout.screen_signup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        url = arguments?.getString("url")
        // The fragment itself is the lifecycle owner, so this observer lives from onCreate until
        // the fragment is destroyed, across any recreation of its view.
        viewModel.register.observe(this, Observer{
            when (it) {
                is RedeemSuccess -> {
                    viewBinding.signupSubmitButton.showLoading(false)

                    findNavController().navigate(R.id.action_auth_to_splash)
                }

                is InProgress -> {

                    // Clears any earlier invalid e-mail error once a request is under way.
                    viewBinding.signupMailTextinputlayout.error = null
                    viewBinding.signupSubmitButton.showLoading(true)
                }

                is FailureWithInput -> {
                    viewBinding.signupSubmitButton.showLoading(false)
                    // A toast appears only when the failure carries a title; otherwise only the
                    // loading indicator stops.
                    it.title?.let { text ->
                        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

        with (viewBinding) {
            // Mirrors the four registrations in onViewCreated; because textWatcher is one shared
            // instance, the same reference detaches it from every field.
            signupInvitationEditText.removeTextChangedListener(textWatcher)
            signupMailEditText.removeTextChangedListener(textWatcher)
            signupNameEditText.removeTextChangedListener(textWatcher)
            signupLastnameEditText.removeTextChangedListener(textWatcher)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyLegacyHints()
        // Starts disabled; only the text watcher turns it on, once both names are non-blank.
        viewBinding.signupSubmitButton.isEnable(false)

        viewBinding.signupInvitationEditText.addTextChangedListener(textWatcher)
        viewBinding.signupMailEditText.addTextChangedListener(textWatcher)
        viewBinding.signupNameEditText.addTextChangedListener(textWatcher)
        viewBinding.signupLastnameEditText.addTextChangedListener(textWatcher)

        viewBinding.signupSubmitButton.setOnClickListener(::onSubmitClick)
        viewBinding.signupMailEditText.setOnEditorActionListener(::onEditorAction)

        viewBinding.signupTacText.visibility =  if (url == null) View.GONE else View.VISIBLE

        url?.let { u ->
            val text = getString(R.string.accept_tac)
            val sSignUp = SpannableString(text)

            val span =  object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The view captured from onViewCreated supplies the context, and u is the url
                    // argument parsed as a URI.
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(u)))
                }
            }

            // Assumes accept_tac contains the rules string; the span covers its first occurrence,
            // e.g. rules found at index 10 with length 5 gives the range 10 to 15.
            sSignUp.setSpan(span, text.indexOf(getString(R.string.rules)),
                            text.indexOf(getString(R.string.rules)) + getString(R.string.rules).length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            viewBinding.signupTacText.text = sSignUp
            // Without this movement method the ClickableSpan would not receive taps.
            viewBinding.signupTacText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        // Runs after an edit to any of the four fields, but only the two name fields decide; the
        // invitation code and e-mail may be empty.
        override fun afterTextChanged(editable: Editable) {

            if (viewBinding.signupNameEditText.text.toString().isNotBlank()
                && viewBinding.signupLastnameEditText.text.toString().isNotBlank()) {
                viewBinding.signupSubmitButton.isEnable(true)
            } else {
                viewBinding.signupSubmitButton.isEnable(false)
            }
        }
    }

    private fun applyLegacyHints() {
        // On Lollipop and above, the hints set on the input layouts are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return
        }
        // Before Lollipop the hints go on the edit texts instead of the input layouts
        with (viewBinding) {
            signupSubmitCardView.cardElevation = 0f
            signupNameTextinputlayout.hint = ""
            signupNameEditText.hint = getString(R.string.signup_hint_name)

            signupLastnameTextinputlayout.hint = ""
            signupLastnameEditText.hint = getString(R.string.signup_hint_lname)

            signupInvitationTextinputlayout.hint = ""
            signupInvitationEditText.hint = getString(R.string.signup_hint_invitation)

            signupMailTextinputlayout.hint = ""
            signupMailEditText.hint = getString(R.string.signup_hint_mail)
        }
    }

    /**
     * showError only controls whether an invalid e-mail is flagged; with false, an address like
     * "a@" sends nothing and shows no error.
     */
    private fun submitSignUp(showError: Boolean) {
        hideKeyboard()
        with(viewBinding) {
            val email = Email(signupMailEditText.text.toString())
            // An empty e-mail is allowed, a non-empty one has to be valid
            if (email.match() || email.mail.isEmpty()) {
                signupMailTextinputlayout.error = null
                viewModel.signUp(
                    signupNameEditText.text.toString(),
                    signupLastnameEditText.text.toString(),
                    signupInvitationEditText.text.toString(),
                    email.mail
                )
            } else if (showError) {
                signupMailTextinputlayout.error = resources.getString(R.string.signup_invalidinput)
            }
        }
    }

    /**
     * The click path reports an invalid e-mail, and it logs the event whether or not validation
     * passed.
     */
    private fun onSubmitClick(v: View?) {
        submitSignUp(true)
        log(confirmUserSignUpEvent)
    }

    /**
     * Returning true consumes the Done action; any other action falls through to the default
     * handling.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitSignUp(false)
            return true
        }
        return false
    }
}
