package app.inject;

import viewmodels.ServiceComponentBuilderEntryPoint;

/**
 * Abstract type that exposes the service component builder entry point with the marker.
 */
public abstract class ServiceComponent implements ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
