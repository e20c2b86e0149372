/*
 * Turns touch events and view sizes into a position and a 0–10 rating for an icon dragged along a
 * track. positionX holds the icon's left x. Progress is positionX divided by the track's free span
 * (track width minus icon width), clamped to 0..1, and the rate is that progress times ten,
 * rounded. onActionDown must run before onActionMove because it sets touchOffset. onActionUp and
 * onRateClicked return positions snapped to tenths of the span, and setEventX lets callers
 * overwrite positionX directly.
 */
package taxi.tap30.passenger.feature.ride.rate.widget.swiperatetrip;

import android.content.Context;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

public class SwipeRateCalculator {

  /**
   * The view the icon slides across; its width sets the free span.
   */
  public final View track;
  public final View icon;
  public float positionX;
  /**
   * Distance from the finger's raw x to the icon's left edge, fixed at press time.
   */
  public float touchOffset;
  public Context context;

  public SwipeRateCalculator(View track, View icon, Context context) {
    this.track = track;
    this.icon = icon;
    this.positionX = 0;
    this.context = context;
  }

  /**
   * Scales by the horizontal physical dpi over 160, so with an xdpi of 320, dp(4) gives 8 pixels.
   */
  public final int dp(int dp) {
    float dpPerInch = context.getResources().getDisplayMetrics().xdpi;
    return Math.round(dp * (dpPerInch / DisplayMetrics.DENSITY_DEFAULT));
  }

  public RectF createTrackRect(int height, int width) {
    // Height/2 is integer division; with a height of 101 and dp(4) of 8, the rect spans y 42 to
    // 93.
    return new RectF(0, (height / 2) - dp(4), width, height - dp(4));
  }

  public RectF createRateRect(SwipePosition position, int height) {
    // A position at or left of zero gives an empty rect, so no bar is drawn.
    if (position.x > 0) {
      return new RectF(0, (float) (height / 2) - dp(4), position.x + dp(16), height - dp(4));
    } else {
      return new RectF(0, 0, 0, 0);
    }
  }

  // Position along the track, clamped to the range 0..1.
  public float getProgress() {
    float progress = (positionX) / (track.getWidth() - icon.getWidth());
    if (progress > 1f) {
      progress = 1f;
    } else if (progress < 0) {
      progress = 0f;
    }
    return progress;
  }

  public int getRate() {
    // Example: a progress of 0.46 gives 4.6, which rounds to 5.
    return Math.round(getProgress() * 10);
  }

  /**
   * The offset is reset to the icon's distance from the finger before positionX is computed
   * with it, so a press alone leaves positionX at the icon.
   */
  public void onActionDown(MotionEvent event) {
    // Raw screen x is used, so the offset stays valid while the icon moves under the finger.
    touchOffset = icon.getX() - event.getRawX();
    positionX = event.getRawX() + touchOffset;
  }

  public SwipeRateCalculator.SwipePosition onActionMove(MotionEvent event) {
    positionX = event.getRawX() + touchOffset;
    // When the icon reaches or passes the right end, it is pinned at the full span. Otherwise it
    // only gets a lower bound of 0, and positionX itself stays unclamped.
    if (getProgress() == 1f) {
      return new SwipeRateCalculator.SwipePosition((float) (track.getWidth() - icon.getWidth()) *
              Math.round(getProgress() * 10) / 10f, icon.getY());
    }
    float rawX = event.getRawX() + touchOffset;
    float iconStartX = rawX < 0 ? 0 : rawX;
    return new SwipeRateCalculator.SwipePosition(iconStartX, icon.getY());
  }

  // Snaps the current position to the nearest rate step.
  public SwipeRateCalculator.SwipePosition onActionUp() {
    // Example: a track of 300 and an icon of 50 give a span of 250; positionX 110 gives progress
    // 0.44, which rounds to 4 and snaps to x 100.
    return new SwipePosition((float) (track.getWidth() - icon.getWidth()) *
            Math.round(getProgress() * 10) / 10f, icon.getY());
  }

  public SwipeRateCalculator.SwipePosition onRateClicked(MotionEvent event) {
    // Uses view-local event x. With a span of 250, a tap at 130 gives 5.2, which rounds to 5,
    // minus one is 4, so x is 100. A tap near 0 yields -25, which callers treat as 0.
    return new SwipeRateCalculator.SwipePosition((track.getWidth() - icon.getWidth()) *
            (Math.round((event.getX() / (track.getWidth() - icon.getWidth())) * 10) - 1f) / 10f,
            event.getY());
  }

  public void setEventX(float position) {
    positionX = position;
  }

  /**
   * Immutable x/y pair returned to the view for placing the icon.
   */
  public static class SwipePosition {

    public final float x;
    public final float y;

    public SwipePosition(float x, float y) {
      this.x = x;
      this.y = y;
    }

  }

}
