/*
 * Collects the children of one inflated layout into final fields so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * fetches four children by id in a fixed order, then either constructs the binding or throws
 * naming the first id it could not find. The root must be a BubbleView, because bind casts it to
 * fill two fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.BubbleView;
import taxi.tapsi.passenger.R;

/**
 * Holds the views of the bratenor_urgent_balloon layout; the root BubbleView is exposed both
 * as rootView and as urgentToolTip.
 */
public final class BratenorUrgentBalloonBinding implements ViewBinding {
  public final BubbleView rootView;

  public final ImageView imageviewTutorialview;

  public final ImageView imageviewTutorialviewClose;

  public final TextView textviewTutorialviewDescription;

  public final TextView textviewTutorialviewGuide;

  public final BubbleView urgentToolTip;

  public BratenorUrgentBalloonBinding(BubbleView rootView, ImageView imageviewTutorialview,
      ImageView imageviewTutorialviewClose, TextView textviewTutorialviewDescription,
      TextView textviewTutorialviewGuide, BubbleView urgentToolTip) {
    this.rootView = rootView;
    this.imageviewTutorialview = imageviewTutorialview;
    this.imageviewTutorialviewClose = imageviewTutorialviewClose;
    this.textviewTutorialviewDescription = textviewTutorialviewDescription;
    this.textviewTutorialviewGuide = textviewTutorialviewGuide;
    this.urgentToolTip = urgentToolTip;
  }

  @Override
  public BubbleView getRoot() {
    return rootView;
  }

  public static BratenorUrgentBalloonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BratenorUrgentBalloonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a given parent only supplies layout params for the
    // root. Attaching is done by addView below, which means attachToParent set with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.bratenor_urgent_balloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BratenorUrgentBalloonBinding bind(View rootView) {
    // Any missing child view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.imageview_tutorialview;
      // findChildViewById returns whatever view carries the id. Assigning it to an ImageView
      // throws ClassCastException if the layout holds another view type under that id, instead of
      // reporting it as missing.
      ImageView imageviewTutorialview = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTutorialview == null) {
        break missingId;
      }

      id = R.id.imageview_tutorialview_close;
      ImageView imageviewTutorialviewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTutorialviewClose == null) {
        break missingId;
      }

      id = R.id.textview_tutorialview_description;
      TextView textviewTutorialviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewTutorialviewDescription == null) {
        break missingId;
      }

      id = R.id.textview_tutorialview_guide;
      TextView textviewTutorialviewGuide = ViewBindings.findChildViewById(rootView, id);
      if (textviewTutorialviewGuide == null) {
        break missingId;
      }

      // The root is taken by a cast, not by an id lookup. A root that is not a BubbleView
      // therefore fails here with ClassCastException, only after all four children were found.
      BubbleView urgentToolTip = (BubbleView) rootView;

      return new BratenorUrgentBalloonBinding((BubbleView) rootView, imageviewTutorialview,
          imageviewTutorialviewClose, textviewTutorialviewDescription, textviewTutorialviewGuide,
          urgentToolTip);
    }
    // This is reached only through a break, so id holds the first child id that had no view.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
