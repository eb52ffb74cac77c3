package app.api;

import java.util.List;

import coroutineSingletons.Dimension;
import kotlin.collections.CollectionsKt;

public abstract class HealthCategories {
    /**
     * Each entry is a key, a display label and a hex colour, kept in this fixed order of eight.
     */
    public static final List categories = CollectionsKt.listOf(new Dimension[]{
                    new Dimension("vulvar", "外阴", "#667EEA"),
                    new Dimension("inner", "内阴", "#764BA2"),
                    new Dimension("elastic", "血供", "#F093FB"),
                    new Dimension("moisture", "水润", "#4FACFE"),
                    new Dimension("control", "控制", "#F5576C"),
                    new Dimension("tightness", "紧握", "#43E97B"),
                    new Dimension("color", "粘膜", "#FA709A"),
                    new Dimension("cervix", "宫颈", "#FEE140")
            }
    );
}
