/*
 * Holds typed references to the guide screen's accept button, description, icon and title inside
 * screen_general_guide. The static inflate methods build the view tree and delegate to bind, which
 * checks the four ids in field order. The first id that cannot be found aborts with a
 * NullPointerException naming it. A layout edit that drops or renames any of these ids therefore
 * fails as soon as the screen is bound, not when the field is first used.
 */
package app.ui.binding;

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

import com.google.android.material.button.MaterialButton;

import app.res.Layout;
import app.res.ResourceIds;

public final class GeneralGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton guideAcceptButton;

  @NonNull
  public final TextView guideDescription;

  @NonNull
  public final ImageView guideIconImage;

  @NonNull
  public final TextView guideTitleText;

  public GeneralGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton guideAcceptButton, @NonNull TextView guideDescription,
      @NonNull ImageView guideIconImage, @NonNull TextView guideTitleText) {
    this.rootView = rootView;
    this.guideAcceptButton = guideAcceptButton;
    this.guideDescription = guideDescription;
    this.guideIconImage = guideIconImage;
    this.guideTitleText = guideTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params; the root is added to
    // it separately when attachToParent is true.
    View root = inflater.inflate(Layout.screen_general_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for reporting: if both the button and the title are absent, the error
      // names the button, because it is checked first.
      id = ResourceIds.guideAcceptButton;
      MaterialButton guideAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (guideAcceptButton == null) {
        break missingId;
      }

      id = ResourceIds.guideDescription;
      TextView guideDescription = ViewBindings.findChildViewById(rootView, id);
      if (guideDescription == null) {
        break missingId;
      }

      id = ResourceIds.guideIconImage;
      ImageView guideIconImage = ViewBindings.findChildViewById(rootView, id);
      if (guideIconImage == null) {
        break missingId;
      }

      id = ResourceIds.guideTitleText;
      TextView guideTitleText = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleText == null) {
        break missingId;
      }

      // The root cast is unchecked until here, so a layout whose top element is not a
      // ConstraintLayout passes every lookup and then fails with a ClassCastException.
      return new GeneralGuideBinding((ConstraintLayout) rootView, guideAcceptButton,
          guideDescription, guideIconImage, guideTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
