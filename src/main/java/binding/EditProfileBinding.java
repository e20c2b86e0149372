package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.PrimaryButton;

/**
 * Typed view references for the edit-profile layout, which has a LinearLayout root.
 */
public final class EditProfileBinding implements ViewBinding {

    public final TextInputEditText edittextEditprofile;

    public final TextInputLayout edittextEditprofileLayout;

    /**
     * This holds the same object as rootView, because the layout root is bound under both names.
     */
    public final LinearLayout linearlayoutEditprofileRoot;

    public final LinearLayout rootView;

    public final ImageView profileEditImage;

    public final PrimaryButton smartbuttonEditprofile;

    public final TextView toolbarTitle;

    public EditProfileBinding(LinearLayout linearLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout, LinearLayout linearLayout2, ImageView imageView, PrimaryButton primaryButton, TextView textView) {
        this.rootView = linearLayout;
        this.edittextEditprofile = textInputEditText;
        this.edittextEditprofileLayout = textInputLayout;
        this.linearlayoutEditprofileRoot = linearLayout2;
        this.profileEditImage = imageView;
        this.smartbuttonEditprofile = primaryButton;
        this.toolbarTitle = textView;
    }

    /**
     * Each required child is looked up in order. The first one that is missing stops binding.
     */
    public static EditProfileBinding bind(View view) {
        String resourceName;
        // The variable i always holds the id of the last lookup, so the error names the view that
        // was missing.
        int i = ViewIds.edittext_editprofile;
        TextInputEditText textInputEditText = ViewBindings.findChildViewById(view, i);
        if (textInputEditText != null) {
            i = ViewIds.edittext_editprofile_layout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(view, i);
            if (textInputLayout != null) {
                // The cast runs only after the first two lookups succeed. A root of another type
                // throws ClassCastException.
                LinearLayout linearLayout = (LinearLayout) view;
                i = ViewIds.profileEditImage;
                ImageView imageView = ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = ViewIds.smartbutton_editprofile;
                    PrimaryButton primaryButton = ViewBindings.findChildViewById(view, i);
                    if (primaryButton != null) {
                        i = ViewIds.toolbarTitle;
                        TextView textView = ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            // The root is passed twice, filling both rootView and
                            // linearlayoutEditprofileRoot.
                            return new EditProfileBinding(linearLayout, textInputEditText, textInputLayout, linearLayout, imageView, primaryButton, textView);
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without a parent, so the root's layout params are not resolved against one.
     */
    public static EditProfileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must not be null, or addView throws.
     */
    public static EditProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation always runs with attach false. Attaching is done manually so that bind still
        // receives the inflated root itself.
        View inflate = layoutInflater.inflate(LayoutIds.controller_editprofile, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
