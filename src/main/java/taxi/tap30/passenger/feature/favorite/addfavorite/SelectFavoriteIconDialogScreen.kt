/*
 * Shows a bottom sheet listing SmartLocationIcons for the user to choose from. Tapping one returns
 * it as a result under the IconSelectionRequest key of AddFavoriteBottomSheetDialogScreen. The
 * sheet then closes.
 */
package taxi.tap30.passenger.feature.favorite.addfavorite

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.resources2.R
import app.favorite.args.SmartLocationIconAdapter
import favorite.viewbinding.DialogScreenChooseFavoriteIconBinding
import taxi.tap30.SmartLocationIcon
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound

class SelectFavoriteIconDialogScreen :
    BaseBottomSheetDialogFragment(R.layout.dialog_screen_choose_favorite_icon) {
    private val viewBinding by viewBound(DialogScreenChooseFavoriteIconBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Return the chosen icon to the caller and close the dialog.
        viewBinding.chooseFavoriteIconList.adapter = SmartLocationIconAdapter { smartLocationIcon: SmartLocationIcon ->
            setResult(AddFavoriteBottomSheetDialogScreen.Companion.IconSelectionRequest, smartLocationIcon)
            // Runs only after setResult, so the chosen icon has already been handed over when the
            // sheet leaves the back stack.
            findNavController().popBackStack()
        }
    }
}
