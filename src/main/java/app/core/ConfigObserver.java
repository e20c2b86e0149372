/*
 * A content observer that calls the static h2_2.g() on every change notification, whatever
 * selfChange says.
 */
package app.core;

import android.database.ContentObserver;
import android.os.Handler;
import com.google.android.gms.internal.measurement.e2_2;
import com.google.android.gms.internal.measurement.h2_2;

public final class ConfigObserver
  extends ContentObserver
{
  public ConfigObserver(e2_2 source, Handler handler)
  {
    // The source and handler arguments are not kept, and null is passed as the handler to
    // ContentObserver.
    super(null);
  }
  
  @Override
  public final void onChange(boolean selfChange)
  {
    h2_2.g();
  }
}
