/*
 * Binds the FAQ category item layout to its root and two child views. inflate builds the tree from
 * R.layout.item_faq_category and passes the root to bind. bind finds both children by ID in order.
 * It returns the binding, or throws naming the first ID not found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

public final class FaqCategoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so the lookup accepts any view class for this ID, and callers need a
     * cast to use text methods.
     */
    @NonNull
    public final View textviewFaqcategoryTitle;

    @NonNull
    public final View viewFaqcategoryDivider;

    public FaqCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull View textviewFaqcategoryTitle,
            @NonNull View viewFaqcategoryDivider) {
        this.rootView = rootView;
        this.textviewFaqcategoryTitle = textviewFaqcategoryTitle;
        this.viewFaqcategoryDivider = viewFaqcategoryDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FaqCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FaqCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. Adding to it happens below when attachToParent
        // is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_faq_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaqCategoryBinding bind(@NonNull View rootView) {
        // id holds the ID of the first required view that could not be found
        int id;
        missingId: {
            id = R.id.textview_faqcategory_title;
            @Nullable
            View textviewFaqcategoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewFaqcategoryTitle == null) {
                break missingId;
            }

            id = R.id.view_faqcategory_divider;
            @Nullable
            View viewFaqcategoryDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewFaqcategoryDivider == null) {
                break missingId;
            }

            // The root cast comes only after both lookups succeed. So a missing child is reported
            // before a root of the wrong class can raise ClassCastException.
            return new FaqCategoryBinding((ConstraintLayout) rootView, textviewFaqcategoryTitle,
                    viewFaqcategoryDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
