/*
 * Binds the count_up_badge layout, whose root is itself a TextView, so rootView and
 * countUpBadgeNumber hold the same view. inflate builds the layout without attaching, adds it to
 * the parent only when asked, then passes the root to bind. Other bindings also call bind directly
 * on an included child view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import menu.LayoutIds;

public final class CountUpBadgeBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView countUpBadgeNumber;

    public CountUpBadgeBinding(TextView rootView, TextView countUpBadgeNumber) {
        this.rootView = rootView;
        this.countUpBadgeNumber = countUpBadgeNumber;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static CountUpBadgeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CountUpBadgeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.count_up_badge, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static CountUpBadgeBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // Throws ClassCastException if the view is not a TextView; no child lookup is needed
        // because the root is the number view.
        TextView textView = (TextView) view;
        return new CountUpBadgeBinding(textView, textView);
    }
}
