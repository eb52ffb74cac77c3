/*
 * Holds a weight, a style and a font resource in final fields that the constructor sets once.
 */
package app.model;

import functions.l_2;
import app.photo.i_2;

public final class FontRecord {
    public final l_2 fontResource;
    public final int weight;
    public final int style;

    public FontRecord(int i5, int i6, i_2 resource) {
        this.weight = i5;
        this.style = i6;
        this.fontResource = resource;
    }
}
