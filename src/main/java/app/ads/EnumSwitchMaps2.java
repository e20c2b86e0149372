/*
 * Builds two int tables, indexed by the ordinals of the ErrorCode and Gender enums, that map each
 * listed constant to a case number from 1 upward; both are filled once when the class is
 * initialized.
 */
package app.ads;

import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdRequest.Gender;

/**
 * Lookup tables mapping enum ordinals to switch case indices.
 */
public final class EnumSwitchMaps2 {
    /**
     * Sized to the runtime count of constants, so any constant not listed below keeps the value 0.
     */
    public static final int[] $SwitchMap$adrequest$ErrorCode = new int[ErrorCode.values().length];
    public static final int[] $SwitchMap$adrequest$Gender;

    static {
        // Each entry has its own try, so a constant missing at runtime leaves only its own slot at
        // 0 and the others are still filled.
        try {
            $SwitchMap$adrequest$ErrorCode[ErrorCode.INTERNAL_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$adrequest$ErrorCode[ErrorCode.INVALID_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$adrequest$ErrorCode[ErrorCode.NETWORK_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$adrequest$ErrorCode[ErrorCode.NO_FILL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // For example, Gender.MALE maps to 2 whatever its ordinal is.
        $SwitchMap$adrequest$Gender = new int[Gender.values().length];
        try {
            $SwitchMap$adrequest$Gender[Gender.FEMALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$adrequest$Gender[Gender.MALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$adrequest$Gender[Gender.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
