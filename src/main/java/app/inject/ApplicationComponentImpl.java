/*
 * Application-wide component that owns one provider per shared dependency, each backed by a
 * SwitchingProvider id and cached so callers share instances. The providers read one another's
 * fields only when get runs, so the first repository request creates the dao, which creates the
 * database, all lazily. It also starts activity-retained components.
 */
package app.inject;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import managers.ActivityRetainedComponentBuilderEntryPoint;

public final class ApplicationComponentImpl implements ApplicationComponent, ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {

    public final ApplicationContextModule applicationModule;

    public final ApplicationComponentImpl self;

    public final Provider<Object> databaseProvider;

    public final Provider<Object> daoProvider;

    public final Provider<Object> repositoryProvider;

    public final Provider<Object> consentManagerProvider;

    public final Provider<Object> reviewManagerProvider;

    public final Provider<Object> appUpdateManagerProvider;

    public final Provider<Object> componentHolderProvider;

    public ApplicationComponentImpl(ApplicationContextModule applicationModule) {

        this.self = this;
        this.applicationModule = applicationModule;
        // DoubleCheck caches the first created instance and returns it on every later get;
        // SingleCheck on the holder also caches, but may build more than one under concurrent
        // first calls.
        this.databaseProvider = DoubleCheck.provider(new SwitchingProvider(this, 3));
        this.daoProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));
        this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
        this.componentHolderProvider = SingleCheck.provider(new SwitchingProvider(this, 0));
        this.appUpdateManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 4));
        this.reviewManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 5));
        this.consentManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 6));
    }

    @Override // managers.ActivityRetainedComponentBuilderEntryPoint
    public Object retainedComponent() {
        // Each call builds a new retained component rather than reusing one.
        return new ActivityRetainedComponentImpl(this);
    }
}
