/*
 * Opens the Profile2 destination through the injected ChatNavigator; the bottom-sheet variant then
 * dismisses the sheet.
 */
package app.safety4

import androidx.fragment.app.Fragment
import app.passenger.ChatNavigator
import org.koin.android.ext.android.inject
import deeplink.AppDestination
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment

fun BaseBottomSheetDialogFragment.navigateToSafetyConfirmation() {
    openToSafetyConfirmation()
    // Dismissed only after navigating, so requireActivity runs while the sheet is still attached.
    dismiss()
}

fun Fragment.openToSafetyConfirmation() {
    val navigator: ChatNavigator by inject()
    navigator.showFragment(requireActivity(), AppDestination.Profile2)
}
