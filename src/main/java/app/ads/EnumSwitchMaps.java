/*
 * Builds three int tables once, at class initialisation, indexed by the ordinals of the enums
 * w5_2, j6_2 and l6_2, each sized to its enum's values() length. Constants get case numbers from 1
 * in the order set here: UNCOMPRESSED 1 and COMPRESSED 2; NIST_P256 1 to NIST_P521 3; SHA1 1 to
 * SHA512 3. Any slot not set stays 0.
 */
package app.ads;

// Ordinal lookup tables for switches over enums.
public final class EnumSwitchMaps {
    /**
     * Example: if COMPRESSED has ordinal 0 at run time, element 0 holds 2, so a switch that reads
     * this table selects case 2.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$ads$w5_2 = new int[com.google.android.gms.internal.ads.w5_2.values().length];
    public static final int[] $SwitchMap$com$google$android$gms$internal$ads$j6_2;
    public static final int[] $SwitchMap$com$google$android$gms$internal$ads$l6_2;

    static {
        try {
            $SwitchMap$com$google$android$gms$internal$ads$w5_2[com.google.android.gms.internal.ads.w5_2.UNCOMPRESSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$w5_2[com.google.android.gms.internal.ads.w5_2.COMPRESSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$gms$internal$ads$j6_2 = new int[com.google.android.gms.internal.ads.j6_2.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$ads$j6_2[com.google.android.gms.internal.ads.j6_2.NIST_P256.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$j6_2[com.google.android.gms.internal.ads.j6_2.NIST_P384.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$j6_2[com.google.android.gms.internal.ads.j6_2.NIST_P521.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$gms$internal$ads$l6_2 = new int[com.google.android.gms.internal.ads.l6_2.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$ads$l6_2[com.google.android.gms.internal.ads.l6_2.SHA1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$l6_2[com.google.android.gms.internal.ads.l6_2.SHA256.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$l6_2[com.google.android.gms.internal.ads.l6_2.SHA512.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
