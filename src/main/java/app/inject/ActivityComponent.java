package app.inject;

import viewmodels.FragmentComponentBuilderEntryPoint;
import viewmodels.ViewModelFactoriesEntryPoint;

/**
 * Abstract type that joins the activity-level entry points under one component marker.
 */
public abstract class ActivityComponent implements GeneratedComponent,
        ViewModelFactoriesEntryPoint,
        FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
