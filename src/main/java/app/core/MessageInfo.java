/*
 * Holds a proto, an info string and an object array, plus an int of flags decoded from the leading
 * chars of info; getCount reads bit 0 of the flags and isValid reads bit 1.
 */
package app.core;

public final class MessageInfo implements FieldInfo {
    public final com.google.android.gms.internal.measurement.q4_2 proto;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageInfo(com.google.android.gms.internal.measurement.q4_2 proto, String info, Object[] objects) {
        this.proto = proto;
        this.info = info;
        this.objects = objects;
        // The flags are packed into the leading chars, 13 bits per char while the char is >= 0xD800.
        char first = info.charAt(0);
        if (first < '\ud800') {
            this.flags = first;
        } else {
            int result = first & 8191;
            int shift = 13;
            char c;
            for (int i = 1; (c = info.charAt(i)) >= '\ud800'; ++i) {
                result |= (c & 8191) << shift;
                shift += 13;
            }
            this.flags = result | c << shift;
        }
    }

    public final String getInfo() {
        return this.info;
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    @Override
    public final int getCount() {
        return (this.flags & 1) == 1
                ? EncodingMode.BIT_SET
                : EncodingMode.BIT_CLEAR;
    }

    @Override
    public final boolean isValid() {
        return (this.flags & 2) == 2;
    }

    @Override
    public final com.google.android.gms.internal.measurement.q4_2 getError() {
        return this.proto;
    }
}
