/*
 * Holds an Application and, when apply is called, installs MultiDex for it.
 */
package app.init2;

import android.app.Application;

import androidx.multidex.MultiDex;

import tools.AndroidTool;

public class ApplicationInitializer implements AndroidTool {
    public final Application application;

    public ApplicationInitializer(Application application) {
        this.application = application;
    }

    @Override
    public void apply() {
        // MultiDex.install has to run before any class from a secondary dex file is loaded.
        MultiDex.install(application);
    }
}
