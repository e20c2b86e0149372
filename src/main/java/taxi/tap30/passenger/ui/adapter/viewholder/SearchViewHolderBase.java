/*
 * Abstract base for a search-result row. The constructor picks the icon background and image from
 * the row's SearchItemType and, for SEARCH rows, from the LocationPickMode. A tap on the root
 * layout passes the root view's tag to onSelected. Subclasses supply bindView and onSelected.
 * Title, icon and root are filled through @BindView; the subtitle is found directly and may be
 * null.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.passenger.domain.entity.SearchSuggestionType;
import taxi.tapsi.passenger.R;

import app.common.android.extensions.ContextExtensionsKt;
import app.common.ui.search.adapter.SearchItemType;
import app.common.ui.search.adapter.viewholder.BaseViewHolder;
import app.common.ui.model.LocationPickMode;

public abstract class SearchViewHolderBase extends BaseViewHolder {
    public static final int $stable = 8;
    @BindView(R.id.imageview_searchresultitem_icon)
    public ImageView imageView;
    @BindView(R.id.relativelayout_searchresultitem_root)
    public View root;
    public TextView subtitleTextView;
    @BindView(R.id.textview_searchresultitem_title)
    public TextView titleTextView;
    /**
     * Fixed at construction; it decides both the icon and its background.
     */
    public final SearchItemType type;

    public SearchViewHolderBase(View view, SearchItemType searchItemType, LocationPickMode locationPickMode) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(searchItemType, "type");
        Intrinsics.checkNotNullParameter(locationPickMode, "mode");
        Drawable drawable;
        int drawable2;
        this.type = searchItemType;
        this.subtitleTextView = (TextView) view.findViewById(R.id.textview_searchresultitem_subtitle);
        // getImageView throws unless imageView is already set when this body runs, so the view
        // binding has to happen during super(view).
        ImageView imageView2 = getImageView();
        // Only SEARCH and RECENT get the light circle. Every other type, for example PICK_ON_MAP
        // or REMOVE, falls to default and gets circle_shape_primary.
        switch (this.type) {
            case SEARCH:
            case RECENT:
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                drawable = ContextExtensionsKt.getDrawableCompat(context, R.drawable.circle_shape_primary_light);
                break;
            default:
                Context context2 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
                drawable = ContextExtensionsKt.getDrawableCompat(context2, R.drawable.circle_shape_primary);
                break;
        }
        imageView2.setBackground(drawable);
        ImageView imageView3 = getImageView();
        // Unlike the background switch, this one has no catch-all for known types. A
        // SearchItemType that is not listed here throws NoWhenBranchMatchedException, so a new
        // type needs its own case.
        switch (this.type) {
            case SEARCH:
                // For SEARCH rows, PICK_ORIGIN shows the origin pin and the four destination or
                // trim modes show the destination pin; any other mode throws.
                switch (locationPickMode) {
                    case PICK_ORIGIN:
                        drawable2 = R.drawable.ic_search_pin_origin;
                        break;
                    case PICK_DESTINATION:
                    case ADD_DESTINATION:
                    case TRIM_LOCATION:
                    case TRIM_LOCATION_REMOVE:
                        drawable2 = R.drawable.ic_search_pin_destination;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            case RECENT:
                drawable2 = R.drawable.ic_search_recent;
                break;
            case PICK_ON_MAP:
                drawable2 = R.drawable.ic_search_pin_pickonmap;
                break;
            case REMOVE:
                drawable2 = R.drawable.ic_cancel;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        imageView3.setImageResource(drawable2);
        if (this.type == SearchItemType.SEARCH) {
            LocationPickMode addDestinationMode = LocationPickMode.ADD_DESTINATION;
        }
    }

    /**
     * Returns the bound icon view; like the title and root getters it throws rather than return
     * null.
     */
    public final ImageView getImageView() {
        ImageView imageView2 = this.imageView;
        if (imageView2 != null) {
            return imageView2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageView");
        return null;
    }

    public final View getRoot() {
        View view = this.root;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("root");
        return null;
    }

    /**
     * Returns the field as it is, possibly null, because the subtitle view is optional.
     */
    public final TextView getSubtitleTextView() {
        return this.subtitleTextView;
    }

    public final TextView getTitleTextView() {
        TextView textView = this.titleTextView;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
        return null;
    }

    public final SearchItemType getType() {
        return this.type;
    }

    /**
     * Receives whatever tag the clicked root view carries, or null if no tag was set on it.
     */
    public abstract void onSelected(Object obj);

    /**
     * Reached through the debounced listener that SearchViewHolderBase_ViewBinding puts on the
     * root layout. A null view is rejected before its tag is read.
     */
    @OnClick({2131363862})
    public final void onRootClicked(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        onSelected(view.getTag());
    }

    public final void setImageView(ImageView imageView2) {
        Intrinsics.checkNotNullParameter(imageView2, "<set-?>");
        this.imageView = imageView2;
    }

    public final void setRoot(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.root = view;
    }

    public final void setSubtitleTextView(TextView textView) {
        this.subtitleTextView = textView;
    }

    public final void setTitleTextView(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.titleTextView = textView;
    }

    /**
     * Called by subclasses' users to fill the row for an item and a suggestion type; the base
     * class keeps no item state of its own.
     */
    public abstract void bindView(Object obj, SearchSuggestionType searchSuggestionType);
}
