/*
 * Binds the ten child views of the optional_update_screen layout, plus its top ConstraintLayout,
 * into final fields. inflate builds the tree from LayoutIds.optional_update_screen and calls bind
 * on the root. bind looks up each child by its ResourceIds entry in the order the fields are
 * declared. If every child exists, bind passes them to the constructor in that same order. bind
 * also works on a tree inflated elsewhere, as long as its root is a ConstraintLayout holding all
 * ten ids.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import splash.LayoutIds;
import splash.ResourceIds;

public final class OptionalUpdateScreenBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView optionalUpdateCancelImageView;

  public final MaterialTextView optionalUpdateChangelogTitle;

  public final MaterialTextView optionalUpdateChanglogTextView;

  public final MaterialTextView optionalUpdateDescriptionTextView;

  public final MaterialButton optionalUpdateDownloadButton;

  public final ConstraintLayout optionalUpdateDownloadContainer;

  public final ImageView optionalUpdateLogo;

  public final MaterialButton optionalUpdateRemindMeLaterButton;

  public final ImageView optionalUpdateRemindMeLaterImageView;

  public final MaterialTextView optionalUpdateTitleTextView;

  /**
   * The parameter order must match the order in which bind passes its locals. Several parameters
   * share a type (ImageView, MaterialTextView, MaterialButton, ConstraintLayout), so swapped
   * arguments would still compile and bind the wrong views to fields.
   */
  public OptionalUpdateScreenBinding(ConstraintLayout root,
      ImageView optionalUpdateCancelImageView, MaterialTextView optionalUpdateChangelogTitle,
      MaterialTextView optionalUpdateChanglogTextView,
      MaterialTextView optionalUpdateDescriptionTextView,
      MaterialButton optionalUpdateDownloadButton,
      ConstraintLayout optionalUpdateDownloadContainer, ImageView optionalUpdateLogo,
      MaterialButton optionalUpdateRemindMeLaterButton,
      ImageView optionalUpdateRemindMeLaterImageView,
      MaterialTextView optionalUpdateTitleTextView) {
    this.root = root;
    this.optionalUpdateCancelImageView = optionalUpdateCancelImageView;
    this.optionalUpdateChangelogTitle = optionalUpdateChangelogTitle;
    this.optionalUpdateChanglogTextView = optionalUpdateChanglogTextView;
    this.optionalUpdateDescriptionTextView = optionalUpdateDescriptionTextView;
    this.optionalUpdateDownloadButton = optionalUpdateDownloadButton;
    this.optionalUpdateDownloadContainer = optionalUpdateDownloadContainer;
    this.optionalUpdateLogo = optionalUpdateLogo;
    this.optionalUpdateRemindMeLaterButton = optionalUpdateRemindMeLaterButton;
    this.optionalUpdateRemindMeLaterImageView = optionalUpdateRemindMeLaterImageView;
    this.optionalUpdateTitleTextView = optionalUpdateTitleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static OptionalUpdateScreenBinding bind(View rootView) {
    // id always holds the view looked up last, so a missing one can be reported by name.
    int id;
    // With ten lookups, the reported id is the first missing one in declaration order. If both the
    // changelog text view and the title text view are absent, only optionalUpdateChanglogTextView
    // is named, because the search stops there.
    missingId: {
      id = ResourceIds.optionalUpdateCancelImageView;
      ImageView optionalUpdateCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionalUpdateCancelImageView == null) {
        break missingId;
      }

      id = ResourceIds.optionalUpdateChangelogTitle;
      MaterialTextView optionalUpdateChangelogTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionalUpdateChangelogTitle == null) {
        break missingId;
      }

      // optionalUpdateChanglogTextView and optionalUpdateChangelogTitle are two distinct ids, and
      // each is required on its own.
      id = ResourceIds.optionalUpdateChanglogTextView;
      MaterialTextView optionalUpdateChanglogTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionalUpdateChanglogTextView == null) {
        break missingId;
      }

      id = ResourceIds.optionalUpdateDescriptionTextView;
      MaterialTextView optionalUpdateDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionalUpdateDescriptionTextView == null) {
        break missingId;
      }

      id = ResourceIds.optionalUpdateDownloadButton;
      MaterialButton optionalUpdateDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (optionalUpdateDownloadButton == null) {
        break missingId;
      }

      // A nested ConstraintLayout is looked up by id like any leaf view; it is distinct from
      // rootView, which is cast rather than looked up.
      id = ResourceIds.optionalUpdateDownloadContainer;
      ConstraintLayout optionalUpdateDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionalUpdateDownloadContainer == null) {
        break missingId;
      }

      id = ResourceIds.optionalUpdateLogo;
      ImageView optionalUpdateLogo = ViewBindings.findChildViewById(rootView, id);
      if (optionalUpdateLogo == null) {
        break missingId;
      }

      id = ResourceIds.optionalUpdateRemindMeLaterButton;
      MaterialButton optionalUpdateRemindMeLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (optionalUpdateRemindMeLaterButton == null) {
        break missingId;
      }

      id = ResourceIds.optionalUpdateRemindMeLaterImageView;
      ImageView optionalUpdateRemindMeLaterImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionalUpdateRemindMeLaterImageView == null) {
        break missingId;
      }

      id = ResourceIds.optionalUpdateTitleTextView;
      MaterialTextView optionalUpdateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionalUpdateTitleTextView == null) {
        break missingId;
      }

      // rootView is cast, not checked, so a root of another type throws ClassCastException here
      // after all ten lookups succeed.
      return new OptionalUpdateScreenBinding((ConstraintLayout) rootView,
          optionalUpdateCancelImageView, optionalUpdateChangelogTitle,
          optionalUpdateChanglogTextView, optionalUpdateDescriptionTextView,
          optionalUpdateDownloadButton, optionalUpdateDownloadContainer, optionalUpdateLogo,
          optionalUpdateRemindMeLaterButton, optionalUpdateRemindMeLaterImageView,
          optionalUpdateTitleTextView);
    }
    // Reached only through break. The NullPointerException carries the resource name, so a crash
    // report shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OptionalUpdateScreenBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static OptionalUpdateScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot stays false so the add below
    // happens once, under attachToParent, and bind runs on the inflated root rather than on the
    // parent.
    View root = inflater.inflate(LayoutIds.optional_update_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
