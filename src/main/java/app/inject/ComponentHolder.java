/*
 * Assisted worker factory that builds a RingtoneWorker from the context and parameters passed in,
 * adding the application-wide repository.
 */
package app.inject;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.comon.RingtoneWorker;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.repository.Repository;

import androidx.hilt.work.WorkerAssistedFactory;

public final class ComponentHolder implements WorkerAssistedFactory<RingtoneWorker> {

    public final SwitchingProvider factory;
    
    public ComponentHolder(SwitchingProvider factory) {
        this.factory = factory;
    }

    @Override // androidx.hilt.work.WorkerAssistedFactory
    public RingtoneWorker create(Context context, WorkerParameters parameters) {
        // The repository comes from a DoubleCheck provider, so every worker created here shares
        // one instance.
        return new RingtoneWorker(context, parameters, (Repository) factory.singletonImpl.repositoryProvider.get());
    }
}
