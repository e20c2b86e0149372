/*
 * Binds the FAQ category-entry layout, inflated from R.layout.item_faq_categoryitem, to typed
 * references for its arrow image, title text and divider. bind looks them up beneath the root in
 * that order. It throws a NullPointerException naming the first one absent, and otherwise wraps
 * them with the root cast to ConstraintLayout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

public final class FaqCategoryItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageviewFaqcategoryitemArrow;

    @NonNull
    public final AppCompatTextView textviewFaqcategoryitemTitle;

    @NonNull
    public final View viewFaqcategoryitemDivider;

    /**
     * Takes the views as already found. Existence is checked only in bind, so direct callers must
     * pass non-null views themselves.
     */
    public FaqCategoryItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageviewFaqcategoryitemArrow,
            @NonNull AppCompatTextView textviewFaqcategoryitemTitle, @NonNull View viewFaqcategoryitemDivider) {
        this.rootView = rootView;
        this.imageviewFaqcategoryitemArrow = imageviewFaqcategoryitemArrow;
        this.textviewFaqcategoryitemTitle = textviewFaqcategoryitemTitle;
        this.viewFaqcategoryitemDivider = viewFaqcategoryitemDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FaqCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no container layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FaqCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_faq_categoryitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaqCategoryItemBinding bind(@NonNull View rootView) {
        // id holds the ID of the first required view that could not be found
        int id;
        missingId: {
            // Assigning id before each search lets the code after the block know which view
            // failed. If the arrow is present but the title is not, id ends as
            // R.id.textview_faqcategoryitem_title.
            id = R.id.imageview_faqcategoryitem_arrow;
            @Nullable
            AppCompatImageView imageviewFaqcategoryitemArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageviewFaqcategoryitemArrow == null) {
                break missingId;
            }

            id = R.id.textview_faqcategoryitem_title;
            @Nullable
            AppCompatTextView textviewFaqcategoryitemTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewFaqcategoryitemTitle == null) {
                break missingId;
            }

            id = R.id.view_faqcategoryitem_divider;
            @Nullable
            View viewFaqcategoryitemDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewFaqcategoryitemDivider == null) {
                break missingId;
            }

            return new FaqCategoryItemBinding((ConstraintLayout) rootView, imageviewFaqcategoryitemArrow,
                    textviewFaqcategoryitemTitle, viewFaqcategoryitemDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
