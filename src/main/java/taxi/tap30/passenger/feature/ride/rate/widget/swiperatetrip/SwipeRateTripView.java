/*
 * Draws a 0–10 rating slider and drives a separate icon view that the user drags or taps towards a
 * value. onDraw paints a rounded track, eleven tick dots, the end labels and the current value,
 * then progressRect, the filled bar that taps, drags, showRate and animation frames all replace.
 * Touches on this view go to handleRateTap, and touches on the icon go to handleSwipeTouch; both
 * feed a SwipeRateCalculator and report through rateListener. setViews must run before the view
 * draws or is touched, because onDraw and both handlers use the calculator, controller and icon
 * that it creates.
 */
package taxi.tap30.passenger.feature.ride.rate.widget.swiperatetrip;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import rideresources.Colors;
import app.di2.ViewIds;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.Locale;

import app.util3.VibrationKt;

import compat.ColorUtils;

public class SwipeRateTripView extends View implements View.OnTouchListener {
  /**
   * Duration of every icon translation animation, in milliseconds.
   */
  private static final int SWIPE_DURATION = 400;
  public ViewGroup container;
  public ImageView swipeIcon;
  public SwipeRateCalculator rateCalculator;
  public SwipeTouchController touchController;
  public RateSelectedListener rateListener;
  public SwipeEventListener swipeListener;
  public Paint backgroundPaint;
  public Paint progressPaint;
  public Paint rateTextPaint;
  public Paint valueTextPaint;
  /**
   * -1 means no rate has been drawn yet, so the first draw does not vibrate.
   */
  public int lastRate = -1;
  /**
   * Holds either "en" or "fa" and is used to format the drawn digits.
   */
  public String locale;
  public Paint tickPaint;
  public RectF progressRect;

  public SwipeRateTripView(Context context) {
    super(context);
    initialize();
  }

