/*
 * Builds the navigation actions that leave the confirmation-code screen. One goes to the signup
 * view and carries an optional url. Two carry no arguments: one opens the call bottom sheet and
 * one goes to the signed-up destination. Callers take NavDirections from the companion factories,
 * and the navigation controller reads their actionId and arguments.
 */
package auth.ui

import android.annotation.SuppressLint
import android.os.Bundle
import app.ride.navigation.ViewIds
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ConfirmationCodeNavDirections {
    data class ActionConfirmationCodeViewToSignupView(
        val url: String?
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_confirmation_code_view_to_signup_view

        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                // Each read of arguments builds a new Bundle, and a null url is still stored under
                // the "url" key.
                val __outBundle = Bundle()
                __outBundle.putString("url", this.url)
                return __outBundle
            }
    }

    companion object {
        @JvmStatic
        fun actionConfirmationCodeViewToSignupView(url: String?): NavDirections =
                ActionConfirmationCodeViewToSignupView(url)

        @JvmStatic
        fun actionConfirmationCodeCallBottomSheet(): NavDirections =
                ActionOnlyNavDirections(ViewIds.action_confirmation_code_call_bottom_sheet)

        @JvmStatic
        fun confirmCodeSignedUp(): NavDirections =
                ActionOnlyNavDirections(ViewIds.confirm_code_signed_up)
    }
}
