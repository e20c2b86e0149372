/*
 * Builds, once at class load, a lookup from each j5_2 constant's ordinal to a case number from 1
 * to 17, so callers can switch on FIELD_TYPE_INDEX[type.ordinal()] with fixed case labels.
 */
package app.core;

import com.google.android.gms.internal.measurement.j5_2;

/**
 * Maps each field type to the case index used when switching over field types.
 */
public final class FieldTypeMapping {
    /**
     * Sized to the enum's constant count at run time; any constant not assigned below keeps 0, so
     * 0 marks an unmapped type and real numbers start at 1.
     */
    public static final int[] FIELD_TYPE_INDEX = new int[j5_2.values().length];

    static {
        // Each assignment sits in its own try so that a constant absent from the enum at run time,
        // which throws NoSuchFieldError, leaves only that slot at 0 instead of failing class
        // initialization.
        try {
            // For example, if BOOL had ordinal 3, slot 3 would become 1 and a switch over the
            // array would send BOOL to case 1.
            FIELD_TYPE_INDEX[j5_2.BOOL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_INDEX[j5_2.BYTES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_INDEX[j5_2.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_INDEX[j5_2.FIXED32.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_INDEX[j5_2.SFIXED32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_INDEX[j5_2.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_INDEX[j5_2.SFIXED64.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_INDEX[j5_2.FLOAT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_INDEX[j5_2.ENUM.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_INDEX[j5_2.INT32.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_INDEX[j5_2.UINT32.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_INDEX[j5_2.INT64.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_INDEX[j5_2.UINT64.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_INDEX[j5_2.MESSAGE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_INDEX[j5_2.SINT32.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_INDEX[j5_2.SINT64.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            FIELD_TYPE_INDEX[j5_2.STRING.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
    }
}
