/*
 * Keeps typed references to the views of the sign-up screen layout, whose root is a
 * RelativeLayout. The inflate overloads inflate that layout and hand its root to bind. bind
 * resolves fourteen child ids in a fixed order and reuses the root itself for signUpViewRoot. It
 * returns a binding only when all fourteen lookups succeed and throws for the first one that
 * fails. The name, last name, mail and invitation fields are each held twice, as a
 * TextInputEditText and its TextInputLayout.
 */
package app.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import taxi.tap30.core.ui.PrimaryButton;

import app.auth.LayoutIds;
import app.auth.ViewIds;

public final class SignUpBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout signUpConstraintLayout;

  @NonNull
  public final NestedScrollView signUpNestedScrollView;

  /**
   * Set from the root view itself in bind, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout signUpViewRoot;

  @NonNull
  public final TextInputEditText signupInvitationEditText;

  @NonNull
  public final TextInputLayout signupInvitationTextinputlayout;

  @NonNull
  public final TextInputEditText signupLastnameEditText;

  @NonNull
  public final TextInputLayout signupLastnameTextinputlayout;

  @NonNull
  public final TextInputEditText signupMailEditText;

  @NonNull
  public final TextInputLayout signupMailTextinputlayout;

  @NonNull
  public final TextInputEditText signupNameEditText;

  @NonNull
  public final TextInputLayout signupNameTextinputlayout;

  @NonNull
  public final PrimaryButton signupSubmitButton;

  @NonNull
  public final CardView signupSubmitCardView;

  @NonNull
  public final TextView signupTacText;

  @NonNull
  public final TextView signupTitleTextview;

  /**
   * Assigns the references unchanged and checks nothing, so a direct caller must keep
   * signUpViewRoot and rootView consistent. bind passes the same root for both.
   */
  public SignUpBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout signUpConstraintLayout,
      @NonNull NestedScrollView signUpNestedScrollView, @NonNull RelativeLayout signUpViewRoot,
      @NonNull TextInputEditText signupInvitationEditText,
      @NonNull TextInputLayout signupInvitationTextinputlayout,
      @NonNull TextInputEditText signupLastnameEditText,
      @NonNull TextInputLayout signupLastnameTextinputlayout,
      @NonNull TextInputEditText signupMailEditText,
      @NonNull TextInputLayout signupMailTextinputlayout,
      @NonNull TextInputEditText signupNameEditText,
      @NonNull TextInputLayout signupNameTextinputlayout,
      @NonNull PrimaryButton signupSubmitButton, @NonNull CardView signupSubmitCardView,
      @NonNull TextView signupTacText, @NonNull TextView signupTitleTextview) {
    this.rootView = rootView;
    this.signUpConstraintLayout = signUpConstraintLayout;
    this.signUpNestedScrollView = signUpNestedScrollView;
    this.signUpViewRoot = signUpViewRoot;
    this.signupInvitationEditText = signupInvitationEditText;
    this.signupInvitationTextinputlayout = signupInvitationTextinputlayout;
    this.signupLastnameEditText = signupLastnameEditText;
    this.signupLastnameTextinputlayout = signupLastnameTextinputlayout;
    this.signupMailEditText = signupMailEditText;
    this.signupMailTextinputlayout = signupMailTextinputlayout;
    this.signupNameEditText = signupNameEditText;
    this.signupNameTextinputlayout = signupNameTextinputlayout;
    this.signupSubmitButton = signupSubmitButton;
    this.signupSubmitCardView = signupSubmitCardView;
    this.signupTacText = signupTacText;
    this.signupTitleTextview = signupTitleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, and a non-null parent
    // still supplies its layout params. Attaching afterwards with attachToParent true requires a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.screen_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // A null from any lookup breaks out of this labeled block to the throw below, and id still
    // holds the failed id. Later views are not checked. For example, if signupMailEditText is
    // missing, the six lookups before it succeed, the seventh breaks out, and the message names
    // the mail edit text.
    missingId: {
      id = ViewIds.signUpConstraintLayout;
      ConstraintLayout signUpConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpConstraintLayout == null) {
        break missingId;
      }

      id = ViewIds.signUpNestedScrollView;
      NestedScrollView signUpNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (signUpNestedScrollView == null) {
        break missingId;
      }

      // This cast comes after only two lookups. A root that is not a RelativeLayout throws a
      // ClassCastException here, before the remaining twelve ids are checked. findChildViewById
      // searches only below the root, which is why the root is taken directly rather than looked
      // up.
      RelativeLayout signUpViewRoot = (RelativeLayout) rootView;

      id = ViewIds.signupInvitationEditText;
      TextInputEditText signupInvitationEditText = ViewBindings.findChildViewById(rootView, id);
      if (signupInvitationEditText == null) {
        break missingId;
      }

      id = ViewIds.signupInvitationTextinputlayout;
      TextInputLayout signupInvitationTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (signupInvitationTextinputlayout == null) {
        break missingId;
      }

      id = ViewIds.signupLastnameEditText;
      TextInputEditText signupLastnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (signupLastnameEditText == null) {
        break missingId;
      }

      id = ViewIds.signupLastnameTextinputlayout;
      TextInputLayout signupLastnameTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (signupLastnameTextinputlayout == null) {
        break missingId;
      }

      id = ViewIds.signupMailEditText;
      TextInputEditText signupMailEditText = ViewBindings.findChildViewById(rootView, id);
      if (signupMailEditText == null) {
        break missingId;
      }

      id = ViewIds.signupMailTextinputlayout;
      TextInputLayout signupMailTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (signupMailTextinputlayout == null) {
        break missingId;
      }

      id = ViewIds.signupNameEditText;
      TextInputEditText signupNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (signupNameEditText == null) {
        break missingId;
      }

      id = ViewIds.signupNameTextinputlayout;
      TextInputLayout signupNameTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (signupNameTextinputlayout == null) {
        break missingId;
      }

      id = ViewIds.signupSubmitButton;
      PrimaryButton signupSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (signupSubmitButton == null) {
        break missingId;
      }

      id = ViewIds.signupSubmitCardView;
      CardView signupSubmitCardView = ViewBindings.findChildViewById(rootView, id);
      if (signupSubmitCardView == null) {
        break missingId;
      }

      id = ViewIds.signupTacText;
      TextView signupTacText = ViewBindings.findChildViewById(rootView, id);
      if (signupTacText == null) {
        break missingId;
      }

      id = ViewIds.signupTitleTextview;
      TextView signupTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (signupTitleTextview == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside signUpViewRoot, so both fields hold the same
      // RelativeLayout.
      return new SignUpBinding((RelativeLayout) rootView, signUpConstraintLayout,
          signUpNestedScrollView, signUpViewRoot, signupInvitationEditText,
          signupInvitationTextinputlayout, signupLastnameEditText, signupLastnameTextinputlayout,
          signupMailEditText, signupMailTextinputlayout, signupNameEditText,
          signupNameTextinputlayout, signupSubmitButton, signupSubmitCardView, signupTacText,
          signupTitleTextview);
    }
    // Converts the numeric id of the first unresolved view into its resource name, so the
    // NullPointerException message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
