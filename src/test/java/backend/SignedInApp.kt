package backend

import app.account.AccountManager2
import app.passenger.UserRepository
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/** Signs [phoneNumber] in at the stand-in server with a complete profile, and keeps the account on the app as its sign-in does. */
fun StandInBackend.signedInOnTheApp(phoneNumber: String) {
    val token = signIn(phoneNumber)
    account(phoneNumber).apply { firstName = "Sara"; lastName = "Karimi" }
    val koin = GlobalContext.get()
    koin.get<AccountManager2>().addAccount(token, phoneNumber)
    runBlocking { koin.get<UserRepository>().getProfile() }
}
