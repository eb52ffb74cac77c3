package app.theme.extra;

/**
 * Same positional rule as ThemeAttrs: TypedArray indices follow this array's order.
 */
public abstract class ExtraAttrs {
    public static final int[] extraAttrs = {16842948, 16842987, 16842993, 2130903512, 2130903513, 2130903514, 2130903515,
            2130903516, 2130903669, 2130903983, 2130904042, 2130904053};
}
