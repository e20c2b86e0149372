/*
 * Wraps the views of the search no-result layout so callers can reach the image, description and
 * title without their own lookups. Both inflate overloads end in the three-argument one, which
 * builds the view tree and hands its root to bind. bind finds each required child, throws if one
 * is absent, and otherwise returns an instance holding them all.
 */
package app.search.binding;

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

import app.resources13.Layout;
import app.resources13.ResourceIds;

public final class SearchNoResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * This is not a separate child: bind fills it with the root itself, so it and rootView are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView searchNoResultDescription;

  @NonNull
  public final TextView title;

  public SearchNoResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView searchNoResultDescription,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.searchNoResultDescription = searchNoResultDescription;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so parent only supplies layout params. Attaching
    // is done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(Layout.view_noresult_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchNoResultBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-view error.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = ResourceIds.searchNoResultDescription;
      TextView searchNoResultDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchNoResultDescription == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SearchNoResultBinding((ConstraintLayout) rootView, imageView, linearLayout,
          searchNoResultDescription, title);
    }
    // This is reached only through a break, and id still holds the lookup that failed; a missing
    // title, for example, puts the title's full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
