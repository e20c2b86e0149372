/*
 * Binds the ride preview request description screen. It is a linear layout holding a description
 * text, a text input layout with its edit text, and an included selected-item section that has its
 * own binding. Inflation uses Layout.screen_ride_preview_request_description and passes the tree
 * to bind. bind looks up the three input-related views first. It then finds the included section's
 * root view and hands it to TorvaVexSelectedItemBinding.bind, storing the nested binding rather
 * than the raw view. Any absent id makes bind throw a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;
import app.ui.torvavex.TorvaVexSelectedItemBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TorvaVexRequestDescriptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView torvaVexRequestDescriptionDescription;

    @NonNull
    public final TextInputLayout torvaVexRequestDescriptionInputLayout;

    @NonNull
    public final TextInputEditText torvaVexRequestDescriptionTextInput;

    /**
     * Holds the nested binding for the included section. That section's views are reached through
     * this object, not through fields of this class.
     */
    @NonNull
    public final TorvaVexSelectedItemBinding torvaVexSelected;

    public TorvaVexRequestDescriptionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView torvaVexRequestDescriptionDescription,
            @NonNull TextInputLayout torvaVexRequestDescriptionInputLayout,
            @NonNull TextInputEditText torvaVexRequestDescriptionTextInput,
            @NonNull TorvaVexSelectedItemBinding torvaVexSelected) {
        this.rootView = rootView;
        this.torvaVexRequestDescriptionDescription = torvaVexRequestDescriptionDescription;
        this.torvaVexRequestDescriptionInputLayout = torvaVexRequestDescriptionInputLayout;
        this.torvaVexRequestDescriptionTextInput = torvaVexRequestDescriptionTextInput;
        this.torvaVexSelected = torvaVexSelected;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TorvaVexRequestDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TorvaVexRequestDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layout.screen_ride_preview_request_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TorvaVexRequestDescriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.torvaVexRequestDescriptionDescription;
            TextView torvaVexRequestDescriptionDescription = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexRequestDescriptionDescription == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexRequestDescriptionInputLayout;
            TextInputLayout torvaVexRequestDescriptionInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexRequestDescriptionInputLayout == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexRequestDescriptionTextInput;
            // The edit text is looked up by its own id under rootView, separately from its input
            // layout, so both ids must be present.
            TextInputEditText torvaVexRequestDescriptionTextInput = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexRequestDescriptionTextInput == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexSelected;
            // Looked up as a plain View because only its presence is checked here. The typed child
            // views are resolved by the nested bind in the next step.
            View torvaVexSelected = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexSelected == null) {
                break missingId;
            }
            // Runs only after the section's root is found, so a missing section id is reported by
            // this class. Anything the nested bind throws propagates out unchanged, and no outer
            // binding is built.
            TorvaVexSelectedItemBinding binding_torvaVexSelected = TorvaVexSelectedItemBinding.bind(torvaVexSelected);

            return new TorvaVexRequestDescriptionBinding((LinearLayout) rootView,
                    torvaVexRequestDescriptionDescription, torvaVexRequestDescriptionInputLayout,
                    torvaVexRequestDescriptionTextInput, binding_torvaVexSelected);
        }
        // id names the last lookup attempted, for example ResourceIds.torvaVexSelected when the
        // section root is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
