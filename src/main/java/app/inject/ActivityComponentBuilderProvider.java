package app.inject;

import providers.InjectProvider;

import viewmodels.ActivityComponentBuilder;

public final class ActivityComponentBuilderProvider implements InjectProvider {
    /**
     * Returns a new builder on each call. Nothing is kept between calls.
     */
    @Override
    public final Object get() {
        return new ActivityComponentBuilder();
    }
}
