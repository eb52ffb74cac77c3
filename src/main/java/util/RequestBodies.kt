package util

import app.ui.ConfirmDialog

/** Builds the app's confirmation dialog from named arguments; listener runs on confirm. */
object RequestBodies {
    /**
     * Only title, message, confirm text and onConfirm are set. Every other dialog property keeps
     * its default.
     */
    fun createDialog(title: String, message: String, confirmText: String, listener: (() -> Unit)? = null): ConfirmDialog =
        ConfirmDialog().apply {
            this.title = title
            this.message = message
            this.confirmText = confirmText
            onConfirm = listener
        }
}
