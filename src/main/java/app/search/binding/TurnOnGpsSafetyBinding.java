/*
 * Binds the dialog_turnongps_safety layout: inflate creates the view tree and hands it to bind,
 * which finds four required children by id in order and wraps them with the root. If any child is
 * absent, binding throws NullPointerException naming that id instead of returning a partly filled
 * object.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources13.Layout;
import app.resources13.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class TurnOnGpsSafetyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final MaterialButton positiveButtonSafety;

    @NonNull
    public final ImageView titleImageView;

    @NonNull
    public final TextView titleTextView;

    public TurnOnGpsSafetyBinding(@NonNull ConstraintLayout root, @NonNull TextView descriptionTextView, @NonNull MaterialButton positiveButtonSafety, @NonNull ImageView titleImageView, @NonNull TextView titleTextView) {
        this.root = root;
        this.descriptionTextView = descriptionTextView;
        this.positiveButtonSafety = positiveButtonSafety;
        this.titleImageView = titleImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TurnOnGpsSafetyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflation so the root still gets layout params from parent, while
        // the attachToParent flag alone decides whether it is added.
        View root = inflater.inflate(Layout.dialog_turnongps_safety, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TurnOnGpsSafetyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TurnOnGpsSafetyBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing one
        int id;
        // id is set before each lookup, so a break reports the first absent view; if
        // descriptionTextView and positiveButtonSafety exist but titleImageView does not, the
        // message names titleImageView and titleTextView is never checked.
        missingId: {
            id = ResourceIds.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = ResourceIds.positiveButtonSafety;
            MaterialButton positiveButtonSafety = ViewBindings.findChildViewById(rootView, id);
            if (positiveButtonSafety == null) {
                break missingId;
            }

            id = ResourceIds.titleImageView;
            ImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
            if (titleImageView == null) {
                break missingId;
            }

            id = ResourceIds.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Casting the root means a root that is not a ConstraintLayout fails with
            // ClassCastException after all four children are found.
            return new TurnOnGpsSafetyBinding((ConstraintLayout) rootView, descriptionTextView, positiveButtonSafety, titleImageView, titleTextView);
        }
        // getResourceName converts the failing id to a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
