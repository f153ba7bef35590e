package app.inject;

import managers.ActivityComponentBuilderEntryPoint;
import managers.ViewModelFactoryEntryPoint;

/**
 * Abstract type that joins the retained component's activity-builder and factory entry points.
 */
public abstract class ActivityRetainedComponent implements ActivityComponentBuilderEntryPoint,
        ViewModelFactoryEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
