/*
 * Blends two ARGB colour ints for an animator, mixing the red, green and blue channels in linear
 * light rather than in raw stored values. Each colour channel is raised to 2.2, lerped, then
 * raised to 1/2.2 before repacking, while alpha is lerped directly.
 */
package app.animation;

import android.animation.TypeEvaluator;

import com.google.android.material.animation.AnimationUtils;

public final class GammaArgbEvaluator implements TypeEvaluator
{
    public static final GammaArgbEvaluator instance = new GammaArgbEvaluator();

    /**
     * At weight 0.5 from opaque black to opaque white, red becomes 0.5 in linear space, 0.5 to the
     * 0.4545 power is about 0.730, and 255 times that rounds to 186, so the result is 0xFFBABABA
     * rather than the mid value 0x80 per channel.
     */
    @Override
    public Object evaluate(final float startAndEndWeight,
        final Object startValue, final Object endValue) {
        // Both values must be boxed Integers, or these casts throw ClassCastException.
        final int startColorInt = (Integer) startValue;
        final int endColorInt = (Integer) endValue;

        // Convert the color channels to linear space (gamma 2.2).
        final float
                startA = ((startColorInt >> 24) & 0xff) / 255f,
                startR = (float) Math.pow(((startColorInt >> 16) & 0xff) / 255f, 2.2),
                startG = (float) Math.pow(((startColorInt >> 8) & 0xff) / 255f, 2.2),
                startB = (float) Math.pow(((startColorInt) & 0xff) / 255f, 2.2),

                endA = ((endColorInt >> 24) & 0xff) / 255f,
                endR = (float) Math.pow(((endColorInt >> 16) & 0xff) / 255f, 2.2),
                endG = (float) Math.pow(((endColorInt >> 8) & 0xff) / 255f, 2.2),
                endB = (float) Math.pow(((endColorInt) & 0xff) / 255f, 2.2);

        // Interpolate.
        final float
                a = AnimationUtils.lerp(startA, endA, startAndEndWeight),
                r = AnimationUtils.lerp(startR, endR, startAndEndWeight),
                g = AnimationUtils.lerp(startG, endG, startAndEndWeight),
                b = AnimationUtils.lerp(startB, endB, startAndEndWeight);

        // Correct it using gamma
        final int correctedInt = Math.round(255f * (float) Math.pow(r, 0.45454545454545453)) << 16 |
                Math.round(255f * (float) Math.pow(g, 0.45454545454545453)) << 8 |
                        Math.round(255f * (float) Math.pow(b, 0.45454545454545453));

        return (Math.round(a * 255f) << 24) | correctedInt;
    }
}
