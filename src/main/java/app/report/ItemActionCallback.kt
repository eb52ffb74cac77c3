package app.report

import app.api.Client

/** Result callback of the list's client picker (kind 6): filters the reports by the chosen client's name. */
class ItemActionCallback(val owner: InspectionListFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        // The search field's watcher hands the text on to the view model.
        owner.binding?.searchInput?.setText((p1 as Client).name ?: "")
        return Unit
    }
}
