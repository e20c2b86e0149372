/*
 * Shows a bottom sheet where the passenger types a free-text request description, with the title,
 * description, hint and button text taken from the navigation arguments. onViewCreated fills in
 * those texts, then calls refreshState once and again after every text change to enable or disable
 * the submit button and to move the hint. Pressing submit dismisses the sheet and sets a result
 * holding the trimmed description.
 */
package taxi.tap30.passenger.feature.home.torvavex.requestoptions

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.navArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import app.res.UserRideRequestOption
import k00.TorvaVexRequestDescriptionDialogArgs
import app.ui.binding.RequestDescriptionBinding

class TorvaVexRequestDescriptionDialog : BaseBottomSheetDialogFragment(R.layout.ride_preview_request_description) {

    /*
    Navigation arguments
     */
    private val viewModel by navArgs<TorvaVexRequestDescriptionDialogArgs>()

    /*
    View bindings
     */

    private val viewBinding by viewBound(RequestDescriptionBinding::bind)

    /*
    Request description taken from the arguments
     */
    private val requestDescription by lazy { viewModel.requestDescription }

    /**
     * Returns null when the field is empty or only whitespace, so "   " gives null and " ab "
     * gives "ab".
     */
    private fun readDescription(): String? =
        viewBinding.requestDescriptionTextInput.text?.toString()?.trim()?.takeIf { it.isNotBlank() }

    private fun refreshState() {
        // Length is checked after trimming, so " a " counts as 1 character and keeps the button
        // disabled.
        viewBinding.requestDescriptionSubmitButton.isEnabled = readDescription()?.let { it.length >= 2 } ?: false

        // The emptiness check uses the untrimmed text. A single space therefore moves the hint
        // from the text field to the input layout.
        viewBinding.requestDescriptionInputLayout.hint =
            if (viewBinding.requestDescriptionTextInput.text?.isNotEmpty() == true) {
                requestDescription.hint
            } else {
                null
            }

        viewBinding.requestDescriptionTextInput.hint =
            if (viewBinding.requestDescriptionTextInput.text?.isNotEmpty() != true) {
                requestDescription.hint
            } else {
                null
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.requestDescriptionTitleText.text = requestDescription.title
        viewBinding.requestDescriptionDescription.text = requestDescription.description
        viewBinding.requestDescriptionTextInput.hint = requestDescription.hint
        viewBinding.requestDescriptionSubmitButton.text = viewModel.requestButtonTitle

        // Runs once before the watcher is attached so the button and hints match any text already
        // in the field.
        refreshState()

        viewBinding.requestDescriptionTextInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                refreshState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        })

        viewBinding.requestDescriptionSubmitButton.setOnClickListener {
            dismiss()
            // The second option argument is always null here, and the description is null if the
            // field was blank.
            setResult(
                Companion.Dismissed,
                Companion.RequestOptionsResult(UserRideRequestOption(readDescription(), null))
            )
        }
    }

    companion object {
        object Dismissed
        data class RequestOptionsResult(val option: UserRideRequestOption)
    }
}
