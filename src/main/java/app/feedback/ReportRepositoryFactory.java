/*
 * Zero-argument function object handed to LazyKt.lazy; each invoke returns a new MomentViewModel,
 * which the lazy delegate requests once per FeedbackViewModel.
 */
package app.feedback;

import kotlin.jvm.internal.Lambda;

import model.MomentViewModel;

import kotlin.jvm.functions.Function0;

public final class ReportRepositoryFactory extends Lambda<MomentViewModel>
        implements Function0<MomentViewModel> {

    public static final ReportRepositoryFactory INSTANCE;

    @Override
    public final MomentViewModel invoke() {
        return new MomentViewModel();
    }

    static {
        INSTANCE = new ReportRepositoryFactory();
    }

    public ReportRepositoryFactory() {
        // Arity 0 matches Function0.
        super(0);
    }

}
