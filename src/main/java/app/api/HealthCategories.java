/*
 * Holds a fixed, ordered list of eight category triples, each pairing an English key with a
 * Chinese display label and a hex color string; the list is built once when the class loads.
 */
package app.api;

import java.util.List;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;

public abstract class HealthCategories {
    public static final List categories = CollectionsKt.listOf(new Triple[]{
                    new Triple("vulvar", "外阴", "#667EEA"),
                    new Triple("inner", "内阴", "#764BA2"),
                    new Triple("elastic", "血供", "#F093FB"),
                    new Triple("moisture", "水润", "#4FACFE"),
                    new Triple("control", "控制", "#F5576C"),
                    new Triple("tightness", "紧握", "#43E97B"),
                    new Triple("color", "粘膜", "#FA709A"),
                    new Triple("cervix", "宫颈", "#FEE140")
            }
    );
}
