/*
 * Pairs a navigation action id with the Bundle of arguments it carries.
 */
package app.navigation8;

import android.os.Bundle;

public interface NavDirections {
    int getActionId();

    Bundle getArguments();
}
