/*
 * Wraps the view tree inflated from R.layout.controller_dorvira in one object whose final fields
 * point at its toolbar, scroll container, loading, retry and list views. Both inflate overloads
 * create the tree and hand it to bind, which resolves each required id under the root in field
 * order and stops at the first miss. The three retry includes and the one referral include are
 * wrapped in their own binding classes rather than stored as bare views. Once built, the binding
 * holds no other state, and callers read its fields or getRoot.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding2.RetryButtonBinding;
import taxi.tapsi.passenger.R;

/**
 * Holds the views of R.layout.controller_dorvira. Every field is non-null once bind
 * returns, because bind throws instead of building a partial binding.
 */
public final class DorviRaControllerBinding implements ViewBinding {

  /**
   * The inflated top-level view, cast by bind from the view it was given; getRoot returns this
   * field.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout dorviRaRootLayout;

  @NonNull
  public final FrameLayout layoutDriverreferralcontroller;

  @NonNull
  public final FrameLayout layoutDriverreferralcontrollerMainloading;

  @NonNull
  public final FrameLayout layoutDriverreferralcontrollerMainretry;

  @NonNull
  public final LinearLayout layoutDriverreferralcontrollerReferreduserlayout;

  @NonNull
  public final NestedScrollView nestedscrollDorvira;

  @NonNull
  public final Toolbar pdReferralToolbar;

  @NonNull
  public final ProgressBar progressbarDorviraFirstloadingreferredusers;

  @NonNull
  public final ProgressBar progressbarDorviraListloadingreferredusers;

  @NonNull
  public final ProgressBar progressbarDorviraMainpage;

  @NonNull
  public final RecyclerView recyclerviewDriverreferralcontroller;

  /**
   * Binding for the included layout found under R.id.referralview_driverreferralcontroller, built
   * by ReferralViewBinding.bind, so its own child views are reached through it rather than through
   * this class.
   */
  @NonNull
  public final ReferralViewBinding referralviewDriverreferralcontroller;

  /**
   * Each of the three RetryButtonBinding fields wraps the view found under its own id, so first
   * loading, list loading and main page are three separate view trees.
   */
  @NonNull
  public final RetryButtonBinding tap30retryDorviraFirstloadingreferredusers;

  @NonNull
  public final RetryButtonBinding tap30retryDorviraListloadingreferredusers;

  @NonNull
  public final RetryButtonBinding tap30retryDorviraMainpage;

  @NonNull
  public final TextView textviewDrivereferralcontrollerReferredusers;

  @NonNull
  public final TextView textviewDorviraDescription;

  @NonNull
  public final TextView textviewDorviraEmptyreferreduser;

