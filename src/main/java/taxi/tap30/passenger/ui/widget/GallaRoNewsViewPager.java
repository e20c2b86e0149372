/*
 * A swipeable pager whose paging is off by default and that sizes its own height to the tallest
 * child. The two touch overrides share the pagingEnabled flag, so both must return false for
 * swipes to be ignored.
 */
package taxi.tap30.passenger.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import taxi.tap30.passenger.ui.viewpager.SafeViewPager;

public class GallaRoNewsViewPager extends SafeViewPager {

    /**
     * Starts false, so a new pager ignores touch until setPagingEnabled(true) is called.
     */
    public boolean pagingEnabled = false;

    public GallaRoNewsViewPager(final Context context) {
        super(context);
    }

    public GallaRoNewsViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        // When paging is off this returns false without calling super, so touches pass through to
        // the children.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    /**
     * This method finds the highest view of each child and adjusts the view pager configuration
     * accordingly
     **/
    @Override
    public void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View view = getChildAt(i);
            // An UNSPECIFIED height lets each child report its natural height rather than one
            // capped by the parent.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            final int h = view.getMeasuredHeight();
            if (h > maxHeight) {
                maxHeight = h;
            }
        }
        // Child heights of 120 and 200 px give an EXACTLY spec of 200 px, so pages never clip the
        // tallest child.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(final boolean x) {
        this.pagingEnabled = x;
    }
}
