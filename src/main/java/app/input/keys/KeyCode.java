/*
 * Wraps a long key value in KeyCode, with equality, hashing and text all based on that one long,
 * and exposes named long constants filled when the class initializes. The static block passes int
 * arguments to Compose's Key function, either directly or five at a time through KeyBatch. It
 * keeps the returned long only where a named constant is assigned. isSameCode offers the same
 * comparison on raw longs, so callers can test the constants without creating KeyCode objects.
 */
package app.input.keys;

import androidx.compose.ui.input.key.Key_androidKt;

/** Represents a code for a keyboard key. */
public final class KeyCode {

    /**
     * Plain int, unlike the long constants below; 0 is assigned directly rather than obtained from
     * Key.
     */
    public static final int UNKNOWN;

    /**
     * Assigned only in the static block, each from Key's result for one int argument; the block
     * runs before any of these fields can be read.
     */
    public static final long BACK;
    public static final long DPAD_UP;
    public static final long DPAD_DOWN;
    public static final long DPAD_LEFT;
    public static final long DPAD_RIGHT;
    public static final long DPAD_CENTER;
    public static final long TAB;
    public static final long ENTER;
    public static final long ESCAPE;
    public static final long MOVE_PAGE_UP;
    public static final long MOVE_PAGE_DOWN;
    public static final long NUMPAD_ENTER;

    /** The unique code identifying the key */
    public final long code;

    // Calls whose result is not kept are evaluated for their side effects only.
    static {
        // These calls run once, in this order, when the class is first initialized. Reordering,
        // removing or merging them changes the order in which Key and KeyBatch receive the
        // codes.
        UNKNOWN = 0;
        Key_androidKt.Key(0);
        Key_androidKt.Key(1);
        Key_androidKt.Key(2);
        Key_androidKt.Key(3);
        BACK = Key_androidKt.Key(4);
        // Same as five direct Key calls with these arguments in left-to-right order, since
        // registerKeyCodes calls Key once per parameter in parameter order.
        KeyBatch.registerKeyCodes(259, 260, 261, 262, 263);
        KeyBatch.registerKeyCodes(280, 281, 282, 283, 5);
        Key_androidKt.Key(6);
        DPAD_UP = Key_androidKt.Key(19);
        DPAD_DOWN = Key_androidKt.Key(20);
        DPAD_LEFT = Key_androidKt.Key(21);
        DPAD_RIGHT = Key_androidKt.Key(22);
        DPAD_CENTER = Key_androidKt.Key(23);
        KeyBatch.registerKeyCodes(268, 269, 270, 271, 24);
        KeyBatch.registerKeyCodes(25, 26, 27, 28, 7);
        KeyBatch.registerKeyCodes(8, 9, 10, 11, 12);
        KeyBatch.registerKeyCodes(13, 14, 15, 16, 81);
        KeyBatch.registerKeyCodes(69, 17, 70, 18, 29);
        KeyBatch.registerKeyCodes(30, 31, 32, 33, 34);
        KeyBatch.registerKeyCodes(35, 36, 37, 38, 39);
        KeyBatch.registerKeyCodes(40, 41, 42, 43, 44);
        KeyBatch.registerKeyCodes(45, 46, 47, 48, 49);
        KeyBatch.registerKeyCodes(50, 51, 52, 53, 54);
        KeyBatch.registerKeyCodes(55, 56, 57, 58, 59);
        Key_androidKt.Key(60);
        TAB = Key_androidKt.Key(61);
        Key_androidKt.Key(62);
        Key_androidKt.Key(63);
        Key_androidKt.Key(64);
        Key_androidKt.Key(65);
        ENTER = Key_androidKt.Key(66);
        Key_androidKt.Key(67);
        Key_androidKt.Key(112);
        ESCAPE = Key_androidKt.Key(111);
        KeyBatch.registerKeyCodes(113, 114, 115, 116, 117);
        KeyBatch.registerKeyCodes(118, 119, 120, 121, 122);
        KeyBatch.registerKeyCodes(123, 124, 277, 278, 279);
        KeyBatch.registerKeyCodes(68, 71, 72, 76, 73);
        KeyBatch.registerKeyCodes(74, 75, 77, 78, 79);
        Key_androidKt.Key(80);
        Key_androidKt.Key(82);
        Key_androidKt.Key(83);
        Key_androidKt.Key(84);
        MOVE_PAGE_UP = Key_androidKt.Key(92);
        MOVE_PAGE_DOWN = Key_androidKt.Key(93);
        KeyBatch.registerKeyCodes(94, 95, 96, 97, 98);
        KeyBatch.registerKeyCodes(99, 100, 101, 102, 103);
        KeyBatch.registerKeyCodes(104, 105, 106, 107, 108);
        KeyBatch.registerKeyCodes(109, 110, 188, 189, 190);
        KeyBatch.registerKeyCodes(191, 192, 193, 194, 195);
        KeyBatch.registerKeyCodes(196, 197, 198, 199, 200);
        KeyBatch.registerKeyCodes(201, 202, 203, 125, 131);
        KeyBatch.registerKeyCodes(132, 133, 134, 135, 136);
        KeyBatch.registerKeyCodes(137, 138, 139, 140, 141);
        KeyBatch.registerKeyCodes(142, 143, 144, 145, 146);
        KeyBatch.registerKeyCodes(147, 148, 149, 150, 151);
        KeyBatch.registerKeyCodes(152, 153, 154, 155, 156);
        Key_androidKt.Key(157);
        Key_androidKt.Key(158);
        Key_androidKt.Key(159);
        NUMPAD_ENTER = Key_androidKt.Key(160);
        KeyBatch.registerKeyCodes(161, 162, 163, 126, 127);
        KeyBatch.registerKeyCodes(85, 86, 130, 87, 88);
        KeyBatch.registerKeyCodes(89, 90, 128, 222, 129);
        KeyBatch.registerKeyCodes(226, 272, 273, 274, 275);
        KeyBatch.registerKeyCodes(91, 164, 165, 166, 167);
        KeyBatch.registerKeyCodes(168, 169, 170, 171, 172);
        KeyBatch.registerKeyCodes(173, 174, 175, 176, 177);
        KeyBatch.registerKeyCodes(178, 179, 180, 181, 182);
        KeyBatch.registerKeyCodes(183, 184, 185, 186, 187);
        KeyBatch.registerKeyCodes(204, 205, 206, 207, 208);
        KeyBatch.registerKeyCodes(209, 210, 211, 212, 213);
        KeyBatch.registerKeyCodes(214, 215, 216, 217, 218);
        KeyBatch.registerKeyCodes(219, 220, 221, 223, 224);
        KeyBatch.registerKeyCodes(276, 225, 229, 230, 231);
        KeyBatch.registerKeyCodes(232, 233, 234, 235, 236);
        KeyBatch.registerKeyCodes(237, 238, 239, 240, 241);
        KeyBatch.registerKeyCodes(242, 243, 244, 245, 246);
        KeyBatch.registerKeyCodes(247, 248, 249, 250, 251);
        KeyBatch.registerKeyCodes(252, 253, 254, 255, 256);
        KeyBatch.registerKeyCodes(257, 258, 264, 265, 266);
        KeyBatch.registerKeyCodes(267, 284, 285, 286, 287);
        // Last call of the block; by this point every named constant has been assigned, as each
        // final static must be before initialization ends.
        Key_androidKt.Key(288);
    }

