/*
 * Builds a table from each j5_2 constant's ordinal to a case number, filled once by the static
 * initializer when the class loads. Seventeen constants, BOOL through UINT64 in alphabetical
 * order, get the numbers 1 to 17, so table[constant.ordinal()] gives, for example, 10 for MESSAGE.
 */
package app.core;

// Maps field type ordinals to switch case indices.
public final class WireTypeSwitchMap {
    /**
     * The length is values().length, so every j5_2 constant has a slot. Slots of constants not
     * named below keep Java's default 0, a number none of the assignments use.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$j5_2 = new int[com.google.android.gms.internal.measurement.j5_2.values().length];

    static {
        // Each store sits in its own try. If a constant name does not resolve at run time, the
        // NoSuchFieldError is ignored and that slot stays 0, while the remaining stores still run.
        try {
            // The numbers follow the order the stores are written in, not the ordinals, so BOOL
            // gets 1 whatever its ordinal is.
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[com.google.android.gms.internal.measurement.j5_2.BOOL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[com.google.android.gms.internal.measurement.j5_2.BYTES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[com.google.android.gms.internal.measurement.j5_2.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[com.google.android.gms.internal.measurement.j5_2.ENUM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[com.google.android.gms.internal.measurement.j5_2.FIXED32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[com.google.android.gms.internal.measurement.j5_2.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[com.google.android.gms.internal.measurement.j5_2.FLOAT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[com.google.android.gms.internal.measurement.j5_2.INT32.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // INT64 gets 9. Every store uses a different number, so no two named constants share a
            // case number.
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[com.google.android.gms.internal.measurement.j5_2.INT64.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[com.google.android.gms.internal.measurement.j5_2.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[com.google.android.gms.internal.measurement.j5_2.SFIXED32.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[com.google.android.gms.internal.measurement.j5_2.SFIXED64.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[com.google.android.gms.internal.measurement.j5_2.SINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[com.google.android.gms.internal.measurement.j5_2.SINT64.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[com.google.android.gms.internal.measurement.j5_2.STRING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[com.google.android.gms.internal.measurement.j5_2.UINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            // UINT64 is the last store and gets 17, the highest number in the table.
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[com.google.android.gms.internal.measurement.j5_2.UINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
    }
}
