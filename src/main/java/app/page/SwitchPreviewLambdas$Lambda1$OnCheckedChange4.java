/*
 * Supplies a shared, stateless checked-change callback for the fourth switch in the switch preview
 * column; the generic invoke unboxes the Boolean and returns Unit.
 */
package app.page;

import kotlin.jvm.functions.Function1;
import app.properties.Lambda;
import kotlin.Unit;

public final class SwitchPreviewLambdas$Lambda1$OnCheckedChange4 extends Lambda implements Function1 {

    public static final SwitchPreviewLambdas$Lambda1$OnCheckedChange4 INSTANCE;

    static {
        INSTANCE = new SwitchPreviewLambdas$Lambda1$OnCheckedChange4();
    }

    public SwitchPreviewLambdas$Lambda1$OnCheckedChange4() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        // A non-Boolean argument throws ClassCastException and a null throws NullPointerException
        // during unboxing.
        invoke(((Boolean) object).booleanValue());
        return Unit.INSTANCE;
    }

    // The preview ignores toggles
    public final void invoke(boolean z) {
    }
}
