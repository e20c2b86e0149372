/*
 * Supplies one shared j3_2 built from m3_2.g, recast to the generic type the superclass expects,
 * with 0 and null; INSTANCE is made at class load.
 */
package app.core;

import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.m3_2;

public final class EmptyMapField extends j3_2<Object, Object> {
    public static final EmptyMapField INSTANCE = new EmptyMapField();

    public EmptyMapField() {
        super((e3_2<Object, h3_2<Object>>) (e3_2) m3_2.g, 0, null);
    }
}
