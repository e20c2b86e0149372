/*
 * Reports the Boolean from an h2_2 that i2_2 builds once, when the class loads. It uses the URI
 * from PhenotypeUri.buildUri("com.google.android.gms.measurement"), the key
 * "measurement.integration.disable_firebase_instance_id" and a default argument of false.
 * isEnabled always returns true.
 */
package app.core;

public final class InstanceIdFlag implements InstanceIdConfig {

    public static final com.google.android.gms.internal.measurement.h2_2<Boolean> flag;

    static {
        flag = new com.google.android.gms.internal.measurement.i2_2(PhenotypeUri.buildUri("com.google.android.gms.measurement"))
                .zza("measurement.integration.disable_firebase_instance_id", false);
    }

    @Override
    public final boolean isDisabled() {
        // The Boolean from zzc() is unboxed to boolean on return.
        return flag.zzc();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
