/*
 * Draws a white speech-bubble label with rounded corners and a downward tail, and below the tail a
 * carpool-green dot inside a faint green ring, all behind the child views it holds. Bottom padding
 * reserves room for the tail and dot, so children sit inside the bubble. onSizeChanged rebuilds
 * the outline path and the three paints for the new size, and onDraw fills them. The constructor
 * builds them once at pre-layout size, so onDraw finds them set.
 */
package taxi.tap30.passenger.feature.carpool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import app.core.client.feature.carpool.CarpoolSuggestColors;
import app.core.shared.extensions.ContextExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CarpoolStationLabelView extends FrameLayout {
    public CarpoolStationLabelView(Context context, AttributeSet set, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        // Mask bit 2 replaces the attribute set with null and bit 4 replaces the style attribute
        // with 0; for example, mask 6 yields (context, null, 0).
        this(context, (mask & 2) != 0 ? null : set, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final int cornerRadius = ContextExtensionsKt.getDp(6);
    /**
     * The tail tip sits tailGap + tailHeight = 22dp above the view's bottom, exactly tailGap above
     * the top of the ring drawn in onDraw.
     */
    public final int tailHeight = ContextExtensionsKt.getDp(18);
    public final int tailGap = ContextExtensionsKt.getDp(4);
    public Path path;
    public Paint paint;
    public Paint bigCirclePaint;
    public Paint innerCirclePaint;

    public final void buildPath(int width,
            int height) {
        Path path = new Path();
        // Traced with a height of 60dp: bottom padding is 30dp, so the bubble body spans 0 to 30dp
        // and the tail tip is at 38dp. The 9dp ring centred at 51dp spans 42 to 60dp, leaving the
        // 4dp tailGap between tip and ring.
        path.moveTo(width / 2f, height - this.tailGap - this.tailHeight);
        // The tail base runs 8dp to each side of the centre line along the bubble's bottom edge.
        path.lineTo(width / 2f - ContextExtensionsKt.getDp(8), height - getPaddingBottom());
        path.lineTo(this.cornerRadius, height - getPaddingBottom());
        int bottomLeftRadius = this.cornerRadius;
        // Each arcTo sweeps +90 degrees with forceMoveTo false, so the outline stays one connected
        // figure. Start angles 90, 180, 270 and 0 take the bottom-left, top-left, top-right and
        // bottom-right corners in turn.
        path.arcTo(new RectF(0.0f, (float) (height - getPaddingBottom() - bottomLeftRadius * 2), (float) bottomLeftRadius * 2, (float) (height - getPaddingBottom())), 90.0f, 90.0f, false);
        path.lineTo(0.0f, (float) this.cornerRadius);
        int topLeftRadius = this.cornerRadius;
        path.arcTo(new RectF(0.0f, 0.0f, (float) topLeftRadius * 2, (float) topLeftRadius * 2), 180.0f, 90.0f, false);
        path.lineTo((float) (width - this.cornerRadius), 0.0f);
        int topRightRadius = this.cornerRadius;
        path.arcTo(new RectF((float) (width - topRightRadius * 2), 0.0f, (float) width, (float) topRightRadius * 2), 270.0f, 90.0f, false);
        path.lineTo((float) width, (float) (height - getPaddingBottom() - this.cornerRadius));
        path.arcTo(new RectF((float) (width - this.cornerRadius * 2), (float) (height - getPaddingBottom() - this.cornerRadius * 2), (float) width, (float) (height - getPaddingBottom())), 0.0f, 90.0f, false);
        path.lineTo(ContextExtensionsKt.getDp(8) + width / 2f, height - getPaddingBottom());
        // Returning to the tip joins the outline back to its start, so the fill covers the tail as
        // well as the body.
        path.lineTo(width / 2f, height - this.tailGap - this.tailHeight);
        this.path = path;
        // The paints are recreated along with the path on every size change.
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), CarpoolSuggestColors.white));
        paint.setAntiAlias(true);
        this.paint = paint;
        Paint bigCirclePaint = new Paint();
        Context context = getContext();
        int carpoolGreen = CarpoolSuggestColors.carpool_green;
        // withAlpha at 0.1 gives alpha (int)(255 × 0.1) = 25, making the ring a faint tint of the
        // dot's green.
        bigCirclePaint.setColor(withAlpha(ContextCompat.getColor(context, carpoolGreen), 0.1F));
        bigCirclePaint.setAntiAlias(true);
        this.bigCirclePaint = bigCirclePaint;
        Paint innerCirclePaint = new Paint();
        innerCirclePaint.setColor(ContextCompat.getColor(getContext(), carpoolGreen));
        innerCirclePaint.setAntiAlias(true);
        this.innerCirclePaint = innerCirclePaint;
    }

    @Override
    public void onSizeChanged(int width,
            int height,
            int oldWidth,
            int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        buildPath(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            Path path = this.path;
            Paint paint = null;
            if (path == null) {
                Intrinsics.throwUninitializedPropertyAccessException("path");
                path = null;
            }
            Paint fillPaint = this.paint;
            if (fillPaint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("paint");
                fillPaint = null;
            }
            canvas.drawPath(path, fillPaint);
            float centerX = getWidth() / 2f;
            // Ring and dot share a centre at width / 2 and 9dp above the bottom. A 9dp ring
            // therefore just touches the view's bottom edge, and the 2dp dot sits in its middle.
            float circleY = (float) getHeight() - ContextExtensionsKt.getDp(9);
            float bigRadius = ContextExtensionsKt.getDp(9);
            Paint bigCirclePaint = this.bigCirclePaint;
            if (bigCirclePaint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bigCirclePaint");
                bigCirclePaint = null;
            }
            canvas.drawCircle(centerX, circleY, bigRadius, bigCirclePaint);
            float innerCenterX = getWidth() / 2f;
            float innerCircleY = (float) getHeight() - ContextExtensionsKt.getDp(9);
            float innerRadius = ContextExtensionsKt.getDp(2);
            Paint innerCirclePaint = this.innerCirclePaint;
            if (innerCirclePaint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("innerCirclePaint");

                innerCirclePaint = null;
            } else {
                paint = innerCirclePaint;
            }
            canvas.drawCircle(innerCenterX, innerCircleY, innerRadius, paint);
        }
        // The custom shapes are drawn before super.onDraw; children are drawn after onDraw, so
        // they appear over the bubble.
        super.onDraw(canvas);
    }

    public final int withAlpha(int color,
            float alpha) {
        // Keeps the colour's RGB and replaces its alpha. For example, alpha 1.0 gives 255 and 0.0
        // gives 0.
        return Color.argb((int) (((float) 255) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    public CarpoolStationLabelView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // -2 is WRAP_CONTENT, so the label sizes to its content in both directions.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        // Bottom padding of 8 + 4 + 18 = 30dp reserves the tail and dot area, so children lay out
        // only inside the bubble body.
        setPadding(0, 0, 0, ((ContextExtensionsKt.getDp(8) + this.tailGap) + this.tailHeight));

        setLayoutParams(layoutParams);
        // Width and height are still 0 here, giving a degenerate path, but this sets the path and
        // paints before any onDraw; onSizeChanged later replaces them with real sizes.
        buildPath(getWidth(), getHeight());
        // A FrameLayout skips onDraw by default; without this call the bubble and dot would never
        // be drawn.
        setWillNotDraw(false);
    }

    public void _$_clearFindViewByIdCache() {
    }
}
