/*
 * Binds the views of the force_update_screen layout into final fields. inflate turns
 * LayoutIds.force_update_screen into a view tree and passes its root to bind. bind fetches the six
 * child views by ResourceIds, including a Guideline and a nested ConstraintLayout container, and
 * builds the binding from them. The binding only holds references and sets no text, listeners or
 * state on the views.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import splash.LayoutIds;
import splash.ResourceIds;

public final class ForceUpdateScreenBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView forceUpdateDescription;

  public final MaterialButton forceUpdateDownloadButton;

  public final ConstraintLayout forceUpdateDownloadContainer;

  public final Guideline forceUpdateGuideLine;

  public final ImageView forceUpdateLogo;

  public final TextView forceUpdateTitle;

  /**
   * Takes the views as given with no null checks, so non-null fields are guaranteed only for
   * instances made by bind.
   */
  public ForceUpdateScreenBinding(ConstraintLayout root, TextView forceUpdateDescription,
      MaterialButton forceUpdateDownloadButton, ConstraintLayout forceUpdateDownloadContainer,
      Guideline forceUpdateGuideLine, ImageView forceUpdateLogo, TextView forceUpdateTitle) {
    this.root = root;
    this.forceUpdateDescription = forceUpdateDescription;
    this.forceUpdateDownloadButton = forceUpdateDownloadButton;
    this.forceUpdateDownloadContainer = forceUpdateDownloadContainer;
    this.forceUpdateGuideLine = forceUpdateGuideLine;
    this.forceUpdateLogo = forceUpdateLogo;
    this.forceUpdateTitle = forceUpdateTitle;
  }

  /**
   * Returns the top-level view that bind cast, not forceUpdateDownloadContainer, which is also a
   * ConstraintLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ForceUpdateScreenBinding bind(View rootView) {
    // id always holds the view looked up last, so a missing one can be reported by name.
    int id;
    // The labeled block is left by break on the first null result, and its only normal exit is the
    // return. The lines after the block therefore run only when a view is missing.
    missingId: {
      id = ResourceIds.forceUpdateDescription;
      TextView forceUpdateDescription = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateDescription == null) {
        break missingId;
      }

      id = ResourceIds.forceUpdateDownloadButton;
      MaterialButton forceUpdateDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateDownloadButton == null) {
        break missingId;
      }

      id = ResourceIds.forceUpdateDownloadContainer;
      ConstraintLayout forceUpdateDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateDownloadContainer == null) {
        break missingId;
      }

      // A Guideline is a view in ConstraintLayout's tree, so it is found by id like the others,
      // and a layout without it fails the bind.
      id = ResourceIds.forceUpdateGuideLine;
      Guideline forceUpdateGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateGuideLine == null) {
        break missingId;
      }

      id = ResourceIds.forceUpdateLogo;
      ImageView forceUpdateLogo = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateLogo == null) {
        break missingId;
      }

      id = ResourceIds.forceUpdateTitle;
      TextView forceUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateTitle == null) {
        break missingId;
      }

      return new ForceUpdateScreenBinding((ConstraintLayout) rootView, forceUpdateDescription,
          forceUpdateDownloadButton, forceUpdateDownloadContainer, forceUpdateGuideLine,
          forceUpdateLogo, forceUpdateTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message names the missing view rather than a number. The exception leaves bind before any
    // binding object exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ForceUpdateScreenBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  public static ForceUpdateScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.force_update_screen, parent, false);
    // With attachToParent true, parent must be non-null or addView fails. bind runs after the add,
    // so the returned root is the inflated view, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
