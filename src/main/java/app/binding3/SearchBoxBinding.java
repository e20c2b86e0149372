/*
 * Binds the R.layout.view_edittext_searchbox tree: two ImageButtons, an EditText, a Guideline and
 * a MaterialProgressBar under a ConstraintLayout root. The inflate overloads build the tree and
 * delegate to bind. bind resolves each child in a fixed order and fails on the first absent one.
 * Of the two ConstraintLayout fields, layout is not looked up but taken from the root itself.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tapsi.passenger.R;

public final class SearchBoxBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageButton btnBack;

  public final ImageButton btnSearch;

  public final EditText editText;

  public final Guideline guideline;

  /**
   * This is the same object as root: bind fills it by casting rootView rather than by a lookup, so
   * nothing checks for it.
   */
  public final ConstraintLayout layout;

  public final MaterialProgressBar loadingView;

  public SearchBoxBinding(ConstraintLayout root, ImageButton btnBack, ImageButton btnSearch,
      EditText editText, Guideline guideline, ConstraintLayout layout,
      MaterialProgressBar loadingView) {
    this.root = root;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.editText = editText;
    this.guideline = guideline;
    this.layout = layout;
    this.loadingView = loadingView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static SearchBoxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchBoxBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach. The manual addView below does it, and throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.view_edittext_searchbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchBoxBinding bind(View rootView) {
    int id;
    missingId: {
      // Order of checks: btn_back, btn_search, editText, guideline, then loading_view. The first
      // one missing is the one named in the error.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast sits between the guideline and loading_view checks. A root that is not a
      // ConstraintLayout therefore throws ClassCastException once the first four children exist,
      // even when loading_view is missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.loading_view;
      MaterialProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // root and layout receive the same rootView, so both fields point at one view.
      return new SearchBoxBinding((ConstraintLayout) rootView, btnBack, btnSearch, editText,
          guideline, layout, loadingView);
    }
    // Example: with btn_search and loading_view both absent, the second check breaks first, and
    // the message names btn_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
