/*
 * View-model component that exposes a one-entry map from the ringtones view model key to a
 * provider that builds that view model.
 */
package app.inject;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam_HiltModules_BindsModule_Binds_LazyMapKey;

public final class ViewModelComponentImpl extends ViewModelComponent {
  public final ApplicationComponentImpl application;

  public final RingtonesViewModelProvider ringtonesViewModelProvider;

  public ViewModelComponentImpl(ApplicationComponentImpl application,
      ActivityRetainedComponentImpl retainedComponent) {
    this.application = application;
    // Passing this lets the provider reach the application through this component as well as
    // directly.
    this.ringtonesViewModelProvider =
        new RingtonesViewModelProvider(application, this);
  }

  @Override // viewmodels.ViewModelFactoriesEntryPoint
  public java.util.Map<String, javax.inject.Provider<?>> getHiltViewModelMap() {
    // singletonMap is immutable, so callers cannot add or remove entries in the returned map.
    return java.util.Collections.singletonMap(
        RingtonesViewModelSam_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
        ringtonesViewModelProvider);
  }
}
