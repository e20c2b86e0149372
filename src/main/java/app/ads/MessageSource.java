/*
 * Supplies an o9_2 message along with a length and a validity flag.
 */
package app.ads;

public abstract interface MessageSource
{
  public abstract int getLength();

  public abstract boolean isValid();

  public abstract com.google.android.gms.internal.ads.o9_2 getMessage();
}
