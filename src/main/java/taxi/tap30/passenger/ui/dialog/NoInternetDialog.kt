/*
 * Shows a full-width dialog for when there is no internet connection, with the support phone
 * number highlighted in its description, a button that calls that number and a button that opens
 * the system settings. The companion's addToActivity and hideFromActivity keep at most one
 * instance under TAG in an activity's fragment manager. onCreateView hides and offsets the child
 * views, and onViewCreated then fades them into place one after another. The dialog dismisses
 * itself once the shared view model reports Connected, and on dismiss it notifies the activity if
 * that activity implements NoInternetDialogListener.
 */
package taxi.tap30.passenger.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding3.DialogObpNoInternetBinding
import listeners.NoInternetDialogListener
import app.ui.nointernet.NoInternetViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseDialog
import taxi.tap30.passenger.NoInternetResult
import taxi.tap30.passenger.domain.entity.InternetStatus
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R
import app.util3.imperativeUiDp
import util.makePhoneCall

class NoInternetDialog : BaseDialog() {

    private val viewBinding by viewBound { DialogObpNoInternetBinding.bind(it) }

    /**
     * Both animation passes use this list, so its order sets each view's start delay.
     */
    private val childViewIds = listOf(
        R.id.no_internet_dialog_title,
        R.id.no_internet_dialog_description,
        R.id.btn_call_obp,
        R.id.btn_call_obp_icon,
        R.id.btn_call_obp_title,
        R.id.btn_call_obp_number,
        R.id.btn_show_settings
    )

    private val viewModel by sharedViewModel<NoInternetViewModel>()

    /**
     * Vertical offset that each child view starts from before it animates back to 0.
     */
    private val translationYOffset = (-5).imperativeUiDp

    fun addToManager(manager: FragmentManager, tag: String) {
        // Committing right away means findFragmentByTag in findDialog can see the dialog as soon
        // as addToActivity returns. Allowing state loss keeps the commit from throwing if the
        // activity state has already been saved.
        manager
            .beginTransaction()
            .add(this, tag)
            .commitNowAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = inflater.inflate(R.layout.dialog_obp_no_internet, container, false)

        // Pre-animation settings
        childViewIds.map { contentView.findViewById<View>(it) }
            .forEach { animation ->
                animation.apply {
                    // Views start invisible and shifted so that they don't show at their final
                    // place before the staggered animation in onViewCreated runs.
                    alpha = 0f
                    translationY = translationYOffset.toFloat()
                }
            }

        return contentView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? NoInternetDialogListener)?.onNoInternetDialogDismissed()

        // Any exception thrown by setResult is swallowed so that it cannot break the dismissal.
        runCatching {
            setResult(NoInternetResult, NoInternetResult)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so this is where it is made full width with a height that
        // wraps its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context

        val obpPhoneNumber =
            context.getString(R.string.obp_phone_display_number)
        val description = context.resources.getString(
            R.string.no_internet_dialog_description,
            obpPhoneNumber
        )

        // Finding obpPhoneNumber in description to highlight it
        val startPhoneNumberIndex = description.indexOf(obpPhoneNumber)
        // The span below covers exactly the number's characters. For example, an 11-character
        // number found at index 20 is coloured from 20 to 31.
        viewBinding.btnCallObpNumber.text = obpPhoneNumber
        viewBinding.noInternetDialogDescription.apply {
            val obpColorStateList =
                ContextCompat.getColor(context, R.color.obp_color)

            text = SpannableString(description).apply {
                setSpan(
                    ForegroundColorSpan(obpColorStateList),
                    startPhoneNumberIndex,
                    startPhoneNumberIndex + obpPhoneNumber.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Listeners
        viewBinding.btnCallObp.setOnClickListener {
            // A click made after the dialog has detached from its activity does nothing.
            activity?.run {
                val phoneNumber =
                    this@NoInternetDialog.getString(R.string.obp_phone_number)
                makePhoneCall(phoneNumber)
            }
        }
        viewBinding.btnShowSettings.setOnClickListener {
            // Open settings but don't finish activity.
            val openSettingsIntent = Intent(Settings.ACTION_SETTINGS)
            // Settings opens on top of the dialog without finishing the activity, so the dialog
            // can still dismiss itself when the view model reports that the connection is back.
            startActivityForResult(openSettingsIntent, 1)
        }

        // Run post-animation settings
        childViewIds.map { view.findViewById<View>(it) }
            .forEachIndexed { index, animation ->
                animation.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(400)
                    .setStartDelay(index * 30L + 200)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }

        viewModel.observe(viewLifecycleOwner) { state ->
            if (state.internetState is InternetStatus.Connected) {
                // Dismissing runs onDismiss, which notifies the listener activity.
                dismiss()
            }
        }
    }

    companion object {
        private const val TAG = "NoInternetDialog"

        private fun findDialog(activity: AppCompatActivity): NoInternetDialog? {
            return activity.supportFragmentManager.findFragmentByTag(TAG) as? NoInternetDialog
        }

        /**
         * Returns true if dialog was added to FragmentManager successfully
         */
        fun addToActivity(activity: AppCompatActivity): Boolean {
            // When a dialog with TAG already exists, nothing is added and false is returned, so
            // repeated calls don't stack dialogs.
            if (findDialog(activity) == null) {
                NoInternetDialog().also { dialog ->
                    dialog.addToManager(activity.supportFragmentManager, TAG)
                }
                return true
            }
            return false
        }


        fun hideFromActivity(activity: AppCompatActivity) {
            // Does nothing if no dialog is found, and it can be called after the activity state
            // has been saved.
            findDialog(activity)?.dismissAllowingStateLoss()
        }
    }
}
