package chat.usecase;

import android.content.Context;

/**
 * Runs the given action string using the supplied Android context.
 */
public interface ActionExecutor {

    void execute_SYEUE0c(Context context, String action);

}
