package app.form;

/**
 * A row of the configuration list: a section header, a category, an item or a consultant.
 */
public abstract class FormItemBase {
}
