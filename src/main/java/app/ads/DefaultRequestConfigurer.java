/*
 * Provides one shared configurer that sets the zzalt field of each request's zzanp object to 1.
 */
package app.ads;

import com.google.android.gms.internal.ads.pd_2;

public final class DefaultRequestConfigurer implements RequestConfigurer {

  public static final RequestConfigurer INSTANCE = new DefaultRequestConfigurer();

  @Override
  public final void configure(pd_2 request) {
    request.zzanp.zzalt = 1;
  }
}