    /**
     * Equal only to another KeyCode with the same code; null and any other type, including a bare
     * Long, give false because instanceof fails for them.
     */
    @Override
    public final boolean equals(Object o) {
        boolean result = false;
        if (o instanceof KeyCode) {
            long otherCode = ((KeyCode) o).code;
            if (code == otherCode) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        long value = code;
        // Folds the upper 32 bits into the lower ones, matching Long.hashCode(code), so equal
        // codes hash alike; e.g. code 4 gives 4, and code 1L << 32 gives 1.
        return (int) (value ^ value >>> 32);
    }

    @Override
    public final String toString() {
        // For example, new KeyCode(66) prints as "Key code: 66".
        return "Key code: " + code;
    }

    /**
     * Any long is accepted unchanged; nothing checks it against the constants above.
     */
    public KeyCode(long code) {
        this.code = code;
    }

    /**
     * Same test as equals but on raw longs, so it works directly on the long constants; e.g.
     * isSameCode(TAB, TAB) is true.
     */
    public static final boolean isSameCode(long first, long second) {
        return first == second;
    }

    /** Five Key(int) calls whose results are discarded, outlined by the shrinker. */
    private static final class KeyBatch {
        /**
         * Calls Key on each argument in parameter order and discards every result, so one call
         * here stands for five consecutive direct calls in the static block.
         */
        static void registerKeyCodes(int first, int second, int third, int fourth, int fifth) {
            Key_androidKt.Key(first);
            Key_androidKt.Key(second);
            Key_androidKt.Key(third);
            Key_androidKt.Key(fourth);
            Key_androidKt.Key(fifth);
        }
    }
}
