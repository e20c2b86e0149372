/*
 * Connects the passenger account type to the Android account framework, which calls it when an
 * account is added or a token is requested. Neither path signs in by itself. addAccount always
 * answers with a Bundle whose KEY_INTENT opens loginActivity, and getAuthToken does the same when
 * no token is cached. That intent carries the authenticator response so the screen can report
 * back, plus the account type and token type under keys taken from
 * PassengerAccount.ACCOUNT_DETAILS.
 */
package account

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

class PassengerAuthenticator(
    val context: Context,
    val loginActivity: Class<out Activity>,
    val extrasLoginActivity: (Intent) -> Unit
) :
    AbstractAccountAuthenticator(context) {

    private val accountDetails = PassengerAccount.ACCOUNT_DETAILS

    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle {
        val intentForLogin = Intent(context, loginActivity)
        // The hook runs first, so the extras put below replace any extras it set under the same
        // names.
        extrasLoginActivity(intentForLogin)

        intentForLogin.putExtra(accountDetails.accountType, accountType)
        intentForLogin.putExtra(accountDetails.accountToken, authTokenType)
        // Marks the intent as an add-account flow. The login intent built in getAuthToken omits
        // this flag and does not pass through extrasLoginActivity.
        intentForLogin.putExtra(accountDetails.isAddingAccount, true)
        intentForLogin.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)

        return Bundle().apply {
            putParcelable(AccountManager.KEY_INTENT, intentForLogin)
        }
    }

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        options: Bundle?
    ): Bundle = TODO("not implemented")

    override fun editProperties(
        response: AccountAuthenticatorResponse?,
        accountType: String?
    ): Bundle = TODO("not implemented")

    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account,
        authTokenType: String?,
        options: Bundle?
    ): Bundle {
        // peekAuthToken reads the cached token without calling back into this authenticator.
        val accountManager = AccountManager.get(context)
        val authToken = accountManager.peekAuthToken(account, authTokenType)

        // A null or empty token falls through to the login intent; otherwise the account name,
        // type and token are returned directly with no user interaction.
        if (!TextUtils.isEmpty(authToken)) {
            return Bundle().apply {
                putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
                putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                putString(AccountManager.KEY_AUTHTOKEN, authToken)
            }
        }

        val intent = Intent(context, loginActivity)
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        intent.putExtra(accountDetails.accountType, account.type)
        intent.putExtra(accountDetails.accountToken, authTokenType)

        return Bundle().apply {
            putParcelable(AccountManager.KEY_INTENT, intent)
        }
    }

    override fun getAuthTokenLabel(authTokenType: String?): String = TODO("not implemented")

    override fun hasFeatures(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        features: Array<out String>?
    ): Bundle = TODO("not implemented")

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle = TODO("not implemented")
}
