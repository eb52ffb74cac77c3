package app.ui

/**
 * The ConfirmDialog factory under the names the compiled callers use (newAlertDialog, confirmDialog, showDialog,
 * newInstance): title, message, confirm text, danger (red title and confirm), then onCancel and onConfirm. A dialog
 * without onConfirm is a notice with its one button; the trailing int of the Java callers is ignored.
 */
class RequestBodies {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun newAlertDialog(
            title: String, message: String, confirmText: String?, cancelable: Boolean,
            onCancel: Function0<*>? = null, onConfirm: Function0<*>? = null, mask: Int = 0
        ): ConfirmDialog = ConfirmDialog().apply {
            this.title = title
            this.message = message
            this.confirmText = confirmText
            danger = cancelable
            if (onConfirm == null) cancelText = null
            this.onCancel = onCancel?.let { { it.invoke(); Unit } }
            this.onConfirm = onConfirm?.let { { it.invoke(); Unit } }
        }

        @JvmStatic
        fun confirmDialog(title: String, message: String, confirmText: String?, danger: Boolean, onCancel: Function0<*>?, onConfirm: Function0<*>?, mask: Int) =
            newAlertDialog(title, message, confirmText, danger, onCancel, onConfirm, mask)

        @JvmStatic
        fun showDialog(title: String, message: String, confirmText: String?, danger: Boolean, onCancel: Function0<*>?, onConfirm: Function0<*>?, mask: Int) =
            newAlertDialog(title, message, confirmText, danger, onCancel, onConfirm, mask)

        @JvmStatic
        fun newInstance(title: String, message: String, confirmText: String?, danger: Boolean, onCancel: Function0<*>?, onConfirm: Function0<*>?, mask: Int) =
            newAlertDialog(title, message, confirmText, danger, onCancel, onConfirm, mask)
    }
}
