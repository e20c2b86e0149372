/*
 * Creates, at class load, a Boolean h2_2 handle from i2_2.zza given a name and false; isEnabledB
 * returns that handle's zzc value, and isEnabledA always returns true.
 */
package app.core;

import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.i2_2;

public final class ReferrerFlag implements ToggleFlagValues
{
    public static final h2_2<Boolean> delayedInstallReferrerApi;

    @Override
    public final boolean isEnabledB() {
        return delayedInstallReferrerApi.zzc();
    }

    @Override
    public final boolean isEnabledA() {
        return true;
    }

    static {
        final i2_2 builder = new i2_2(PhenotypeUri.buildUri("com.google.android.gms.measurement"));
        delayedInstallReferrerApi = builder.zza("measurement.sdk.referrer.delayed_install_referrer_api", false);
        // A second zza call pairs a parallel name with 0L.
        builder.zza("measurement.id.sdk.referrer.delayed_install_referrer_api", 0L);
    }
}
