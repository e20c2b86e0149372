/*
 * Provides a singleton composable body that shows the plain text Test, with every other text
 * option left at its default.
 */
package app.page;

import kotlin.jvm.functions.Function2;
import androidx.compose.material.TextKt;
import app.properties.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposableSingletons$Lambda3 extends Lambda implements Function2 {

    public static final ComposableSingletons$Lambda3 INSTANCE;

    static {
        INSTANCE = new ComposableSingletons$Lambda3();
    }

    public ComposableSingletons$Lambda3() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !composer.getSkipping()) {
            // 6 marks the literal as static. Default mask 65534 sets bits 1 to 15, so all fifteen
            // arguments after the text are ignored in favour of the callee's defaults.
            TextKt.Text_fLXpl1I("Test", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65534);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
