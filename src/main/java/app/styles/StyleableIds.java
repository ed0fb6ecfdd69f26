/*
 * Fixed integer arrays, filled once in the static initializer and never changed by this class.
 * Every array lists its values in ascending order, and several arrays share values, as noted
 * below. The fields are final, but that fixes only the references; the elements themselves stay
 * writable.
 */
package app.styles;

public abstract class StyleableIds {

    public static final int[] ActionBarAttrs;
    public static final int[] AlertDialogAttrs;
    public static final int[] AnimationAttrs;
    public static final int[] BadgeAttrs;
    public static final int[] ButtonAttrs;
    public static final int[] CardAttrs;
    public static final int[] ChipAttrs;
    public static final int[] ClockAttrs;
    public static final int[] CollapsingToolbarAttrs;
    public static final int[] ColorStateAttrs;
    public static final int[] DividerAttrs;
    public static final int[] DrawerAttrs;
    public static final int[] ExpandableAttrs;
    public static final int[] FabAttrs;
    public static final int[] FlowAttrs;
    public static final int[] FontAttrs;
    public static final int[] GridAttrs;
    public static final int[] HeaderAttrs;
    public static final int[] IconAttrs;
    public static final int[] ImageAttrs;
    public static final int[] LabelAttrs;
    public static final int[] MenuAttrs;
    public static final int[] NavigationAttrs;
    public static final int[] PaddingAttrs;
    public static final int[] PopupAttrs;
    public static final int[] ProgressAttrs;
    public static final int[] RadioAttrs;
    public static final int[] RatingAttrs;
    public static final int[] ScrollAttrs;
    public static final int[] SearchAttrs;
    public static final int[] SliderAttrs;
    public static final int[] SwitchAttrs;
    public static final int[] TextAttrs;
    public static final int[] ToolbarAttrs;

