/*
 * Contract for loading a FontSpec, either suspending or blocking, plus a cache key.
 */
package ui.text.font;

import kotlin.coroutines.Continuation;

public interface FontLoader {
    Object awaitLoad(FontSpec spec, Continuation<Object> continuation);

    Object getCacheKey();

    Object loadBlocking(FontSpec spec);
}
