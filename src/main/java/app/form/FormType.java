package app.form;

/**
 * What the edit dialog creates or edits: a category, a service item (project) or a consultant (staff).
 */
public enum FormType { CATEGORY, PROJECT, STAFF }
