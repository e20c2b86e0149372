/*
 * Keeps a single shared composable lambda for the switch column, created once at class
 * initialisation with its own integer key and returned by a getter on INSTANCE.
 */
package app.page;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;

public final class SwitchPreviewLambdas {
    public static final SwitchPreviewLambdas INSTANCE = new SwitchPreviewLambdas();

    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1923641431, false, SwitchPreviewLambdas$Lambda1.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$core_compose_release() {
        return lambda_1;
    }
}
