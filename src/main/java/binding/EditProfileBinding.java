/*
 * Binds the edit-profile layout to typed view references. inflate builds the view tree and hands
 * it to bind. bind looks up five required children by id and either returns a binding holding them
 * or throws, naming the first one missing. The root must be a LinearLayout, and it is stored
 * twice, as rootView and as linearlayoutEditprofileRoot.
 */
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

public final class EditProfileBinding implements ViewBinding {

    public final TextInputEditText edittextEditprofile;

    public final TextInputLayout edittextEditprofileLayout;

    /**
     * Receives the same object as rootView, since bind passes the root for both parameters.
     */
    public final LinearLayout linearlayoutEditprofileRoot;

    public final LinearLayout rootView;

    public final ImageView profileEditImage;

    public final PrimaryButton smartbuttonEditprofile;

    public final TextView toolbarTitle;

    /**
     * Only stores the references; the presence checks live in bind.
     */
    public EditProfileBinding(LinearLayout rootView, TextInputEditText edittextEditprofile, TextInputLayout edittextEditprofileLayout, LinearLayout linearlayoutEditprofileRoot, ImageView profileEditImage, PrimaryButton smartbuttonEditprofile, TextView toolbarTitle) {
        this.rootView = rootView;
        this.edittextEditprofile = edittextEditprofile;
        this.edittextEditprofileLayout = edittextEditprofileLayout;
        this.linearlayoutEditprofileRoot = linearlayoutEditprofileRoot;
        this.profileEditImage = profileEditImage;
        this.smartbuttonEditprofile = smartbuttonEditprofile;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Lookups run in a fixed order and stop at the first null, so when several views are missing
     * the error names the earliest one in that order.
     */
    public static EditProfileBinding bind(View view) {
        String resourceName;
        // The variable viewId always holds the id of the last lookup, so the error names the view that
        // was missing.
        int viewId = ViewIds.edittext_editprofile;
        TextInputEditText edittextEditprofile = ViewBindings.findChildViewById(view, viewId);
        if (edittextEditprofile != null) {
            viewId = ViewIds.edittext_editprofile_layout;
            TextInputLayout edittextEditprofileLayout = ViewBindings.findChildViewById(view, viewId);
            if (edittextEditprofileLayout != null) {
                // The cast happens only after the first two lookups succeed, so a root that is not
                // a LinearLayout throws ClassCastException only when those two views exist.
                LinearLayout rootView = (LinearLayout) view;
                viewId = ViewIds.profileEditImage;
                ImageView profileEditImage = ViewBindings.findChildViewById(view, viewId);
                if (profileEditImage != null) {
                    viewId = ViewIds.smartbutton_editprofile;
                    PrimaryButton smartbuttonEditprofile = ViewBindings.findChildViewById(view, viewId);
                    if (smartbuttonEditprofile != null) {
                        viewId = ViewIds.toolbarTitle;
                        TextView toolbarTitle = ViewBindings.findChildViewById(view, viewId);
                        if (toolbarTitle != null) {
                            return new EditProfileBinding(rootView, edittextEditprofile, edittextEditprofileLayout, rootView, profileEditImage, smartbuttonEditprofile, toolbarTitle);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name for the id that failed, or throws
        // if that id is unknown.
        resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static EditProfileBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must not be null, or addView throws.
     */
    public static EditProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is always passed as false here; attaching is done below by addView, so
        // bind always runs on the inflated root itself rather than on the parent.
        View root = layoutInflater.inflate(LayoutIds.controller_editprofile, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
