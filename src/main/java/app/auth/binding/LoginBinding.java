/*
 * Keeps typed references to the views of the login screen layout. The inflate overloads inflate
 * the layout and delegate to bind, which checks eleven child ids in a fixed order and builds the
 * binding only when every one resolves. A missing child makes bind throw, naming that view's
 * resource. The root is cast to ConstraintLayout and returned by getRoot. All references are final
 * and fixed at construction.
 */
package app.auth.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import taxi.tap30.core.ui.PrimaryButton;

import app.auth.LayoutIds;
import app.auth.ViewIds;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier loginBarrier;

  @NonNull
  public final TextInputEditText loginEdittext;

  @NonNull
  public final Group loginLanguageGroup;

  @NonNull
  public final PrimaryButton loginLoadablebutton;

  @NonNull
  public final TextView loginPrivacyText;

  @NonNull
  public final TextView loginSecondlanTextview;

  @NonNull
  public final TextInputLayout loginTextinputlayout;

  @NonNull
  public final AppCompatTextView loginTitleTextview;

  @NonNull
  public final Guideline loginTopGuideLine;

  @NonNull
  public final View loginView;

  @NonNull
  public final TextView logingFirstlanTextview;

  /**
   * Stores each view as passed, without checks. bind is the path that ensures every argument is a
   * real, non-null child of rootView.
   */
  public LoginBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier loginBarrier,
      @NonNull TextInputEditText loginEdittext, @NonNull Group loginLanguageGroup,
      @NonNull PrimaryButton loginLoadablebutton, @NonNull TextView loginPrivacyText,
      @NonNull TextView loginSecondlanTextview, @NonNull TextInputLayout loginTextinputlayout,
      @NonNull AppCompatTextView loginTitleTextview, @NonNull Guideline loginTopGuideLine,
      @NonNull View loginView, @NonNull TextView logingFirstlanTextview) {
    this.rootView = rootView;
    this.loginBarrier = loginBarrier;
    this.loginEdittext = loginEdittext;
    this.loginLanguageGroup = loginLanguageGroup;
    this.loginLoadablebutton = loginLoadablebutton;
    this.loginPrivacyText = loginPrivacyText;
    this.loginSecondlanTextview = loginSecondlanTextview;
    this.loginTextinputlayout = loginTextinputlayout;
    this.loginTitleTextview = loginTitleTextview;
    this.loginTopGuideLine = loginTopGuideLine;
    this.loginView = loginView;
    this.logingFirstlanTextview = logingFirstlanTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and not attaching. The root's XML layout attributes are then
    // ignored and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent. Attaching is done separately below. With attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.screen_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // Each null result jumps past the return to the throw, with id still holding the failed
    // lookup. Layout helpers such as the barrier, group and guideline are required like any other
    // view. For example, if only logingFirstlanTextview is absent, the first ten lookups succeed,
    // the eleventh breaks out, and the message names that id.
    missingId: {
      id = ViewIds.loginBarrier;
      Barrier loginBarrier = ViewBindings.findChildViewById(rootView, id);
      if (loginBarrier == null) {
        break missingId;
      }

      id = ViewIds.loginEdittext;
      TextInputEditText loginEdittext = ViewBindings.findChildViewById(rootView, id);
      if (loginEdittext == null) {
        break missingId;
      }

      id = ViewIds.loginLanguageGroup;
      Group loginLanguageGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginLanguageGroup == null) {
        break missingId;
      }

      id = ViewIds.loginLoadablebutton;
      PrimaryButton loginLoadablebutton = ViewBindings.findChildViewById(rootView, id);
      if (loginLoadablebutton == null) {
        break missingId;
      }

      id = ViewIds.loginPrivacyText;
      TextView loginPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (loginPrivacyText == null) {
        break missingId;
      }

      id = ViewIds.loginSecondlanTextview;
      TextView loginSecondlanTextview = ViewBindings.findChildViewById(rootView, id);
      if (loginSecondlanTextview == null) {
        break missingId;
      }

      id = ViewIds.loginTextinputlayout;
      TextInputLayout loginTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (loginTextinputlayout == null) {
        break missingId;
      }

      id = ViewIds.loginTitleTextview;
      AppCompatTextView loginTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleTextview == null) {
        break missingId;
      }

      id = ViewIds.loginTopGuideLine;
      Guideline loginTopGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (loginTopGuideLine == null) {
        break missingId;
      }

      id = ViewIds.loginView;
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = ViewIds.logingFirstlanTextview;
      TextView logingFirstlanTextview = ViewBindings.findChildViewById(rootView, id);
      if (logingFirstlanTextview == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups succeed. A root that is not a
      // ConstraintLayout therefore throws a ClassCastException instead of the missing-view error.
      return new LoginBinding((ConstraintLayout) rootView, loginBarrier, loginEdittext,
          loginLanguageGroup, loginLoadablebutton, loginPrivacyText, loginSecondlanTextview,
          loginTextinputlayout, loginTitleTextview, loginTopGuideLine, loginView,
          logingFirstlanTextview);
    }
    // getResourceName turns the stored numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
