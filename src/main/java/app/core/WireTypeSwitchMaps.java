/*
 * Holds two lookup tables, one for j5_2 constants and one for l5_2 constants, that map each listed
 * constant's ordinal to a case number. The static block fills both tables once, when the class
 * loads. The j5_2 table numbers its 18 listed constants from 1 to 18, from DOUBLE through ENUM.
 * The l5_2 table numbers its 9 listed constants from 1 to 9, from INT through MESSAGE.
 */
package app.core;

import com.google.android.gms.internal.measurement.j5_2;
import com.google.android.gms.internal.measurement.l5_2;

public final class WireTypeSwitchMaps {
    /**
     * Its length is the number of j5_2 constants. A constant that is not assigned below reads as
     * 0, which matches none of the case numbers 1 to 18.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$j5_2 = new int[j5_2.values().length];
    /**
     * Assigned inside the static block, once the first table has been filled.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$l5_2;

    static {
        // Each store is wrapped on its own so that a NoSuchFieldError for one constant skips only
        // that slot. For example, if FLOAT were absent, DOUBLE would still map to 1 and INT64 to
        // 3.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[j5_2.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[j5_2.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[j5_2.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[j5_2.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[j5_2.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[j5_2.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[j5_2.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[j5_2.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[j5_2.GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[j5_2.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[j5_2.STRING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[j5_2.BYTES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[j5_2.UINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[j5_2.SFIXED32.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[j5_2.SFIXED64.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[j5_2.SINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[j5_2.SINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            // ENUM receives 18, the last and highest case number in this table.
            $SwitchMap$com$google$android$gms$internal$measurement$j5_2[j5_2.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        // The second table is sized by the l5_2 constant count; as in the first table, constants
        // that are not listed read as 0.
        $SwitchMap$com$google$android$gms$internal$measurement$l5_2 = new int[l5_2.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$l5_2[l5_2.INT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$l5_2[l5_2.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$l5_2[l5_2.FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$l5_2[l5_2.DOUBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$l5_2[l5_2.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$l5_2[l5_2.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$l5_2[l5_2.BYTE_STRING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$l5_2[l5_2.ENUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            // MESSAGE receives 9, the highest number in this table. The two tables reuse numbers,
            // so case 9 stands for GROUP in the first table and for MESSAGE in the second.
            $SwitchMap$com$google$android$gms$internal$measurement$l5_2[l5_2.MESSAGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
    }
}
