/*
 * Binds R.layout.controller_home_item_announcement to typed fields: a ConstraintLayout root, a
 * Toolbar and a RecyclerView. The inflate overloads create the view tree and hand it to bind. bind
 * checks the two children in a fixed order and returns a binding only when both exist; otherwise
 * it throws.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

public final class HomeAnnouncementItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final Toolbar fancytoolbarAnnouncement;

  public final RecyclerView rvAnnouncement;

  public HomeAnnouncementItemBinding(ConstraintLayout root, Toolbar fancytoolbarAnnouncement,
      RecyclerView rvAnnouncement) {
    this.root = root;
    this.fancytoolbarAnnouncement = fancytoolbarAnnouncement;
    this.rvAnnouncement = rvAnnouncement;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static HomeAnnouncementItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeAnnouncementItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here, because attaching is done separately by
    // addView when requested.
    View root = inflater.inflate(R.layout.controller_home_item_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeAnnouncementItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, and id is reassigned before each one. If both views are
      // absent, the error therefore names fancytoolbar_announcement, the first one checked.
      id = R.id.fancytoolbar_announcement;
      Toolbar fancytoolbarAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarAnnouncement == null) {
        break missingId;
      }

      id = R.id.rv_announcement;
      RecyclerView rvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnouncement == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type shows up as
      // ClassCastException rather than the missing-view error.
      return new HomeAnnouncementItemBinding((ConstraintLayout) rootView, fancytoolbarAnnouncement,
          rvAnnouncement);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // RecyclerView gives a message ending in id/rv_announcement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
