/*
 * Fills one table indexed by l6_2 ordinals when the class is initialised: SHA1 maps to 1, SHA256
 * to 2 and SHA512 to 3, and any other slot stays 0.
 */
package app.ads;

// Ordinal lookup table for switches over the hash type enum.
public final class HashSwitchMap {
    public static final int[] $SwitchMap$com$google$android$gms$internal$ads$l6_2 = new int[com.google.android.gms.internal.ads.l6_2.values().length];

    static {
        // A constant missing at run time raises NoSuchFieldError, which is caught so the other
        // constants are still mapped.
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
