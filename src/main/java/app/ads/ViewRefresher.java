/*
 * Runnable that, when run, calls e on the tc_2 delegate, passing the view fixed at construction.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.internal.ads.tc_2;

public final class ViewRefresher implements Runnable {
    public final View view;
	
	public final tc_2 delegate;

    public ViewRefresher(tc_2 delegate, View view) {
        this.delegate = delegate;
        this.view = view;
    }

    @Override
    public final void run() {
        this.delegate.e(this.view);
    }
}
