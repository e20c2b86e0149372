package app.account

/**
 * Both keys are prefixed with the account type, so different account types never share keys.
 */
data class AccountDetails(val accountType: String, val accountUserName: String) {

    /**
     * Key used as marker for the new account adding process.
     */
    val isAddingAccount: String = "${accountType}.is_adding_new_account"

    /**
     * Key under which the account's token type is stored.
     */
    val accountToken: String = "${accountType}.token_type"
}
