/*
 * Activity component that only holds the application and activity-retained components it was built
 * from; InjectedActivity reads both to build view-model components.
 */
package app.inject;

public final class ActivityComponentImpl extends ActivityComponent {
    
    public final ApplicationComponentImpl application;
    
    public final ActivityRetainedComponentImpl retained;
    
    public ActivityComponentImpl(ApplicationComponentImpl application, ActivityRetainedComponentImpl retained) {
        this.application = application;
        this.retained = retained;
    }
}
