/*
 * Inflates a layout and binds its ConstraintLayout root, one image view and two text views into a
 * holder. inflate hands the root to bind, which looks up the three ids in a fixed order. bind
 * either constructs the holder or throws a NullPointerException carrying the first missing id's
 * resource name.
 */
package app.binding;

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

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class SafetyContactItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView safetyContactDeleteIcon;

  @NonNull
  public final TextView safetyContactNameText;

  @NonNull
  public final TextView safetyContactNumberText;

  public SafetyContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView safetyContactDeleteIcon, @NonNull TextView safetyContactNameText,
      @NonNull TextView safetyContactNumberText) {
    this.rootView = rootView;
    this.safetyContactDeleteIcon = safetyContactDeleteIcon;
    this.safetyContactNameText = safetyContactNameText;
    this.safetyContactNumberText = safetyContactNumberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetyContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafetyContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the row root is returned and can be bound; adding to the parent
    // is done separately.
    View root = inflater.inflate(LayoutIds.item_safety_contact, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafetyContactItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.safetyContactDeleteIcon;
      ImageView safetyContactDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (safetyContactDeleteIcon == null) {
        break missingId;
      }

      // Checked after the delete icon, so a layout missing both the icon and the name text reports
      // the icon's id.
      id = ViewIds.safetyContactNameText;
      TextView safetyContactNameText = ViewBindings.findChildViewById(rootView, id);
      if (safetyContactNameText == null) {
        break missingId;
      }

      id = ViewIds.safetyContactNumberText;
      TextView safetyContactNumberText = ViewBindings.findChildViewById(rootView, id);
      if (safetyContactNumberText == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must also be a ConstraintLayout
      // or the cast throws.
      return new SafetyContactItemBinding((ConstraintLayout) rootView, safetyContactDeleteIcon,
          safetyContactNameText, safetyContactNumberText);
    }
    // getResourceName yields the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
