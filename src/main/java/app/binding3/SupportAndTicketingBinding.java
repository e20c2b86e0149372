/*
 * Holds references to the support and ticketing screen: toolbar, messages group, arrow image,
 * progress bar, FAQ list, the text views for messages, phone, title and unread count, and two
 * dividers. inflate builds the screen and passes its root to bind, which can also work on an
 * existing root. bind checks each child ID in a fixed order and throws on the first one it cannot
 * find. The root ConstraintLayout appears twice, as rootView and as supportRootLayout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

/**
 * View holder for the support and ticketing layout.
 */
public final class SupportAndTicketingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Toolbar fancytoolbarSupport;

  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references rather than
   * holding them as children.
   */
  public final Group groupSupportMessages;

  public final ImageView imageviewSupportArrow;

  public final ProgressBar progressbarSupport;

  public final RecyclerView recyclerviewSupportFaq;

  /**
   * The same object as rootView; bind fills it from the root and never looks it up.
   */
  public final ConstraintLayout supportRootLayout;

  public final TextView textviewSupportMessages;

  public final TextView textviewSupportPhone;

  public final TextView textviewSupportTitle;

  public final TextView textviewSupportUnread;

  public final View viewSupportDivider1;

  public final View viewSupportDivider2;

  public SupportAndTicketingBinding(final ConstraintLayout rootView, final Toolbar fancytoolbarSupport,
      final Group groupSupportMessages, final ImageView imageviewSupportArrow,
      final ProgressBar progressbarSupport, final RecyclerView recyclerviewSupportFaq,
      final ConstraintLayout supportRootLayout, final TextView textviewSupportMessages,
      final TextView textviewSupportPhone, final TextView textviewSupportTitle,
      final TextView textviewSupportUnread, final View viewSupportDivider1,
      final View viewSupportDivider2) {
    this.rootView = rootView;
    this.fancytoolbarSupport = fancytoolbarSupport;
    this.groupSupportMessages = groupSupportMessages;
    this.imageviewSupportArrow = imageviewSupportArrow;
    this.progressbarSupport = progressbarSupport;
    this.recyclerviewSupportFaq = recyclerviewSupportFaq;
    this.supportRootLayout = supportRootLayout;
    this.textviewSupportMessages = textviewSupportMessages;
    this.textviewSupportPhone = textviewSupportPhone;
    this.textviewSupportTitle = textviewSupportTitle;
    this.textviewSupportUnread = textviewSupportUnread;
    this.viewSupportDivider1 = viewSupportDivider1;
    this.viewSupportDivider2 = viewSupportDivider2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SupportAndTicketingBinding inflate(final LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the root without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  public static SupportAndTicketingBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attach set to false only shapes the root's layout parameters. Attachment
    // is manual below and needs a non-null parent.
    final View root = inflater.inflate(R.layout.controller_support_and_ticketing, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SupportAndTicketingBinding bind(final View rootView) {
    int id;
    missingId: {
      // Each step stores the ID in id and then looks it up. A break leaves id at the failed step,
      // so the throw reports the earliest missing view in this order.
      id = R.id.fancytoolbar_support;
      final Toolbar fancytoolbarSupport = ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarSupport == null) {
        break missingId;
      }

      id = R.id.group_support_messages;
      final Group groupSupportMessages = ViewBindings.findChildViewById(rootView, id);
      if (groupSupportMessages == null) {
        break missingId;
      }

      id = R.id.imageview_support_arrow;
      final ImageView imageviewSupportArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSupportArrow == null) {
        break missingId;
      }

      id = R.id.progressbar_support;
      final ProgressBar progressbarSupport = ViewBindings.findChildViewById(rootView, id);
      if (progressbarSupport == null) {
        break missingId;
      }

      id = R.id.recyclerview_support_faq;
      final RecyclerView recyclerviewSupportFaq = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSupportFaq == null) {
        break missingId;
      }

      // The root itself stands in for supportRootLayout, so it is cast instead of looked up. It
      // therefore never triggers the missing-view error, but a non-ConstraintLayout root fails
      // here with ClassCastException. This happens after the first five lookups have passed.
      final ConstraintLayout supportRootLayout = (ConstraintLayout) rootView;

      // The lookups resume after the cast. For example, if both textview_support_phone and
      // view_support_divider2 are absent, id is left at textview_support_phone when the block
      // breaks, so that is the name reported.
      id = R.id.textview_support_messages;
      final TextView textviewSupportMessages = ViewBindings.findChildViewById(rootView, id);
      if (textviewSupportMessages == null) {
        break missingId;
      }

      id = R.id.textview_support_phone;
      final TextView textviewSupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (textviewSupportPhone == null) {
        break missingId;
      }

      id = R.id.textview_support_title;
      final TextView textviewSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSupportTitle == null) {
        break missingId;
      }

      id = R.id.textview_support_unread;
      final TextView textviewSupportUnread = ViewBindings.findChildViewById(rootView, id);
      if (textviewSupportUnread == null) {
        break missingId;
      }

      id = R.id.view_support_divider1;
      final View viewSupportDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSupportDivider1 == null) {
        break missingId;
      }

      // Last required child; only after it is found can the holder be built.
      id = R.id.view_support_divider2;
      final View viewSupportDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSupportDivider2 == null) {
        break missingId;
      }

      // rootView and supportRootLayout receive the same cast root, so the two fields always refer
      // to one view.
      return new SupportAndTicketingBinding((ConstraintLayout) rootView, fancytoolbarSupport,
          groupSupportMessages, imageviewSupportArrow, progressbarSupport, recyclerviewSupportFaq,
          supportRootLayout, textviewSupportMessages, textviewSupportPhone, textviewSupportTitle,
          textviewSupportUnread, viewSupportDivider1, viewSupportDivider2);
    }
    // Turns the numeric ID into its package:id/name form for a readable exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
