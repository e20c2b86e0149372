/*
 * Binds the article list's RecyclerView and toolbar from the given root into an ArticleScreen, and
 * unbind nulls both fields again.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public final class ArticleScreen_ViewBinding implements Unbinder {
    public ArticleScreen target;

    public ArticleScreen_ViewBinding(ArticleScreen target, View view) {
        this.target = target;
        // Each lookup fails at once if the layout lacks the id or the view has the wrong type.
        target.articleRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview_article_list, "field 'articleRecyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.fancytoolbar_article, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ArticleScreen target = this.target;
        // Clearing target first makes any second unbind call fail with IllegalStateException
        // instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.articleRecyclerView = null;
        target.toolbar = null;
    }
}
