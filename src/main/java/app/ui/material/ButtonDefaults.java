/*
 * Draws a Material 3 filled button by driving the Compose Composer directly. ButtonContent records
 * in bit fields which arguments changed and may skip its whole body. Otherwise it resolves omitted
 * shape, colours, elevation, padding and interaction source from the theme and tokens, animates
 * elevation from the latest interaction, and passes everything to material3's Surface lambda under
 * provided content colour and tonal elevation. Material3 lambdas, ButtonColors, ButtonElevation,
 * and Dp or Color functions with value-class JVM names are reached by name through NamedCall.
 */
package app.ui.material;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.State;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.material.ripple.RippleAlpha;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.foundation.BorderStroke;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.material3.tokens.FilledButtonTokens;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.SurfaceKt;

import app.util.compat.NamedCall;

public abstract class ButtonDefaults {
    public static final RippleAlpha DEFAULT_RIPPLE_ALPHA = new RippleAlpha(0.16F, 0.1F, 0.08F, 0.1F);

    /**
     * changed holds per-argument state known to the caller, and defaults sets one bit per omitted
     * argument, from 1 for onClick up to 0x200 for content. Bit 0 of changed asks to reuse earlier
     * defaults. parentComposer must be the composer currently composing.
     */
    public static final void ButtonContent(final Function0 onClick, Modifier modifier, boolean enabled,
            Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border,
            androidx.compose.foundation.layout.PaddingValues contentPadding, MutableInteractionSource interactionSource,
            final Function3 content, final Composer parentComposer, final int changed, final int defaults) {
        // Opens the restartable group that endRestartGroup closes at the end; everything composed
        // in between belongs to this call.
        final Composer composer = parentComposer.startRestartGroup(650121315);
        // Each argument owns a group of bits: changed, unchanged, or taking its default value.
        int dirty;
        // For onClick the field is bits 1 and 2: 2 means unchanged, 4 changed, 6 static. An
        // omitted onClick is marked 6 at once; otherwise, if the caller left the field 0,
        // changedInstance picks 4 or 2. Each later argument repeats this three bits higher.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        }
        else if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        final int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        }
        else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        final int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        }
        else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        // Unlike modifier or enabled, a defaulted shape is marked unchanged (1024) rather than
        // static, since its value is resolved from the theme further down; colors and elevation
        // follow the same rule.
        if ((changed & 0xc00) == 0) {
            dirty |= (defaults & 8) == 0 && composer.changed(shape) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= (defaults & 0x10) == 0 && composer.changed(colors) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= (defaults & 0x20) == 0 && composer.changed(elevation) ? 131072 : 65536;
        }
        final int borderDefault = defaults & 0x40;
        if (borderDefault != 0) {
            dirty |= 0x180000;
        }
        else if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(border) ? 1048576 : 524288;
        }
        final int paddingDefault = 0x80 & defaults;
        if (paddingDefault != 0) {
            dirty |= 0xc00000;
        }
        else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(contentPadding) ? 8388608 : 4194304;
        }
        final int sourceDefault = defaults & 0x100;
        if (sourceDefault != 0) {
            dirty |= 0x6000000;
        }
        else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(interactionSource) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 0x30000000;
        }
        else if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(content) ? 536870912 : 268435456;
        }
        // The mask picks bit 0 and the low bit of all ten argument fields; it equals 306783378
        // only when bit 0 is clear and every field is unchanged or static. The body is skipped
        // only if the composer also reports skipping.
        if ((dirty & 0x12492493) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // startDefaults and endDefaults bracket the default computation, so the composer can
            // tell whether it has to run again.
            composer.startDefaults();
            // When bit 0 of changed is set and the composer reports the defaults still valid,
            // nothing is recomputed and the arguments are used as passed. The fields of a
            // defaulted shape, colours or elevation are still cleared, as in the other branch.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                if ((0x10 & defaults) != 0) {
                    dirty &= ~0xe000;
                }
                if ((0x20 & defaults) != 0) {
                    dirty &= ~0x70000;
                }
            }
            else {
                if (modifierDefault != 0) {
                    modifier = Modifier.Companion;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaults & 8) != 0) {
                    // Resolves the filled-button container shape token against the theme Shapes
                    // read from LocalShapes.
                    final ShapeKeyTokens shapeKey = FilledButtonTokens.INSTANCE.getContainerShape();
                    final Shapes shapes = (Shapes)composer.consume(ShapesKt.getLocalShapes());
                    // Each ShapeKeyTokens ordinal maps to a theme shape; an unknown ordinal throws
                    // instead of falling back.
                    switch (shapeKey.ordinal()) {
                        case 0:
                            shape = shapes.getExtraLarge();
                            break;
                        case 1:
                            shape = ShapesKt.top(shapes.getExtraLarge());
                            break;
                        case 2:
                            shape = shapes.getExtraSmall();
                            break;
                        case 3:
                            shape = ShapesKt.top(shapes.getExtraSmall());
                            break;
                        case 4:
                            shape = RoundedCornerShapeKt.getCircleShape();
                            break;
                        case 5:
                            shape = shapes.getLarge();
                            break;
                        case 6: {
                            final CornerBasedShape large = shapes.getLarge();
                            // Case 6 is the large shape with its top-start and bottom-start
                            // corners set to CORNER_VALUE_NONE, so only the end corners keep their
                            // rounding.
                            final CornerSize none = PaddingDefaults.CORNER_VALUE_NONE;
                            shape = large.copy(none, large.getTopEnd(), large.getBottomEnd(), none);
                            break;
                        }
                        case 7:
                            shape = ShapesKt.top(shapes.getLarge());
                            break;
                        case 8:
                            shape = shapes.getMedium();
                            break;
                        case 9:
                            shape = RectangleShapeKt.getRectangleShape();
                            break;
                        case 10:
                            shape = shapes.getSmall();
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Clearing shape's three bits marks its state unknown, because the value now
                    // comes from the theme rather than from the caller.
                    dirty &= ~0x1c00;
                }
                if ((0x10 & defaults) != 0) {
                    final ColorScheme palette = (ColorScheme)composer.consume(ColorSchemeKt.getLocalColorScheme());
                    // The default colours are built once per ColorScheme and cached on it; only an
                    // empty cache leads to the token lookups below.
                    colors = palette.getDefaultButtonColorsCached$material3_release();
                    if (colors == null) {
                        // Each colour is a packed long looked up from the scheme by its token.
                        final long containerColor = ColorSchemeKt.fromToken(palette, FilledButtonTokens.INSTANCE.getContainerColor());
                        final long contentColor = ColorSchemeKt.fromToken(palette, FilledButtonTokens.INSTANCE.getLabelTextColor());
                        final ColorSchemeKeyTokens disabledContainerKey = FilledButtonTokens.INSTANCE.getDisabledContainerColor();
                        final long disabledContainerBase = ColorSchemeKt.fromToken(palette, disabledContainerKey);
                        // A disabled colour is the token colour with the token opacity as its
                        // alpha.
                        final long disabledContainerColor = withAlpha(FilledButtonTokens.DisabledContainerOpacity, disabledContainerBase);
                        final long disabledContentBase = ColorSchemeKt.fromToken(palette, FilledButtonTokens.INSTANCE.getDisabledLabelTextColor());
                        final long disabledContentColor = withAlpha(FilledButtonTokens.DisabledLabelTextOpacity, disabledContentBase);
                        // Argument order is container, content, disabled container, disabled
                        // content.
                        colors = (ButtonColors)material3("ButtonColors", containerColor, contentColor, disabledContainerColor, disabledContentColor);
                        palette.setDefaultButtonColorsCached$material3_release(colors);
                    }
                    dirty &= ~0xe000;
                }
                if ((0x20 & defaults) != 0) {
                    // Each token getter carries the Dp value-class suffix, so it is read by name
                    // and unboxed to a plain float.
                    final float defaultElevation = token("getContainerElevation-D9Ej5fM");
                    final float pressedElevation = token("getPressedContainerElevation-D9Ej5fM");
                    final float focusedElevation = token("getFocusContainerElevation-D9Ej5fM");
                    final float hoveredElevation = token("getHoverContainerElevation-D9Ej5fM");
                    final float disabledElevation = token("getDisabledContainerElevation-D9Ej5fM");
                    elevation = (ButtonElevation)material3("ButtonElevation", defaultElevation, pressedElevation, focusedElevation, hoveredElevation, disabledElevation);
                    dirty = ~0x70000 & dirty;
                }
                // An omitted border stays null, and an omitted interaction source becomes null so
                // that one is created below.
                if (borderDefault != 0) {
                    border = null;
                }
                if (paddingDefault != 0) {
                    contentPadding = androidx.compose.material3.ButtonDefaults.INSTANCE.getContentPadding();
                }
                if (sourceDefault != 0) {
                    interactionSource = null;
                }
            }
            composer.endDefaults();
            // Composer.Empty marks a slot never written, so each remember below creates its value
            // only on the first pass.
            final Object empty = Composer.Companion.getEmpty();
            MutableInteractionSource source;
            // Without a caller source, a remembered MutableInteractionSource survives recomposition.
            if (interactionSource == null) {
                composer.startReplaceGroup(1177946566);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = InteractionSourceKt.MutableInteractionSource();
                    composer.updateRememberedValue(remembered);
                }
                source = (MutableInteractionSource)remembered;
                composer.endReplaceGroup();
            }
            else {
                // The empty replace group keeps the slot layout the same shape whichever branch
                // runs.
                composer.startReplaceGroup(-239097039);
                composer.endReplaceGroup();
                source = interactionSource;
            }
            // Enabled picks the normal colours and disabled picks the disabled ones, both read
            // from ButtonColors by JVM getter name.
            final long containerColor = enabled ? color(colors, "getContainerColor-0d7_KjU") : color(colors, "getDisabledContainerColor-0d7_KjU");
            long contentColor;
            if (enabled) {
                contentColor = color(colors, "getContentColor-0d7_KjU");
            }
            else {
                contentColor = color(colors, "getDisabledContentColor-0d7_KjU");
            }
            State elevationState;
            // With no elevation, no animation state is created and the shadow elevation ends up 0.
            if (elevation == null) {
                composer.startReplaceGroup(1178130209);
                composer.endReplaceGroup();
                elevationState = null;
            }
            else {
                composer.startReplaceGroup(-239090464);
                // Moves enabled's field from bits 7 to 9 down to bits 1 to 3, and elevation's
                // field from bits 16 to 18 down to bits 7 to 9, for the change checks below.
                final int elevationFlags = dirty >> 9 & 0x380 | dirty >> 6 & 0xe;
                final int elevationDirty = elevationFlags & 0x380 | elevationFlags & 0xe;
                // The list of current interactions is remembered across recompositions and is
                // filled by the collect block launched below.
                Object rememberedList = composer.rememberedValue();
                if (rememberedList == empty) {
                    rememberedList = new SnapshotStateList();
                    composer.updateRememberedValue(rememberedList);
                }
                final SnapshotStateList interactions = (SnapshotStateList)rememberedList;
                final boolean sourceChanged = composer.changed(source);
                Object collectBlock = composer.rememberedValue();
                // The collect block is rebuilt whenever source changes, so the effect keyed on
                // source restarts collecting from the new one.
                if (sourceChanged || collectBlock == empty) {
                    collectBlock = material3("ButtonElevation$animateElevation$1$1", source, interactions, null);
                    composer.updateRememberedValue(collectBlock);
                }
                // LaunchedEffect runs the collect block in a coroutine and restarts it when source
                // changes.
                EffectsKt.LaunchedEffect(source, (Function2)collectBlock, composer, 0);
                // Only the latest interaction decides the target; an empty list gives null and so
                // the default elevation.
                final Interaction interaction = (Interaction)kotlin.collections.CollectionsKt.lastOrNull(interactions);
                float target;
                // Disabled wins over any interaction; after that, press, hover and focus are
                // checked in that order.
                if (!enabled) {
                    target = elevation(elevation, "disabledElevation");
                }
                else if (interaction instanceof PressInteraction.Press) {
                    target = elevation(elevation, "pressedElevation");
                }
                else if (interaction instanceof HoverInteraction.Enter) {
                    target = elevation(elevation, "hoveredElevation");
                }
                else if (interaction instanceof FocusInteraction.Focus) {
                    target = elevation(elevation, "focusedElevation");
                }
                else {
                    target = elevation(elevation, "defaultElevation");
                }
                Object rememberedAnimatable = composer.rememberedValue();
                // The Animatable is created once and starts at the target computed on the first
                // pass, with the float boxed into a Dp.
                if (rememberedAnimatable == empty) {
                    final Dp initial = (Dp)NamedCall.call(Dp.class, null, "box-impl", target);
                    final TwoWayConverter converter = VectorConvertersKt.getVectorConverter(Dp.Companion);
                    rememberedAnimatable = new Animatable(initial, converter, null, "Animatable");
                    composer.updateRememberedValue(rememberedAnimatable);
                }
                final Animatable animatable = (Animatable)rememberedAnimatable;
                final Dp targetDp = (Dp)NamedCall.call(Dp.class, null, "box-impl", target);
                // The | operators evaluate every term, so each composer.changed call runs on every
                // pass. For enabled, a field of 4 counts as changed outright, 2 or 6 as unchanged,
                // and 0 asks the composer. Elevation uses the same rule with 256, 128 and 384.
                final boolean inputsChanged = composer.changedInstance(animatable) | composer.changed(target)
                        | ((elevationDirty & 0xe ^ 6) > 4 && composer.changed(enabled) || (6 & elevationDirty) == 4)
                        | ((elevationDirty & 0x380 ^ 0x180) > 256 && composer.changed(elevation) || (elevationDirty & 0x180) == 256)
                        | composer.changedInstance(interaction);
                Object animateBlock = composer.rememberedValue();
                if (inputsChanged || animateBlock == empty) {
                    animateBlock = material3("ButtonElevation$animateElevation$2$1", animatable, target, enabled, elevation, interaction, null);
                    composer.updateRememberedValue(animateBlock);
                }
                // The effect restarts when the target Dp changes and runs the animate block toward
                // it.
                EffectsKt.LaunchedEffect(targetDp, (Function2)animateBlock, composer, 0);
                elevationState = animatable.asState();
                composer.endReplaceGroup();
            }
            // The shadow follows the animated value, or is 0 when there is no elevation.
            final float shadowElevation = elevationState != null ? ((Dp)elevationState.getValue()).getValue() : 0;
            // Adds material3's button semantics block to the caller's modifier; false means
            // descendants' semantics are not merged into it.
            final Modifier semanticsModifier = SemanticsModifierKt.semantics(modifier, false, (kotlin.jvm.functions.Function1)material3Instance("ButtonKt$Button$1"));
            // Wraps the caller's content with the content colour and padding in a remembered
            // composable lambda that is reused across recompositions.
            final ComposableLambda contentBlock = ComposableLambdaKt.rememberComposableLambda(956488494, true, material3("ButtonKt$Button$2", contentColor, contentPadding, content), composer, 54);
            final float baseElevation = 0;
            if (source == null) {
                composer.startReplaceGroup(-549915119);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = InteractionSourceKt.MutableInteractionSource();
                    composer.updateRememberedValue(remembered);
                }
                source = (MutableInteractionSource)remembered;
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(-1680307834);
                composer.endReplaceGroup();
            }
            final ProvidableCompositionLocal absoluteElevationLocal = SurfaceKt.getLocalAbsoluteTonalElevation();
            // The inherited LocalAbsoluteTonalElevation plus this surface's base of 0.
            final float absoluteElevation = baseElevation + ((Dp)composer.consume(absoluteElevationLocal)).getValue();
            // Provides the content colour and the summed absolute elevation to everything inside,
            // then composes the surface lambda with shape, container colour, border, source, click
            // handler and shadow elevation.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[] { ContentColorKt.getLocalContentColor().provides((Color) NamedCall.call(Color.class, null, "box-impl", contentColor)), absoluteElevationLocal.provides(NamedCall.call(Dp.class, null, "box-impl", absoluteElevation)) },
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1279702876, true,
                    material3("SurfaceKt$Surface$2", semanticsModifier, shape, containerColor, absoluteElevation, border, source, enabled, onClick, shadowElevation, contentBlock), composer, 54), composer, 56);
        }
        // When the composer returns a scope, the lambda stored in it re-runs ButtonContent with
        // the current argument values and the same changed and defaults masks.
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2)material3("ButtonKt$Button$3", onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, changed, defaults));
        }
    }
    /** Copies a colour with another alpha, as Color.copy(alpha = ...) does. */
    private static long withAlpha(final float alpha, final long color) {
        // Arguments follow the $default bridge: the colour, the alpha, three 0f placeholders, and
        // mask 14, which sets bits 1 to 3. Only the alpha (bit 0) is taken as given, and red,
        // green and blue keep their defaults.
        return (Long) NamedCall.call(Color.class, null, "copy-wmQWz5c$default", color, alpha, 0f, 0f, 0f, 14, null);
    }

    /** Reads a Color property of ButtonColors by its JVM name. */
    private static long color(final ButtonColors colors, final String getter) {
        // Getters of value-class properties return the packed colour as a long, which is unboxed
        // here.
        return (Long) NamedCall.call(ButtonColors.class, colors, getter);
    }

    /** Reads a Dp elevation token of FilledButtonTokens by its JVM name. */
    private static float token(final String getter) {
        return (Float) NamedCall.call(FilledButtonTokens.class, FilledButtonTokens.INSTANCE, getter);
    }

    /** ButtonElevation keeps its Dp values in private fields. */
    private static float elevation(final ButtonElevation elevation, final String name) {
        return (Float) NamedCall.field(elevation, name);
    }

    /** Creates a material3 class whose constructor is private to material3 (its lambdas, ButtonColors, ButtonElevation). */
    private static Object material3(final String className, final Object... args) {
        // Class names are resolved at run time, so a mismatch cannot be caught when compiling.
        return NamedCall.create("androidx.compose.material3." + className, args);
    }

    /** The singleton of a material3 lambda class, which is package-private. */
    private static Object material3Instance(final String className) {
        return NamedCall.staticField("androidx.compose.material3." + className, "INSTANCE");
    }
}
