/*
 * Declares the activity-level component type, combining the activity and fragment-builder entry
 * points with the generated-component markers.
 */
package app.inject;

import viewmodels.FragmentComponentBuilderEntryPoint;
import viewmodels.ActivityEntryPoint;

public abstract class ActivityComponent implements GeneratedComponent,
        ActivityEntryPoint,
        FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
