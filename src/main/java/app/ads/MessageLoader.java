/*
 * Calls e9_2.zzacr once, when the class is first initialized.
 */
package app.ads;

import com.google.android.gms.internal.ads.e9_2;

public class MessageLoader<MessageType extends com.google.android.gms.internal.ads.o9_2> {
    static {
        e9_2.zzacr();
    }
}
