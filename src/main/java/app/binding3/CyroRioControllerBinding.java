/*
 * Wraps the view tree inflated from R.layout.controller_free_ride and exposes its FrameLayout root
 * and the single MaterialButton found under it as final fields. Both inflate overloads end in
 * bind, which does the lookup, so every binding built through these factories holds the same
 * checked references.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import taxi.tapsi.passenger.R;

public final class CyroRioControllerBinding implements ViewBinding {
  public final FrameLayout root;

  public final MaterialButton gallaRoCyroRioButton;

  public CyroRioControllerBinding(FrameLayout root, MaterialButton gallaRoCyroRioButton) {
    this.root = root;
    this.gallaRoCyroRioButton = gallaRoCyroRioButton;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static CyroRioControllerBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, the view is built detached, and addView is
    // never reached with the null parent.
    return inflate(inflater, null, false);
  }

  public static CyroRioControllerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so a parent only supplies layout parameters.
    // Attaching is left to the explicit addView below, which throws NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.controller_free_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming gallaRoCyroRioButton when the layout lacks it. The root
   * must be a FrameLayout, otherwise the cast throws ClassCastException.
   */
  public static CyroRioControllerBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the shared error path, with
    // id still naming the view that was absent.
    missingId: {
      id = R.id.gallaRoCyroRioButton;
      MaterialButton gallaRoCyroRioButton = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoCyroRioButton == null) {
        break missingId;
      }

      return new CyroRioControllerBinding((FrameLayout) rootView, gallaRoCyroRioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
