/*
 * Registers the loyalty feature's API, repository and view models with Koin, and turns loyalty
 * HTTP error bodies into NetworkError values. The API is built from a Retrofit instance in the
 * container, and the repository and view models are layered on top of it. The HttpException
 * extensions read the error body once as text and pass it to convertToNetworkError, which parses
 * its JSON "data" object with Gson. Afterwards they either rebuild the exception or throw one. The
 * TierType extensions map each tier to drawable and string resource ids.
 */
package app.resources14

import com.google.gson.Gson
import java.io.IOException
import org.json.JSONObject
import api.models.LoyaltySignupError
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import taxi.tap30.api.NetworkError
import taxi.tap30.api.NetworkErrorDto
import taxi.tap30.passenger.common.platform.LoyaltySignUpStatus
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload
import taxi.tap30.passenger.datastore.TierType
import app.loyalty.viewmodel.DatePickerViewModel
import app.loyalty.viewmodel.LoyaltyHomeViewModel
import app.loyalty.viewmodel.LoyaltyPurchaseViewModel
import app.loyalty.viewmodel.LoyaltySignUpViewModel
import app.loyalty.viewmodel.LoyaltyTransactionViewModel
import app.loyalty.viewmodel.LoyaltyViewModel

internal fun createLoyaltyModule() = module {
    // Resolved from whatever Retrofit the container holds, so a module that provides Retrofit must
    // be loaded with this one.
    single<LoyaltyApi> { get<Retrofit>().create(LoyaltyApi::class.java) }
    // A single, so every view model below shares one repository wrapping the same api instance.
    single<LoyaltyRepository> { LoyaltyRepositoryImpl(api = get()) }
    // viewModel definitions give each owner its own instance, unlike the singles above.
    viewModel {
        LoyaltyViewModel(
            loyaltyRepository = get(),
            errorParser = get(),
            appRepository = get(),
            getLoyalty = get(),
            userDataStore = get(),
            loyaltyDataStore = get())
    }
    viewModel {
        LoyaltyHomeViewModel(
            loyaltyRepository = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get())
    }
    viewModel { DatePickerViewModel() }
    viewModel { LoyaltySignUpViewModel(loyaltyRepository = get(), getLoyalty = get(), errorParser = get()) }
    viewModel { LoyaltyPurchaseViewModel(loyaltyRepository = get(), getLoyalty = get(), errorParser = get()) }
    // The stars history screen injects it.
    viewModel { LoyaltyTransactionViewModel(loyaltyRepository = get()) }
}

/**
 * The closure runs only when an error body was present. Its errorRawObject has already been read
 * by string(), so take the details from networkError instead.
 */
@Throws(IOException::class)
inline fun HttpException.consumeAsLoyaltyError(
    gson: Gson,
    closure: (errorRawObject: ResponseBody?, networkError: NetworkError) -> Unit,
): HttpException {
    val errorRawObject = response()?.errorBody()
    // string() consumes the body stream, so errorRawObject cannot be read again afterwards; the
    // rebuilt exception below wraps a new body made from the text that was read.
    val errorObjectStringed = errorRawObject?.string()
    if (errorObjectStringed != null) {
        val networkError = convertToNetworkError(gson, errorObjectStringed)
        if (networkError != null) {
            closure(
                errorRawObject,
                networkError,
            )
        }
    }

    // Returns a new exception with the same status code and the read text wrapped again, so later
    // callers can still read the body. With no body, it carries an empty one.
    return HttpException(Response.error<Any>(code(), (errorObjectStringed ?: "").toResponseBody(errorRawObject?.contentType())))
}

/**
 * Unlike consumeAsLoyaltyError, this returns the parsed error. It throws only when the response
 * has no error body.
 */
fun HttpException.getAsLoyaltyErrorOrThrow(gson: Gson): NetworkError {
    val errorRawObject = response()?.errorBody()
    val errorObjectStringed = errorRawObject?.string()
    if (errorObjectStringed != null) {
        return convertToNetworkError(gson, errorObjectStringed)
    }
    throw HttpException(Response.error<Any>(code(), errorRawObject ?: "".toResponseBody()))
}

// Reads the "data" object of an error body; the not-signed-up code carries a signup payload.
fun convertToNetworkError(
    gson: Gson,
    stringedErrorObject: String,
): NetworkError {
    // Any failure inside, such as malformed JSON or a missing "data" key, ends in getOrElse
    // instead of propagating.
    return runCatching {
        val networkError =
            gson.fromJson(
                JSONObject(stringedErrorObject).getJSONObject("data").toString(),
                NetworkErrorDto::class.java
            )

        // For a body whose data.code equals the not-signed-up id, the payload field is parsed a
        // second time into the signup payload. Any other code keeps only its code and message.
        if (networkError.code == LoyaltySignUpStatus.NOT_SIGNED_UP_IN_LOYALTY.id) {
            LoyaltySignupError(
                payload =
                gson.fromJson(
                    networkError.payload,
                    LoyaltyHomeSignupErrorPayload::class.java
                ),
                message = networkError.message
            )
        } else {
            NetworkError(networkError.code, networkError.message)
        }
    }.getOrElse {
        it.printStackTrace()
        // A parse failure is returned as a value, wrapping the thrown exception, rather than
        // rethrown.
        NetworkError.UnknownNetworkErrorType(it)
    }
}

/**
 * Returns a resource id, not a drawable, so callers resolve it through Android resources.
 */
fun TierType.getActiveImage(): Int =
    when (this) {
        TierType.EARTH -> R.drawable.earth_select
        TierType.GALAXY -> R.drawable.galaxy_select
        TierType.MOON -> R.drawable.moon_select
        TierType.SUN -> R.drawable.sun_select
    }

fun TierType.getBackgroundImage(): Int =
    when (this) {
        TierType.EARTH -> R.drawable.earth_background
        TierType.GALAXY -> R.drawable.galaxy_background
        TierType.MOON -> R.drawable.moon_background
        TierType.SUN -> R.drawable.sun_background
    }

fun TierType.getImage(): Int =
    when (this) {
        TierType.EARTH -> R.drawable.earth
        TierType.GALAXY -> R.drawable.galaxy
        TierType.MOON -> R.drawable.moon
        TierType.SUN -> R.drawable.sun
    }

fun TierType.getLevelImage(): Int =
    when (this) {
        TierType.EARTH -> R.drawable.earth_level
        TierType.GALAXY -> R.drawable.galaxy_level
        TierType.MOON -> R.drawable.moon_level
        TierType.SUN -> R.drawable.sun_level
    }

/**
 * Returns a string resource id, not the tier's display text.
 */
fun TierType.getName(): Int =
    when (this) {
        TierType.EARTH -> R.string.earth
        TierType.GALAXY -> R.string.galaxy
        TierType.MOON -> R.string.moon
        TierType.SUN -> R.string.sun
    }
