// Stands for androidx.appcompat.app.AppCompatActivity (another name for f.p_2).
package f;

public class ProjectItem extends p_2 {
    public ProjectItem() {
        super();
    }
}
