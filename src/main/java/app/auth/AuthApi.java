/*
 * Declares a Retrofit service. Each method sends its request DTO as the HTTP body and returns an
 * ApiResponse through a Kotlin Continuation. An Object return plus a trailing Continuation is how
 * a Kotlin suspend function looks from Java, so callers run it from a coroutine.
 */
package app.auth;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.api.CompleteRegistrationRequestDto;
import taxi.tap30.api.CompleteRegistrationResponseDto;
import taxi.tap30.api.RegisterOrLoginRequestDto;
import taxi.tap30.api.RegisterOrLoginResponseDto;

public interface AuthApi {
  @retrofit2.http.PUT("v2/user")
  public abstract Object completeRegistration(@retrofit2.http.Body
  CompleteRegistrationRequestDto request,
  kotlin.coroutines.Continuation<? super ApiResponse<CompleteRegistrationResponseDto>> $completion);
  
  @retrofit2.http.POST("v2/user/confirm")
  public abstract Object confirm(@retrofit2.http.Body
  ConfirmPhoneNumberRequestDto request,
  kotlin.coroutines.Continuation<? super ApiResponse<ConfirmPhoneNumberResponseDto>> $completion);
  
  /**
   * Login posts to the v2.2 path, while the other two calls use v2 paths.
   */
  @retrofit2.http.POST("v2.2/user")
  public abstract Object login(@retrofit2.http.Body
  RegisterOrLoginRequestDto request,
  kotlin.coroutines.Continuation<? super ApiResponse<RegisterOrLoginResponseDto>> $completion);
}
