/*
 * Holds the bullet image and text of a single safety hint row whose root is a ConstraintLayout.
 * inflate creates the row and passes it to bind, and bind can also be called directly on an
 * existing row. bind finds the image and then the text by ID, and throws if either is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

/**
 * View holder for single safety item layout
 */
public final class SafetyHintItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView safetyHintBulletImage;

  public final TextView safetyHintText;

  public SafetyHintItemBinding(final ConstraintLayout rootView,
      final ImageView safetyHintBulletImage, final TextView safetyHintText) {
    this.rootView = rootView;
    this.safetyHintBulletImage = safetyHintBulletImage;
    this.safetyHintText = safetyHintText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SafetyHintItemBinding inflate(final LayoutInflater inflater) {
    // Inflates the row with no parent, so it is neither attached nor given parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  public static SafetyHintItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for layout parameters; attachment happens below, so a null parent
    // with attachToParent true fails.
    final View root = inflater.inflate(R.layout.item_safety_hint, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SafetyHintItemBinding bind(final View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report exactly which view was
      // missing; the bullet image is checked first.
      id = R.id.safetyHintBulletImage;
      final ImageView safetyHintBulletImage = ViewBindings.findChildViewById(rootView, id);
      if (safetyHintBulletImage == null) {
        break missingId;
      }

      id = R.id.safetyHintText;
      final TextView safetyHintText = ViewBindings.findChildViewById(rootView, id);
      if (safetyHintText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new SafetyHintItemBinding((ConstraintLayout) rootView, safetyHintBulletImage,
          safetyHintText);
    }
    // Produces a message such as one ending in id/safetyHintText when only the text view is
    // missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
