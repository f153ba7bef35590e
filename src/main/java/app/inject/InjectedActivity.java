/*
 * Activity base that lazily creates its component manager, runs one-time injection through a
 * context listener, and supplies a view-model factory able to build RingtonesViewModelSam. The
 * constructor casts this to MainActivitySam, so only that subclass can be constructed. onCreate
 * links the retained saved-state holder to this activity's creation extras, and onDestroy clears
 * them.
 */
package app.inject;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.MainActivitySam;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam_HiltModules;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam_HiltModules_KeyModule_Provide_LazyMapKey;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.internal.LazyClassKeyMap;

import factories.ViewModelComponentBuilder;

import java.util.Map;
import java.util.Objects;

import managers.ActivityComponentManager;
import managers.RetainedComponentViewModel;

import savedstate.SavedStateHolder;

import viewmodels.HiltViewModelFactory;

public abstract class InjectedActivity extends ComponentActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile ActivityComponentManager activityComponentManager;

    public SavedStateHolder activityDelegate;

    public final Object lock = new Object();

    /**
     * Set by MainActivityContextListener the first time a context is available, so injection runs
     * once.
     */
    public boolean initialized = false;

    public InjectedActivity() {
        addOnContextAvailableListener(new MainActivityContextListener((MainActivitySam) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Requires an ActivityComponentImpl; its application and retained components seed the
        // builder used for view-model components.
        ActivityComponentImpl entryPoint = (ActivityComponentImpl) generatedComponent();
        Map<Class<?>, Boolean> factoryMap = LazyClassKeyMap.of(ImmutableMap.of(
                RingtonesViewModelSam_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                RingtonesViewModelSam_HiltModules.KeyModule.provide()));
        ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(entryPoint.application, entryPoint.retained);
        return new HiltViewModelFactory(factoryMap, Objects.requireNonNull(defaultFactory), viewModelComponentBuilder);
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked read avoids locking once the manager exists; the second check inside the
        // lock stops two threads from both creating one.
        if (activityComponentManager == null) {
            synchronized (lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
   }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            // Both casts assume the manager's owner is an ActivityComponentManager whose own owner
            // is a ComponentActivity; otherwise a ClassCastException is thrown.
            ActivityComponentManager retainedManager = (ActivityComponentManager) componentManager().owner;
            SavedStateHolder holder = ((RetainedComponentViewModel) ActivityComponentManager.viewModelProvider(retainedManager.context, (ComponentActivity) retainedManager.owner).getViewModel()).savedStateHolder;
            activityDelegate = holder;
            // Extras are filled only when empty, so a value the retained holder already has is
            // kept.
            if (holder.extras == null) {
                holder.extras = (CreationExtras) getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not a component holder, since onCreate then never assigns
        // it.
        if (activityDelegate != null) {
            activityDelegate.extras = null;
        }
    }
}
