package app.ui.material;

import animation.AnimatableValue;
import animation.AnimationValueState;
import animation.Converters;
import animation.ValueConverter;
import callbacks.ContentBlock;
import callbacks.RestartBlock;
import composables.ComposableBlock;
import composables.ComposableBlocks;
import easing.CubicCurve;
import errors.UnmatchedBranchException;
import foundation.BorderSpec;
import functions.NoArgFunction;
import functions.ThreeArgFunction;
import functions.TwoArgFunction;
import graphics.BasicShapes;
import graphics.ColorValue;
import graphics.ShapeSpec;
import interaction.DefaultInteractions;
import interaction.FocusEvent;
import interaction.HoverEvent;
import interaction.InteractionEvent;
import interaction.MutableInteractions;
import interaction.PressEvent;
import runtime.ComposerHandle;
import runtime.DynamicLocal;
import runtime.Effects;
import runtime.ProvidedEntry;
import runtime.RestartScope;
import runtime.RuntimeConstants;
import runtime.RuntimeFunctions;
import runtime.RuntimeToken;
import semantics.Semantics;
import shape.CornerShape;
import shape.CornerValue;
import shape.Shapes;
import snapshots.StateList;
import tokens.ButtonTokens;
import tokens.ColorKey;
import tokens.ShapeKey;
import tokens.ShapeKeys;
import ui.UiModifier;
import unit.DpValue;

public abstract class ButtonDefaults {
    public static final CubicCurve DEFAULT_ELEVATION = new CubicCurve(0.16F, 0.1F, 0.08F, 0.1F);

