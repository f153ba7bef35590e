/*
 * Builds each application dependency on demand from an id, reading other dependencies through the
 * owning component's providers. Ids 1 and 2 call back into the dao and database providers, so the
 * first repository request creates the database, then the dao, then the repository. The
 * component's caching wrappers keep each of these single. Ids 3 to 6 each build from the
 * application context.
 */
package app.inject;

import android.content.Context;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.di.AppModule_DaoFactory;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.di.AppModule_DatabaseFactory;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.di.AppModule_ProvideAppUpdateManagerFactory;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.di.AppModule_RepositoryFactory;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.ItemsDao;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.ItemsDataBase;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import core.AdsConsentManager;
import core.AdsManagerSam;

// Creates the application-level dependency selected by id.
public final class SwitchingProvider implements Provider<Object> {

    public final ApplicationComponentImpl singletonImpl;

    /**
     * Ids 0 to 6 are handled; any other id fails in get.
     */
    public final int id;

    public SwitchingProvider(ApplicationComponentImpl singletonImpl, int id) {
        this.singletonImpl = singletonImpl;
        this.id = id;
    }

    @Override
    public final Object get() {
        ApplicationComponentImpl singletonImpl = this.singletonImpl;
        int id = this.id;
        switch (id) {
            case 0:
                // Returns a new holder on every call; ApplicationComponentImpl wraps this id in
                // SingleCheck, so callers normally share one.
                return new ComponentHolder(this);
            case 1:
                return AppModule_RepositoryFactory.repository((ItemsDao) singletonImpl.daoProvider.get());
            case 2:
                return AppModule_DaoFactory.dao((ItemsDataBase) singletonImpl.databaseProvider.get());
            case 3:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationModule);
                    return AppModule_DatabaseFactory.database(context);
                }
            case 4:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationModule);
                    return AppModule_ProvideAppUpdateManagerFactory.provideAppUpdateManager(context);
                }
            case 5:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationModule);
                    // This id is bound to the component's reviewManagerProvider field, even though
                    // it builds an AdsManagerSam.
                    return new AdsManagerSam(context);
                }
            case 6:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationModule);
                    return new AdsConsentManager(context);
                }
            default:
                // The AssertionError carries the id. For example, new SwitchingProvider(component,
                // 7).get() fails with message 7.
                throw new AssertionError(id);
        }
    }
}
