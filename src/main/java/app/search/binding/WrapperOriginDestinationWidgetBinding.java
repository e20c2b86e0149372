/*
 * Binds the origin/destination search layout: two SearchBoxWidget boxes, an icon for each, four
 * bullet images and three ConstraintLayout Groups. inflate adds the layout's views to a parent
 * supplied by the caller and binds that parent, so the parent becomes rootView and every lookup
 * searches under it. bind requires all eleven children and stops at the first absent one with a
 * NullPointerException that names its resource; only a complete set produces an instance. The
 * class keeps no state beyond these final references, which the constructor sets once.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import app.resources13.Layout;
import app.resources13.ResourceIds;
import taxi.tap30.passenger.search.ui.widget.SearchBoxWidget;

public final class WrapperOriginDestinationWidgetBinding implements ViewBinding {
  /**
   * This is the view passed to bind; when built through inflate, it is the parent ViewGroup, not a
   * view created by this class.
   */
  @NonNull
  public final View rootView;

  /**
   * A ConstraintLayout Group is a helper whose visibility is applied to the views it references,
   * so callers can toggle it instead of each member. The referenced views are not named in this
   * class.
   */
  @NonNull
  public final Group wrapperOriginDestinationWidgetBulletGroup;

  @NonNull
  public final SearchBoxWidget wrapperOriginDestinationWidgetDestinationBox;

  @NonNull
  public final Group wrapperOriginDestinationWidgetDestinationGroup;

  @NonNull
  public final AppCompatImageView wrapperOriginDestinationWidgetDestinationIcon;

  /**
   * This is the origin counterpart of the destination box; each is looked up by its own id, and
   * the destination box is searched first.
   */
  @NonNull
  public final SearchBoxWidget wrapperOriginDestinationWidgetOriginBox;

  /**
   * The four bullet fields are separate references; bind looks up each one by its own id, in
   * numeric order.
   */
  @NonNull
  public final AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet1;

  @NonNull
  public final AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet2;

  @NonNull
  public final AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet3;

  @NonNull
  public final AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet4;

  @NonNull
  public final Group wrapperOriginDestinationWidgetOriginGroup;

  @NonNull
  public final AppCompatImageView wrapperOriginDestinationWidgetOriginIcon;

  public WrapperOriginDestinationWidgetBinding(@NonNull View rootView,
      @NonNull Group wrapperOriginDestinationWidgetBulletGroup,
      @NonNull SearchBoxWidget wrapperOriginDestinationWidgetDestinationBox,
      @NonNull Group wrapperOriginDestinationWidgetDestinationGroup,
      @NonNull AppCompatImageView wrapperOriginDestinationWidgetDestinationIcon,
      @NonNull SearchBoxWidget wrapperOriginDestinationWidgetOriginBox,
      @NonNull AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet1,
      @NonNull AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet2,
      @NonNull AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet3,
      @NonNull AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet4,
      @NonNull Group wrapperOriginDestinationWidgetOriginGroup,
      @NonNull AppCompatImageView wrapperOriginDestinationWidgetOriginIcon) {
    this.rootView = rootView;
    this.wrapperOriginDestinationWidgetBulletGroup = wrapperOriginDestinationWidgetBulletGroup;
    this.wrapperOriginDestinationWidgetDestinationBox = wrapperOriginDestinationWidgetDestinationBox;
    this.wrapperOriginDestinationWidgetDestinationGroup = wrapperOriginDestinationWidgetDestinationGroup;
    this.wrapperOriginDestinationWidgetDestinationIcon = wrapperOriginDestinationWidgetDestinationIcon;
    this.wrapperOriginDestinationWidgetOriginBox = wrapperOriginDestinationWidgetOriginBox;
    this.wrapperOriginDestinationWidgetOriginDestinationBullet1 = wrapperOriginDestinationWidgetOriginDestinationBullet1;
    this.wrapperOriginDestinationWidgetOriginDestinationBullet2 = wrapperOriginDestinationWidgetOriginDestinationBullet2;
    this.wrapperOriginDestinationWidgetOriginDestinationBullet3 = wrapperOriginDestinationWidgetOriginDestinationBullet3;
    this.wrapperOriginDestinationWidgetOriginDestinationBullet4 = wrapperOriginDestinationWidgetOriginDestinationBullet4;
    this.wrapperOriginDestinationWidgetOriginGroup = wrapperOriginDestinationWidgetOriginGroup;
    this.wrapperOriginDestinationWidgetOriginIcon = wrapperOriginDestinationWidgetOriginIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WrapperOriginDestinationWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message "parent" before inflating, because the layout is attached to parent
    // and parent is then the root that bind searches.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the new views to parent. The returned
    // view is dropped, and bind receives parent itself.
    inflater.inflate(Layout.wrapper_origin_destinatin_widget_search_box, parent);
    return bind(parent);
  }

  @NonNull
  public static WrapperOriginDestinationWidgetBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // Lookup order follows the field order, and id is reassigned before each search, so a
      // failure at any step reports that step's id.
      id = ResourceIds.wrapperOriginDestinationWidgetBulletGroup;
      Group wrapperOriginDestinationWidgetBulletGroup = ViewBindings.findChildViewById(rootView, id);
      if (wrapperOriginDestinationWidgetBulletGroup == null) {
        break missingId;
      }

      id = ResourceIds.wrapperOriginDestinationWidgetDestinationBox;
      // The found view is cast to SearchBoxWidget on assignment, so a view with this id but of
      // another class would throw ClassCastException here rather than the missing-view error.
      SearchBoxWidget wrapperOriginDestinationWidgetDestinationBox = ViewBindings.findChildViewById(rootView, id);
      if (wrapperOriginDestinationWidgetDestinationBox == null) {
        break missingId;
      }

      id = ResourceIds.wrapperOriginDestinationWidgetDestinationGroup;
      Group wrapperOriginDestinationWidgetDestinationGroup = ViewBindings.findChildViewById(rootView, id);
      if (wrapperOriginDestinationWidgetDestinationGroup == null) {
        break missingId;
      }

      id = ResourceIds.wrapperOriginDestinationWidgetDestinationIcon;
      AppCompatImageView wrapperOriginDestinationWidgetDestinationIcon = ViewBindings.findChildViewById(rootView, id);
      if (wrapperOriginDestinationWidgetDestinationIcon == null) {
        break missingId;
      }

      id = ResourceIds.wrapperOriginDestinationWidgetOriginBox;
      SearchBoxWidget wrapperOriginDestinationWidgetOriginBox = ViewBindings.findChildViewById(rootView, id);
      if (wrapperOriginDestinationWidgetOriginBox == null) {
        break missingId;
      }

      // Worked case: if bullet3 is absent, bullet1 and bullet2 are found, id is set to bullet3's
      // id, and the null check breaks out. The message then ends with bullet3's resource name, and
      // bullet4 and the later lookups are never searched.
      id = ResourceIds.wrapperOriginDestinationWidgetOriginDestinationBullet1;
      AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet1 = ViewBindings.findChildViewById(rootView, id);
      if (wrapperOriginDestinationWidgetOriginDestinationBullet1 == null) {
        break missingId;
      }

      id = ResourceIds.wrapperOriginDestinationWidgetOriginDestinationBullet2;
      AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet2 = ViewBindings.findChildViewById(rootView, id);
      if (wrapperOriginDestinationWidgetOriginDestinationBullet2 == null) {
        break missingId;
      }

      id = ResourceIds.wrapperOriginDestinationWidgetOriginDestinationBullet3;
      AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet3 = ViewBindings.findChildViewById(rootView, id);
      if (wrapperOriginDestinationWidgetOriginDestinationBullet3 == null) {
        break missingId;
      }

      id = ResourceIds.wrapperOriginDestinationWidgetOriginDestinationBullet4;
      AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet4 = ViewBindings.findChildViewById(rootView, id);
      if (wrapperOriginDestinationWidgetOriginDestinationBullet4 == null) {
        break missingId;
      }

      id = ResourceIds.wrapperOriginDestinationWidgetOriginGroup;
      Group wrapperOriginDestinationWidgetOriginGroup = ViewBindings.findChildViewById(rootView, id);
      if (wrapperOriginDestinationWidgetOriginGroup == null) {
        break missingId;
      }

      id = ResourceIds.wrapperOriginDestinationWidgetOriginIcon;
      AppCompatImageView wrapperOriginDestinationWidgetOriginIcon = ViewBindings.findChildViewById(rootView, id);
      if (wrapperOriginDestinationWidgetOriginIcon == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null, so the instance never holds a null
      // view; rootView is the same object the caller passed in.
      return new WrapperOriginDestinationWidgetBinding(rootView, wrapperOriginDestinationWidgetBulletGroup, wrapperOriginDestinationWidgetDestinationBox, wrapperOriginDestinationWidgetDestinationGroup, wrapperOriginDestinationWidgetDestinationIcon, wrapperOriginDestinationWidgetOriginBox, wrapperOriginDestinationWidgetOriginDestinationBullet1, wrapperOriginDestinationWidgetOriginDestinationBullet2, wrapperOriginDestinationWidgetOriginDestinationBullet3, wrapperOriginDestinationWidgetOriginDestinationBullet4, wrapperOriginDestinationWidgetOriginGroup, wrapperOriginDestinationWidgetOriginIcon);
    }
    // The break lands here with id unchanged since the failed lookup. The name comes from the
    // root's Resources, so it has the package:type/entry form rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
