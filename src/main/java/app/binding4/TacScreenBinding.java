/*
 * Gives typed access to the four views of the terms screen layout. inflate builds the tree from
 * the layout resource and attaches it only when asked. bind finds each child by id and throws,
 * naming the first missing id. getRoot returns the top ConstraintLayout.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import taxi.tap30.core.ui.PrimaryButton;

import splash.ResourceIds;
import splash.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TacScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton tacAcceptTerms;

  @NonNull
  public final MaterialButton tacReadTermsButton;

  @NonNull
  public final TextView tacTextText;

  @NonNull
  public final TextView tacTitleText;

  public TacScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton tacAcceptTerms, @NonNull MaterialButton tacReadTermsButton,
      @NonNull TextView tacTextText, @NonNull TextView tacTitleText) {
    this.rootView = rootView;
    this.tacAcceptTerms = tacAcceptTerms;
    this.tacReadTermsButton = tacReadTermsButton;
    this.tacTextText = tacTextText;
    this.tacTitleText = tacTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TacScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout parameters from the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TacScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.screen_tac, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TacScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves the id of the first view not found, for
    // example tacTextText's when the two buttons exist but that text does not.
    missingId: {
      id = ResourceIds.tacAcceptTerms;
      PrimaryButton tacAcceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (tacAcceptTerms == null) {
        break missingId;
      }

      id = ResourceIds.tacReadTermsButton;
      MaterialButton tacReadTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (tacReadTermsButton == null) {
        break missingId;
      }

      id = ResourceIds.tacTextText;
      TextView tacTextText = ViewBindings.findChildViewById(rootView, id);
      if (tacTextText == null) {
        break missingId;
      }

      id = ResourceIds.tacTitleText;
      TextView tacTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tacTitleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new TacScreenBinding((ConstraintLayout) rootView, tacAcceptTerms, tacReadTermsButton,
          tacTextText, tacTitleText);
    }
    // Reached only after a break; the numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
