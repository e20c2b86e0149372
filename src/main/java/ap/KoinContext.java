/*
 * Wraps a Koin container: start it from a declaration lambda or a ready KoinApplication, read the
 * running Koin, load or unload modules singly or as lists, and stop it.
 */
package ap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.module.Module;

public interface KoinContext {
    Koin get();

    Koin getOrNull();

    void loadKoinModules(Module module);

    void loadKoinModules(List<Module> modules);

    KoinApplication startKoin(Function1<? super KoinApplication, Unit> declaration);

    KoinApplication startKoin(KoinApplication koinApplication);

    void stopKoin();

    void unloadKoinModules(Module module);

    void unloadKoinModules(List<Module> modules);
}
