/*
 * Answers isEnabled from one flag object, built once at class load from a name and the value true.
 * Each call reads the flag again through zzc and unboxes the result.
 */
package app.core;

import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.i2_2;

public final class RetrieveDeeplinkFlag implements BooleanFlagSource {
   public static final h2_2<Boolean> RETRIEVE_DEEPLINK_FROM_BOW_FLAG = (new i2_2(PhenotypeUri.buildUri("com.google.android.gms.measurement"))).zza("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);

   @Override
   public final boolean isEnabled() {
      return RETRIEVE_DEEPLINK_FROM_BOW_FLAG.zzc().booleanValue();
   }
}
