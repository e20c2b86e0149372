package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import io.reactivex.Single;

/**
 * Most calls suspend, but the anonymous-call setting returns a Single, so callers handle the
 * two styles differently.
 */
public interface UserApi {
    @GET("v2/user")
    Object getProfile(Continuation<? super ApiResponse<UserResponseDto>> continuation);

    @POST("v2/user/email")
    Object resendEmailVerification(@Body ResendEmailVerificationDto resendEmailVerificationDto, Continuation<? super VoidDto> continuation);

    @POST("v2/user/deviceInfo")
    Object saveDeviceInfo(@Body DeviceInfoRequestDto deviceInfoRequestDto, Continuation<? super VoidDto> continuation);

    @PUT("v2/user/fcmDeviceToken")
    Object saveFcmDeviceToken(@Body FcmDeviceTokenDto fcmDeviceTokenDto, Continuation<? super VoidDto> continuation);

    /**
     * This call returns a Single instead of suspending, so it takes no Continuation.
     */
    @PUT("v2/user/anonymousCall/setting")
    Single<VoidDto> updateUserAnonymousCallSetting(@Body AnonymousCallSettingRequestDto anonymousCallSettingRequestDto);
}
