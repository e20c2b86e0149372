/*
 * Builds a ContextStringHolder from three injected providers. The constructor and create() only
 * store the providers. Each get() call reads one value from each provider and hands them to
 * newInstance, which calls the holder's constructor.
 */
package app.factory;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextArgsFactory implements Factory<ContextStringHolder> {
    public final Provider<Context> contextProvider;
    public final Provider<String> stringProvider;
    public final Provider<Integer> intProvider;

    public ContextArgsFactory(
            Provider<Context> contextProvider,
            Provider<String> stringProvider,
            Provider<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    public static ContextArgsFactory create(
            Provider<Context> contextProvider,
            Provider<String> stringProvider,
            Provider<Integer> intProvider) {
        return new ContextArgsFactory(contextProvider, stringProvider, intProvider);
    }

    public static ContextStringHolder newInstance(Context context, String string, int i) {
        return new ContextStringHolder(context, string, i);
    }

    @Override public ContextStringHolder get() {
        // A new holder is built on every call, and this factory keeps none of them. A null Integer
        // from intProvider fails at intValue() with a NullPointerException.
        return newInstance(contextProvider.get(), stringProvider.get(), intProvider.get().intValue());
    }
}
