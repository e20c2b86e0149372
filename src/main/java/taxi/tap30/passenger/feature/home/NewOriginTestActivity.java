/*
 * Activity whose creation only runs the BaseActivity setup, with no behaviour of its own.
 */
package taxi.tap30.passenger.feature.home;

import android.os.Bundle;

import taxi.tap30.core.framework.utils.base.activity.BaseActivity;

public final class NewOriginTestActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
