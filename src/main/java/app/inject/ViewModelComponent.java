package app.inject;

import viewmodels.ViewModelFactoriesEntryPoint;

/**
 * Abstract type that exposes the view-model factories entry point with the marker.
 */
public abstract class ViewModelComponent implements ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