    static {
        // Nine values; 16842964 and 2130903490 recur in DrawerAttrs and MenuAttrs.
        ActionBarAttrs = new int[] {
            16842964, 16843919, 16844096, 2130903490, 2130903520, 2130903780, 2130903781, 2130903782, 2130904121
        };
        // Three values that appear in no other array.
        AlertDialogAttrs = new int[] {
                2130903776, 2130903777, 2130903778
        };
        // Twenty-two values, mostly in consecutive runs.
        AnimationAttrs = new int[] {
            2130903115, 2130903125, 2130903126, 2130903127, 2130903128, 2130903129, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903137, 2130903138, 2130903139, 2130903633, 2130903634, 2130903858, 2130903940, 2130903942, 2130904326, 2130904327
        };
        // Twenty-four values; its first five also open RadioAttrs.
        BadgeAttrs = new int[] {
            16843039, 16843040, 16843840, 2130903123, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903152, 2130903153, 2130903154, 2130903155, 2130903608, 2130903807, 2130903808, 2130903809, 2130903953, 2130903955, 2130903956, 2130903959, 2130904047, 2130904055, 2130904059
        };
        // Forty-two values, including the HeaderAttrs pair.
        ButtonAttrs = new int[] {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903222, 2130903223, 2130903227, 2130903228, 2130903231, 2130903232, 2130903233, 2130903235, 2130903236, 2130903237, 2130903238, 2130903239, 2130903240, 2130903241, 2130903246, 2130903247, 2130903248, 2130903250, 2130903266, 2130903267, 2130903268, 2130903269, 2130903270, 2130903271, 2130903272, 2130903506, 2130903623, 2130903637, 2130903641, 2130904023, 2130904047, 2130904055, 2130904064, 2130904225, 2130904240
        };
        // Two values found in no other array.
        CardAttrs = new int[] {
            2130903262, 2130903265
        };
        // Three values; 2130903838 is also the only value of NavigationAttrs.
        ChipAttrs = new int[] {
            2130903263, 2130903838, 2130904045
        };
        // Two values; the first also forms CollapsingToolbarAttrs.
        ClockAttrs = new int[] {
            2130903144, 2130903145
        };
        // Single-element array, so 0 is its only valid index.
        CollapsingToolbarAttrs = new int[] {
            2130903144
        };
        // Three values, none of them repeated elsewhere.
        ColorStateAttrs = new int[] {
            16843017, 16843264, 2130903605
        };
        // Six values, the last four consecutive.
        DividerAttrs = new int[] {
            16843296, 16843916, 2130904071, 2130904072, 2130904073, 2130904074
        };
        // Twenty-two values; its run 16843191 to 16843194 also opens FlowAttrs.
        DrawerAttrs = new int[] {
                16842964,
                16843191,
                16843192,
                16843193,
                16843194,
                16843237,
                2130903123,
                2130903124,
                2130903381,
                2130903490,
                2130903636,
                2130903638,
                2130903639,
                2130903640,
                2130903642,
                2130903643,
                2130904023,
                2130904047,
                2130904055,
                2130904124,
                2130904125,
                2130904285
        };
        // Four values; 16842766 also opens TextAttrs.
        ExpandableAttrs = new int[] {
            16842766, 2130903220, 2130904044, 2130904077
        };
        // Ten values, with consecutive runs of four and of three.
        FabAttrs = new int[] {
            16843277, 2130903441, 2130903442, 2130903443, 2130903444, 2130903938, 2130904007, 2130904352, 2130904353, 2130904354
        };
        // Ten values, starting with the four it shares with DrawerAttrs.
        FlowAttrs = new int[] {
            16843191, 16843192, 16843193, 16843194, 2130903670, 2130903682, 2130903683, 2130903690, 2130903691, 2130903695
        };
        // Eleven values; 2130903194 and 2130904324 also make up GridAttrs.
        FontAttrs = new int[] {
            16843015, 2130903184, 2130903186, 2130903188, 2130903189, 2130903194, 2130903214, 2130903229, 2130903508, 2130903515, 2130904324
        };
        // Both values also appear in FontAttrs.
        GridAttrs = new int[] {
            2130903194, 2130904324
        };
        // The pair that BadgeAttrs, ButtonAttrs, DrawerAttrs, MenuAttrs, RadioAttrs, RatingAttrs
        // and TextAttrs also contain.
        HeaderAttrs = new int[] {
            2130904047, 2130904055
        };
        // Three values; the last two match the last two of ImageAttrs.
        IconAttrs = new int[] {
            16843958, 16844159, 2130903784
        };
        // Differs from IconAttrs only in its first element.
        ImageAttrs = new int[] {
            16842804, 16844159, 2130903784
        };
        // Five values, none appearing in another array.
        LabelAttrs = new int[] {
                2130903803,
                2130903805,
                2130903932,
                2130904133,
                2130904271
        };
        // Thirty-five values; it shares three values with FlowAttrs and holds the HeaderAttrs
        // pair.
        MenuAttrs = new int[] {
            16842931, 16842964, 16842973, 16843039, 2130903162, 2130903462, 2130903463, 2130903481, 2130903490, 2130903616, 2130903669, 2130903671, 2130903673, 2130903674, 2130903675, 2130903676, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903692, 2130903695, 2130903696, 2130903865, 2130904047, 2130904055, 2130904127, 2130904128, 2130904129, 2130904130, 2130904294
        };
        // Single value, also present in ChipAttrs.
        NavigationAttrs = new int[] {
                2130903838
        };
        PaddingAttrs = new int[] {
                2130903663
        };
        // Single value found in no other array.
        PopupAttrs = new int[] {
            2130903151
        };
        // Ten values; the gap at 2130903381 is a value that DrawerAttrs holds.
        ProgressAttrs = new int[] {
            2130903376, 2130903377, 2130903378, 2130903379, 2130903380, 2130903382, 2130903383, 2130903384, 2130903385, 2130903386
        };
        // BadgeAttrs' first five values, then 2130903375 and the HeaderAttrs pair.
        RadioAttrs = new int[] {
            16843039, 16843040, 16843840, 2130903123, 2130903146, 2130903375, 2130904047, 2130904055
        };
        // Ten values; 2130903123 and 2130903124 also appear together in DrawerAttrs.
        RatingAttrs = new int[] {
            16843039, 2130903077, 2130903097, 2130903120, 2130903123, 2130903124, 2130903490, 2130903856, 2130904047, 2130904055
        };
        // Three values; 16843087 also appears in ButtonAttrs.
        ScrollAttrs = new int[] {
            16842754, 16842994, 16843087
        };
        // Twenty-seven values in one run that skips only 2130904167 and 2130904170.
        SearchAttrs = new int[] {
            2130904145, 2130904146, 2130904147, 2130904148, 2130904149, 2130904150, 2130904151, 2130904152, 2130904153, 2130904154, 2130904155, 2130904156, 2130904157, 2130904158, 2130904159, 2130904160, 2130904161, 2130904162, 2130904163, 2130904164, 2130904165, 2130904166, 2130904168, 2130904169, 2130904171, 2130904172, 2130904173
        };
        // Sixteen values; 16842901 and 16842904 also appear in ButtonAttrs.
        SliderAttrs = new int[] {
                16842901,
                16842902,
                16842903,
                16842904,
                16842906,
                16842907,
                16843105,
                16843106,
                16843107,
                16843108,
                16843692,
                16844165,
                2130903591,
                2130903601,
                2130904180,
                2130904235
        };
        SwitchAttrs = new int[] {
            2130904230
        };
        // Seventy-two values, the longest array here, including the HeaderAttrs pair.
        TextAttrs = new int[] {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176, 2130903177, 2130903387, 2130903388, 2130903389, 2130903390, 2130903391, 2130903392, 2130903496, 2130903497, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903516, 2130903517, 2130903521, 2130903618, 2130903619, 2130903620, 2130903621, 2130903627, 2130903628, 2130903629, 2130903630, 2130903963, 2130903964, 2130903965, 2130903966, 2130903967, 2130903977, 2130903978, 2130903979, 2130903991, 2130903992, 2130903993, 2130904047, 2130904055, 2130904104, 2130904105, 2130904106, 2130904107, 2130904108, 2130904109, 2130904110, 2130904137, 2130904138, 2130904139
        };
        // Three values; 16842804 also opens ButtonAttrs and ImageAttrs.
        ToolbarAttrs = new int[] {
            16842804, 2130903504, 2130903505
        };
    }

}
