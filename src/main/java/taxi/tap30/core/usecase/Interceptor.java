/*
 * Repeats OkHttp's Interceptor as a project type with the same intercept contract.
 */
package taxi.tap30.core.usecase;

import java.io.IOException;

import okhttp3.Response;

public interface Interceptor extends okhttp3.Interceptor {
  @Override Response intercept(okhttp3.Interceptor.Chain chain) throws IOException;
}
