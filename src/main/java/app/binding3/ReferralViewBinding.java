/*
 * Binds a referral card layout to typed fields for a PrimaryButton and two TextInputLayout fields.
 * inflate inflates the layout and passes its root to bind. bind finds the button, then the name
 * field, then the number field by id, and throws a NullPointerException naming the first that is
 * absent. The card root is held as rootView and returned by getRoot.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tapsi.passenger.R;

public final class ReferralViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final PrimaryButton buttonRefferalview;

  @NonNull
  public final TextInputLayout referraledittextReferralviewName;

  @NonNull
  public final TextInputLayout referraledittextReferralviewNumber;

  public ReferralViewBinding(@NonNull CardView rootView,
      @NonNull PrimaryButton buttonRefferalview,
      @NonNull TextInputLayout referraledittextReferralviewName,
      @NonNull TextInputLayout referraledittextReferralviewNumber) {
    this.rootView = rootView;
    this.buttonRefferalview = buttonRefferalview;
    this.referraledittextReferralviewName = referraledittextReferralviewName;
    this.referraledittextReferralviewNumber = referraledittextReferralviewNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching. The addView below attaches instead,
    // and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.button_refferalview;
      // Lookup order decides which id an error names: with both the button and the name field
      // absent, the message names button_refferalview.
      PrimaryButton buttonRefferalview = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefferalview == null) {
        break missingId;
      }

      id = R.id.referraledittext_referralview_name;
      TextInputLayout referraledittextReferralviewName = ViewBindings.findChildViewById(rootView, id);
      if (referraledittextReferralviewName == null) {
        break missingId;
      }

      id = R.id.referraledittext_referralview_number;
      TextInputLayout referraledittextReferralviewNumber = ViewBindings.findChildViewById(rootView, id);
      if (referraledittextReferralviewNumber == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new ReferralViewBinding((CardView) rootView, buttonRefferalview,
          referraledittextReferralviewName, referraledittextReferralviewNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
