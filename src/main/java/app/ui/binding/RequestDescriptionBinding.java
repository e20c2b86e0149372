/*
 * Holds typed references to a ConstraintLayout form with a title icon and text, a description, a
 * Material text input inside its TextInputLayout, and a submit button. Both inflate overloads hand
 * the new root to bind, the single place where the six children are resolved by ID. bind checks
 * them in a fixed order and throws on the first absent one, so a binding exists only when every
 * field was found. Fields are final and assigned once in the constructor.
 */
package app.ui.binding;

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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.res.Layout;
import app.res.ResourceIds;
import taxi.tap30.core.ui.PrimaryButton;

/**
 * A view binding class for the ride_preview_request_description.xml layout resource file.
 */
public final class RequestDescriptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView requestDescriptionDescription;

    @NonNull
    public final TextInputLayout requestDescriptionInputLayout;

    @NonNull
    public final PrimaryButton requestDescriptionSubmitButton;

    @NonNull
    public final TextInputEditText requestDescriptionTextInput;

    @NonNull
    public final ImageView requestDescriptionTitleIcon;

    @NonNull
    public final TextView requestDescriptionTitleText;

    /**
     * Stores each view as given without lookups or null checks; callers relying on all views
     * coming from one tree should go through bind.
     */
    public RequestDescriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView requestDescriptionDescription,
            @NonNull TextInputLayout requestDescriptionInputLayout,
            @NonNull PrimaryButton requestDescriptionSubmitButton,
            @NonNull TextInputEditText requestDescriptionTextInput,
            @NonNull ImageView requestDescriptionTitleIcon,
            @NonNull TextView requestDescriptionTitleText) {
        this.rootView = rootView;
        this.requestDescriptionDescription = requestDescriptionDescription;
        this.requestDescriptionInputLayout = requestDescriptionInputLayout;
        this.requestDescriptionSubmitButton = requestDescriptionSubmitButton;
        this.requestDescriptionTextInput = requestDescriptionTextInput;
        this.requestDescriptionTitleIcon = requestDescriptionTitleIcon;
        this.requestDescriptionTitleText = requestDescriptionTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RequestDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RequestDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives parent-specific LayoutParams but
        // still returns the root itself, which bind needs.
        View root = inflater.inflate(Layout.ride_preview_request_description, parent, false);
        // Attaching is manual, so a null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RequestDescriptionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // If the text input is absent, the first three lookups succeed, id holds
        // requestDescriptionTextInput when the fourth returns null, the break skips the last two
        // lookups, and the exception names the text input.
        missingId: {
            id = ResourceIds.requestDescriptionDescription;
            TextView requestDescriptionDescription = ViewBindings.findChildViewById(rootView, id);
            if (requestDescriptionDescription == null) {
                break missingId;
            }

            id = ResourceIds.requestDescriptionInputLayout;
            TextInputLayout requestDescriptionInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (requestDescriptionInputLayout == null) {
                break missingId;
            }

            id = ResourceIds.requestDescriptionSubmitButton;
            PrimaryButton requestDescriptionSubmitButton = ViewBindings.findChildViewById(rootView, id);
            if (requestDescriptionSubmitButton == null) {
                break missingId;
            }

            id = ResourceIds.requestDescriptionTextInput;
            // Looked up from the root like every other child, not through the TextInputLayout, so
            // it is found wherever it sits below the root.
            TextInputEditText requestDescriptionTextInput = ViewBindings.findChildViewById(rootView, id);
            if (requestDescriptionTextInput == null) {
                break missingId;
            }

            id = ResourceIds.requestDescriptionTitleIcon;
            ImageView requestDescriptionTitleIcon = ViewBindings.findChildViewById(rootView, id);
            if (requestDescriptionTitleIcon == null) {
                break missingId;
            }

            id = ResourceIds.requestDescriptionTitleText;
            TextView requestDescriptionTitleText = ViewBindings.findChildViewById(rootView, id);
            if (requestDescriptionTitleText == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root is cast to ConstraintLayout
            // here, so a root of another class throws ClassCastException at this point.
            return new RequestDescriptionBinding((ConstraintLayout) rootView,
                    requestDescriptionDescription, requestDescriptionInputLayout,
                    requestDescriptionSubmitButton, requestDescriptionTextInput,
                    requestDescriptionTitleIcon, requestDescriptionTitleText);
        }
        // Converts the last tried ID into its package-qualified resource name so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
