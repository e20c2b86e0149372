/*
 * Scroll view that acts as its own bottom sheet inside a CoordinatorLayout. Elevation and two
 * offsets are read from XML attributes at construction. After setUpBottomSheet installs the single
 * behavior callback, each slide recomputes the sheet's side margins and then forwards the event to
 * the listeners added through addCallback. Detaching clears those listeners and the behavior
 * callback, and the other sheet methods simply delegate to the behavior.
 */
package taxi.tap30.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.resources3.StyleableResources;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetScrollView extends NestedScrollView {
    /**
     * Null until setUpBottomSheet runs, so every method that touches it, onDetachedFromWindow
     * included, needs that call first.
     */
    public BottomSheetBehavior<BottomSheetScrollView> bottomSheetBehavior;
    /**
     * Read from attributes with a default of 0 and applied once in init, so later changes to this
     * field do not update the view.
     */
    public float elevation;
    /**
     * Only the absolute difference between the two offsets matters, so swapping them gives the
     * same margins.
     */
    public float endOffset;
    public float startOffset;
    /**
     * Extra listeners that receive every slide and state event in insertion order. The list is
     * emptied when the view detaches.
     */
    public List<BottomSheetBehavior.BottomSheetCallback> callbacks = new ArrayList<>();

    public BottomSheetScrollView(Context context) {
        super(context);
        init(context, null);
    }

    public BottomSheetScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BottomSheetScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = readStyledAttributes(context, attrs, StyleableResources.BottomSheetScrollView);
        // Each dimension falls back to 0 when its attribute is absent. The finally block recycles
        // the TypedArray even if a read throws.
        if (attributes != null) {
            try {
                this.elevation = attributes.getDimension(StyleableResources.BottomSheetScrollView_elevation, 0.0f);
                this.startOffset = attributes.getDimension(StyleableResources.BottomSheetScrollView_start_offset, 0.0f);
                this.endOffset = attributes.getDimension(StyleableResources.BottomSheetScrollView_end_offset, 0.0f);
            } finally {
                attributes.recycle();
            }
        }
    }

    public final TypedArray readStyledAttributes(Context context, AttributeSet attrs, int[] styles) {
        // Passes 0 as both the default style attribute and the default style resource, so the
        // defStyleAttr given to the three-argument constructor is not forwarded here.
        return context.obtainStyledAttributes(attrs, styles, 0, 0);
    }

    public final void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        // Runs after readAttributes so that it applies the attribute value rather than the field's
        // initial 0.
        ViewCompat.setElevation(this, elevation);
    }

    /**
     * The view must already have CoordinatorLayout params carrying a BottomSheetBehavior, or from
     * throws. Calling this again replaces the earlier behavior callback.
     */
    public void setUpBottomSheet() {
        this.bottomSheetBehavior = BottomSheetBehavior.from(this);
        this.bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float slideOffset) {
                CoordinatorLayout.LayoutParams toCoordinatorParams = BottomSheetScrollView.this.toCoordinatorParams(view);
                // Side margins shrink from the offset distance to zero as the sheet expands.
                int newMargin = (int) ((1.0f - slideOffset) * Math.abs(BottomSheetScrollView.this.endOffset - BottomSheetScrollView.this.startOffset));
                // With start 16 and end 48, the distance is 32, so slideOffset 1 (expanded) gives
                // 0, 0.5 gives 16, 0 (collapsed) gives 32, and -1 (hidden) gives 64. Top and
                // bottom margins are kept.
                toCoordinatorParams.setMargins(newMargin, toCoordinatorParams.topMargin, newMargin, toCoordinatorParams.bottomMargin);
                // Setting the params again makes the new margins take effect on the next layout.
                view.setLayoutParams(toCoordinatorParams);
                // Added listeners run after the margin update, so they see the new layout params.
                for (BottomSheetBehavior.BottomSheetCallback callback : BottomSheetScrollView.this.callbacks) {
                    callback.onSlide(view, slideOffset);
                }
            }

            @Override
            public void onStateChanged(View view, int newState) {
                for (BottomSheetBehavior.BottomSheetCallback callback : BottomSheetScrollView.this.callbacks) {
                    callback.onStateChanged(view, newState);
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both the list and the behavior callback are cleared, so a re-attached view needs
        // setUpBottomSheet and addCallback again before it gets events.
        this.callbacks.clear();
        this.bottomSheetBehavior.setBottomSheetCallback(null);
    }

    public void addCallback(BottomSheetBehavior.BottomSheetCallback callback) {
        // The same callback can be added twice, and then it receives each event twice.
        this.callbacks.add(callback);
    }

    public void setPeekHeight(int height) {
        this.bottomSheetBehavior.setPeekHeight(height);
    }

    public void collapse() {
        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void expand() {
        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Toggles between hidden and collapsed; hideable is only set for the transition and then
     * cleared again, so the user cannot swipe the sheet away.
     */
    public void hideToggle() {
        this.bottomSheetBehavior.setHideable(true);
        // Any state other than hidden, including expanded or dragging, leads to hidden.
        if (this.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            this.bottomSheetBehavior.setHideable(false);
            return;
        }
        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        this.bottomSheetBehavior.setHideable(false);
    }

    public int getPeekHeight() {
        return this.bottomSheetBehavior.getPeekHeight();
    }

    public boolean isExpanded() {
        // Only the fully expanded state counts; collapsed, half-expanded, dragging and settling
        // all return false.
        return this.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    public final CoordinatorLayout.LayoutParams toCoordinatorParams(View bottomSheetView) {
        // The cast throws ClassCastException if the params do not belong to a CoordinatorLayout.
        return (CoordinatorLayout.LayoutParams) bottomSheetView.getLayoutParams();
    }
}
