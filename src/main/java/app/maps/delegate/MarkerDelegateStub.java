/*
 * Converts an IBinder into a MarkerDelegate. A null binder gives null. An in-process object
 * registered under the marker descriptor is returned as is. Any other binder is wrapped in a
 * MarkerDelegateProxy.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerDelegateStub extends BinderStub implements MarkerDelegate
{
    public static MarkerDelegate asMarkerDelegate(IBinder binder)
    {

        if (binder == null) {
            return null;
        }

        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");

        if ((iInterface != null) && ((iInterface instanceof MarkerDelegate))) {
            return ((MarkerDelegate) iInterface);
        }

        MarkerDelegateProxy proxy = new MarkerDelegateProxy(binder);
        return proxy;
    }

    protected MarkerDelegateStub()
    {
        super(null);
    }

}
