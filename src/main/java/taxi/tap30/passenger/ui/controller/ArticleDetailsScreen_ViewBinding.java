/*
 * Connects four views of the article details layout to the fields of an ArticleDetailsScreen and
 * clears them again. The constructor looks up each id under the given root and casts the view to
 * the field's type; unbind nulls the fields and can run only once.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.core.ui.SmartButton;
import taxi.tapsi.passenger.R;

public final class ArticleDetailsScreen_ViewBinding implements Unbinder {
    public ArticleDetailsScreen target;

    public ArticleDetailsScreen_ViewBinding(ArticleDetailsScreen target, View view) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field in its message.
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.fancytoolbar_article_details, "field 'toolbar'", Toolbar.class);
        target.imageView = Utils.findRequiredViewAsType(view, R.id.imageview_articledetail_image, "field 'imageView'", ImageView.class);
        target.contentTextView = Utils.findRequiredViewAsType(view, R.id.textview_articledetail_content, "field 'contentTextView'", TextView.class);
        target.moreButton = Utils.findRequiredViewAsType(view, R.id.button_articledetail_more, "field 'moreButton'", SmartButton.class);
    }

    @Override
    public void unbind() {
        ArticleDetailsScreen target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.imageView = null;
        target.contentTextView = null;
        target.moreButton = null;
    }
}
