/*
 * Binds the dialog_turnongps layout: inflate builds the view tree and passes it to bind, which
 * looks up six required child views by id in a fixed order and wraps them with the root in one
 * object. A missing child stops binding with a NullPointerException naming its resource. A layout
 * edit that drops or renames any of these ids therefore fails at bind time rather than on first
 * use.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources13.Layout;
import app.resources13.ResourceIds;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;

public final class TurnOnGpsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView turnOnGpsHandleDescription;

    @NonNull
    public final AppCompatImageView turnOnGpsHandleIcon;

    @NonNull
    public final AppCompatImageView turnOnGpsHandleImage;

    @NonNull
    public final AppCompatTextView turnOnGpsHandleTitle;

    @NonNull
    public final SecondaryButton turnOnGpsNegative;

    @NonNull
    public final PrimaryButton turnOnGpsPositive;

    /**
     * Only stores references; callers normally go through bind, which checks that none of the six
     * children is null.
     */
    public TurnOnGpsBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView turnOnGpsHandleDescription, @NonNull AppCompatImageView turnOnGpsHandleIcon, @NonNull AppCompatImageView turnOnGpsHandleImage, @NonNull AppCompatTextView turnOnGpsHandleTitle, @NonNull SecondaryButton turnOnGpsNegative, @NonNull PrimaryButton turnOnGpsPositive) {
        this.root = root;
        this.turnOnGpsHandleDescription = turnOnGpsHandleDescription;
        this.turnOnGpsHandleIcon = turnOnGpsHandleIcon;
        this.turnOnGpsHandleImage = turnOnGpsHandleImage;
        this.turnOnGpsHandleTitle = turnOnGpsHandleTitle;
        this.turnOnGpsNegative = turnOnGpsNegative;
        this.turnOnGpsPositive = turnOnGpsPositive;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TurnOnGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the root take its layout params
        // from parent, while adding it stays under attachToParent's control.
        View root = inflater.inflate(Layout.dialog_turnongps, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TurnOnGpsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TurnOnGpsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing one
        int id;
        // Each step stores its id before the lookup, so breaking out leaves id naming the first
        // missing view; for example, if the description is found but the icon is not, the message
        // names turnOnGpsHandleIcon and the later four are never searched.
        missingId: {
            id = ResourceIds.turnOnGpsHandleDescription;
            AppCompatTextView turnOnGpsHandleDescription = ViewBindings.findChildViewById(rootView, id);
            if (turnOnGpsHandleDescription == null) {
                break missingId;
            }

            id = ResourceIds.turnOnGpsHandleIcon;
            AppCompatImageView turnOnGpsHandleIcon = ViewBindings.findChildViewById(rootView, id);
            if (turnOnGpsHandleIcon == null) {
                break missingId;
            }

            id = ResourceIds.turnOnGpsHandleImage;
            AppCompatImageView turnOnGpsHandleImage = ViewBindings.findChildViewById(rootView, id);
            if (turnOnGpsHandleImage == null) {
                break missingId;
            }

            id = ResourceIds.turnOnGpsHandleTitle;
            AppCompatTextView turnOnGpsHandleTitle = ViewBindings.findChildViewById(rootView, id);
            if (turnOnGpsHandleTitle == null) {
                break missingId;
            }

            id = ResourceIds.turnOnGpsNegative;
            SecondaryButton turnOnGpsNegative = ViewBindings.findChildViewById(rootView, id);
            if (turnOnGpsNegative == null) {
                break missingId;
            }

            id = ResourceIds.turnOnGpsPositive;
            PrimaryButton turnOnGpsPositive = ViewBindings.findChildViewById(rootView, id);
            if (turnOnGpsPositive == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a view of another type throws
            // ClassCastException once all six children are found.
            return new TurnOnGpsBinding((ConstraintLayout) rootView, turnOnGpsHandleDescription, turnOnGpsHandleIcon, turnOnGpsHandleImage, turnOnGpsHandleTitle, turnOnGpsNegative, turnOnGpsPositive);
        }
        // Turns the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
