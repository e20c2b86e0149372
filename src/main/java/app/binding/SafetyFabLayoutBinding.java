/*
 * Inflates a layout whose root is a MaterialCardView holding one text view, and binds both into a
 * holder. bind takes the card from the root by cast and finds the text by id. It throws with the
 * text's resource name if the text is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class SafetyFabLayoutBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final MaterialCardView safetyFabCard;

  @NonNull
  public final TextView safetyFabText;

  public SafetyFabLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView safetyFabCard, @NonNull TextView safetyFabText) {
    this.rootView = rootView;
    this.safetyFabCard = safetyFabCard;
    this.safetyFabText = safetyFabText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetyFabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafetyFabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the card root rather than the parent.
    View root = inflater.inflate(LayoutIds.safety_fab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafetyFabLayoutBinding bind(@NonNull View rootView) {
    // A root that is not a MaterialCardView throws ClassCastException before the text lookup.
    MaterialCardView safetyFabCard = (MaterialCardView) rootView;

    // Breaks out with the id of the missing child view.
    int id;
    missingId: {
      id = ViewIds.safetyFabText;
      TextView safetyFabText = ViewBindings.findChildViewById(rootView, id);
      if (safetyFabText == null) {
        break missingId;
      }

      return new SafetyFabLayoutBinding((MaterialCardView) rootView, safetyFabCard, safetyFabText);
    }
    // Only one id can reach here, so the message always names safetyFabText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
