/*
 * Two RxJava Single endpoints, each emitting one decoded ApiResponse or an error, so the caller
 * subscribes instead of suspending.
 */
package taxi.tap30.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Single;

/**
 * API to fetch Google Play Services download url and App version config
 */
public interface AppUpdateApi {

    /**
     * Device facts travel as query parameters, so arm64, Android 29 and dpi 420 give
     * ?architecture=arm64&androidVersion=29&screenDpi=420; a null architecture drops that
     * parameter.
     */
    @GET("v2/googlePlayServices/")
    Single<ApiResponse<GetGooglePlayServicesUrlResponseDto>> getGooglePlayServicesUrl(@Query("architecture") String architecture,
                                                                                       @Query("androidVersion") int androidVersion,
                                                                                       @Query("screenDpi") int screenDpi);

    /**
     * deviceType is a plain String rather than DeviceTypeDto, so the caller chooses the exact text
     * sent.
     */
    @GET("v2/appVersion/")
    Single<ApiResponse<GetUpdateRequirementResponseDto>> getUpdateRequirement(@Query("deviceType") String deviceType);

}
