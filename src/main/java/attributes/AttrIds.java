/*
 * Holds five static int arrays of attribute IDs grouped under item, layout, text, color and icon
 * names, with no methods; being abstract, the holder cannot be instantiated directly. The value
 * 16843173 appears in both itemAttrs and iconAttrs.
 */
package attributes;

public abstract class AttrIds {
    public static final int[] itemAttrs = new int[]{
            16843173, 16843551, 16844359, 2130903088, 2130903659
    };
    public static final int[] layoutAttrs = new int[]{
            2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562
    };
    public static final int[] textAttrs = new int[]{
            16844082, 16844083, 16844095, 16844143, 16844144, 2130903554, 2130903563, 2130903564,
            2130903565, 2130904269
    };
    public static final int[] colorAttrs = new int[]{
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
    };
    public static final int[] iconAttrs = new int[]{
            16843173, 16844052
    };
}
