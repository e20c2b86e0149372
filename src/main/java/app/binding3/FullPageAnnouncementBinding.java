/*
 * Binds the full-page announcement layout, whose ConstraintLayout root holds two buttons, two
 * guidelines, an image and two text views. inflate builds the view tree from the layout resource
 * and passes it to bind. bind resolves the seven children in a fixed order and throws on the first
 * one that is absent. Each child is exposed as a final public field, so callers reach views
 * without further lookups.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passenger.R;

public final class FullPageAnnouncementBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final SecondaryButton btnGotIt;

  public final PrimaryButton btnMoreInfo;

  public final Guideline glImageView;

  public final Guideline glTextView;

  public final ImageView ivBanner;

  public final TextView tvBody;

  public final TextView tvTitle;

  /**
   * Stores the references without checks; only instances returned by bind are known to have every
   * field non-null.
   */
  public FullPageAnnouncementBinding(ConstraintLayout rootView, SecondaryButton btnGotIt,
      PrimaryButton btnMoreInfo, Guideline glImageView, Guideline glTextView, ImageView ivBanner,
      TextView tvBody, TextView tvTitle) {
    this.root = rootView;
    this.btnGotIt = btnGotIt;
    this.btnMoreInfo = btnMoreInfo;
    this.glImageView = glImageView;
    this.glTextView = glTextView;
    this.ivBanner = ivBanner;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FullPageAnnouncementBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Worked case: with btn_got_it present but btn_more_info and tv_title both absent, the break
    // happens while id equals R.id.btn_more_info, so only that name reaches the message.
    missingId: {
      id = R.id.btn_got_it;
      SecondaryButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.btn_more_info;
      PrimaryButton btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreInfo == null) {
        break missingId;
      }

      // Guidelines are required like the other children, so a layout without either one fails
      // binding.
      id = R.id.gl_image_view;
      Guideline glImageView = ViewBindings.findChildViewById(rootView, id);
      if (glImageView == null) {
        break missingId;
      }

      id = R.id.gl_text_view;
      Guideline glTextView = ViewBindings.findChildViewById(rootView, id);
      if (glTextView == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FullPageAnnouncementBinding((ConstraintLayout) rootView, btnGotIt, btnMoreInfo,
          glImageView, glTextView, ivBanner, tvBody, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a null parent the inflater has no container to build layout parameters for, so layout_
   * attributes on the root element are ignored.
   */
  public static FullPageAnnouncementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FullPageAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_fullpage_announcement, parent, false);
    // attachToParent true needs a non-null parent; addView runs only after inflation, so bind
    // receives the root and not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
