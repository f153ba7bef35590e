package app.inject;

import dagger.internal.Provider;

import viewmodels.ActivityComponentBuilder;

public final class ActivityComponentBuilderProvider implements Provider<Object> {
    /**
     * Returns a new builder on each call. Nothing is kept between calls.
     */
    @Override
    public final Object get() {
        return new ActivityComponentBuilder();
    }
}
