/*
 * Cloneable builder contract over o9_2 messages that produces partial messages and default
 * instances, reports initialisation and merges in another message, returning a builder.
 */
package app.ads;

public interface MessageBuilder extends Cloneable {
    com.google.android.gms.internal.ads.o9_2 buildPartial();

    com.google.android.gms.internal.ads.o9_2 getDefaultInstance();

    com.google.android.gms.internal.ads.o9_2 getDefaultInstanceForType();

    boolean isInitialized();

    MessageBuilder mergeFrom(com.google.android.gms.internal.ads.o9_2 message);
}
