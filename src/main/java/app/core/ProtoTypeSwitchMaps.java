/*
 * Holds two lookup tables that turn n4_2 and l4_2 constants into small case numbers, indexed by
 * each constant's ordinal. The static block fills both tables once, at class load.
 */
package app.core;

import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.n4_2;

public final class ProtoTypeSwitchMaps {
    /**
     * Its length is the number of n4_2 constants; any constant not assigned below keeps the value
     * 0.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$n4_2 = new int[n4_2.values().length];
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$l4_2;

    static {
        // Each store sits in its own try block. A NoSuchFieldError for one constant then leaves
        // only that slot at 0, and the other constants are still filled.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$n4_2[n4_2.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$n4_2[n4_2.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$n4_2[n4_2.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$google$android$gms$internal$measurement$l4_2 = new int[l4_2.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$l4_2[l4_2.MAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$l4_2[l4_2.VECTOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$l4_2[l4_2.SCALAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
