package app.inject;

import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

public final class ViewModelComponentImpl extends ViewModelComponent {
    
    public final ApplicationComponentImpl application;

    public final ViewModelComponentImpl self;
    
    public final Provider<Object> builderProvider;

    public ViewModelComponentImpl(ApplicationComponentImpl application) {

        this.self = this;
        this.application = application;
        // Each component gets its own wrapped builder provider, created once in this constructor.
        builderProvider = DoubleCheck.provider(new ActivityComponentBuilderProvider());
    }

    @Override // managers.ViewModelComponentBuilderEntryPoint
    public Object activityComponent(android.app.Activity activity) {
        return new ActivityComponentImpl(application, this);
    }
}
