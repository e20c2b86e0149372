/*
 * Converts an IBinder into a PolylineDelegate. Null maps to null. A local object found under the
 * polyline descriptor that implements PolylineDelegate is returned directly. Otherwise the binder
 * is wrapped in a PolylineDelegateProxy.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class PolylineDelegateStub extends BinderStub implements PolylineDelegate
{
    public static PolylineDelegate asPolylineDelegate(IBinder binder)
    {

        if (binder == null) {
            return null;
        }

        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");

        if ((iInterface != null) && ((iInterface instanceof PolylineDelegate))) {
            return ((PolylineDelegate) iInterface);
        }

        PolylineDelegateProxy proxy = new PolylineDelegateProxy(binder);
        return proxy;
    }

    protected PolylineDelegateStub()
    {
        super(null);
    }

}
