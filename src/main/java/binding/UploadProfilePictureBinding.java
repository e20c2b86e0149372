package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed view references for the upload-picture layout, which has a LinearLayout root.
 */
public final class UploadProfilePictureBinding implements ViewBinding {

    public final CropImageView cropimageviewUploadprofilepicture;

    public final LinearLayout rootView;

    public final MaterialButton textviewUploadprofilepictureSave;

    public UploadProfilePictureBinding(LinearLayout linearLayout, CropImageView cropImageView, MaterialButton materialButton) {
        this.rootView = linearLayout;
        this.cropimageviewUploadprofilepicture = cropImageView;
        this.textviewUploadprofilepictureSave = materialButton;
    }

    /**
     * Both children are required. The crop view is checked first, so it is the one reported when
     * both are missing.
     */
    public static UploadProfilePictureBinding bind(View view) {
        String str;
        // The variable i always holds the id of the last lookup, so the error names the missing
        // view.
        int i = ViewIds.cropimageview_uploadprofilepicture;
        CropImageView cropImageView = ViewBindings.findChildViewById(view, i);
        if (cropImageView != null) {
            i = ViewIds.textview_uploadprofilepicture_save;
            MaterialButton materialButton = ViewBindings.findChildViewById(view, i);
            if (materialButton != null) {
                // The cast runs only after both lookups succeed. A root of another type throws
                // ClassCastException.
                return new UploadProfilePictureBinding((LinearLayout) view, cropImageView, materialButton);
            }
        }
        // This is reached only when a lookup returned null.
        str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Inflates without a parent, so the root's layout params are not resolved against one.
     */
    public static UploadProfilePictureBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must not be null, or addView throws.
     */
    public static UploadProfilePictureBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation always runs with attach false. The view is added manually so that bind still
        // receives the inflated root.
        View inflate = layoutInflater.inflate(LayoutIds.controller_uploadprofilepicture, viewGroup, false);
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
