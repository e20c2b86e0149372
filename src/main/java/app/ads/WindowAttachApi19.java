/*
 * API 19 variant that asks the view itself whether it is attached, and creates layout params that
 * fill the parent in both dimensions, as -1 is MATCH_PARENT.
 */
package app.ads;

import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;

@TargetApi(19)
public class WindowAttachApi19 extends WindowAttachCompat {
    @Override
    public final boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(-1, -1);
    }
}
