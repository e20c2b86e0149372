/*
 * Lays out four switches in a column: checked and unchecked with the third argument defaulted,
 * then checked and unchecked with it set to true, each wired to a callback that does nothing. It
 * emits the column's layout node directly. It computes a top-start column measure policy, reads
 * density, layout direction and view configuration from composition locals, creates or reuses the
 * node and writes those values onto it. It then applies the modifier, emits the switches as
 * children and closes every group in reverse order of opening.
 */
package app.page;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.properties.Lambda;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;

public final class SwitchPreviewLambdas$Lambda1 extends Lambda implements Function2 {

    public static final SwitchPreviewLambdas$Lambda1 INSTANCE;

    static {
        INSTANCE = new SwitchPreviewLambdas$Lambda1();
    }

    public SwitchPreviewLambdas$Lambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !composer.getSkipping()) {
            composer.startReplaceableGroup(-483455358);
            Modifier.Companion modifier$Companion = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The three locals are read before the node starts, so the values written below come
            // from the surrounding composition.
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(modifier$Companion);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // Emit the column layout node
            composer.startReusableNode();
            // When inserting, a new node is built with the constructor. Otherwise the existing
            // node at this position is reused and only the property writes below are applied to
            // it.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer updaterComposer = Updater.constructor_impl(composer);
            // Each set pairs one value with the node setter that stores it.
            Updater.set_impl_2(updaterComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.set_impl_2(updaterComposer, density, nodeCompanion.getSetDensity());
            Updater.set_impl_2(updaterComposer, layoutDirection, nodeCompanion.getSetLayoutDirection());
            Updater.set_impl_2(updaterComposer, viewConfiguration, nodeCompanion.getSetViewConfiguration());
            composer.enableReusing();
            // The materializer applies the empty modifier to the node after its properties are set
            // and before any child is emitted.
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-1163856341);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // 24582 is 6 + 24576, marking the first and fifth arguments as static. Default mask 14
            // sets bits 1 to 3, so the null, false and false here are replaced by defaults.
            SwitchKt.Switch(true, null, false, false, SwitchPreviewLambdas$Lambda1$OnCheckedChange1.INSTANCE, composer, 24582, 14);
            SwitchKt.Switch(false, null, false, false, SwitchPreviewLambdas$Lambda1$OnCheckedChange2.INSTANCE, composer, 24582, 14);
            // Default mask 10 leaves bit 2 clear, so the true in third position is used, and 24966
            // adds 384 to mark it static.
            SwitchKt.Switch(true, null, true, false, SwitchPreviewLambdas$Lambda1$OnCheckedChange3.INSTANCE, composer, 24966, 10);
            SwitchKt.Switch(false, null, true, false, SwitchPreviewLambdas$Lambda1$OnCheckedChange4.INSTANCE, composer, 24966, 10);
            // The ends mirror the starts above: the two content groups close first, then the node,
            // then the layout group and the outer group.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
    }
}