  public SwipeRateTripView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public SwipeRateTripView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize();
  }

  public final int dp(int dp) {
    float dpPerInch = getContext().getResources().getDisplayMetrics().xdpi;
    return Math.round(dp * (dpPerInch / DisplayMetrics.DENSITY_DEFAULT));
  }

  public final float calculateTickX(int tick, int mainWidth) {
    // Example: with a mainWidth of 300, tick 5 sits at 150 plus 12dp.
    return tick * mainWidth / 10f + dp(12);
  }

  public final void drawTickLabel(int mainWidth, int tick, Canvas canvas) {
    float x = calculateTickX(tick, mainWidth);
    float y = getHeight() / 2f;
    // Grey end labels sit 12dp above the vertical centre.
    canvas.drawText(String.format(new Locale(locale), "%d", tick), x, y -
            dp(12), rateTextPaint);
  }

  public final void drawValueText(int mainWidth, int tick, Canvas canvas) {
    float x = calculateTickX(tick, mainWidth);
    float y = getHeight() / 2f;
    // The current value uses the larger bold paint, 11dp above the centre.
    canvas.drawText(String.format(new Locale(locale), "%d", tick), x, y -
            dp(11), valueTextPaint);
  }

  public final void drawRateLabels(Canvas canvas) {
    // Labels use the width minus 36dp, while the tick dots use the width minus 30dp.
    int mainWidth = getWidth() - dp(24 + 12);
    int tick = rateCalculator.getRate();
    // Vibrates only when the rate shown differs from the previous draw, so each step crossed
    // during a drag gives one short pulse.
    if (tick != lastRate && lastRate != -1) {
      VibrationKt.vibrate(getContext(), 10);
    }
    lastRate = tick;

    // An end label is skipped when the value equals it, because both would be drawn at the same x.
    if (tick != 0) {
      drawTickLabel(mainWidth, 0, canvas);
    }
    if (tick != 10) {
      drawTickLabel(mainWidth, 10, canvas);
    }
    drawValueText(mainWidth, tick, canvas);
  }

  public final void drawTicks(Canvas canvas) {
    int mainWidth = getWidth() - dp(24 + 6);
    // Eleven dots, for 0 through 10. Each sits at i*mainWidth/10 plus 16dp in total, 9dp below the
    // centre, with a 3dp radius.
    for (int i = 0; i <= 10; i++) {
      float centerX = i * mainWidth / 10f + dp(8);
      float centerY = getHeight() / 2f - dp(3);
      canvas.drawCircle(centerX + dp(8), centerY + dp(12), dp(3), tickPaint);
    }
  }


  public final void initialize() {
    locale = getResources().getConfiguration().locale.toString();
    // Only a locale string exactly equal to "en" is kept; every other value becomes "fa".
    if (!locale.equals("en")) {
      locale = "fa";
    }
    backgroundPaint = new Paint();
    progressPaint = new Paint();
    tickPaint = new Paint();
    rateTextPaint = new Paint();
    valueTextPaint = new Paint();

    progressPaint.setColor(ColorUtils.getColor(getContext(), Colors.colorPrimary));
    backgroundPaint.setColor(getResources().getColor(Colors.rate_trip_view_background));
    rateTextPaint.setColor(getResources().getColor(Colors.grey));
    valueTextPaint.setColor(getResources().getColor(Colors.black));
    tickPaint.setColor(getResources().getColor(Colors.grey));
    valueTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
            getResources().getDisplayMetrics()));
    rateTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
            getResources().getDisplayMetrics()));
    valueTextPaint.setTypeface(TypefaceUtils.load(getResources().getAssets(),
            "fonts/Dana-Bold.ttf"));
    rateTextPaint.setTypeface(TypefaceUtils.load(getResources().getAssets(),
            "fonts/Dana-Medium.ttf"));
    // Starts empty, so the first frame shows no bar and the first animation starts from a width of
    // 0.
    progressRect = new RectF(0, 0, 0, 0);
    // This view handles its own touches; onTouch later tells it apart from the icon by id.
    setOnTouchListener(this);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Paint order matters: the progress bar is drawn last, over the track, the ticks and the
    // labels.
    canvas.drawRoundRect(rateCalculator.createTrackRect(getHeight(), getWidth()), dp(12),
            dp(12),
            backgroundPaint);
    drawTicks(canvas);
    drawRateLabels(canvas);
    canvas.drawRoundRect(progressRect, dp(12), dp(12), progressPaint);
  }

  public final void handleRateTap(MotionEvent event) {
    // Acts only on the press; later move and up events of a tap on the track do nothing here.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      SwipeRateCalculator.SwipePosition rate = rateCalculator.onRateClicked(event);

      float oldWidth = progressRect.width();
      // The old and new widths are captured so each animation frame can interpolate between them.
      progressRect = rateCalculator.createRateRect(rate, getHeight());
      float newWidth = progressRect.width();

      ObjectAnimator translationAnimator =
              ObjectAnimator.ofPropertyValuesHolder(swipeIcon,
                      PropertyValuesHolder.ofFloat("translationX", rate.x > 0 ? rate.x :
                              0f)).setDuration(SWIPE_DURATION);
      translationAnimator.addUpdateListener(animation -> onSwipeAnimationUpdate(newWidth,
              oldWidth, animation));
      translationAnimator.start();

      // positionX and the reported rate change at once, before the animation finishes.
      rateCalculator.setEventX(rate.x > 0 ? rate.x : 0);
      rateListener.onRateSelected(rateCalculator.getRate());
    }
  }

  private void onSwipeAnimationUpdate(float newWidth,
                                      float oldWidth, ValueAnimator
                                              animation) {
    swipeIcon.requestLayout();
    // Each frame relayouts the icon and redraws the bar at the animated fraction.
    updateProgressRect(animation.getAnimatedFraction(), newWidth, oldWidth);
  }

  // Interpolates the progress bar from the old width towards the new one.
  public final void updateProgressRect(float
                                          animationFraction, float newWidth, float oldWidth) {
    float width = newWidth;
    // At fraction 1 the exact target is used. Example: old 0, new 200 and fraction 0.25 give 50.
    if (animationFraction != 1f) {
      width = (oldWidth + animationFraction * (newWidth - oldWidth));
    }
    // Vertical bounds match the track rect; invalidate schedules onDraw with the new bar.
    progressRect = new RectF(0, (float) (getHeight() / 2) - dp(4), width, getHeight() - dp(4));
    invalidate();
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Returning true for every event keeps the later move and up events of a gesture coming to
    // this listener.
    if (v.getId() == ViewIds.swipeRateTripView) {
      handleRateTap(event);
    } else if (v.getId() == ViewIds.swipeRateTripViewSwipeableIcon) {
      handleSwipeTouch(event, v);
    }
    return true;
  }

  public void setEventListener(SwipeEventListener listener) {
    // Optional; handleSwipeTouch checks it for null before each use.
    this.swipeListener = listener;
  }

  public void setViews(ViewGroup container, ImageView swipeIcon,
                       RateSelectedListener rateListener) {
    this.swipeIcon = swipeIcon;
    this.container = container;
    // The controller and the calculator share the container and the icon; the icon's touches are
    // then routed to onTouch here.
    this.touchController = new SwipeTouchController(container, swipeIcon,
            new SwipeTouchController.SwipeGestureTracker());
    this.rateCalculator = new SwipeRateCalculator(this.container, this.swipeIcon, getContext());
    // Not null-checked later, so it must be non-null before any tap or swipe release.
    this.rateListener = rateListener;
    this.swipeIcon.setOnTouchListener(this);
  }

  public Integer getRate() {
    return this.rateCalculator.getRate();
  }

  public void showRate(int rate) {
    // newX is measured on this view's width. onActionUp then re-snaps it to a tenth of the
    // container's free span, so the final spot depends on both widths.
    float maxWidth = getWidth() - dp(24 + 6);
    float newX = rate * maxWidth / 10f + dp(8);
    SwipeRateCalculator.SwipePosition newRate = new SwipeRateCalculator.SwipePosition(newX, 0f);
    rateCalculator.setEventX(newX);
    // Unlike a tap or swipe, showRate reports nothing to rateListener.
    newRate = rateCalculator.onActionUp();

    float oldWidth = this.progressRect.width();
    this.progressRect = rateCalculator.createRateRect(newRate, getHeight());
    float newWidth = progressRect.width();

    ObjectAnimator translationAnimator =
            ObjectAnimator.ofPropertyValuesHolder(this.swipeIcon,
                    PropertyValuesHolder.ofFloat("translationX", newRate.x > 0 ? newRate.x :
                            0f)).setDuration(SWIPE_DURATION);
    translationAnimator.addUpdateListener(animation -> onRateAnimationUpdate(newWidth,
            oldWidth, animation));
    translationAnimator.start();

    // Keeps positionX matching the shown icon, so getRate returns the displayed value.
    rateCalculator.setEventX(newRate.x > 0 ? newRate.x : 0);
  }

  private void onRateAnimationUpdate(float newWidth,
                                     float oldWidth, ValueAnimator animation) {
    swipeIcon.requestLayout();
    updateProgressRect(animation.getAnimatedFraction(), newWidth, oldWidth);
  }

  public final void handleSwipeTouch(MotionEvent event, final View view) {
    // Every icon event reaches the optional listener before it is handled.
    if (swipeListener != null)
      swipeListener.swipeEventChanged(event);
    SwipeRateCalculator.SwipePosition rate;
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        touchController.onActionDown(event);
        rateCalculator.onActionDown(event);
        break;
      case MotionEvent.ACTION_MOVE:
        // A move is applied only while the controller reports the icon inside the container in the
        // move's direction.
        if (touchController.onActionMove(event)) {
          rate = rateCalculator.onActionMove(event);
          // The touched view and swipeIcon are both placed; when the touch comes from the icon
          // they are the same view.
          view.setX(rate.x);
          view.setY(rate.y);
          view.requestLayout();

          swipeIcon.setX(rate.x);
          swipeIcon.setY(rate.y);
          swipeIcon.requestLayout();
          // During a drag the bar follows the unsnapped x.
          updateProgressWidth(rate.x);
        }
        break;
      case MotionEvent.ACTION_UP:
        // On release, the icon animates to the nearest tenth, the rate is reported, and the bar
        // jumps straight to the snapped x without interpolation.
        rate = rateCalculator.onActionUp();
        ObjectAnimator translationAnimator =
                ObjectAnimator.ofPropertyValuesHolder(view,
                        PropertyValuesHolder.ofFloat("translationX", rate.x)).setDuration(SWIPE_DURATION);
        translationAnimator.addUpdateListener(animation -> relayoutOnAnimation(view, animation));
        translationAnimator.start();
        rateListener.onRateSelected(rateCalculator.getRate());
        updateProgressWidth(rate.x);
        break;
      // Any other action, including cancel, changes nothing here.
      default:
        break;
    }
  }

  public final void updateProgressWidth(float x) {
    // Same geometry as createRateRect: the bar ends 16dp past x, so x = 100 with a dp of 1 ends at
    // 116, and x <= 0 gives an empty bar.
    if (x > 0) {
      progressRect = new RectF(0, (float) (getHeight() / 2) - dp(4), x + dp(16), getHeight()
              - dp(4));
    } else {
      progressRect = new RectF(0, 0, 0, 0);
    }
    invalidate();
  }

  public static void relayoutOnAnimation(View view, ValueAnimator animation) {
    // Requests a layout of the animated view on each frame.
    view.requestLayout();
  }

  public interface RateSelectedListener {
    /**
     * Receives a rate from 0 to 10 after a tap or a swipe release.
     */
    void onRateSelected(int rate);
  }

  public interface SwipeEventListener {
    void swipeEventChanged(MotionEvent event);
  }

}
