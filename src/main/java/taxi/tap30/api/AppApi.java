package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

/**
 * API to fetch the app config.
 */
public interface AppApi {

    /**
     * Suspend call; the result arrives through the Continuation.
     */
    @GET("v2/app/config")
    Object getAppConfig(Continuation<? super ApiResponse<AppConfigDto>> continuation);

}
