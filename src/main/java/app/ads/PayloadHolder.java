/*
 * Pairs a payload with its own copy of the given bytes. The constructor copies the input and
 * getBytes returns a fresh copy, so outside changes never reach the stored array.
 */
package app.ads;

import java.util.Arrays;

public final class PayloadHolder<P>
{
  public final P payload;
  public final byte[] bytes;

  public PayloadHolder(P payload, byte[] data, com.google.android.gms.internal.ads.v6_2 extensionRegistry, com.google.android.gms.internal.ads.m7_2 message)
  {
    this.payload = payload;
    this.bytes = Arrays.copyOf(data, data.length);
  }

  public final P getPayload()
  {
    return this.payload;
  }

  public final byte[] getBytes() {
    return this.bytes == null ? null : Arrays.copyOf(this.bytes, this.bytes.length);
  }
}
