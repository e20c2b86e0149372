/*
 * Runs UserRepositoryImp against a reflective UserApi that answers only getProfile and an
 * in-memory ObjectDataStore. A second repository on the same context and store must see the
 * fetched user. After sign-out, the saved profile and the stored phone number must be cleared.
 */
package app.passenger

import android.app.Application
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import preferences.PrefDelegate
import storage.ObjectDataStore
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.UserApi
import taxi.tap30.api.UserDto
import taxi.tap30.api.UserResponseDto
import taxi.tap30.passenger.domain.entity.Profile
import java.lang.reflect.Proxy

/** The profile job's store: the server's profile is kept on the device, survives a restart and goes at sign-out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryImpTest {

    /**
     * Gson parses the user from JSON, as the server's body would arrive. The empty email string
     * later shows up as null in the saved profile.
     */
    private val user = Gson().fromJson(
        """{"id":41,"referralCode":"SARA41","registered":true,"profile":{"firstName":"Sara","lastName":"Karimi",
           "email":"","phoneNumber":"09120000041","hearingImpaired":true}}""",
        UserDto::class.java,
    )

    /**
     * Any UserApi method other than getProfile fails the check, so an unexpected call throws
     * IllegalStateException carrying the method's name.
     */
    private val api = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, method, _ ->
        check(method.name == "getProfile") { method.name }
        ApiResponse("OK", UserResponseDto(user))
    } as UserApi

    /** The encrypted store of the phone number, kept in memory here. */
    private val secure = object : ObjectDataStore {
        val values = HashMap<String, Any?>()
        // getData returns the stored value or else the default, unchecked-cast to T. A stored null
        // also falls back to the default.
        @Suppress("UNCHECKED_CAST")
        override fun <T> getData(key: String, type: Class<T>, defaultValue: T?): T = (values[key] ?: defaultValue) as T
        override fun <T> setData(key: String, type: Class<T>, value: T) { values[key] = value }
    }

    @Test
    fun fetchedProfileIsKeptUntilSignOut() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // PrefDelegate is initialised with the application before any repository is built.
        PrefDelegate.init(context)

        val fetched = UserRepositoryImp(api, context, secure).getProfile()
        assertEquals("Sara", fetched.firstName)

        // A second instance on the same context and store plays the part of a restart. Whatever it
        // sees must have been persisted, not held by the first instance.
        val afterRestart = UserRepositoryImp(api, context, secure)
        assertTrue(afterRestart.isUserLoggedIn())
        val saved = afterRestart.loadSavedUser()
        assertEquals(41, saved.id)
        assertEquals("SARA41", saved.referralCode)
        // An empty email is no email; the phone number sits in the encrypted store only.
        assertEquals(Profile("Sara", "Karimi", null, false, "09120000041", true, false, ""), saved.profile)
        assertEquals("09120000041", secure.values["phone_number_enc"])

        afterRestart.logOut()
        assertFalse(afterRestart.isUserLoggedIn())
        assertEquals("", afterRestart.loadSavedProfile().firstName)
        // Sign-out overwrites the phone number with an empty string; the key stays in the map.
        assertEquals("", secure.values["phone_number_enc"])
    }
}
