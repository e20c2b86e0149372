/*
 * Defines a singleton composable body that emits nothing. Its only work is to tell the composer to
 * skip the group when the incoming flags under mask 11 equal 2 and skipping is on.
 */
package app.page;

import kotlin.jvm.functions.Function2;
import app.properties.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposableSingletons$Lambda2 extends Lambda implements Function2 {

    public static final ComposableSingletons$Lambda2 INSTANCE;

    static {
        INSTANCE = new ComposableSingletons$Lambda2();
    }

    public ComposableSingletons$Lambda2() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
    }
}
