/*
 * Each get call wraps the stored context in a new ApplicationContextModule and builds a new
 * ApplicationComponentImpl from it, so keeping a single component is up to the caller.
 */
package inject;

import android.content.Context;

import app.inject.ApplicationComponentImpl;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds the singleton component of the application it is given; id 0 is the only one.
 */
public final class ComponentSupplier implements dagger.hilt.android.internal.managers.ComponentSupplier {
    public final Context application;
    public final int id;

    public ComponentSupplier(Context application, int id) {
        this.application = application;
        this.id = id;
    }

    @Override
    public Object get() {
        return new ApplicationComponentImpl(new ApplicationContextModule(application));
    }
}
