/*
 * Turns the delivery detail screen layout into a typed holder of its root and eight child views.
 * Both inflate overloads end in bind, which looks each child up by resource ID in a fixed order.
 * It returns a fully populated instance or throws an exception naming the first ID it could not
 * find. All references are final, so one binding stays tied to the view tree it was built from,
 * and a new tree needs a new bind call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.res.Layout;
import app.res.ResourceIds;
import taxi.tap30.core.ui.PrimaryButton;

/**
 * Binding for layout/screen_delivery_detail (8 fields, ConstraintLayout root).
 */
public final class DeliveryDetailBinding implements ViewBinding {
    /**
     * Not looked up separately: bind fills it by casting the view it was given, and getRoot
     * returns this same object.
     */
    public final ConstraintLayout root;
    public final TextInputEditText deliveryDetailAddressEdit;
    public final TextInputEditText deliveryDetailFullnameEdit;
    public final TextInputLayout deliveryDetailFullnameInput;
    public final TextInputEditText deliveryDetailPhonenumberEdit;
    public final TextInputLayout deliveryDetailPhonenumberInput;
    public final PrimaryButton deliveryDetailSubmitButton;
    public final TextView deliveryDetailTitleText;
    public final Toolbar deliveryDetailToolbar;

    /**
     * Stores the references as given without checking them; bind calls it only after every lookup
     * has succeeded, so instances made there have no null fields.
     */
    public DeliveryDetailBinding(ConstraintLayout root,
            TextInputEditText deliveryDetailAddressEdit,
            TextInputEditText deliveryDetailFullnameEdit,
            TextInputLayout deliveryDetailFullnameInput,
            TextInputEditText deliveryDetailPhonenumberEdit,
            TextInputLayout deliveryDetailPhonenumberInput,
            PrimaryButton deliveryDetailSubmitButton,
            TextView deliveryDetailTitleText,
            Toolbar deliveryDetailToolbar) {
        this.root = root;
        this.deliveryDetailAddressEdit = deliveryDetailAddressEdit;
        this.deliveryDetailFullnameEdit = deliveryDetailFullnameEdit;
        this.deliveryDetailFullnameInput = deliveryDetailFullnameInput;
        this.deliveryDetailPhonenumberEdit = deliveryDetailPhonenumberEdit;
        this.deliveryDetailPhonenumberInput = deliveryDetailPhonenumberInput;
        this.deliveryDetailSubmitButton = deliveryDetailSubmitButton;
        this.deliveryDetailTitleText = deliveryDetailTitleText;
        this.deliveryDetailToolbar = deliveryDetailToolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the inflater has nothing to build layout params from and the root's XML
     * layout attributes are not applied; the caller must add the returned root to a container
     * itself.
     */
    @NonNull
    public static DeliveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent goes in with attachToRoot false so the inflater can create layout params of
        // the parent's type for the root. The adding is left to the step below, so the returned
        // view is always this layout's root and never the parent.
        View view = inflater.inflate(Layout.screen_delivery_detail, parent, false);
        // True requires a non-null parent; addView appends the root as the parent's last child.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DeliveryDetailBinding bind(@NonNull View view) {
        // Set just before each lookup, so when the nesting falls through it still holds the ID
        // that failed, and the exception below reports it.
        int id;
        id = ResourceIds.deliveryDetailAddressEdit;
        // The lookup searches only views under the root, and its generic result is cast to the
        // declared type, so a view with this ID but another class fails with ClassCastException
        // rather than giving null.
        TextInputEditText deliveryDetailAddressEdit = ViewBindings.findChildViewById(view, id);
        if (deliveryDetailAddressEdit != null) {
            id = ResourceIds.deliveryDetailFullnameEdit;
            TextInputEditText deliveryDetailFullnameEdit = ViewBindings.findChildViewById(view, id);
            if (deliveryDetailFullnameEdit != null) {
                id = ResourceIds.deliveryDetailFullnameInput;
                TextInputLayout deliveryDetailFullnameInput = ViewBindings.findChildViewById(view, id);
                if (deliveryDetailFullnameInput != null) {
                    id = ResourceIds.deliveryDetailPhonenumberEdit;
                    TextInputEditText deliveryDetailPhonenumberEdit = ViewBindings.findChildViewById(view, id);
                    if (deliveryDetailPhonenumberEdit != null) {
                        id = ResourceIds.deliveryDetailPhonenumberInput;
                        TextInputLayout deliveryDetailPhonenumberInput = ViewBindings.findChildViewById(view, id);
                        if (deliveryDetailPhonenumberInput != null) {
                            id = ResourceIds.deliveryDetailSubmitButton;
                            PrimaryButton deliveryDetailSubmitButton = ViewBindings.findChildViewById(view, id);
                            if (deliveryDetailSubmitButton != null) {
                                id = ResourceIds.deliveryDetailTitleText;
                                TextView deliveryDetailTitleText = ViewBindings.findChildViewById(view, id);
                                if (deliveryDetailTitleText != null) {
                                    id = ResourceIds.deliveryDetailToolbar;
                                    Toolbar deliveryDetailToolbar = ViewBindings.findChildViewById(view, id);
                                    if (deliveryDetailToolbar != null) {
                                        // Reached only after all eight lookups found a view; a
                                        // missing view stops the walk at once, and later IDs are
                                        // never tried.
                                        return new DeliveryDetailBinding((ConstraintLayout) view,
                                                deliveryDetailAddressEdit,
                                                deliveryDetailFullnameEdit,
                                                deliveryDetailFullnameInput,
                                                deliveryDetailPhonenumberEdit,
                                                deliveryDetailPhonenumberInput,
                                                deliveryDetailSubmitButton,
                                                deliveryDetailTitleText,
                                                deliveryDetailToolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only the title text is absent, seven lookups succeed, id still holds
        // deliveryDetailTitleText, and the message ends with that resource's name from
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }
}
