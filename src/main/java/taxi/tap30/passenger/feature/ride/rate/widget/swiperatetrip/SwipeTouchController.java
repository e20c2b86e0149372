/*
 * Decides whether a drag move of the icon may be applied. The tracker stores the press x and
 * infers the direction from the total horizontal delta since that press; the controller then
 * allows a leftward move only while the icon's left edge is above 0, and a rightward one only
 * while its right edge is inside the container. recordDown must come before recordMove.
 */
package taxi.tap30.passenger.feature.ride.rate.widget.swiperatetrip;

import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchController {

  public final View container;
  public final View swipeIcon;
  public final SwipeGestureTracker gestureTracker;

  public SwipeTouchController(View container, View swipeIcon,
                              SwipeGestureTracker gestureTracker) {
    this.container = container;
    this.swipeIcon = swipeIcon;
    this.gestureTracker = gestureTracker;
  }

  public void onActionDown(MotionEvent event) {
    gestureTracker.recordDown(event);
  }

  // Allows the move only while the icon stays inside the container.
  public boolean onActionMove(MotionEvent event) {
    SwipeDirection swipeDirection = gestureTracker.recordMove(event);
    // A delta of exactly 0 counts as LEFT.
    if (SwipeDirection.LEFT == swipeDirection) {
      return (swipeIcon.getX() > 0);
    } else {
      return (swipeIcon.getX() + swipeIcon.getWidth()) < container.getWidth();
    }
  }

  public enum SwipeDirection {
    RIGHT, LEFT
  }

  public static class SwipeGestureTracker {

    /**
     * View-local x from getX, relative to the touched view.
     */
    public float downX;
    public float currentX;
    public float deltaX;

    public void recordDown(MotionEvent event) {
      downX = event.getX();
    }

    public SwipeDirection recordMove(MotionEvent event) {
      currentX = event.getX();
      deltaX = currentX - downX;
      return deltaX > 0 ? SwipeDirection.RIGHT : SwipeDirection.LEFT;
    }

  }


}
