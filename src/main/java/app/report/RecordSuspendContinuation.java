package app.report;

/**
 * Continuation for ReportViewModel.loadNextPage(); the fields keep its suspended state.
 */
public final class RecordSuspendContinuation extends y4.c_2 {
    public ReportViewModel viewModel;
    public int label;
    public Object result;
    public int stateFlags;
    public final ReportViewModel outer;

    public RecordSuspendContinuation(ReportViewModel vm, w4.e_2 completion) {
        super(completion);
        this.outer = vm;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call so that loadNextPage uses this continuation instead of
        // making a new one.
        this.stateFlags |= Integer.MIN_VALUE;
        return ReportListLoaderKt.loadNextPage(outer, this);
    }
}
