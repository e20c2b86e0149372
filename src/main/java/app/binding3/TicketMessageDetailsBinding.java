/*
 * Holds references to the ticket message details screen: the root LinearLayout, a progress bar,
 * the comments list, date and title text views, and a toolbar. inflate creates the screen and
 * passes its root to bind, which can also be given an existing root. bind takes the root as
 * layoutTicketdetailsRoot, then looks up the five children in a fixed order. It builds the holder
 * when all are found and otherwise throws naming the first missing one.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tapsi.passenger.R;

/**
 * View holder for the ticket message details layout.
 */
public final class TicketMessageDetailsBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; it is the same object as
   * layoutTicketdetailsRoot.
   */
  public final LinearLayout rootView;

  /**
   * Filled from the root by bind rather than found by ID, so it always refers to the root view.
   */
  public final LinearLayout layoutTicketdetailsRoot;

  public final MaterialProgressBar progressbarTicketmessagedetails;

  public final RecyclerView recyclerviewTicketdetailsComments;

  public final TextView textviewTicketdetailsDate;

  public final TextView textviewTicketdetailsTitle;

  public final Toolbar toolbarTicketdetails;

  public TicketMessageDetailsBinding(final LinearLayout rootView,
      final LinearLayout layoutTicketdetailsRoot,
      final MaterialProgressBar progressbarTicketmessagedetails,
      final RecyclerView recyclerviewTicketdetailsComments,
      final TextView textviewTicketdetailsDate, final TextView textviewTicketdetailsTitle,
      final Toolbar toolbarTicketdetails) {
    this.rootView = rootView;
    this.layoutTicketdetailsRoot = layoutTicketdetailsRoot;
    this.progressbarTicketmessagedetails = progressbarTicketmessagedetails;
    this.recyclerviewTicketdetailsComments = recyclerviewTicketdetailsComments;
    this.textviewTicketdetailsDate = textviewTicketdetailsDate;
    this.textviewTicketdetailsTitle = textviewTicketdetailsTitle;
    this.toolbarTicketdetails = toolbarTicketdetails;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TicketMessageDetailsBinding inflate(final LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  public static TicketMessageDetailsBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Attachment is done manually below. A true attachToParent with a null parent fails at
    // addView.
    final View root = inflater.inflate(R.layout.controller_ticketmessagedetails, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TicketMessageDetailsBinding bind(final View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child can be reported. id is not yet assigned at
      // this point, which compiles only because every break below comes after an assignment to id.
      final LinearLayout layoutTicketdetailsRoot = (LinearLayout) rootView;

      // Any new lookup must set id before its break, both so the message names the right view and
      // so id stays definitely assigned at the throw.
      id = R.id.progressbar_ticketmessagedetails;
      final MaterialProgressBar progressbarTicketmessagedetails = ViewBindings.findChildViewById(rootView, id);
      if (progressbarTicketmessagedetails == null) {
        break missingId;
      }

      id = R.id.recyclerview_ticketdetails_comments;
      final RecyclerView recyclerviewTicketdetailsComments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTicketdetailsComments == null) {
        break missingId;
      }

      id = R.id.textview_ticketdetails_date;
      final TextView textviewTicketdetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewTicketdetailsDate == null) {
        break missingId;
      }

      id = R.id.textview_ticketdetails_title;
      final TextView textviewTicketdetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTicketdetailsTitle == null) {
        break missingId;
      }

      // Last check. If only the toolbar is absent, the four earlier lookups pass and id still
      // holds toolbar_ticketdetails when the block breaks.
      id = R.id.toolbar_ticketdetails;
      final Toolbar toolbarTicketdetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTicketdetails == null) {
        break missingId;
      }

      // The first two arguments are the same root view, cast once for each field.
      return new TicketMessageDetailsBinding((LinearLayout) rootView, layoutTicketdetailsRoot,
          progressbarTicketmessagedetails, recyclerviewTicketdetailsComments,
          textviewTicketdetailsDate, textviewTicketdetailsTitle, toolbarTicketdetails);
    }
    // Reached only by a break, so id always holds the ID of a view that was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
