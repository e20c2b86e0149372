/*
 * Adapts a view and a state object to the oc_2 interface: it returns the view, reports true from
 * zzgi when either one is null, and returns itself from zzgj.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.internal.ads.f1_2;
import com.google.android.gms.internal.ads.oc_2;

public final class ViewWrapper2 implements oc_2 {
    public final f1_2 state;
    public final View view;

    public ViewWrapper2(View view, f1_2 state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public final View zzgh() {
        return this.view;
    }

    @Override
    public final boolean zzgi() {
        return this.state == null || this.view == null;
    }

    @Override
    public final oc_2 zzgj() {
        return this;
    }
}
