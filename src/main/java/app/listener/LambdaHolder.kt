package app.listener

/** RecyclerView.OnScrollListener under the name ScrollListener extends. */
typealias LambdaHolder = androidx.recyclerview.widget.RecyclerView.OnScrollListener
