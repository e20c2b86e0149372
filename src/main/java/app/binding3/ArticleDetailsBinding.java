/*
 * Binds four children of the controller_article_details tree, a SmartButton, a Toolbar, an
 * ImageView and a TextView, under a LinearLayout root. The static inflate methods create the view
 * tree and pass its root to bind. bind resolves each child by id in a fixed order. It either
 * returns a binding whose fields are all non-null or throws, naming the first id it could not
 * find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import taxi.tap30.core.ui.SmartButton;
import taxi.tapsi.passenger.R;

/**
 * ViewBinding implementation for controller_article_details
 */
public final class ArticleDetailsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartButton buttonArticledetailMore;

  @NonNull
  public final Toolbar fancytoolbarArticleDetails;

  @NonNull
  public final ImageView imageviewArticledetailImage;

  @NonNull
  public final TextView textviewArticledetailContent;

  /**
   * Stores the given views as they are, without checking them; bind is the path that ensures they
   * all come from one inflated tree.
   */
  public ArticleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull SmartButton buttonArticledetailMore, @NonNull Toolbar fancytoolbarArticleDetails,
      @NonNull ImageView imageviewArticledetailImage,
      @NonNull TextView textviewArticledetailContent) {
    this.rootView = rootView;
    this.buttonArticledetailMore = buttonArticledetailMore;
    this.fancytoolbarArticleDetails = fancytoolbarArticleDetails;
    this.imageviewArticledetailImage = imageviewArticledetailImage;
    this.textviewArticledetailContent = textviewArticledetailContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_article_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, toolbar, image, content text. For example, if both the
    // toolbar and the image are absent, the block breaks at the toolbar, so only
    // R.id.fancytoolbar_article_details appears in the error.
    missingId: {
      id = R.id.button_articledetail_more;
      SmartButton buttonArticledetailMore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonArticledetailMore == null) {
        break missingId;
      }

      id = R.id.fancytoolbar_article_details;
      Toolbar fancytoolbarArticleDetails = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarArticleDetails == null) {
        break missingId;
      }

      id = R.id.imageview_articledetail_image;
      ImageView imageviewArticledetailImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageviewArticledetailImage == null) {
        break missingId;
      }

      id = R.id.textview_articledetail_content;
      TextView textviewArticledetailContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewArticledetailContent == null) {
        break missingId;
      }

      return new ArticleDetailsBinding((LinearLayout) rootView, buttonArticledetailMore,
          fancytoolbarArticleDetails, imageviewArticledetailImage, textviewArticledetailContent);
    }
    // Turns the remembered id into its resource name, of the form package:type/entry, for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
