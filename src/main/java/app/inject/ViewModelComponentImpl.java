package app.inject;

import providers.InjectProvider;
import providers.ProviderCache;

public final class ViewModelComponentImpl extends ViewModelComponent {
    
    public final ApplicationComponentImpl application;

    public final ViewModelComponentImpl self;
    
    public final InjectProvider builderProvider;

    public ViewModelComponentImpl(ApplicationComponentImpl application) {

        this.self = this;
        this.application = application;
        // Each component gets its own wrapped builder provider, created once in this constructor.
        builderProvider = ProviderCache.provider(new ActivityComponentBuilderProvider());
    }

    @Override // managers.ViewModelComponentBuilderEntryPoint
    public Object activityComponent(android.app.Activity activity) {
        return new ActivityComponentImpl(application, this);
    }
}
