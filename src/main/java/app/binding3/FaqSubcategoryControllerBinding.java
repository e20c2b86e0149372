/*
 * Binds R.layout.controller_faqsubcategory, a ConstraintLayout root with a toolbar and a
 * RecyclerView, into final fields read by callers. inflate creates the tree and passes it to bind,
 * which looks up the toolbar first and then the list, and throws a NullPointerException naming
 * whichever is missing first.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

public final class FaqSubcategoryControllerBinding implements ViewBinding {

  /**
   * The same object handed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Toolbar fancytoolbarFaqsubcategory;

  @NonNull
  public final RecyclerView recyclerviewFaqsubcategory;

  public FaqSubcategoryControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar fancytoolbarFaqsubcategory,
      @NonNull RecyclerView recyclerviewFaqsubcategory) {
    this.root = rootView;
    this.fancytoolbarFaqsubcategory = fancytoolbarFaqsubcategory;
    this.recyclerviewFaqsubcategory = recyclerviewFaqsubcategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, leaving the view unattached and its XML layout parameters unresolved.
   */
  @NonNull
  public static FaqSubcategoryControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqSubcategoryControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.controller_faqsubcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqSubcategoryControllerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // If both views are absent, only the toolbar id is reported, because the block exits at the
      // first failed check.
      id = R.id.fancytoolbar_faqsubcategory;
      Toolbar fancytoolbarFaqsubcategory = ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarFaqsubcategory == null) {
        break missingId;
      }

      id = R.id.recyclerview_faqsubcategory;
      RecyclerView recyclerviewFaqsubcategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFaqsubcategory == null) {
        break missingId;
      }

      return new FaqSubcategoryControllerBinding((ConstraintLayout) rootView,
          fancytoolbarFaqsubcategory, recyclerviewFaqsubcategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
