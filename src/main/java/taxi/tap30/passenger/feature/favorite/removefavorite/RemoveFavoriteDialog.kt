/*
 * Shows a bottom sheet that asks the user to confirm one of two actions chosen by args.favType:
 * FavoriteTypeOne removes the favorite with args.id, and FavoriteTypeTwo confirms changing a
 * duplicated favorite. onViewCreated sets the texts and the isRemoveType flag, wires both buttons
 * and observes the activity-shared FavoriteViewModel's removeFavoriteSingleLiveEvent. A removal
 * dismisses the sheet only after a Success arrives through onRemoveFavoriteResult. A change
 * dismisses at once, and onDismiss reports isChangeConfirmed back to the view model.
 */
package taxi.tap30.passenger.feature.favorite.removefavorite

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.favorite.args.FavoriteViewModel
import app.util3.StyledString
import app.util3.TextStyle
import app.util3.formatWithStyle
import app.util3.makeLongToast
import favorites.RemoveFavoriteDialogArgs
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource
import resource.Resource.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.ConfirmChangeFavoriteType
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.favorite.R
import favorite.viewbinding.DialogRemoveFavoriteBinding

class RemoveFavoriteDialog :
    BaseBottomSheetDialogFragment(R.layout.dialog_removefavorite) {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other screens see the same
     * removeFavoriteSingleLiveEvent and confirmIsShown calls.
     */
    private val favoriteViewModel by sharedViewModel<FavoriteViewModel>()
    private val viewBinding by viewBound(DialogRemoveFavoriteBinding::bind)
    private val args by navArgs<RemoveFavoriteDialogArgs>()
    /**
     * Written in onViewCreated from args.favType and read in onDismiss; a remove-type dialog never
     * reports confirmation on dismiss.
     */
    private var isRemoveType: Boolean = true
    /**
     * Becomes true only through a positive click on a change-type dialog; it must be set before
     * dismiss() so onDismiss reports true.
     */
    private var isChangeConfirmed = false

    /**
     * On positive click of dialog
     *
     * @param view Clicked view
     */
    private fun onPositiveClick(view: View) {
        // The remove path does not dismiss here; the sheet stays open with a loading button until
        // onRemoveFavoriteResult sees Success.
        if (args.favType is ConfirmChangeFavoriteType.FavoriteTypeOne) {
            favoriteViewModel.removeFavorite(args.id)
        } else if (args.favType is ConfirmChangeFavoriteType.FavoriteTypeTwo) {
            isChangeConfirmed = true
            dismiss()
        }
    }

    /**
     * On negative click of dialog
     *
     * @param view Clicked view
     */
    private fun onNegativeClick(view: View) {
        dismiss()
        // For a remove-type dialog this is the only place false is reported, because onDismiss
        // skips reporting when isRemoveType is true.
        favoriteViewModel.confirmIsShown(false)
    }

    /**
     * Handle [FavoriteViewModel.removeFavoriteSingleLiveEvent] event and show loading
     *
     * @param result [Resource] event
     */
    private fun onRemoveFavoriteResult(result: Resource<Unit>?) {
        // Null values are ignored, so no UI change happens and call() is not made for them.
        result?.let {
            when (it) {
                is Success -> {
                    // Loading is turned off before dismissing, so the button is not left spinning.
                    viewBinding.removeFavoritePositive.showLoading(false)
                    dismiss()
                }
                is Loading -> viewBinding.removeFavoritePositive.showLoading(true)
                is Failure -> {
                    // The error toast is shown only while the fragment has a context and the
                    // failure carries a non-null title.
                    context?.apply {
                        it.title?.makeLongToast(this)
                    }
                    viewBinding.removeFavoritePositive.showLoading(false)
                }
                else -> Unit
            }
            // Runs after every non-null state, including Loading and Failure, not just after
            // Success.
            favoriteViewModel.removeFavoriteSingleLiveEvent.call()
        }

    }

    /**
     * Report [isChangeConfirmed] through [FavoriteViewModel.confirmIsShown] for a change dialog
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // For a change dialog this reports true after a positive click and false after any other
        // dismissal.
        if (!isRemoveType) favoriteViewModel.confirmIsShown(isChangeConfirmed)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned in exactly one branch; the throwing else lets the compiler see it as definitely
        // assigned.
        val description: String
        //Set type of dialog
        if (args.favType is ConfirmChangeFavoriteType.FavoriteTypeOne) {
            //Set texts
            viewBinding.removeFavoriteTitle.text = getString(R.string.remove_favorite_title)
            description = getString(R.string.remove_favorite_description)
            viewBinding.removeFavoritePositive.text = getString(R.string.favorite_delete_text)
            isRemoveType = true
        } else if (args.favType is ConfirmChangeFavoriteType.FavoriteTypeTwo) {
            //Set texts
            viewBinding.removeFavoriteTitle.text = getString(R.string.duplicated_favorite_title)
            description = getString(R.string.change_favorite_description)
            viewBinding.removeFavoritePositive.text = getString(R.string.favorite_change_text)
            isRemoveType = false
        } else throw NoWhenBranchMatchedException()

        // Listeners
        viewBinding.removeFavoritePositive.setOnClickListener { onPositiveClick(it) }
        // Both listeners read args.favType again at click time, so they follow the same branch
        // chosen above.
        viewBinding.removeFavoriteNegative.setOnClickListener { onNegativeClick(it) }

        // Format description
        val descriptionModified = description.formatWithStyle(
            listOf(
                StyledString(args.title,
                    listOf(
                        TextStyle.BoldStyle,
                        TextStyle.ColoredText(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black
                            )
                        )
                    )
                )
            )
        )

        // SPANNABLE keeps the bold, black styling that formatWithStyle applies to args.title
        // inside the description.
        viewBinding.removeFavoriteDescription.setText(
            descriptionModified,
            TextView.BufferType.SPANNABLE
        )

        // observe to see response from remove favorite
        favoriteViewModel.removeFavoriteSingleLiveEvent.observe(viewLifecycleOwner,
            Observer<Resource<Unit>?> { onRemoveFavoriteResult(it) })
    }


}
