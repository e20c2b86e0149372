/*
 * Provides a singleton composable body that shows the plain text Label.
 * ComposableSingletons$Lambda5 reads it through ComposableSingletons and passes it as the last
 * content argument to SelectCard.
 */
package app.page;

import kotlin.jvm.functions.Function2;
import androidx.compose.material.TextKt;
import app.properties.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposableSingletons$Lambda4 extends Lambda implements Function2 {

    public static final ComposableSingletons$Lambda4 INSTANCE;

    static {
        INSTANCE = new ComposableSingletons$Lambda4();
    }

    public ComposableSingletons$Lambda4() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !composer.getSkipping()) {
            // Same flag layout as the Test text: 6 for the static literal and 65534 so only the
            // first argument is used.
            TextKt.Text_fLXpl1I("Label", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65534);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
