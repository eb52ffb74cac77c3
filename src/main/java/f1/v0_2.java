// Stands for androidx.recyclerview.widget.RecyclerView.Adapter (another name for app.listener.v0_2).
package f1;

public abstract class v0_2 extends app.listener.v0_2 {
}
