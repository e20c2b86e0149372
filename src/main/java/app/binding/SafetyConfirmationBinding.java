/*
 * Binds the safety confirmation screen layout to typed fields for its toolbar, title, two
 * description texts, image and two buttons. Both inflate overloads end in bind, which resolves
 * seven children by ID in a fixed order. bind either returns a binding holding all of them or
 * throws a NullPointerException naming the first missing ID. Beyond getRoot, the binding only
 * stores view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import com.google.android.material.button.MaterialButton;

public final class SafetyConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * One of two MaterialButton fields alongside safetyConfirmationSubmit; both must be present for
   * bind to succeed.
   */
  @NonNull
  public final MaterialButton callCCButton;

  @NonNull
  public final TextView safetyConfirmationBottomDescription;

  @NonNull
  public final TextView safetyConfirmationDescription;

  @NonNull
  public final ImageView safetyConfirmationImage;

  @NonNull
  public final MaterialButton safetyConfirmationSubmit;

  @NonNull
  public final TextView safetyConfirmationTitle;

  /**
   * Typed as the AppCompat Toolbar, so the view under ViewIds.toolbar must be that class or a
   * subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  public SafetyConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton callCCButton,
      @NonNull TextView safetyConfirmationBottomDescription,
      @NonNull TextView safetyConfirmationDescription, @NonNull ImageView safetyConfirmationImage,
      @NonNull MaterialButton safetyConfirmationSubmit,
      @NonNull TextView safetyConfirmationTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.callCCButton = callCCButton;
    this.safetyConfirmationBottomDescription = safetyConfirmationBottomDescription;
    this.safetyConfirmationDescription = safetyConfirmationDescription;
    this.safetyConfirmationImage = safetyConfirmationImage;
    this.safetyConfirmationSubmit = safetyConfirmationSubmit;
    this.safetyConfirmationTitle = safetyConfirmationTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetyConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and attachToParent false, so the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafetyConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means the returned view is always the screen's own root, which bind later
    // casts to ConstraintLayout.
    View root = inflater.inflate(LayoutIds.screen_safety_confirmation, parent, false);
    if (attachToParent) {
      // Only this branch dereferences parent, so a null parent is fine when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafetyConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress, and the labeled block lets every failure share the
      // single throw after it.
      id = ViewIds.callCCButton;
      MaterialButton callCCButton = ViewBindings.findChildViewById(rootView, id);
      if (callCCButton == null) {
        break missingId;
      }

      id = ViewIds.safetyConfirmationBottomDescription;
      TextView safetyConfirmationBottomDescription = ViewBindings.findChildViewById(rootView, id);
      if (safetyConfirmationBottomDescription == null) {
        break missingId;
      }

      id = ViewIds.safetyConfirmationDescription;
      TextView safetyConfirmationDescription = ViewBindings.findChildViewById(rootView, id);
      if (safetyConfirmationDescription == null) {
        break missingId;
      }

      id = ViewIds.safetyConfirmationImage;
      ImageView safetyConfirmationImage = ViewBindings.findChildViewById(rootView, id);
      if (safetyConfirmationImage == null) {
        break missingId;
      }

      id = ViewIds.safetyConfirmationSubmit;
      MaterialButton safetyConfirmationSubmit = ViewBindings.findChildViewById(rootView, id);
      if (safetyConfirmationSubmit == null) {
        break missingId;
      }

      id = ViewIds.safetyConfirmationTitle;
      TextView safetyConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (safetyConfirmationTitle == null) {
        break missingId;
      }

      // Last lookup: if only the toolbar is missing, the six earlier views were found but are
      // discarded, and the message names the toolbar ID.
      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SafetyConfirmationBinding((ConstraintLayout) rootView, callCCButton,
          safetyConfirmationBottomDescription, safetyConfirmationDescription,
          safetyConfirmationImage, safetyConfirmationSubmit, safetyConfirmationTitle, toolbar);
    }
    // Converts the last attempted id into its resource name for the message; bind never returns a
    // partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
