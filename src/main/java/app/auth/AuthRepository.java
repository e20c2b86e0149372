/*
 * Declares the authentication contract the app codes against. confirm_iZTdaF4, login and signUp
 * are suspend operations that hand their result back through the Continuation. isUserRegistered
 * and logout are plain synchronous calls. Java callers and implementers must use confirm_iZTdaF4
 * under that exact name.
 */
package app.auth;

import taxi.tap30.passenger.domain.entity.DeviceInfo;
import taxi.tap30.passenger.domain.entity.OTPOption;
import taxi.tap30.passenger.domain.entity.Profile;
import taxi.tap30.passenger.domain.entity.RegisterOrLoginResponse;
import taxi.tap30.passenger.domain.entity.User;
import taxi.tap30.passenger.domain.entity.UserTacInfo;

public interface AuthRepository {
  
  public abstract Object confirm_iZTdaF4(
  String phoneNumber,
  String confirmationCode,
  DeviceInfo deviceInfo,
  String referralCode,
  kotlin.coroutines.Continuation<? super UserTacInfo> $completion);

  public abstract boolean isUserRegistered();

  public abstract Object login(
  LoginInput loginInput,
  OTPOption otpOption,
  kotlin.coroutines.Continuation<? super RegisterOrLoginResponse> $completion);

  public abstract void logout();

  public abstract Object signUp(
  Profile profile,
  SignUpInput signUpInput,
  kotlin.coroutines.Continuation<? super User> $completion);
}
