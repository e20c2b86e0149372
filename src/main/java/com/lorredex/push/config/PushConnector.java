/*
 * Subclasses supply the connection state and the two ResponseCallback calls. getConfiguration
 * chooses which BaseConfig subclass loads an environment's credentials from resources.
 */
package com.lorredex.push.config;

import android.content.Context;

import binarycallback.BinaryResponseCallback;
import callback.ResponseCallback;

import java.util.Map;

/**
 * Base class for connectors that invoke remote static and instance methods.
 */
public abstract class PushConnector {

    public PushConnector() {
    }

    public PushConnector(Context context) {
        // Passing a null appId means the constructor attempts no connection.
        this(context, null);
    }

    public PushConnector(Context context, String appId) {
        // connect runs during construction, before any subclass field initializers, so an override
        // cannot rely on its own fields being set yet.
        if (appId != null)
            this.connect(context, appId);
    }

    public abstract boolean isConnected();

    public abstract void connect(Context context, String appId);

    public abstract void invokeStaticMethod(final String url, final Map<String, ? extends Object> params, final ResponseCallback callback);

    public abstract void invokeInstanceMethod(final String url, final Map<String, ? extends Object> params, Map<String, ? extends Object> extras,
                                              ResponseCallback callback);

    /**
     * Binary responses are not supported unless a subclass overrides this.
     */
    public void invokeStaticMethod(final String url, final Map<String, ? extends Object> params, final BinaryResponseCallback callback) {
        throw new UnsupportedOperationException(this.getClass().getName() + " does not support binary responses.");
    }

    public void invokeInstanceMethod(final String url, final Map<String, ? extends Object> params, final Map<String, ? extends Object> fileparams, final BinaryResponseCallback callback) {
        throw new UnsupportedOperationException(this.getClass().getName() + " does not support binary responses.");
    }

    public static BaseConfig getConfiguration(Environment environment) {
        // Checked first because a switch on a null enum throws NullPointerException; a null
        // environment selects development.
        if (environment == null) {
            return new DevelopmentConfig();
        }
        switch (environment) {
            case SANDBOX:
                return new SandboxConfig();
            case PRODUCTION:
                return new ProductionConfig();
            // Any constant not listed above yields null rather than a config, so callers must
            // handle a null result.
            default:
                return null;
        }
    }
}
