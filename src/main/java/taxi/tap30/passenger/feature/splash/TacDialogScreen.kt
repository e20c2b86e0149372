/*
 * Shows the terms-and-conditions text from the navigation args in a bottom sheet the user cannot
 * cancel. They can open the terms URL or accept, which sends the args version to the view model.
 * The observed accept result toggles a spinner on the accept button and closes the sheet only on
 * success. Pressing back closes the hosting activity.
 */
package taxi.tap30.passenger.feature.splash

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource.Success
import splash.LayoutIds
import splash.TacDialogScreenArgs
import splash.TacViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import app.binding4.TacScreenBinding

class TacDialogScreen : BaseBottomSheetDialogFragment(LayoutIds.screen_tac) {
    private val args: TacDialogScreenArgs by navArgs()

    private val viewModel: TacViewModel by viewModel()
    private val viewBinding by viewBound(TacScreenBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With this off, touching outside the sheet or pressing back does not cancel it; back is
        // handled separately by onDialogKey.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
        bindViewModel()
    }

    private fun bindViews() {
        viewBinding.tacTextText.text = args.text
        viewBinding.tacReadTermsButton.setOnClickListener(::onReadTermsClicked)
        viewBinding.tacAcceptTerms.setOnClickListener(::onAcceptTermsClicked)
    }

    private fun bindViewModel() {
        // On Failure only the spinner stops and the sheet stays open, so the user can press accept
        // again.
        viewModel.acceptTacSingleLiveEvent.observe(this) { response ->
            if (response != null) {
                when (response) {
                    is Loading -> viewBinding.tacAcceptTerms.showLoading(true)
                    is Success -> {
                        viewBinding.tacAcceptTerms.showLoading(false)
                        dismiss()
                    }
                    is Failure -> viewBinding.tacAcceptTerms.showLoading(false)
                    else -> Unit
                }
            }
        }

        // The safe call means no back-key handling is attached when the dialog is not yet created.
        dialog?.setOnKeyListener(::onDialogKey)
    }

    private fun onReadTermsClicked(view: View) {
        // A blank URL makes the button do nothing, since takeIf yields null and the intent is
        // never started.
        args.url
            .takeIf { it.isNotEmpty() }
            ?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    private fun onAcceptTermsClicked(view: View) {
        viewModel.acceptTac(args.version)
    }

    private fun onDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity?.finish()
        }

        // Returning false leaves every key, back included, unconsumed, so the dialog's default
        // handling still runs after the activity is told to finish.
        return false
    }

}
