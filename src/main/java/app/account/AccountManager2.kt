package app.account

import app.model.PhoneNumber

/**
 * The app's single device account: its token, phone number and sign-in state.
 */
interface AccountManager2 {
    val accountDetails: AccountDetails

    fun getAuthToken(): String?

    fun deleteAccount()

    fun isAuthenticated(): Boolean

    fun getLastSavedPhoneNumber(): PhoneNumber?

    fun addAccount(token: String, phoneNumber: String)
}
