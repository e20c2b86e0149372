/*
 * Creates, at class load, a Boolean h2_2 handle from i2_2.zza given a name and false; isOverridden
 * returns that handle's zzc value, while isEnabled always returns true.
 */
package app.core;

import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.i2_2;

public final class ErrorLoggingFlag implements FlagState
{
    public static final h2_2<Boolean> maybeLogErrorEvents;

    @Override
    public final boolean isOverridden() {
        return maybeLogErrorEvents.zzc();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    static {
        final i2_2 builder = new i2_2(PhenotypeUri.buildUri("com.google.android.gms.measurement"));
        maybeLogErrorEvents = builder.zza("measurement.service.directly_maybe_log_error_events", false);
        // A second zza call pairs a parallel name with 0L.
        builder.zza("measurement.id.service.directly_maybe_log_error_events", 0L);
    }
}
