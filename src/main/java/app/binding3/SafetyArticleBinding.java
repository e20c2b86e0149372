/*
 * Binds the item_article layout: a LinearLayout root holding a forward image button, an image, a
 * title layout and two text views, exposed as typed final fields. The inflate overloads create the
 * tree and call bind. bind checks each of the five children by id in order and throws at the first
 * one that is missing, so a returned binding has every field set.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

/** A tool to provide access to Views without {@link findViewById}. */
public final class SafetyArticleBinding implements ViewBinding {
  /**
   * Same object as getRoot. bind casts the given view to LinearLayout, so a root of another type
   * fails with a ClassCastException.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageButton imagebuttonSafetyarticleForward;

  @NonNull public final ImageView imageviewSafetyarticleImage;

  /**
   * Title layout
   */
  @NonNull public final LinearLayout layoutSafetyarticleTitle;

  @NonNull public final TextView textviewSafetyarticleContent;

  @NonNull public final TextView textviewSafetyarticleTitle;

  public SafetyArticleBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageButton imagebuttonSafetyarticleForward,
      @NonNull ImageView imageviewSafetyarticleImage,
      @NonNull LinearLayout layoutSafetyarticleTitle,
      @NonNull TextView textviewSafetyarticleContent,
      @NonNull TextView textviewSafetyarticleTitle) {
    this.rootView = rootView;
    this.imagebuttonSafetyarticleForward = imagebuttonSafetyarticleForward;
    this.imageviewSafetyarticleImage = imageviewSafetyarticleImage;
    this.layoutSafetyarticleTitle = layoutSafetyarticleTitle;
    this.textviewSafetyarticleContent = textviewSafetyarticleContent;
    this.textviewSafetyarticleTitle = textviewSafetyarticleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetyArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no parent layout params are applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafetyArticleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape layout params. Attaching is done by addView below, so
    // passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafetyArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view. For
    // example, if textview_safetyarticle_content is absent, the first three lookups succeed and
    // the block exits with that id, leaving textview_safetyarticle_title unchecked.
    missingId: {
      id = R.id.imagebutton_safetyarticle_forward;
      ImageButton imagebuttonSafetyarticleForward = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonSafetyarticleForward == null) {
        break missingId;
      }

      id = R.id.imageview_safetyarticle_image;
      ImageView imageviewSafetyarticleImage = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSafetyarticleImage == null) {
        break missingId;
      }

      id = R.id.layout_safetyarticle_title;
      LinearLayout layoutSafetyarticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSafetyarticleTitle == null) {
        break missingId;
      }

      id = R.id.textview_safetyarticle_content;
      TextView textviewSafetyarticleContent = ViewBindings.findChildViewById(rootView, id);
      if (textviewSafetyarticleContent == null) {
        break missingId;
      }

      id = R.id.textview_safetyarticle_title;
      TextView textviewSafetyarticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSafetyarticleTitle == null) {
        break missingId;
      }

      // This line is reached only when all five lookups found their views.
      return new SafetyArticleBinding((LinearLayout) rootView, imagebuttonSafetyarticleForward,
          imageviewSafetyarticleImage, layoutSafetyarticleTitle, textviewSafetyarticleContent,
          textviewSafetyarticleTitle);
    }
    // getResourceName gives the full name of the missing id, so the message ends in, for example,
    // id/textview_safetyarticle_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
