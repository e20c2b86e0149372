/*
 * Keeps the passenger's sign-in in the Android AccountManager under one account whose name and
 * type come from ACCOUNT_DETAILS. addAccount stores the token and phone number on that account,
 * and the readers turn any failure into null or false. deleteAccount removes the account and
 * resets the preference-backed tutorial and tooltip state.
 */
package account

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import app.account.AccountDetails
import app.account.AccountManager2
import app.model.PhoneNumber
import preferences.booleanPref
import preferences.intPref

class PassengerAccount(
    context: Context,
    val accountManager: AccountManager
) : AccountManager2 {

    override val accountDetails: AccountDetails
        get() = ACCOUNT_DETAILS

    /**
     * peekAuthToken only returns a token already cached on the device and never prompts the user;
     * any thrown exception becomes null.
     */
    override fun getAuthToken(): String? {
        return runCatching {
            val token = accountManager.peekAuthToken(
                createAccount(),
                accountDetails.accountToken
            )
            token
        }.getOrNull()
    }

    override fun deleteAccount() {
        // Everything is inside one runCatching, so if removeAccount throws, the counters below
        // keep their values. removeAccount is given no callback, so the reset does not wait for
        // the removal to finish.
        runCatching {
            val account = createAccount()
            accountManager.removeAccount(
                account,
                null,
                null
            )

            showHomeTutorialCounter = 0
            showCreditTutorialCounter = 0
            showVoiceSearchTutorialCounter = 0
            rideCountForShowTutorial = 0
            isShownPoiItemsLatestState = false
            tipTooltipShownCounter = 0
        }
    }

    /**
     * True only when an account of this type exists and the fixed account has a cached token; an
     * account without a token counts as signed out.
     */
    override fun isAuthenticated() =
        accountManager.getAccountsByType(accountDetails.accountType).isNotEmpty() &&
            getAuthToken() != null

    private var isShownPoiItemsLatestState by booleanPref(
        "is_shown_poi_items", false
    )

    override fun getLastSavedPhoneNumber(): PhoneNumber? {
        return try {
            val phone = accountManager.getUserData(
                createAccount(),
                "phoneNumber"
            )
            PhoneNumber(phone)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The account must exist before a token or user data can be attached to it. If it already
     * exists, addAccountExplicitly returns false and both values are still overwritten.
     */
    override fun addAccount(token: String, phoneNumber: String) {
        val account = createAccount()
        accountManager.addAccountExplicitly(account, null, null)
        accountManager.setAuthToken(account, accountDetails.accountToken, token)
        accountManager.setUserData(account, "phoneNumber", phoneNumber)
    }

    /**
     * Account equality is by name and type, so each new instance refers to the same stored
     * account.
     */
    private fun createAccount(): Account {
        return Account(
            accountDetails.accountUserName,
            accountDetails.accountType
        )
    }

    private var showHomeTutorialCounter by intPref(
        "show_home_tutorial_counter",
        0
    )
    private var showCreditTutorialCounter by intPref(
        "show_credit_tutorial_counter",
        0
    )
    private var showVoiceSearchTutorialCounter by intPref(
        "show_voice_search_tutorial_counter",
        0
    )
    private var rideCountForShowTutorial by intPref(
        "show_safety",
        0
    )

    private var tipTooltipShownCounter by intPref(
        "tip_tooltip_counter",
        0
    )

    companion object {

        val ACCOUNT_DETAILS = AccountDetails(
            "taxi.tapsi.passenger",
            "tap30_passenger"
        )
    }
}
