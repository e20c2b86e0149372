/*
 * Wraps a layout whose root is itself a MaterialButton with no child views to look up, so the
 * binding holds only the root. Both inflate methods inflate Layout.layout_guide_button and pass
 * the result to bind, which checks it for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.Layout;

import com.google.android.material.button.MaterialButton;

public final class GuideButtonBinding implements ViewBinding {
    @NonNull
    public final MaterialButton rootView;

    public GuideButtonBinding(@NonNull MaterialButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layout.layout_guide_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideButtonBinding bind(@NonNull View rootView) {
        // This null check stands in for the child lookups that the other bindings do. A root of
        // any other class fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new GuideButtonBinding((MaterialButton) rootView);
    }
}
