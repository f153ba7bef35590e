package app.inject;

import activity.BaseActivity;

import android.os.Bundle;

import checks.Checks;

import collections.MapBuilder;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.MainActivitySam;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam_HiltModules;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam_HiltModules_KeyModule_Provide_LazyMapKey;

import components.ComponentManagerOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import factories.SavedStateFactory;

import helpers.ContextAwareHelper;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import lifecycle.ViewModelFactory;

import managers.ActivityComponentManager;
import managers.RetainedComponentViewModel;

import providers.MapProvider;

import savedstate.SavedStateHolder;

import viewmodels.HiltViewModelFactory;
import viewmodels.ViewModelFactoriesEntryPoint;

public abstract class InjectedActivity extends BaseActivity implements ComponentManagerOwner {

    public volatile ActivityComponentManager activityComponentManager;

    public SavedStateHolder activityDelegate;

    public final Object lock = new Object();

    public boolean initialized = false;

    public InjectedActivity() {
        // Because of this cast, only MainActivitySam can construct this class. Any other subclass
        // throws ClassCastException.
        MainActivityContextListener contextListener = new MainActivityContextListener((MainActivitySam) this);
        ContextAwareHelper helper = this.contextAwareHelper;
        BaseActivity context = (BaseActivity) helper.context;
        // If a context is already available, the listener runs now. It is also registered, and its
        // initialized flag stops a second injection.
        if (context != null) {
            contextListener.onContextAvailable(context);
        }
        ((CopyOnWriteArraySet) helper.listeners).add(contextListener);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Builds a new factory on each call. It maps the single view-model key to its provider and
     * falls back to the default factory.
     */
    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        ViewModelFactory defaultFactory = (ViewModelFactory) defaultFactoryLazy.getValue();
        ActivityComponentImpl entryPoint = (ActivityComponentImpl) (ViewModelFactoriesEntryPoint) generatedComponent();
        Object[] entries = new Object[2];
        entries[0] = RingtonesViewModelSam_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName;
        entries[1] = RingtonesViewModelSam_HiltModules.KeyModule.provide();
        Checks.checkEntryNotNull(entries[0], entries[1]);
        MapBuilder map = MapBuilder.create(1, entries, null);
        MapProvider factoryMap = new MapProvider(map);
        SavedStateFactory savedStateFactory = new SavedStateFactory(entryPoint.application, entryPoint.retained);
        return new HiltViewModelFactory(factoryMap, Objects.requireNonNull(defaultFactory), savedStateFactory);
    }

    /**
     * Double-checked locking: the volatile field makes the new manager visible to other threads,
     * and the lock lets only one be created.
     */
    public final ActivityComponentManager componentManager() {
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
        if (getApplication() instanceof ComponentManagerOwner) {
            ActivityComponentManager retainedManager = (ActivityComponentManager) componentManager().owner;
            SavedStateHolder holder = ((RetainedComponentViewModel) ActivityComponentManager.viewModelProvider(retainedManager.context, (BaseActivity) retainedManager.owner).getViewModel()).savedStateHolder;
            activityDelegate = holder;
            // The retained holder outlives this activity, so extras are set only when empty. This
            // keeps the first value across recreation.
            if (holder.extras == null) {
                holder.extras = (CreationExtras) getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing extras removes this activity's creation extras from the retained holder. The
        // next onCreate sets them again.
        if (activityDelegate != null) {
            activityDelegate.extras = null;
        }
    }
}
