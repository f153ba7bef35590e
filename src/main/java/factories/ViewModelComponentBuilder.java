/*
 * Each get call creates a new ViewModelComponentImpl over the same application and
 * activity-retained components kept in the fields. View models thus get separate components while
 * sharing the wider ones. The Object return type satisfies Provider<Object>.
 */
package factories;

import app.inject.ApplicationComponentImpl;
import app.inject.ViewModelComponentImpl;
import app.inject.ActivityRetainedComponentImpl;

import dagger.internal.Provider;

/** Builds a new view-model component for each view model that the factory creates. */
public final class ViewModelComponentBuilder implements Provider<Object> {
    public final ApplicationComponentImpl application;
    public final ActivityRetainedComponentImpl retained;

    public ViewModelComponentBuilder(ApplicationComponentImpl application, ActivityRetainedComponentImpl retained) {
        this.application = application;
        this.retained = retained;
    }

    @Override
    public Object get() {
        return new ViewModelComponentImpl(application, retained);
    }
}
