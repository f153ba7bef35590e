package app.core;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;

public final class CheckForUpdateCoroutine extends s7.i implements A7.e_2 {
    public final RingtonesViewModelSam $viewModel;
    public final d.f_2 $appUpdateInfo;

    public CheckForUpdateCoroutine(RingtonesViewModelSam viewModel, d.f_2 appUpdateInfo, q7.c_2 continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$appUpdateInfo = appUpdateInfo;
    }

    @Override
    public final q7.c_2 create(Object value, q7.c_2 continuation) {
        return new CheckForUpdateCoroutine(this.$viewModel, this.$appUpdateInfo, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CheckForUpdateCoroutine coroutine = (CheckForUpdateCoroutine) create(scope, (q7.c_2) continuation);
        l7.p_2 unit = l7.p_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    /**
     * Calls checkForUpdate once. There is no suspension point, so invoke() finishes the work
     * before returning.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        x3.b_2.Y(result);
        this.$viewModel.checkForUpdate(this.$appUpdateInfo);
        return l7.p_2.a;
    }
}
