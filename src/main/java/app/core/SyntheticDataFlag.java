/*
 * Reports the Boolean from an h2_2 that i2_2 builds once, when the class loads. It uses the key
 * "measurement.collection.synthetic_data_mitigation", a default argument of false, and the URI
 * from PhenotypeUri.buildUri("com.google.android.gms.measurement").
 */
package app.core;

public final class SyntheticDataFlag implements SyntheticDataConfig {
    public static final com.google.android.gms.internal.measurement.h2_2<Boolean> flag;

    @Override
    public final boolean isEnabled() {
        return flag.zzc().booleanValue();
    }

    static {
        flag = new com.google.android.gms.internal.measurement.i2_2(PhenotypeUri.buildUri("com.google.android.gms.measurement"))
                .zza("measurement.collection.synthetic_data_mitigation", false);
    }
}
