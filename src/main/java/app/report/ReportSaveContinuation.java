/*
 * Holds the locals of a suspended loadBitmaps call (the fragment, the current photo key, the
 * iterator over photos, a map and the current photo), so the loop can resume where it stopped.
 */
package app.report;

import app.api.HealthCheckPhoto;

import java.util.Iterator;
import java.util.Map;

/**
 * Continuation for ReportDetailFragment2.loadBitmaps(); the fields keep its suspended state.
 */
public final class ReportSaveContinuation extends y4.c_2 {
    public ReportDetailFragment2 owner;
    public String photoKey;
    public Iterator iterator;
    public Map clientMap;
    public HealthCheckPhoto report;
    public int stateFlags;
    public Object result;
    public final ReportDetailFragment2 outer;

    public ReportSaveContinuation(ReportDetailFragment2 owner, w4.e_2 completion) {
        super(completion);
        this.outer = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this re-entry as a resume, so loadBitmaps reuses this object
        // and its saved fields rather than starting over.
        this.stateFlags |= Integer.MIN_VALUE;
        return ReportDetailFragment2.loadBitmaps(this.outer, null, this);
    }
}
