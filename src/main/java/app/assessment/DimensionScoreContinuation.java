/*
 * Brings a value delivered to a paused ConfigViewModel.loadSection call back into that method.
 */
package app.assessment;

// Suspend state of ConfigViewModel.loadSection.
public final class DimensionScoreContinuation extends y4.c_2 {
    public ConfigViewModel L$0;
    public Object result;
    public int label;
    public final ConfigViewModel this$0;

    public DimensionScoreContinuation(ConfigViewModel configViewModel, w4.e_2 continuation) {
        super(continuation);
        this.this$0 = configViewModel;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its other bits, then re-enters loadSection with
        // 0 and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSection(0, this);
    }
}
