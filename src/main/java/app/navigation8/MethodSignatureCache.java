/*
 * Shares one parameter-type array holding only Bundle and one map from NavArgs classes to Methods;
 * the getters hand out these same instances, not copies.
 */
package app.navigation8;

import android.os.Bundle;

import java.lang.reflect.Method;

public final class MethodSignatureCache {
    public static final Class<Bundle>[] methodSignature = new Class[]{Bundle.class};
    public static final androidx.collection.ArrayMap<kotlin.reflect.KClass<? extends NavArgs>, Method> methodMap = new androidx.collection.ArrayMap<>();

    public static final androidx.collection.ArrayMap<kotlin.reflect.KClass<? extends NavArgs>, Method> getMethodMap() {
        return methodMap;
    }

    public static final Class<Bundle>[] getMethodSignature() {
        return methodSignature;
    }
}
