/*
 * Holds typed references to the views of the R.layout.controller_article tree. inflate creates the
 * tree, optionally attaches it to a parent, and hands the root to bind. bind looks up each
 * required child by id and either builds the binding or throws. The root LinearLayout is exposed
 * twice, as rootView and as articleRootLayout, so both fields point to the same object.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import taxi.tapsi.passenger.R;

/**
 * ViewBinding implementation for controller_article
 */
public final class ArticleBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout articleRootLayout;

  @NonNull
  public final Toolbar fancytoolbarArticle;

  @NonNull
  public final RecyclerView recyclerviewArticleList;

  public ArticleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout articleRootLayout,
      @NonNull Toolbar fancytoolbarArticle, @NonNull RecyclerView recyclerviewArticleList) {
    this.rootView = rootView;
    this.articleRootLayout = articleRootLayout;
    this.fancytoolbarArticle = fancytoolbarArticle;
    this.recyclerviewArticleList = recyclerviewArticleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so the parent only supplies layout parameters,
   * then adds the root by hand. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup, so it names the view that was not found; for example, a missing list leaves id
    // at R.id.recyclerview_article_list.
    missingId: {
      // The root itself is cast here, before any lookup, so a root that is not a LinearLayout
      // throws ClassCastException first.
      LinearLayout articleRootLayout = (LinearLayout) rootView;

      id = R.id.fancytoolbar_article;
      Toolbar fancytoolbarArticle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarArticle == null) {
        break missingId;
      }

      id = R.id.recyclerview_article_list;
      RecyclerView recyclerviewArticleList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewArticleList == null) {
        break missingId;
      }

      return new ArticleBinding((LinearLayout) rootView, articleRootLayout, fancytoolbarArticle,
          recyclerviewArticleList);
    }
    // getResourceName turns the remembered id into a name of the form package:type/entry, which
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
