package factories;

import app.inject.ApplicationComponentImpl;
import app.inject.ServiceComponentImpl;
import app.inject.ViewModelComponentImpl;

import providers.InjectProvider;

/** Builds a new view-model component for each view model that the factory creates. */
public final class SavedStateFactory implements InjectProvider {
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
