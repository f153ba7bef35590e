/*
 * Supplies retained lifecycle objects. ActivityRetainedComponentImpl wraps it in DoubleCheck, so
 * only one is kept per component.
 */
package app.inject;

import dagger.internal.Provider;

import viewmodels.RetainedLifecycleImpl;

public final class RetainedLifecycleProvider implements Provider<Object> {
    /**
     * Returns a new retained lifecycle on each call. Nothing is kept between calls.
     */
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
