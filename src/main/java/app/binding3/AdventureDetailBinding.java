/*
 * Wraps the inflated adventure-detail layout and keeps typed references to its ConstraintLayout
 * root and three required children: a FrameLayout, a Toolbar and a RecyclerView. Both inflate
 * overloads end in bind, and bind can also be called on a view tree built elsewhere. bind checks
 * every child before constructing the object, so a binding it returns holds no null field.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

public final class AdventureDetailBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final FrameLayout adventureStatusView;

  public final Toolbar controllerToolbar;

  public final RecyclerView questListRecyclerview;

  public AdventureDetailBinding(ConstraintLayout rootView, FrameLayout adventureStatusView,
      Toolbar controllerToolbar, RecyclerView questListRecyclerview) {
    this.root = rootView;
    this.adventureStatusView = adventureStatusView;
    this.controllerToolbar = controllerToolbar;
    this.questListRecyclerview = questListRecyclerview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static AdventureDetailBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block, past the return, and leaves id set to the
    // ID that was not found so the code below can name it.
    missingId: {
      id = R.id.adventureStatusView;
      FrameLayout adventureStatusView = ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusView == null) {
        break missingId;
      }

      id = R.id.controllerToolbar;
      Toolbar controllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (controllerToolbar == null) {
        break missingId;
      }

      id = R.id.quest_list_recyclerview;
      RecyclerView questListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (questListRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new AdventureDetailBinding((ConstraintLayout) rootView, adventureStatusView,
          controllerToolbar, questListRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AdventureDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdventureDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, which is what bind needs,
    // while passing parent still lets the root's layout_ attributes become layout parameters for
    // it.
    View root = inflater.inflate(R.layout.controller_adventure_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
