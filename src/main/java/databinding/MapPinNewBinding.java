/*
 * Typed access to the views of the new map pin: bind looks up the icon and the text under a
 * ConstraintLayout root and throws when either is missing.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import coreui.R;

/**
 * Binding for layout_map_pin_new: the pin's hint text and the icon under it.
 */
public final class MapPinNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView pinBottomIcon;

  @NonNull
  public final TextView pinText;

  /**
   * Public, so a caller can build the binding from views it already holds, without the lookups in
   * bind.
   */
  public MapPinNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pinBottomIcon,
      @NonNull TextView pinText) {
    this.rootView = rootView;
    this.pinBottomIcon = pinBottomIcon;
    this.pinText = pinText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPinNewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the id being sought, which the
    // error below uses.
    missingId: {
      id = R.id.pinBottomIcon;
      ImageView pinBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinBottomIcon == null) {
        break missingId;
      }

      id = R.id.pinText;
      TextView pinText = ViewBindings.findChildViewById(rootView, id);
      if (pinText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MapPinNewBinding((ConstraintLayout) rootView, pinBottomIcon, pinText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
