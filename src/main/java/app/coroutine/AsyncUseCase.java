/*
 * Abstract suspend-style use case: coroutine receives Input and a Continuation for Output.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

public abstract class AsyncUseCase<Input, Output> {
    public abstract Object coroutine(Input input, Continuation<? super Output> continuation);
}
