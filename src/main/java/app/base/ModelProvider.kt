package app.base

/** ViewModelProvider under the name the screens use. */
typealias ModelProvider = androidx.lifecycle.ViewModelProvider
