/*
 * Exposes a validity check, a q4_2 value and an integer count.
 */
package app.core;

import com.google.android.gms.internal.measurement.q4_2;

public interface FieldInfo {
    boolean isValid();

    q4_2 getError();

    int getCount();
}
