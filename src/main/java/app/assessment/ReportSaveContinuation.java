/*
 * Holds fields for a ConfigViewModel and a Client, together with the result that l passes back
 * into initialize.
 */
package app.assessment;

import app.api.Client;

// Suspend state of ConfigViewModel.initialize.
public final class ReportSaveContinuation extends y4.c_2 {
    public ConfigViewModel L$0;
    public Client L$1;
    public Object result;
    public int label;
    public final ConfigViewModel this$0;

    public ReportSaveContinuation(ConfigViewModel configViewModel, w4.e_2 continuation) {
        super(continuation);
        this.this$0 = configViewModel;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets the sign bit of label, then re-enters initialize with null as its first argument
        // and this object.
        return this.this$0.initialize(null, this);
    }
}
