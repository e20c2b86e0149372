/*
 * A fragment that lets the user choose whether a share-ride reminder for one contact number fires
 * always or only at night. Its arguments Bundle comes from the companion builder and sets the
 * shown number, the edit mode and the initial radio choice. Confirming a delete, or tapping
 * submit, sends an OnClickResult to the injected ReminderSettingSource and then pops the back
 * stack. Any change of radio selection enables submit.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.sharing.ReminderSettingSource
import app.ui.widgets.AlertDialogHelper
import org.koin.android.ext.android.inject
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.SmartButton
import app.binding3.ShareRideReminderSettingBinding
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R
import ui.click.setSafeOnClickListener

class ShareRideReminderSettingScreen : BaseFragment() {

    /**
     * Koin resolves this lazily on first access; every add, update and delete is passed to its
     * change method.
     */
    val presenter: ReminderSettingSource by inject()
    override val applyTopMargin = true
    override val layoutId = R.layout.controller_sharerideremindersetting
    val viewBinding by viewBound(ShareRideReminderSettingBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            // requireArguments throws if the fragment has no arguments, so the screen must be
            // opened with a Bundle built by createShareRideReminderSettingControllerBundle.
            textviewSharerideremindersettingNumber.text =
                requireArguments().getString(CONTAG_NUMBER)
            with(fancytoolbarSharerideremindersetting) {
                setNavigationOnClickListener { findNavController().popBackStack() }
            }
            with(buttonShareridesettingRemove) {
                setSafeOnClickListener {
                    onRemoveClicked()
                }
            }
            with(buttonShareridesettingSubmit) {
                setSafeOnClickListener {
                    submitChange()
                }
            }
            // In edit mode, submit starts disabled until the user changes the radio choice. In add
            // mode it is enabled at once, and remove is hidden.
            if (requireArguments().getBoolean(CONTAG_IS_EDIT_MODE)) {
                buttonShareridesettingSubmit.disableMode()
            } else {
                buttonShareridesettingSubmit.enableMode(SmartButton.ButtonStyle.Primary)
                buttonShareridesettingRemove.visibility = View.GONE
            }
            // The preselection is set before the listeners below are attached, so restoring the
            // saved choice does not enable submit.
            if (requireArguments().getBoolean(CONTAG_ALWAYS_REMIND)) {
                radiobuttonSharerideremindersettingAlways.isChecked = true
            } else {
                radiobuttonSharerideremindersettingJustnight.isChecked = true
            }
            // isChecked is ignored, so both checking and unchecking either radio enable submit.
            radiobuttonSharerideremindersettingAlways.setOnCheckedChangeListener { _, isChecked ->
                buttonShareridesettingSubmit.enableMode(SmartButton.ButtonStyle.Primary)
            }
            radiobuttonSharerideremindersettingJustnight.setOnCheckedChangeListener { _, isChecked ->
                buttonShareridesettingSubmit.enableMode(SmartButton.ButtonStyle.Primary)
            }
        }
    }

    fun onRemoveClicked() {
        // The delete runs only from the positive button; the negative button leaves the screen
        // open with nothing sent.
        AlertDialogHelper.show(activity,
            getString(R.string.remove),
            getString(R.string.favorite_are_u_sure),
            getString(
                R.string.favorite_no
            ),
            getString(R.string.favorite_yes),
            object : AlertDialogHelper.DialogCallback {
                override fun onPositiveClicked() {

                    // DELETE still carries the current radio state, because OnClickResult always
                    // needs an alwaysRemind value.
                    presenter.change(
                        OnClickResult(
                            ReminderOperation.DELETE,
                            viewBinding.radiobuttonSharerideremindersettingAlways.isChecked
                        )
                    )
                    findNavController().popBackStack()
                }

                override fun onNegativeClicked() {

                }
            }
        )
    }

    /**
     * The same edit-mode flag picks the operation: true sends UPDATE, false sends ADD.
     */
    fun submitChange() {
        if (requireArguments().getBoolean(CONTAG_IS_EDIT_MODE)) {
            presenter.change(
                OnClickResult(
                    ReminderOperation.UPDATE,
                    viewBinding.radiobuttonSharerideremindersettingAlways.isChecked
                )
            )
        } else {
            presenter.change(
                OnClickResult(
                    ReminderOperation.ADD,
                    viewBinding.radiobuttonSharerideremindersettingAlways.isChecked
                )
            )
        }
        // The screen pops right after calling change and does not wait for any result from the
        // presenter.
        findNavController().popBackStack()
    }

    companion object {

        /**
         * The builder and the reads in onViewCreated and submitChange share these keys, so each
         * pair must stay in step.
         */
        private const val CONTAG_NUMBER = "number"
        private const val CONTAG_NAME = "name"
        private const val CONTAG_IS_EDIT_MODE = "is_edit_mode"
        private const val CONTAG_ALWAYS_REMIND = "always_remind"

        fun createShareRideReminderSettingControllerBundle(
            number: String,
            name: String,
            isEditMode: Boolean,
            alwaysRemind: Boolean
        ): Bundle {
            val bundle = Bundle()
            bundle.putString(CONTAG_NUMBER, number)
            bundle.putString(CONTAG_NAME, name)
            bundle.putBoolean(CONTAG_IS_EDIT_MODE, isEditMode)
            bundle.putBoolean(CONTAG_ALWAYS_REMIND, alwaysRemind)
            return bundle
        }

        /**
         * The payload given to ReminderSettingSource.change, where alwaysRemind is true when the
         * "always" radio is checked.
         */
        data class OnClickResult(
            val operation: ReminderOperation,
            val alwaysRemind: Boolean
        )

        enum class ReminderOperation {
            DELETE,
            UPDATE,
            ADD
        }
    }

}
