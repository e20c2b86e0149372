/*
 * Gives typed access to the views of the item_destination layout: a ConstraintLayout root with an
 * address text, delete, edit and leading icons, and four round bullet images. Inflating and
 * binding run in that order: inflate builds the view tree, and bind finds all eight children by id
 * before building the binding. A view tree missing any of them yields no binding, only a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.Layout;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDestinationBinding implements ViewBinding {
  /**
   * The inflated root, cast from View in bind; getRoot returns it.
   */
  public final ConstraintLayout rootView;

  public final AppCompatTextView itemDestinationAddress;

  public final AppCompatImageView itemDestinationDelete;

  public final AppCompatImageView itemDestinationEdit;

  public final AppCompatImageView itemDestinationIcon;

  /**
   * The four bullet fields are found by the ids torvaVexSettingOptionRoundBullet1 to 4; the
   * numbers 1 to 4 match the constructor's parameter order.
   */
  public final AppCompatImageView torvaVexSettingOptionRoundBullet1;

  public final AppCompatImageView torvaVexSettingOptionRoundBullet2;

  public final AppCompatImageView torvaVexSettingOptionRoundBullet3;

  public final AppCompatImageView torvaVexSettingOptionRoundBullet4;

  /**
   * Takes the views in the same order bind finds them and stores them unchecked, so a caller
   * building a binding by hand must supply non-null views itself.
   */
  public ItemDestinationBinding(ConstraintLayout rootView,
      AppCompatTextView itemDestinationAddress,
      AppCompatImageView itemDestinationDelete,
      AppCompatImageView itemDestinationEdit,
      AppCompatImageView itemDestinationIcon,
      AppCompatImageView torvaVexSettingOptionRoundBullet1,
      AppCompatImageView torvaVexSettingOptionRoundBullet2,
      AppCompatImageView torvaVexSettingOptionRoundBullet3,
      AppCompatImageView torvaVexSettingOptionRoundBullet4) {
    this.rootView = rootView;
    this.itemDestinationAddress = itemDestinationAddress;
    this.itemDestinationDelete = itemDestinationDelete;
    this.itemDestinationEdit = itemDestinationEdit;
    this.itemDestinationIcon = itemDestinationIcon;
    this.torvaVexSettingOptionRoundBullet1 = torvaVexSettingOptionRoundBullet1;
    this.torvaVexSettingOptionRoundBullet2 = torvaVexSettingOptionRoundBullet2;
    this.torvaVexSettingOptionRoundBullet3 = torvaVexSettingOptionRoundBullet3;
    this.torvaVexSettingOptionRoundBullet4 = torvaVexSettingOptionRoundBullet4;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are dropped and the caller supplies
   * layout params when attaching.
   */
  public static ItemDestinationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDestinationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, so inflate returns it rather than parent; bind needs that
    // view.
    View root = inflater.inflate(Layout.item_destination, parent, false);
    // A null parent with attachToParent true fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from item_destination; the root must be a ConstraintLayout, or the
   * final cast throws ClassCastException.
   */
  public static ItemDestinationBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing view reports its own id.
    int id;
    // Each lookup sets id first, so breaking out carries the failing id; with the edit icon and
    // bullet 3 both missing, only itemDestinationEdit is reported.
    missingId: {
      id = ResourceIds.itemDestinationAddress;
      AppCompatTextView itemDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemDestinationAddress == null) {
        break missingId;
      }

      id = ResourceIds.itemDestinationDelete;
      AppCompatImageView itemDestinationDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDestinationDelete == null) {
        break missingId;
      }

      id = ResourceIds.itemDestinationEdit;
      AppCompatImageView itemDestinationEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemDestinationEdit == null) {
        break missingId;
      }

      id = ResourceIds.itemDestinationIcon;
      AppCompatImageView itemDestinationIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDestinationIcon == null) {
        break missingId;
      }

      // The bullets are checked in order 1 to 4, and each is required like the views before it.
      id = ResourceIds.torvaVexSettingOptionRoundBullet1;
      AppCompatImageView torvaVexSettingOptionRoundBullet1 = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundBullet1 == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionRoundBullet2;
      AppCompatImageView torvaVexSettingOptionRoundBullet2 = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundBullet2 == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionRoundBullet3;
      AppCompatImageView torvaVexSettingOptionRoundBullet3 = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundBullet3 == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionRoundBullet4;
      AppCompatImageView torvaVexSettingOptionRoundBullet4 = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundBullet4 == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed, so every field is non-null.
      return new ItemDestinationBinding((ConstraintLayout) rootView, itemDestinationAddress,
          itemDestinationDelete, itemDestinationEdit, itemDestinationIcon,
          torvaVexSettingOptionRoundBullet1, torvaVexSettingOptionRoundBullet2,
          torvaVexSettingOptionRoundBullet3, torvaVexSettingOptionRoundBullet4);
    }
    // The full resource name, in package:type/entry form, goes into the message; an id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
