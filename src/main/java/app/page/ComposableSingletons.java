/*
 * Keeps one shared instance of each of the five singleton composable bodies. Each is wrapped by
 * composableLambdaInstance with its own integer key, so callers reuse the same lambda objects. The
 * static fields are built once at class initialisation. The getters return them and are read
 * through INSTANCE, as the select-card body does for its two text slots.
 */
package app.page;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1026753682, false, ComposableSingletons$Lambda1.INSTANCE);
    /**
     * Wraps the body that emits nothing; it is still a distinct composable lambda with its own
     * key.
     */
    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-19600339, false, ComposableSingletons$Lambda2.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda_3 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1483163987, false, ComposableSingletons$Lambda3.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda_4 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(965468457, false, ComposableSingletons$Lambda4.INSTANCE);
    /**
     * Wraps the select-card body, which reads lambda_3 and lambda_4 through the getters only when
     * it runs, after all five fields have been assigned.
     */
    public static Function2<Composer, Integer, Unit> lambda_5 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-506681914, false, ComposableSingletons$Lambda5.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$core_compose_release() {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$core_compose_release() {
        return lambda_2;
    }

    public final Function2<Composer, Integer, Unit> getLambda_3$core_compose_release() {
        return lambda_3;
    }

    public final Function2<Composer, Integer, Unit> getLambda_4$core_compose_release() {
        return lambda_4;
    }

    public final Function2<Composer, Integer, Unit> getLambda_5$core_compose_release() {
        return lambda_5;
    }
}
