/*
 * Callback whose a() calls prepare() on the owner's adapter, passes the "androidx:appcompat" key
 * to the owner's restoreState, then calls finish().
 */
package app.dialog;

public final class AppCompatRestoreListener implements b.b_2 {
    public final ProjectItem owner;

    public AppCompatRestoreListener(ProjectItem projectItem) {
        this.owner = projectItem;
    }

    @Override
    public final void a() {
        ProjectItem projectItem = this.owner;
        PhotoListAdapter adapter = projectItem.getAdapter();
        adapter.prepare();
        projectItem.restoreState.b.a("androidx:appcompat");
        adapter.finish();
    }
}
