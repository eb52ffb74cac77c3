/*
 * Names the three kinds of picker: category, item and consultant.
 */
package app.form;

public enum PickerKind { CATEGORY, ITEM, CONSULTANT }
