package app.inject;

import managers.ViewModelComponentBuilderEntryPoint;
import managers.ViewModelFactoryEntryPoint;

/**
 * Abstract type that joins the view-model-level builder and factory entry points.
 */
public abstract class ViewModelComponent implements ViewModelComponentBuilderEntryPoint,
        ViewModelFactoryEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
