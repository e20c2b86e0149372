/*
 * Holds typed references to a LinearLayout hint view containing an image and two text views. Both
 * inflate overloads pass the new root to bind, which looks up the three children in order, throws
 * naming the first absent ID, and otherwise casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;

/**
 * A view binding class for the dialog_prebook_hint.xml layout resource file.
 */
public final class PrebookHintBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView appCompatImageView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final TextView textView8;

    public PrebookHintBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull TextView descriptionTextView, @NonNull TextView textView8) {
        this.rootView = rootView;
        this.appCompatImageView = appCompatImageView;
        this.descriptionTextView = descriptionTextView;
        this.textView8 = textView8;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrebookHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrebookHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching yields parent-specific LayoutParams while
        // returning the root; attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(Layout.dialog_prebook_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrebookHintBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // If only textView8 is absent, the image and description lookups succeed, id ends as
        // textView8's ID, the break skips the return, and the message names that resource.
        missingId: {
            id = ResourceIds.appCompatImageView;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView == null) {
                break missingId;
            }

            id = ResourceIds.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = ResourceIds.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three lookups succeed, so a root of
            // another class fails with ClassCastException, not the missing-view error.
            return new PrebookHintBinding((LinearLayout) rootView, appCompatImageView,
                    descriptionTextView, textView8);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
