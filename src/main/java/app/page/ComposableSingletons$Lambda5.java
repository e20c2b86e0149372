/*
 * Provides a singleton composable body that draws a select card whose two content slots are the
 * Test and Label text singletons, read from ComposableSingletons when the body runs.
 */
package app.page;

import kotlin.jvm.functions.Function2;
import app.properties.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposableSingletons$Lambda5 extends Lambda implements Function2 {

    public static final ComposableSingletons$Lambda5 INSTANCE;

    static {
        INSTANCE = new ComposableSingletons$Lambda5();
    }

    public ComposableSingletons$Lambda5() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !composer.getSkipping()) {
            ComposableSingletons singletons = ComposableSingletons.INSTANCE;
            // 24966 is 6 + 384 + 24576, marking arguments 0, 2 and 4 as static. Default mask 10
            // sets bits 1 and 3, so the null and the second false fall back to defaults while the
            // first false is used.
            CardsKt.SelectCard(singletons.getLambda_3$core_compose_release(), null, false, false, singletons.getLambda_4$core_compose_release(), composer, 24966, 10);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
