/*
 * Builds and shows AppCompat alert dialogs in three forms: a standard title, description and
 * buttons dialog from view_dialog, a custom layout placed inside the custom_dialog frame with
 * optional shared buttons, and a full custom layout that the caller wires itself. Each path
 * inflates its views with no parent, builds the dialog from them and loads the Dana-Regular
 * typeface from assets. The caller's view setup runs before the dialog is shown. bindDialogContent
 * and bindButtons fill in the inflated view, and a button tap runs the optional DialogCallback and
 * then dismisses the dialog.
 */
package app.ui.widgets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.resources3.LayoutRes
import app.resources3.ViewIds
import io.github.inflationx.calligraphy3.TypefaceUtils
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.core.ui.SecondaryButton

object AlertDialogHelper {
    /**
     * Button hooks; each one runs before the dialog is dismissed.
     */
    interface DialogCallback {
        fun onPositiveClicked()
        fun onNegativeClicked()
    }


    /**
     * Shows each button that is given a text; a button given none stays as the layout sets it
     * (view_dialog's buttons start gone).
     */
    fun bindButtons(
        dialog: Dialog,
        dialogView: View,
        negativeButtonText: String?,
        positiveButtonText: String?,
        callback: DialogCallback?,
        typeface: Typeface
    ) {
        // Runs the callback if there is one, then dismisses, so a null callback still closes the
        // dialog.
        fun onPositiveClick(callback: DialogCallback?, dialog: Dialog, view: View) {
            callback?.onPositiveClicked()
            dialog.dismiss()
        }


        fun onNegativeClick(callback: DialogCallback?, dialog: Dialog, view: View) {
            callback?.onNegativeClicked()
            dialog.dismiss()
        }

        if (positiveButtonText != null) {
            dialogView.findViewById<PrimaryButton>(ViewIds.button_dialog_positive)
                .apply {
                    // The typeface goes on the inner material button, because the text is set
                    // there and not on the PrimaryButton wrapper.
                    primaryButtonMaterialButton.typeface = typeface
                    visibility = View.VISIBLE
                    primaryButtonMaterialButton.text = positiveButtonText
                    setOnClickListener {
                        onPositiveClick(callback, dialog, it)
                    }
                }
        }
        if (negativeButtonText != null) {
            dialogView.findViewById<SecondaryButton>(ViewIds.button_dialog_negative).apply {
                visibility = View.VISIBLE
                secondaryButtonMaterialButton.text = negativeButtonText

                setOnClickListener {
                    onNegativeClick(callback, dialog, it)
                }
            }
        }
    }

    /**
     * Sets the typeface on both text views, then their texts, then hands the same view and dialog
     * to bindButtons.
     */
    fun bindDialogContent(
        title: String?,
        description: String?,
        negativeButtonText: String?,
        positiveButtonText: String?,
        dialogView: View,
        callback: DialogCallback?,
        dialog: Dialog,
        activity: Context,
        typeface: Typeface
    ) {
        val textViewTitle = dialogView.findViewById<TextView>(ViewIds.textview_dialog_title)
        val textViewDescription =
            dialogView.findViewById<TextView>(ViewIds.textview_dialog_description)
        textViewTitle.typeface = typeface
        textViewDescription.typeface = typeface
        textViewDescription.text = description
        textViewTitle.text = title
        bindButtons(
            dialog, dialogView,
                negativeButtonText,
                positiveButtonText,
                callback,
            typeface
        )
    }

    /**
     * Returns the dialog after showing it, so the caller can dismiss it or check it later.
     */
    fun show(
        activity: Activity?,
        title: String?,
        description: String?,
        negativeButtonText: String?,
        positiveButtonText: String?,
        callback: DialogCallback?
    ): Dialog {
        // The `!!` throws a NullPointerException when activity is null, before anything is
        // inflated.
        val alertDialogBuilder = AlertDialog.Builder(activity!!)
        val inflater =
            LayoutInflater.from(activity).inflate(LayoutRes.view_dialog, null)
        alertDialogBuilder.setView(inflater)
        // The dialog is created before binding because the click handlers need it to dismiss.
        val dialog = alertDialogBuilder.create()
        val typeface =
            TypefaceUtils.load(activity.resources.assets, "fonts/Dana-Regular.ttf")

        bindDialogContent(
            title,
            description,
            negativeButtonText,
            positiveButtonText,
            inflater,
            callback,
            dialog,
            activity,
            typeface
        )

        dialog.show()
        return dialog
    }

    /**
     * Unlike show, this returns nothing, so the caller gets no handle on the dialog.
     */
    fun showCustomDialog(
        activity: Activity?,
        @androidx.annotation.LayoutRes customLayoutId: Int,
        initView: (View) -> Unit,
        negativeButtonText: String?,
        positiveButtonText: String?,
        callback: DialogCallback?,
    ) {
        val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(activity!!)
        val alertDialogLayutInflater = LayoutInflater.from(activity)
            .inflate(LayoutRes.custom_dialog, null)
        val customLayoutInflater =
            LayoutInflater.from(activity).inflate(customLayoutId, null)
        // Index 0 puts the custom view ahead of every other child of root_layout in the frame.
        alertDialogLayutInflater.findViewById<ViewGroup>(ViewIds.root_layout)
            .addView(customLayoutInflater, 0)

        // initView runs on the detached custom view, before the dialog exists or is shown.
        initView(customLayoutInflater)
        alertDialogBuilder.setView(alertDialogLayutInflater)

        val alertDialog = alertDialogBuilder.create()
        val typeface =
            TypefaceUtils.load(activity.resources.assets, "fonts/Dana-Regular.ttf")
        // When both texts are null, bindButtons is skipped and the frame's buttons stay as the
        // layout sets them.
        if (negativeButtonText != null || positiveButtonText != null) {
            bindButtons(
                alertDialog,
                alertDialogLayutInflater,
                negativeButtonText,
                positiveButtonText,
                callback,
                typeface
            )
        }

        alertDialog.show()
    }

    /**
     * Convenience overload with no buttons and no callback; activity is non-null here.
     */
    fun showCustomDialog(
        activity: Activity,
        @androidx.annotation.LayoutRes customLayoutId: Int,
        initView: (View) -> Unit
    ) {
        showCustomDialog(activity, customLayoutId, initView, null, null, null)
    }

    /**
     * Hands the caller the dialog, the inflated view and the typeface, so it must wire its own
     * buttons and dismissal.
     */
    fun showFullLayoutDialog(
        activity: Activity?,
        @androidx.annotation.LayoutRes customLayoutId: Int,
        initView: (alert: AlertDialog, View, typeface: Typeface) -> Unit
    ) {
        val alertDialogBuilder = AlertDialog.Builder(activity!!)
        val customLayoutInflater =
            LayoutInflater.from(activity).inflate(customLayoutId, null)
        val typeface =
            TypefaceUtils.load(activity.resources.assets, "fonts/Dana-Regular.ttf")
        alertDialogBuilder.setView(customLayoutInflater)
        val alertDialog = alertDialogBuilder.create()
        // Called before show, so listeners the caller attaches are in place when the dialog
        // appears.
        initView(alertDialog, customLayoutInflater, typeface)
        alertDialog.show()
    }

}
