package app.credit2

/** Takes the result of a direct debit payment that the bank's page sent back to the app. */
interface DirectDebitMessageReceivedUseCase {
    fun execute(isSuccessful: Boolean, message: String)
}
