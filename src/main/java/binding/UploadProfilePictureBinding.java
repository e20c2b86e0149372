/*
 * Binds the profile-picture upload layout. inflate creates the view tree, and bind checks by id
 * for a crop view and a save button. It returns a binding or throws with the name of the first
 * missing one.
 */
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

public final class UploadProfilePictureBinding implements ViewBinding {

    public final CropImageView cropimageviewUploadprofilepicture;

    public final LinearLayout rootView;

    /**
     * Declared as MaterialButton, so a view of another type at that id fails with
     * ClassCastException during bind.
     */
    public final MaterialButton textviewUploadprofilepictureSave;

    public UploadProfilePictureBinding(LinearLayout rootView, CropImageView cropimageviewUploadprofilepicture, MaterialButton textviewUploadprofilepictureSave) {
        this.rootView = rootView;
        this.cropimageviewUploadprofilepicture = cropimageviewUploadprofilepicture;
        this.textviewUploadprofilepictureSave = textviewUploadprofilepictureSave;
    }

    /**
     * The crop view is checked first; if both views are missing, the error names the crop view.
     */
    public static UploadProfilePictureBinding bind(View view) {
        String resourceName;
        // The variable viewId always holds the id of the last lookup, so the error names the missing
        // view.
        int viewId = ViewIds.cropimageview_uploadprofilepicture;
        CropImageView cropimageviewUploadprofilepicture = ViewBindings.findChildViewById(view, viewId);
        if (cropimageviewUploadprofilepicture != null) {
            viewId = ViewIds.textview_uploadprofilepicture_save;
            MaterialButton textviewUploadprofilepictureSave = ViewBindings.findChildViewById(view, viewId);
            if (textviewUploadprofilepictureSave != null) {
                // The root itself is cast to LinearLayout here, only after both children are
                // found.
                return new UploadProfilePictureBinding((LinearLayout) view, cropimageviewUploadprofilepicture, textviewUploadprofilepictureSave);
            }
        }
        resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static UploadProfilePictureBinding inflate(LayoutInflater layoutInflater) {
        // No parent: the root is neither attached nor given container layout params.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must not be null, or addView throws.
     */
    public static UploadProfilePictureBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches here; addView below does that when asked, and bind then runs on
        // the new root.
        View root = layoutInflater.inflate(LayoutIds.controller_uploadprofilepicture, viewGroup, false);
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
