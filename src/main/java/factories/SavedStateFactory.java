package factories;

import app.inject.ApplicationComponentImpl;
import app.inject.ServiceComponentImpl;
import app.inject.ViewModelComponentImpl;

import dagger.internal.Provider;

/** Builds a new view-model component for each view model that the factory creates. */
public final class SavedStateFactory implements Provider<Object> {
    public final ApplicationComponentImpl application;
    public final ViewModelComponentImpl retained;

    public SavedStateFactory(ApplicationComponentImpl application, ViewModelComponentImpl retained) {
        this.application = application;
        this.retained = retained;
    }

    @Override
    public Object get() {
        return new ServiceComponentImpl(application, retained);
    }
}
