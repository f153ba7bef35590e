package app.inject;

import common.ApplicationContextModule;

import components.ComponentMarker;

import managers.ComponentBuilderEntryPoint;

import providers.DelegateFactory;
import providers.InjectProvider;
import providers.ProviderCache;

public final class ApplicationComponentImpl implements ApplicationComponent, ComponentBuilderEntryPoint, ComponentMarker {

    public final ApplicationContextModule applicationModule;

    public final ApplicationComponentImpl self;

    public final InjectProvider databaseProvider;

    public final InjectProvider daoProvider;

    public final InjectProvider repositoryProvider;

    public final InjectProvider consentManagerProvider;

    public final InjectProvider reviewManagerProvider;

    public final InjectProvider appUpdateManagerProvider;

    public final InjectProvider componentHolderProvider;

    public ApplicationComponentImpl(ApplicationContextModule applicationModule) {

        this.self = this;
        this.applicationModule = applicationModule;
        // Providers are only created here, never called. SwitchingProvider reads these fields
        // inside get(), so no get() may run until this constructor returns.
        this.databaseProvider = ProviderCache.provider(new SwitchingProvider(this, 3));
        this.daoProvider = ProviderCache.provider(new SwitchingProvider(this, 2));
        this.repositoryProvider = ProviderCache.provider(new SwitchingProvider(this, 1));
        SwitchingProvider factory0 = new SwitchingProvider(this, 0);
        // The holder provider is set up by hand. It starts as UNINITIALIZED and delegates to the
        // id-0 SwitchingProvider.
        DelegateFactory delegateFactory = new DelegateFactory();
        delegateFactory.instance = DelegateFactory.UNINITIALIZED;
        delegateFactory.delegate = factory0;
        this.componentHolderProvider = delegateFactory;
        this.appUpdateManagerProvider = ProviderCache.provider(new SwitchingProvider(this, 4));
        this.reviewManagerProvider = ProviderCache.provider(new SwitchingProvider(this, 5));
        this.consentManagerProvider = ProviderCache.provider(new SwitchingProvider(this, 6));
    }

    @Override // managers.ComponentBuilderEntryPoint
    public Object retainedComponent() {
        return new ViewModelComponentImpl(this);
    }
}
