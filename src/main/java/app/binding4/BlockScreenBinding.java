/*
 * Binds the views of the block_screen layout so callers reach them through final fields instead of
 * repeated id lookups. inflate builds the view tree from LayoutIds.block_screen and hands its root
 * to bind. bind finds the six child views by ResourceIds and passes them, with the root, to the
 * constructor. A caller holding a tree that is already inflated can call bind directly. A tree
 * lacking any one of the views makes bind throw rather than return a partial binding.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;

import splash.LayoutIds;
import splash.ResourceIds;

public final class BlockScreenBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final SecondaryButton blockCallCenterButton;

  public final TextView blockHintText;

  public final ImageView blockImage;

  public final PrimaryButton blockIncreaseCreditButton;

  public final ProgressBar blockStatusLoading;

  public final TextView blockText;

  /**
   * Stores the references without checking them; only the bind path guarantees that every field is
   * non-null.
   */
  public BlockScreenBinding(ConstraintLayout root, SecondaryButton blockCallCenterButton,
      TextView blockHintText, ImageView blockImage, PrimaryButton blockIncreaseCreditButton,
      ProgressBar blockStatusLoading, TextView blockText) {
    this.root = root;
    this.blockCallCenterButton = blockCallCenterButton;
    this.blockHintText = blockHintText;
    this.blockImage = blockImage;
    this.blockIncreaseCreditButton = blockIncreaseCreditButton;
    this.blockStatusLoading = blockStatusLoading;
    this.blockText = blockText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Views are looked up in field order, and the first missing one ends the search. If the
   * call-center button and hint text are found but blockImage is not, the block is left with id
   * equal to ResourceIds.blockImage, and the remaining views are never looked up.
   */
  public static BlockScreenBinding bind(View rootView) {
    // id always holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.blockCallCenterButton;
      SecondaryButton blockCallCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (blockCallCenterButton == null) {
        break missingId;
      }

      id = ResourceIds.blockHintText;
      TextView blockHintText = ViewBindings.findChildViewById(rootView, id);
      if (blockHintText == null) {
        break missingId;
      }

      id = ResourceIds.blockImage;
      ImageView blockImage = ViewBindings.findChildViewById(rootView, id);
      if (blockImage == null) {
        break missingId;
      }

      id = ResourceIds.blockIncreaseCreditButton;
      PrimaryButton blockIncreaseCreditButton = ViewBindings.findChildViewById(rootView, id);
      if (blockIncreaseCreditButton == null) {
        break missingId;
      }

      id = ResourceIds.blockStatusLoading;
      ProgressBar blockStatusLoading = ViewBindings.findChildViewById(rootView, id);
      if (blockStatusLoading == null) {
        break missingId;
      }

      id = ResourceIds.blockText;
      TextView blockText = ViewBindings.findChildViewById(rootView, id);
      if (blockText == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top view is not a ConstraintLayout fails here
      // with a ClassCastException even when all six children exist.
      return new BlockScreenBinding((ConstraintLayout) rootView, blockCallCenterButton,
          blockHintText, blockImage, blockIncreaseCreditButton, blockStatusLoading, blockText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BlockScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlockScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params; the add
    // is done by hand below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.block_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
