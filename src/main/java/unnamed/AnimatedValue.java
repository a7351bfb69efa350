/*
 * Holds a 0..1 output that eases linearly over time toward a target, which comes from an attached
 * FloatSource or is set directly by setTarget. Nodes link through parent, so outputs and base
 * factors can be multiplied up a chain. A caller must run one of the step methods (tick,
 * stepTween, stepFade, stepSlide) repeatedly. Each step starts a tween when idle and the source
 * differs, interpolates by Clock.now, then clamps. A negative targetValue is the idle marker that
 * every step method and setTarget reads or writes. The class also holds static handlers that read
 * ints from a ScriptState stack and act on widgets, plus packFlags, which builds a long key from
 * an object and its item.
 */
package unnamed;

import java.awt.Font;

public class AnimatedValue {
    /**
     * When non-null, every step method reads it to start tweens, and setTarget does nothing.
     */
    FloatSource source;
    /**
     * Next node up the chain; the ancestor walks follow this link until null, so a cycle here
     * would make them loop forever.
     */
    AnimatedValue parent;
    /**
     * Current output; every step method leaves it clamped to 0..1, and it starts at 1.0.
     */
    float value;
    /**
     * Per-node factor that getChainValue and getTotalValue multiply along the chain; it is never
     * clamped.
     */
    float baseValue;
    /**
     * Tween goal; any negative number, -1 as written here, means no tween is running.
     */
    float targetValue;
    /**
     * Both times are written and read only through the multiplier expressions in the step methods
     * and setTarget, so a change on the write side must be matched on the read side.
     */
    long endTime;
    long startTime;
    /**
     * Output at the moment the tween began; it is the origin of the interpolation.
     */
    float startValue;
    static Font font;

    /**
     * Multiplies value by each ancestor's current value, but not by baseValue, then clamps; e.g.
     * 0.5 under ancestors at 0.8 and 0.5 gives 0.2. getOverallValue computes the same result.
     */
    public float getAccumulatedValue() {
        float result = this.value;
        for (AnimatedValue ancestor = this.parent; ancestor != null; ancestor = ancestor.getParentAt(-2125373260)) {
            result *= ancestor.getCurrent((byte) -69);
        }
        return Math.min(Math.max(result, 0.0F), 1.0F);
    }

    /**
     * getParent, getOwnerParent, getOwner and getParentAt all return the same parent link.
     */
    public AnimatedValue getParent() {
        return parent;
    }

