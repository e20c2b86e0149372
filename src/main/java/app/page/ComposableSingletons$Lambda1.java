/*
 * Holds a stateless singleton composable body that shows an information card with the text
 * InformationCardPreview, unless the runtime reports that nothing changed.
 */
package app.page;

import kotlin.jvm.functions.Function2;
import app.properties.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposableSingletons$Lambda1 extends Lambda implements Function2 {

    public static final ComposableSingletons$Lambda1 INSTANCE;

    static {
        INSTANCE = new ComposableSingletons$Lambda1();
    }

    public ComposableSingletons$Lambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Only the value 2 under mask 11, with the composer skipping, avoids emitting the card;
        // any other flags draw it.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            // The final 6 marks the string literal as static for the callee.
            CardsKt.InformationCard("InformationCardPreview", composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
