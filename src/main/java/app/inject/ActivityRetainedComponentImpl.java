/*
 * Holds the application component and one memoized retained lifecycle, and builds activity
 * components that point back to both.
 */
package app.inject;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    
    public final ApplicationComponentImpl application;

    public final ActivityRetainedComponentImpl self;
    
    /**
     * DoubleCheck memoizes the provider, so the first get() creates the lifecycle and every later
     * call returns that same object.
     */
    public final Provider<Object> retainedLifecycleProvider;

    public ActivityRetainedComponentImpl(ApplicationComponentImpl application) {

        this.self = this;
        this.application = application;
        // Each component gets its own wrapped lifecycle provider, created once in this constructor.
        retainedLifecycleProvider = DoubleCheck.provider(new RetainedLifecycleProvider());
    }

    @Override // managers.ActivityComponentBuilderEntryPoint
    public Object activityComponent(android.app.Activity activity) {
        return new ActivityComponentImpl(application, this);
    }
}
