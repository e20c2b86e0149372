/*
 * Re-declares Compose MutableState's getter, setter and destructuring components, and adds
 * getPolicy to expose the state's SnapshotMutationPolicy.
 */
package runtime.snapshot;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MutableStateValue<T> extends MutableState<T> {
    @Override
    T getValue();

    @Override
    void setValue(T value);

    SnapshotMutationPolicy<T> getPolicy();

    @Override
    T component1();

    @Override
    Function1<T, Unit> component2();
}
