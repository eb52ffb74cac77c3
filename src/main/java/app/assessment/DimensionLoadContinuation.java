/*
 * Brings a value delivered to a paused ConfigViewModel.calculate call back into that method.
 */
package app.assessment;

// Suspend state of ConfigViewModel.calculate.
public final class DimensionLoadContinuation extends y4.c_2 {
    public ConfigViewModel L$0;
    public Object result;
    public int label;
    public final ConfigViewModel this$0;

    public DimensionLoadContinuation(ConfigViewModel configViewModel, w4.e_2 continuation) {
        super(continuation);
        this.this$0 = configViewModel;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its other bits, then re-enters calculate with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.calculate(this);
    }
}
