/*
 * Builds the navigation actions that leave the login screen. One goes to the confirmation-code
 * view and carries a phone number and a countdown. The other goes to the signup view and carries
 * an optional url. The confirmation-code action writes the same "phoneNumber" and "countdown" keys
 * that ConfirmationCodeScreenArgs.fromBundle requires, so both values must be supplied for that
 * screen to read its arguments.
 */
package auth.ui

import android.annotation.SuppressLint
import android.os.Bundle
import app.ride.navigation.ViewIds
import androidx.navigation.NavDirections

class LoginNavDirections {
    data class ActionLoginViewToConfirmationCodeView(
        val phoneNumber: String,
        val countdown: Int
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_login_view_to_confirmation_code_view

        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val __outBundle = Bundle()
                __outBundle.putString("phoneNumber", this.phoneNumber)
                __outBundle.putInt("countdown", this.countdown)
                return __outBundle
            }
    }

    data class ActionLoginViewToSignupView(
        val url: String?
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_login_view_to_signup_view

        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val __outBundle = Bundle()
                // A null url is kept as a null entry under "url", so the key is always present in
                // the bundle.
                __outBundle.putString("url", this.url)
                return __outBundle
            }
    }

    companion object {
        @JvmStatic
        fun actionLoginViewToConfirmationCodeView(phoneNumber: String, countdown: Int):
                NavDirections = ActionLoginViewToConfirmationCodeView(phoneNumber, countdown)

        @JvmStatic
        fun actionLoginViewToSignupView(url: String?): NavDirections =
                ActionLoginViewToSignupView(url)
    }
}