    /**
     * changed packs the caller's state into one 3-bit group per argument. defaults sets one bit
     * per omitted argument, from onClick at bit 0 to content at bit 9.
     */
    public static final void ButtonContent(final NoArgFunction onClick, UiModifier modifier, boolean enabled,
            ShapeSpec shape, ButtonColors colors, Elevation elevation, BorderSpec border,
            androidx.compose.foundation.layout.t0_2 contentPadding, MutableInteractions interactionSource,
            final ThreeArgFunction content, final ComposerHandle parentComposer, final int changed, final int defaults) {
        // The group key must stay the same so recomposition matches this group.
        final ComposerHandle composer = parentComposer.startRestart(650121315);
        // Each argument owns a group of bits: changed, unchanged, or taking its default value.
        int dirty;
        if ((defaults & 1) != 0) {
            // onClick's group is 6; each later group shifts left by 3 (modifier 0x30, enabled
            // 0x180 and so on). 4 means changed and 2 unchanged.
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
            dirty |= composer.changedBoolean(enabled) ? 256 : 128;
        }
        // Shape, colors and elevation only record changes for caller values; defaulted ones are
        // resolved below.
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
        // Skips only when bit 0 is clear and each group has its low bit set (2 or 6). In that case
        // no argument reported a change, and the composer also allows skipping.
        if ((dirty & 0x12492493) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            composer.startDefaults();
            // With bit 0 set and valid defaults, this is a restart: defaults already exist, so
            // only their dirty groups are cleared.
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
                // Fresh call: every omitted argument is resolved here.
                if (modifierDefault != 0) {
                    modifier = UiModifier.EMPTY;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaults & 8) != 0) {
                    final androidx.compose.foundation.layout.u0_2 padding = ContentPaddings.DEFAULT;
                    final ShapeKey shapeKey = ShapeKeys.CONTAINER;
                    final ShapeSet shapes = (ShapeSet)composer.consume(ShapeSupport.LOCAL_SHAPES);
                    // Each ShapeKey ordinal maps to a theme shape; an unknown ordinal throws
                    // instead of falling back.
                    switch (shapeKey.ordinal()) {
                        case 0:
                            shape = shapes.extraLarge;
                            break;
                        case 1:
                            shape = ShapeSupport.transformShape(shapes.extraLarge);
                            break;
                        case 2:
                            shape = shapes.extraSmall;
                            break;
                        case 3:
                            shape = ShapeSupport.transformShape(shapes.extraSmall);
                            break;
                        case 4:
                            shape = Shapes.CIRCLE;
                            break;
                        case 5:
                            shape = shapes.large;
                            break;
                        case 6: {
                            final CornerShape large = shapes.large;
                            final CornerValue none = PaddingDefaults.ZERO_SPACING;
                            shape = CornerShape.copyWith(large, none, null, none, 6);
                            break;
                        }
                        case 7:
                            shape = ShapeSupport.transformShape(shapes.large);
                            break;
                        case 8:
                            shape = shapes.medium;
                            break;
                        case 9:
                            shape = BasicShapes.RECTANGLE;
                            break;
                        case 10:
                            shape = shapes.small;
                            break;
                        default:
                            throw new UnmatchedBranchException();
                    }
                    dirty &= ~0x1c00;
                }
                if ((0x10 & defaults) != 0) {
                    final androidx.compose.foundation.layout.u0_2 padding = ContentPaddings.DEFAULT;
                    final ColorPalette palette = (ColorPalette)composer.consume(ColorSchemes.LOCAL_SCHEME);
                    colors = palette.cachedButtonColors;
                    // Colors are built once per palette and cached on it, so later calls reuse
                    // that instance.
                    if (colors == null) {
                        final long containerColor = ColorSchemes.colorFor(palette, ButtonTokens.CONTAINER_COLOR);
                        final long contentColor = ColorSchemes.colorFor(palette, ButtonTokens.CONTENT_COLOR);
                        final ColorKey disabledContainerKey = ButtonTokens.DISABLED_CONTAINER_COLOR;
                        final long disabledContainerBase = ColorSchemes.colorFor(palette, disabledContainerKey);
                        // Disabled colors are the token base colors with the token opacity
                        // applied.
                        final long disabledContainerColor = ColorValue.withAlpha(ButtonTokens.DISABLED_CONTAINER_OPACITY, disabledContainerBase);
                        final long disabledContentBase = ColorSchemes.colorFor(palette, ButtonTokens.DISABLED_CONTENT_COLOR);
                        final long disabledContentColor = ColorValue.withAlpha(ButtonTokens.DISABLED_CONTENT_OPACITY, disabledContentBase);
                        colors = new ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor);
                        palette.cachedButtonColors = colors;
                    }
                    dirty &= ~0xe000;
                }
                if ((0x20 & defaults) != 0) {
                    final androidx.compose.foundation.layout.u0_2 padding = ContentPaddings.DEFAULT;
                    final float defaultElevation = ButtonTokens.CONTAINER_ELEVATION;
                    final float pressedElevation = ButtonTokens.PRESSED_ELEVATION;
                    final float focusedElevation = ButtonTokens.FOCUS_ELEVATION;
                    final float hoveredElevation = ButtonTokens.HOVER_ELEVATION;
                    final float disabledElevation = ButtonTokens.DISABLED_ELEVATION;
                    elevation = new Elevation(defaultElevation, pressedElevation, focusedElevation, hoveredElevation, disabledElevation);
                    dirty = ~0x70000 & dirty;
                }
                if (borderDefault != 0) {
                    border = null;
                }
                if (paddingDefault != 0) {
                    contentPadding = ContentPaddings.DEFAULT;
                }
                if (sourceDefault != 0) {
                    interactionSource = null;
                }
            }
            composer.endDefaults();
            final RuntimeToken empty = RuntimeConstants.EMPTY;
            MutableInteractions source;
            // Without a caller source, a remembered DefaultInteractions survives recomposition.
            if (interactionSource == null) {
                // The branches use distinct group keys, so switching between them replaces the
                // group rather than reusing its slots.
                composer.startReplaceGroup(1177946566);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new DefaultInteractions();
                    composer.updateRememberedValue(remembered);
                }
                source = (MutableInteractions)remembered;
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(-239097039);
                composer.endReplaceGroup();
                source = interactionSource;
            }
            // Disabled buttons always use the disabled container and content colors.
            final long containerColor = enabled ? colors.containerColor : colors.disabledContainerColor;
            long contentColor;
            if (enabled) {
                contentColor = colors.contentColor;
            }
            else {
                contentColor = colors.disabledContentColor;
            }
            AnimationValueState elevationState;
            // Null elevation means no shadow; shadowElevation becomes 0 below.
            if (elevation == null) {
                composer.startReplaceGroup(1178130209);
                composer.endReplaceGroup();
                elevationState = null;
            }
            else {
                composer.startReplaceGroup(-239090464);
                // Packs enabled's group (dirty bits 7-9) into bits 1-3 and elevation's group (bits
                // 16-18) into bits 7-9.
                final int elevationFlags = dirty >> 9 & 0x380 | dirty >> 6 & 0xe;
                final int elevationDirty = elevationFlags & 0x380 | elevationFlags & 0xe;
                // Remembered values are read in a fixed order, so adding or moving a read shifts
                // every later slot.
                Object rememberedList = composer.rememberedValue();
                if (rememberedList == empty) {
                    rememberedList = new StateList();
                    composer.updateRememberedValue(rememberedList);
                }
                final StateList interactions = (StateList)rememberedList;
                final boolean sourceChanged = composer.changed(source);
                Object collectBlock = composer.rememberedValue();
                // A new source restarts interaction collection; the same source keeps the running
                // block.
                if (sourceChanged || collectBlock == empty) {
                    collectBlock = new CollectInteractionsBlock(source, interactions, null);
                    composer.updateRememberedValue(collectBlock);
                }
                Effects.launch((TwoArgFunction)collectBlock, source, composer);
                final InteractionEvent interaction = (InteractionEvent)kotlin.collections.m_2.G0(interactions);
                float target;
                // Priority order is disabled, pressed, hovered, focused, then default.
                if (!enabled) {
                    target = elevation.disabledElevation;
                }
                else if (interaction instanceof PressEvent) {
                    target = elevation.pressedElevation;
                }
                else if (interaction instanceof HoverEvent) {
                    target = elevation.hoveredElevation;
                }
                else if (interaction instanceof FocusEvent) {
                    target = elevation.focusedElevation;
                }
                else {
                    target = elevation.defaultElevation;
                }
                Object rememberedAnimatable = composer.rememberedValue();
                // The animatable starts at the first target, so the first composition does not
                // animate.
                if (rememberedAnimatable == empty) {
                    final DpValue initial = new DpValue(target);
                    final ValueConverter converter = Converters.DP;
                    rememberedAnimatable = new AnimatableValue(initial, converter, null, 12);
                    composer.updateRememberedValue(rememberedAnimatable);
                }
                final AnimatableValue animatable = (AnimatableValue)rememberedAnimatable;
                final DpValue targetDp = new DpValue(target);
                // For enabled and elevation, a group of 0 asks the composer, 4 counts as changed,
                // and 2 or 6 as unchanged. Any change relaunches the animation.
                final boolean inputsChanged = composer.changedInstance(animatable) | composer.changedFloat(target)
                        | ((elevationDirty & 0xe ^ 6) > 4 && composer.changedBoolean(enabled) || (6 & elevationDirty) == 4)
                        | ((elevationDirty & 0x380 ^ 0x180) > 256 && composer.changed(elevation) || (elevationDirty & 0x180) == 256)
                        | composer.changedInstance(interaction);
                Object animateBlock = composer.rememberedValue();
                if (inputsChanged || animateBlock == empty) {
                    animateBlock = new AnimateElevationBlock(animatable, target, enabled, elevation, interaction, null);
                    composer.updateRememberedValue(animateBlock);
                }
                Effects.launch((TwoArgFunction)animateBlock, targetDp, composer);
                elevationState = animatable.state;
                composer.endReplaceGroup();
            }
            // The shadow follows the animated value, not the raw target.
            final float shadowElevation = elevationState != null ? ((DpValue)elevationState.valueState.getValue()).value : 0;
            final UiModifier semanticsModifier = Semantics.withSemantics(modifier, false, Blocks.SEMANTICS_BLOCK);
            final ComposableBlock contentBlock = ComposableBlocks.create(956488494, new ContentBlock(1, contentColor, contentPadding, content), composer);
            final DynamicLocal elevationLocal = ElevationLocals.LOCAL_ELEVATION;
            final float baseElevation = 0;
            if (source == null) {
                composer.startReplaceGroup(-549915119);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new DefaultInteractions();
                    composer.updateRememberedValue(remembered);
                }
                source = (MutableInteractions)remembered;
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(-1680307834);
                composer.endReplaceGroup();
            }
            final DynamicLocal absoluteElevationLocal = ElevationLocals.LOCAL_ELEVATION;
            // The inherited LOCAL_ELEVATION plus this surface's base of 0.
            final float absoluteElevation = baseElevation + ((DpValue)composer.consume(absoluteElevationLocal)).value;
            // Children read the content color and absolute elevation through these locals.
            RuntimeFunctions.provide(new ProvidedEntry[] { ContentColors.LOCAL.provides(new ColorValue(contentColor)), absoluteElevationLocal.provides(new DpValue(absoluteElevation)) },
                    ComposableBlocks.create(1279702876,
                    new androidx.compose.material3.a_2(semanticsModifier, shape, containerColor, absoluteElevation, border, source, enabled, onClick, shadowElevation, contentBlock), composer), composer, 56);
        }
        // The restart captures the arguments as resolved above, not as the caller passed them.
        final RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartBlock(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, changed, defaults));
        }
    }
}