    /**
     * Product of baseValue over this node and every ancestor, starting from 1.0 and not clamped,
     * so factors above 1 can push it past 1; e.g. 0.5 times 4.0 gives 2.0. A guard of 1565924358
     * or more throws on the first node, and the catch wraps that exception.
     */
    public float getChainValue(int guard) {
        try {
            float chain = 1.0F;
            for (AnimatedValue node = this; node != null; node = node.getParentAt(1712523558)) {
                if (guard >= 1565924358) {
                    throw new IllegalStateException();
                }
                chain *= node.getBaseValue(150638525);
            }
            return chain;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("jc.a(").append(')').toString());
        }
    }

    // Starts a tween toward the source's value when it changes, then interpolates by elapsed time.
    void tick(int guard) {
        try {
            // A source change only starts a tween while none is running; during a tween new source
            // values are ignored, and they are picked up on a later step after it ends.
            if (source != null) {
                if (guard != 1316198343) {
                    throw new IllegalStateException();
                }
                float sourceValue = source.getValue(435253589);
                if (this.value != sourceValue) {
                    if (guard != 1316198343) {
                        throw new IllegalStateException();
                    }
                    if (targetValue < 0.0F) {
                        if (guard != 1316198343) {
                            throw new IllegalStateException();
                        }
                        // The current, already clamped output becomes the origin, so the tween
                        // starts from where the output sits.
                        startValue = this.value;
                        // A negative source value is stored here but still counts as idle, so no
                        // interpolation runs and the output never follows it.
                        targetValue = sourceValue;
                        // The end time is derived from the start time alone, not from the distance
                        // the output has to cover.
                        startTime = Clock.now(390963249) * 7921042635125665287L;
                        endTime = startTime * 9187092673861294579L + 1728018191407733876L;
                    }
                }
            }
            // Runs for tweens begun here and for tweens begun by setTarget alike.
            if (targetValue >= 0.0F) {
                long now = Clock.now(1331371318);
                // Once the end time has passed, snap to the target and go idle, so the output
                // lands exactly on the target even when steps are far apart.
                if (now > endTime * -8991835397595893715L) {
                    this.value = targetValue;
                    targetValue = -1.0F;
                } else {
                    // Linear interpolation: the elapsed fraction of the span times the distance,
                    // plus the origin; e.g. from 0.2 toward 1.0, halfway through gives 0.2 + 0.8 *
                    // 0.5 = 0.6.
                    this.value = (targetValue - startValue) / (endTime * -8991835397595893715L - 7211918915914850231L * startTime)
                            * (now - 7211918915914850231L * startTime) + startValue;
                    // The tween also ends early if interpolation hits the target exactly.
                    if (targetValue == this.value) {
                        if (guard != 1316198343) {
                            throw new IllegalStateException();
                        }
                        targetValue = -1.0F;
                    }
                }
            }
            // The clamp holds even when a target lies outside 0..1; a tween toward 1.5 keeps
            // running to its end time but reads 1.0 once interpolation passes 1.
            this.value = Math.min(1.0F, Math.max(this.value, 0.0F));
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("jc.t(").append(')').toString());
        }
    }

    /**
     * Same ancestor product and clamp as getAccumulatedValue; a guard of -536132925 or more
     * throws, but only when there is at least one ancestor.
     */
    public float getEffectiveValue(int guard) {
        try {
            float result = this.value;
            for (AnimatedValue ancestor = this.parent; ancestor != null; ancestor = ancestor.getParentAt(2092932344)) {
                if (guard >= -536132925) {
                    throw new IllegalStateException();
                }
                result *= ancestor.getCurrent((byte) -32);
            }
            return Math.min(Math.max(result, 0.0F), 1.0F);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("jc.x(").append(')').toString());
        }
    }

    /**
     * The output starts at 1.0 and both tween fields at -1, so the first step whose source value
     * differs begins a tween from 1.0.
     */
    AnimatedValue(int guard, float baseValue, Object owner, FilterControl filter, FloatSource source, AnimatedValue parent) {
        try {
            this.parent = parent;
            this.source = source;
            this.value = 1.0F;
            this.baseValue = baseValue;
            startValue = -1.0F;
            targetValue = -1.0F;
            startTime = -7921042635125665287L;
            endTime = -2599824352233414565L;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("jc.<init>(").append(')').toString());
        }
    }

    /**
     * Ignores index and returns parent; this is the link the chain walks follow.
     */
    public AnimatedValue getParentAt(int index) {
        try {
            return parent;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("jc.b(").append(')').toString());
        }
    }

    /**
     * Returns the output without ancestor scaling; getRawValue and getCurrent return the same
     * field.
     */
    public float getValue() {
        return value;
    }

    /**
     * Ignores index; getRawBaseValue returns the same field.
     */
    float getBaseValue(int index) {
        try {
            return baseValue;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("jc.o(").append(')').toString());
        }
    }

    /**
     * Same unclamped base product as getChainValue, without the guard check.
     */
    public float getTotalValue() {
        float total = 1.0F;
        for (AnimatedValue node = this; node != null; node = node.getParentAt(497167446)) {
            total *= node.getBaseValue(-208649181);
        }
        return total;
    }

    /**
     * Runs the same sequence as tick without its guard checks.
     */
    void stepTween() {
        if (source != null) {
            float sourceValue = source.getValue(2024601150);
            if (this.value != sourceValue && targetValue < 0.0F) {
                startValue = this.value;
                targetValue = sourceValue;
                startTime = Clock.now(-1096068266) * 7921042635125665287L;
                endTime = startTime * 9187092673861294579L + 1728018191407733876L;
            }
        }
        if (targetValue >= 0.0F) {
            long now = Clock.now(-1272680505);
            if (now > endTime * -8991835397595893715L) {
                this.value = targetValue;
                targetValue = -1.0F;
            } else {
                this.value = (targetValue - startValue) / (endTime * -8991835397595893715L - 7211918915914850231L * startTime)
                        * (now - 7211918915914850231L * startTime) + startValue;
                if (targetValue == this.value) {
                    targetValue = -1.0F;
                }
            }
        }
        this.value = Math.min(1.0F, Math.max(this.value, 0.0F));
    }

    /**
     * Runs the same sequence as tick without its guard checks.
     */
    void stepFade() {
        if (source != null) {
            float sourceValue = source.getValue(1386849400);
            if (this.value != sourceValue && targetValue < 0.0F) {
                startValue = this.value;
                targetValue = sourceValue;
                startTime = Clock.now(2093614143) * 7921042635125665287L;
                endTime = startTime * 9187092673861294579L + 1728018191407733876L;
            }
        }
        if (targetValue >= 0.0F) {
            long now = Clock.now(1709619686);
            if (now > endTime * -8991835397595893715L) {
                this.value = targetValue;
                targetValue = -1.0F;
            } else {
                this.value = (targetValue - startValue) / (endTime * -8991835397595893715L - 7211918915914850231L * startTime)
                        * (now - 7211918915914850231L * startTime) + startValue;
                if (targetValue == this.value) {
                    targetValue = -1.0F;
                }
            }
        }
        this.value = Math.min(1.0F, Math.max(this.value, 0.0F));
    }

    /**
     * Runs the same sequence as tick without its guard checks.
     */
    void stepSlide() {
        if (source != null) {
            float sourceValue = source.getValue(244527355);
            if (this.value != sourceValue && targetValue < 0.0F) {
                startValue = this.value;
                targetValue = sourceValue;
                startTime = Clock.now(361441244) * 7921042635125665287L;
                endTime = startTime * 9187092673861294579L + 1728018191407733876L;
            }
        }
        if (targetValue >= 0.0F) {
            long now = Clock.now(-560436762);
            if (now > endTime * -8991835397595893715L) {
                this.value = targetValue;
                targetValue = -1.0F;
            } else {
                this.value = (targetValue - startValue) / (endTime * -8991835397595893715L - 7211918915914850231L * startTime)
                        * (now - 7211918915914850231L * startTime) + startValue;
                if (targetValue == this.value) {
                    targetValue = -1.0F;
                }
            }
        }
        this.value = Math.min(1.0F, Math.max(this.value, 0.0F));
    }

    /**
     * Returns only this node's own output, ignoring key, so each ancestor adds just its own factor
     * while the loop itself reaches the higher ones.
     */
    public float getCurrent(byte key) {
        try {
            return value;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("jc.p(").append(')').toString());
        }
    }

    public float getOverallValue() {
        float result = this.value;
        for (AnimatedValue ancestor = this.parent; ancestor != null; ancestor = ancestor.getParentAt(1505309329)) {
            result *= ancestor.getCurrent((byte) 20);
        }
        return Math.min(Math.max(result, 0.0F), 1.0F);
    }

    public float getRawValue() {
        return value;
    }

    float getRawBaseValue() {
        return baseValue;
    }

    public AnimatedValue getOwnerParent() {
        return parent;
    }

    /**
     * Acts only when no source is attached. It restarts timing from the current output even
     * mid-tween, so repeated calls keep moving the end time later, and a negative target leaves
     * the node idle.
     */
    public void setTarget(float target, int guard) {
        try {
            if (null == source) {
                if (guard <= -216011658) {
                    throw new IllegalStateException();
                }
                this.targetValue = target;
                startValue = value;
                startTime = Clock.now(-1422145658) * 7921042635125665287L;
                endTime = 9187092673861294579L * startTime + 1728018191407733876L;
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("jc.s(").append(')').toString());
        }
    }

    public AnimatedValue getOwner() {
        return parent;
    }

    /**
     * Uses the secondary frame while secondary is set and the primary frame otherwise, then
     * passes that frame's widget and target on.
     */
    static final void drawLayer(ScriptState state, int guard) {
        try {
            ScriptFrame frame;
            if (state.secondary) {
                if (guard <= 2072474815) {
                    throw new IllegalStateException();
                }
                frame = state.secondaryFrame;
            } else {
                frame = state.primaryFrame;
            }
            ScriptFrame frame1 = frame;
            EffectDefinition.execStringToEb(frame1.widget, frame1.widgetList, state, -119231826);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("jc.lr(").append(')').toString());
        }
    }

    /**
     * Reads three consecutive ints from the slot indexed through the adjusted intStackSize. Only
     * the low 16 bits of the first are passed on; e.g. 0x00120034 passes 0x34.
     */
    static final void handleInteract(ScriptState state, int guard) {
        try {
            state.intStackSize -= 819078199;
            int packedId = state.intStack[-117934955 * state.intStackSize];
            int first = state.intStack[-117934955 * state.intStackSize + 1];
            int second = state.intStack[2 + -117934955 * state.intStackSize];
            CacheNode.invokeWidgetHandler(state.runner.widgets, packedId & 0xffff, first, second, state.secondary, state, (byte) 18);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("jc.ati(").append(')').toString());
        }
    }

    /**
     * Resolves a widget from one int taken off the stack, drops its click and hover listeners,
     * then refreshes it.
     */
    static final void handleOpenWidget(ScriptState state, int guard) {
        try {
            Widget widget = state.runner.widgets.getWidget(state.intStack[(state.intStackSize -= -1158629699) * -117934955], -2044845443);
            widget.clickListener = null;
            widget.hoverListener = null;
            ArchiveLoader3.refreshWidget(widget, 1481191054);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("jc.aui(").append(')').toString());
        }
    }

    /**
     * A widget without varValues throws, and an index outside the array throws
     * ArrayIndexOutOfBoundsException; the wrapper catches both.
     */
    static final void setWidgetSlot(Widget widget, int index, int value, ScriptState state, int extra) {
        try {
            if (null == widget.varValues) {
                throw new RuntimeException();
            }
            widget.varValues[index] = value;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("jc.ku(").append(')').toString());
        }
    }

    // Packs the coordinates, object fields and item flags into one key; the object's value goes in the upper 32 bits.
    static long packFlags(AnimatedObject object, int low, int mid, byte flag) {
        try {
            // bigFlag is bit 22 and highFlag is bit 63; the 0x40000000 constant below sets bit 30
            // in every key.
            long bigFlag = 4194304L;
            long highFlag = Long.MIN_VALUE;
            // The item is looked up by the object's id; only its interactType and members fields
            // affect the key.
            Batch item = client.world.getItemTable(-1192198133).getItem(object.getId((byte) -98), -1069770506);
            // Fields start at bit 0 for low, bit 7 for mid, bit 14 for getShape and bit 20 for
            // getRotation. Each value must fit below the next field's start or it overlaps that
            // field.
            long packed = low | mid << 7 | object.getShape((byte) 3) << 14 | object.getRotation(1342929908) << 20 | 0x40000000;
            // A zero product here sets bit 63, which makes the whole key negative.
            if (0 == -815249253 * item.interactType) {
                packed |= highFlag;
            }
            // A product of exactly 1 sets bit 22, but when flag is 0 this branch throws instead.
            if (1 == -1505424325 * item.members) {
                if (flag == 0) {
                    throw new IllegalStateException();
                }
                packed |= bigFlag;
            }
            // The id fills bits 32 and up; the int part was widened to long by sign extension
            // before the ORs.
            return packed | (long) object.getId((byte) -111) << 32;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("jc.c(").append(')').toString());
        }
    }
}
