// Stands for androidx.appcompat.widget.AppCompatImageView.
package j;

public class e0_2 extends androidx.appcompat.widget.AppCompatImageView {
    public e0_2(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