  public DorviRaControllerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dorviRaRootLayout,
      @NonNull FrameLayout layoutDriverreferralcontroller,
      @NonNull FrameLayout layoutDriverreferralcontrollerMainloading,
      @NonNull FrameLayout layoutDriverreferralcontrollerMainretry,
      @NonNull LinearLayout layoutDriverreferralcontrollerReferreduserlayout,
      @NonNull NestedScrollView nestedscrollDorvira, @NonNull Toolbar pdReferralToolbar,
      @NonNull ProgressBar progressbarDorviraFirstloadingreferredusers,
      @NonNull ProgressBar progressbarDorviraListloadingreferredusers,
      @NonNull ProgressBar progressbarDorviraMainpage,
      @NonNull RecyclerView recyclerviewDriverreferralcontroller,
      @NonNull ReferralViewBinding referralviewDriverreferralcontroller,
      @NonNull RetryButtonBinding tap30retryDorviraFirstloadingreferredusers,
      @NonNull RetryButtonBinding tap30retryDorviraListloadingreferredusers,
      @NonNull RetryButtonBinding tap30retryDorviraMainpage,
      @NonNull TextView textviewDrivereferralcontrollerReferredusers,
      @NonNull TextView textviewDorviraDescription,
      @NonNull TextView textviewDorviraEmptyreferreduser) {
    // root and dorviRaRootLayout are the same FrameLayout object; bind passes rootView for
    // both.
    this.root = rootView;
    this.dorviRaRootLayout = dorviRaRootLayout;
    this.layoutDriverreferralcontroller = layoutDriverreferralcontroller;
    this.layoutDriverreferralcontrollerMainloading = layoutDriverreferralcontrollerMainloading;
    this.layoutDriverreferralcontrollerMainretry = layoutDriverreferralcontrollerMainretry;
    this.layoutDriverreferralcontrollerReferreduserlayout = layoutDriverreferralcontrollerReferreduserlayout;
    this.nestedscrollDorvira = nestedscrollDorvira;
    this.pdReferralToolbar = pdReferralToolbar;
    this.progressbarDorviraFirstloadingreferredusers = progressbarDorviraFirstloadingreferredusers;
    this.progressbarDorviraListloadingreferredusers = progressbarDorviraListloadingreferredusers;
    this.progressbarDorviraMainpage = progressbarDorviraMainpage;
    this.recyclerviewDriverreferralcontroller = recyclerviewDriverreferralcontroller;
    this.referralviewDriverreferralcontroller = referralviewDriverreferralcontroller;
    this.tap30retryDorviraFirstloadingreferredusers = tap30retryDorviraFirstloadingreferredusers;
    this.tap30retryDorviraListloadingreferredusers = tap30retryDorviraListloadingreferredusers;
    this.tap30retryDorviraMainpage = tap30retryDorviraMainpage;
    this.textviewDrivereferralcontrollerReferredusers = textviewDrivereferralcontrollerReferredusers;
    this.textviewDorviraDescription = textviewDorviraDescription;
    this.textviewDorviraEmptyreferreduser = textviewDorviraEmptyreferreduser;
  }

  /**
   * Returns the same object that was passed as rootView to bind, which for both inflate paths is
   * the freshly inflated layout root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the XML root are not resolved
   * against a container and the result is left unattached.
   */
  @NonNull
  public static DorviRaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static DorviRaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout parameters, while attachToRoot false makes the inflater
    // return the layout root itself, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.controller_dorvira, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already attached to
    // parent.
    return bind(root);
  }

  /**
   * Looks up every required view and throws a NullPointerException naming the first absent id;
   * rootView must be a FrameLayout, or the cast below throws ClassCastException before any lookup.
   */
  @NonNull
  public static DorviRaControllerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The root is used directly for this field rather than looked up by id, which is why the
      // constructor receives the same object twice.
      FrameLayout dorviRaRootLayout = (FrameLayout) rootView;

      id = R.id.layout_driverreferralcontroller;
      // findChildViewById searches below rootView, so an id carried only by rootView itself would
      // not be found here.
      FrameLayout layoutDriverreferralcontroller = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriverreferralcontroller == null) {
        break missingId;
      }

      id = R.id.layout_driverreferralcontroller_mainloading;
      FrameLayout layoutDriverreferralcontrollerMainloading = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriverreferralcontrollerMainloading == null) {
        break missingId;
      }

      id = R.id.layout_driverreferralcontroller_mainretry;
      FrameLayout layoutDriverreferralcontrollerMainretry = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriverreferralcontrollerMainretry == null) {
        break missingId;
      }

      id = R.id.layout_driverreferralcontroller_referreduserlayout;
      LinearLayout layoutDriverreferralcontrollerReferreduserlayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriverreferralcontrollerReferreduserlayout == null) {
        break missingId;
      }

      id = R.id.nestedscroll_dorvira;
      NestedScrollView nestedscrollDorvira = ViewBindings.findChildViewById(rootView, id);
      if (nestedscrollDorvira == null) {
        break missingId;
      }

      // Example: if the first five lookups succeed but R.id.pdReferralToolbar is absent, id still
      // holds that value when the break fires, and the message ends with the name getResourceName
      // returns, in the form package:id/pdReferralToolbar.
      id = R.id.pdReferralToolbar;
      Toolbar pdReferralToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pdReferralToolbar == null) {
        break missingId;
      }

      id = R.id.progressbar_dorvira_firstloadingreferredusers;
      ProgressBar progressbarDorviraFirstloadingreferredusers = ViewBindings.findChildViewById(rootView, id);
      if (progressbarDorviraFirstloadingreferredusers == null) {
        break missingId;
      }

      id = R.id.progressbar_dorvira_listloadingreferredusers;
      ProgressBar progressbarDorviraListloadingreferredusers = ViewBindings.findChildViewById(rootView, id);
      if (progressbarDorviraListloadingreferredusers == null) {
        break missingId;
      }

      id = R.id.progressbar_dorvira_mainpage;
      ProgressBar progressbarDorviraMainpage = ViewBindings.findChildViewById(rootView, id);
      if (progressbarDorviraMainpage == null) {
        break missingId;
      }

      id = R.id.recyclerview_driverreferralcontroller;
      RecyclerView recyclerviewDriverreferralcontroller = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDriverreferralcontroller == null) {
        break missingId;
      }

      id = R.id.referralview_driverreferralcontroller;
      // This is fetched as a plain View because only its presence is checked here;
      // ReferralViewBinding.bind below does the typed lookups inside it, and any exception it
      // throws passes out of this method unchanged.
      View referralviewDriverreferralcontroller = ViewBindings.findChildViewById(rootView, id);
      if (referralviewDriverreferralcontroller == null) {
        break missingId;
      }
      ReferralViewBinding binding_referralviewDriverreferralcontroller = ReferralViewBinding.bind(referralviewDriverreferralcontroller);

      id = R.id.tap30retry_dorvira_firstloadingreferredusers;
      View tap30retryDorviraFirstloadingreferredusers = ViewBindings.findChildViewById(rootView, id);
      if (tap30retryDorviraFirstloadingreferredusers == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so a missing include reports this
      // id rather than failing inside RetryButtonBinding.bind.
      RetryButtonBinding binding_tap30retryDorviraFirstloadingreferredusers = RetryButtonBinding.bind(tap30retryDorviraFirstloadingreferredusers);

      id = R.id.tap30retry_dorvira_listloadingreferredusers;
      View tap30retryDorviraListloadingreferredusers = ViewBindings.findChildViewById(rootView, id);
      if (tap30retryDorviraListloadingreferredusers == null) {
        break missingId;
      }
      RetryButtonBinding binding_tap30retryDorviraListloadingreferredusers = RetryButtonBinding.bind(tap30retryDorviraListloadingreferredusers);

      id = R.id.tap30retry_dorvira_mainpage;
      View tap30retryDorviraMainpage = ViewBindings.findChildViewById(rootView, id);
      if (tap30retryDorviraMainpage == null) {
        break missingId;
      }
      RetryButtonBinding binding_tap30retryDorviraMainpage = RetryButtonBinding.bind(tap30retryDorviraMainpage);

      id = R.id.textview_drivereferralcontroller_referredusers;
      TextView textviewDrivereferralcontrollerReferredusers = ViewBindings.findChildViewById(rootView, id);
      if (textviewDrivereferralcontrollerReferredusers == null) {
        break missingId;
      }

      id = R.id.textview_dorvira_description;
      TextView textviewDorviraDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDorviraDescription == null) {
        break missingId;
      }

      id = R.id.textview_dorvira_emptyreferreduser;
      TextView textviewDorviraEmptyreferreduser = ViewBindings.findChildViewById(rootView, id);
      if (textviewDorviraEmptyreferreduser == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for root, giving the same
      // object as dorviRaRootLayout.
      return new DorviRaControllerBinding((FrameLayout) rootView, dorviRaRootLayout,
          layoutDriverreferralcontroller, layoutDriverreferralcontrollerMainloading,
          layoutDriverreferralcontrollerMainretry, layoutDriverreferralcontrollerReferreduserlayout,
          nestedscrollDorvira, pdReferralToolbar,
          progressbarDorviraFirstloadingreferredusers,
          progressbarDorviraListloadingreferredusers, progressbarDorviraMainpage,
          recyclerviewDriverreferralcontroller, binding_referralviewDriverreferralcontroller,
          binding_tap30retryDorviraFirstloadingreferredusers,
          binding_tap30retryDorviraListloadingreferredusers,
          binding_tap30retryDorviraMainpage, textviewDrivereferralcontrollerReferredusers,
          textviewDorviraDescription, textviewDorviraEmptyreferreduser);
    }
    // id always holds the value assigned just before the break that led here, since every break
    // follows an assignment; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers need no throws
    // clause, and the failure surfaces at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
