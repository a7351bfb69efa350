package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Mouse input backed by an AWT {@link Component}.
 */
public class ComponentMouseInput extends AbstractInputHandler
    implements MouseListener, MouseWheelListener, MouseMotionListener
{
    /** Bit mask for the primary (left) button. */
    static final int LEFT_BUTTON = 1;

    /** Bit mask for the secondary (right) button. */
    static final int RIGHT_BUTTON = 4;

    /** Current cursor X coordinate. */
    int currentX;

    /** Snapshot X coordinate for polling readers. */
    int savedX;

    /** Snapshot Y coordinate for polling readers. */
    int savedY;

    /** Latched copy of {@code buttonMask} from the last flush. */
    int stateFlags;

    /** The AWT component this listener is currently attached to. */
    Component component;

    /** Current cursor Y coordinate. */
    int currentY;

    /** Queue currently being drained by polling readers. */
    EventQueue3 eventQueue;

    /** Bitmask of currently physically-held buttons. */
    int buttonMask;

    /** Queue currently accumulating incoming events. */
    EventQueue3 spareQueue;

    /** Bit mask for the tertiary (middle) button. */
    static final int MIDDLE_BUTTON = 2;

    /** Whether to generate motion events for the event queue. */
    boolean reportMotion;

    /**
     * Returns {@code true} if the secondary (right) button was held at the
     * last flush. Corresponds to flag bit {@code 4}.
     */
    @Override
    public boolean isRightButtonDown(byte guard) {
        try {
            // Reads the latched stateFlags, not buttonMask, so the answer reflects the buttons as
            // of the last poll. stateFlags is written and read only through these multiplications,
            // so keep any new access consistent with them.
            return 0 != (this.stateFlags * 250280331 & RIGHT_BUTTON);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.s(" + ')');
        }
    }

    /**
     * Detaches from the current component, if any, and registers this
     * handler's mouse, motion and wheel listeners on the given one.
     */
    void attachComponent(Component target, int guard) {
        try {
            // Detaching first means listeners never stay on an old component. When a component was
            // attached, detachComponent also zeroes cursor and button state and replaces both
            // queues with empty ones.
            this.detachComponent((byte) -56);
            this.component = target;
            this.component.addMouseListener(this);
            this.component.addMouseMotionListener(this);
            this.component.addMouseWheelListener(this);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.ax(" + ')');
        }
    }

    /**
     * Removes all listeners from the attached component and clears the
     * cursor, button and queue state. Does nothing when no component is
     * attached.
     */
    void detachComponent(byte guard) {
        try {
            // With no component set, nothing is touched. This is what lets the constructor's first
            // attach keep the queues it has just created.
            if(null == this.component) {
                if(guard >= 2) {
                    ;
                }

            } else {
                this.component.removeMouseWheelListener(this);
                this.component.removeMouseMotionListener(this);
                this.component.removeMouseListener(this);
                this.component = null;
                this.stateFlags = 0;
                this.savedY = 0;
                this.savedX = 0;
                this.buttonMask = 0;
                this.currentY = 0;
                this.currentX = 0;
                // Both queues are replaced with empty ones here, so a later attachComponent can
                // queue events again.
                this.eventQueue = new EventQueue3();
                this.spareQueue = new EventQueue3();
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.az(" + ')');
        }
    }

    /**
     * Obtains a {@link QueuedMouseEvent} populated with the given event
     * parameters and appends it to the spare queue. The event becomes
     * visible to polling readers after the next queue swap.
     *
     * @param type   event type code
     * @param x      cursor X at the time of the event
     * @param y      cursor Y at the time of the event
     * @param count  click count or wheel rotation
     * @param guard  unused
     */
    void queueMouseEvent(int type, int x, int y, int count, byte guard) {
        try {
            // The timestamp comes from Clock at queue time, not from the AWT event's own time.
            QueuedMouseEvent event = ModeState.obtainNode(type, x, y, Clock.now(284946732), count, (byte) 36);
            // Events accumulate in spareQueue and reach readers only after the next swap in poll
            // or its twins.
            this.spareQueue.add(event, -1426606448);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.am(" + ')');
        }
    }

    /**
     * Updates the current cursor position and, when {@code reportMotion} is
     * {@code true}, queues a motion event (type {@code -1}).
     *
     * @param x     new X coordinate
     * @param y     new Y coordinate
     * @param guard throws {@link IllegalStateException} when
     *              {@code >= -1967300505} and motion is reported
     */
    void updatePointer(int x, int y, int guard) {
        try {
            // The cursor fields are stored through these multipliers, and poll and the getters
            // read them back through their own. Change both sides together. The motion event below
            // gets the unmultiplied x and y.
            this.currentX = 227095871 * x;
            this.currentY = -1162736603 * y;
            if(this.reportMotion) {
                // Every caller in this class passes a guard below -1967300505, so this throw is
                // not reached from them.
                if(guard >= -1967300505) {
                    throw new IllegalStateException();
                }

                // Motion events use type -1 and a count of 0.
                this.queueMouseEvent(-1, x, y, 0, (byte) -39);
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.ag(" + ')');
        }
    }

    /**
     * Returns the next event from the queue being drained by polling readers.
     */
    @Override
    public JagColor nextEvent(int guard) {
        try {
            // Reads the front queue, which changes only on a swap; events queued since the last
            // swap are not returned yet.
            return (JagColor) this.eventQueue.get(-991022420);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.h(" + ')');
        }
    }

    /**
     * Publishes the accumulated state and swaps the front/spare queues.
     *
     * <p>Copies the current cursor position into {@link #savedX}/{@link #savedY},
     * latches {@link #buttonMask} into {@link #stateFlags}, then swaps the two
     * queue references so the previously-filled spare queue becomes visible to
     * polling readers. The old front queue is reset for the next accumulation
     * cycle.</p>
     */
    @Override
    public synchronized void poll(int guard) {
        try {
            // Because this is synchronized like the listener methods, no listener can add to
            // spareQueue between the snapshot and the swap.
            this.savedX = this.currentX * 2084368499;
            this.savedY = this.currentY * -296805149;
            this.stateFlags = -926037385 * this.buttonMask;
            // Swap: the spare queue that was filling becomes the front queue that readers drain.
            EventQueue3 previous = this.eventQueue;
            this.eventQueue = this.spareQueue;
            this.spareQueue = previous;
            // The reset must come after the swap, so it clears the former front queue and not the
            // events just published.
            this.spareQueue.reset(654208576);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.t(" + ')');
        }
    }

    /**
     * Constructs a {@code ComponentMouseInput} attached to the given AWT
     * component.
     *
     * @param target       the component to attach mouse listeners to
     * @param reportMotion if {@code true} every cursor move queues a
     *                     type -1 {@link QueuedMouseEvent}
     */
    ComponentMouseInput(Component target, boolean reportMotion) {
        try {
            // The queues must exist before attachComponent registers listeners, since any callback
            // queues into spareQueue. detachComponent leaves them alone here because no component
            // is set yet.
            this.eventQueue = new EventQueue3();
            this.spareQueue = new EventQueue3();
            this.attachComponent(target, 1441154718);
            // This is set after the listeners are registered, so a move arriving in between is not
            // queued as motion.
            this.reportMotion = reportMotion;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.<init>(" + ')');
        }
    }

    /**
     * Same as {@link #queueMouseEvent(int, int, int, int, byte)} without the
     * unused parameter and the exception wrapping.
     */
    void queueEventDefault(int type, int x, int y, int count) {
        // Not synchronized itself, and runtime exceptions propagate unwrapped.
        QueuedMouseEvent event = ModeState.obtainNode(type, x, y, Clock.now(1403634592), count, (byte) 26);
        this.spareQueue.add(event, -1623519306);
    }

    @Override
    public synchronized void pollState() {
        // Same snapshot-then-swap sequence as poll.
        this.savedX = this.currentX * 2084368499;
        this.savedY = this.currentY * -296805149;
        this.stateFlags = -926037385 * this.buttonMask;
        EventQueue3 previous = this.eventQueue;
        this.eventQueue = this.spareQueue;
        this.spareQueue = previous;
        this.spareQueue.reset(1920528727);
    }

    @Override
    public int getMouseX(int guard) {
        try {
            return this.savedX * 1093121413;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.w(" + ')');
        }
    }

    @Override
    public int getMouseY(int guard) {
        try {
            return this.savedY * -455920081;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.d(" + ')');
        }
    }

    @Override
    public boolean isLeftButtonDown(byte guard) {
        try {
            return 0 != (250280331 * this.stateFlags & LEFT_BUTTON);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.x(" + ')');
        }
    }

    @Override
    public synchronized void mouseClicked(MouseEvent event) {
        try {
            // Popup triggers are consumed in clicked, pressed and released, since AWT platforms
            // differ on which of these events reports the trigger.
            if(event.isPopupTrigger()) {
                event.consume();
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.mouseClicked(" + ')');
        }
    }

    @Override
    public int getPolledY() {
        return this.savedY * -455920081;
    }

    @Override
    public synchronized void mouseExited(MouseEvent event) {
        try {
            // Enter and exit update the position like a move, so they also queue motion events
            // when reportMotion is on.
            this.updatePointer(event.getX(), event.getY(), -2105259893);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.mouseExited(" + ')');
        }
    }

    @Override
    public void dispose() {
        this.detachComponent((byte) -6);
    }

    @Override
    public synchronized void mousePressed(MouseEvent event) {
        try {
            // Yields 1, 2, 4 or 0. For an unrecognised button nothing is queued, and OR-ing 0
            // leaves buttonMask unchanged.
            int button = this.getButtonMask(event, -1954217105);
            // Press type codes: 0 left, 1 middle, 2 right. Releases use 3, 4, 5, the wheel uses 6
            // and motion -1.
            if(button == LEFT_BUTTON) {
                this.queueMouseEvent(0, event.getX(), event.getY(), event.getClickCount(), (byte) 5);
            } else if(button == RIGHT_BUTTON) {
                this.queueMouseEvent(2, event.getX(), event.getY(), event.getClickCount(), (byte) 0);
            } else if(button == MIDDLE_BUTTON) {
                this.queueMouseEvent(1, event.getX(), event.getY(), event.getClickCount(), (byte) -60);
            }

            // Adds the pressed bit; for example, left held (1) and then right pressed (4) gives 5.
            this.buttonMask = (-999248483 * this.buttonMask | button) * -666484555;
            if(event.isPopupTrigger()) {
                event.consume();
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.mousePressed(" + ')');
        }
    }

    /**
     * Maps the event's button to a button mask; a meta-modified primary
     * click counts as the right button.
     */
    int getButtonMask(MouseEvent event, int guard) {
        try {
            // AWT button 1 is primary, 2 middle and 3 secondary. A primary press with meta held
            // reports as the right-button mask 4.
            if(event.getButton() == 1) {
                // Both callers pass guards below -390328775, so these throws are not reached from
                // them.
                if(guard >= -390328775) {
                    throw new IllegalStateException();
                }

                if(event.isMetaDown()) {
                    if(guard >= -390328775) {
                        throw new IllegalStateException();
                    }

                    return 4;
                }

                return 1;
            } else {
                if(event.getButton() == 2) {
                    return 2;
                }

                if(event.getButton() == 3) {
                    return 4;
                }
            }

            // Any other button code, including MouseEvent.NOBUTTON, maps to 0.
            return 0;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.an(" + ')');
        }
    }

    @Override
    public boolean isMiddleButtonDown(int guard) {
        try {
            if(0 != (this.stateFlags * 250280331 & MIDDLE_BUTTON)) {
                // Throws only when middle is held and guard equals 319522423; otherwise this is a
                // plain bit test.
                if(guard != 319522423) {
                    return true;
                } else {
                    throw new IllegalStateException();
                }
            } else {
                return false;
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.p(" + ')');
        }
    }

    @Override
    public synchronized void mouseMoved(MouseEvent event) {
        try {
            this.updatePointer(event.getX(), event.getY(), -1971683785);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.mouseMoved(" + ')');
        }
    }

    @Override
    public synchronized void mouseWheelMoved(MouseWheelEvent event) {
        try {
            // The rotation travels as count: negative when the wheel turns away from the user,
            // positive toward.
            this.queueMouseEvent(6, event.getX(), event.getY(), event.getWheelRotation(), (byte) 5);
            event.consume();
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.mouseWheelMoved(" + ')');
        }
    }

    @Override
    public void close(byte guard) {
        try {
            this.detachComponent((byte) -70);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.v(" + ')');
        }
    }

    @Override
    public synchronized void publish() {
        this.savedX = this.currentX * 2084368499;
        this.savedY = this.currentY * -296805149;
        this.stateFlags = -926037385 * this.buttonMask;
        EventQueue3 previous = this.eventQueue;
        this.eventQueue = this.spareQueue;
        this.spareQueue = previous;
        this.spareQueue.reset(1366667571);
    }

    @Override
    public synchronized void flushEvents() {
        this.savedX = this.currentX * 2084368499;
        this.savedY = this.currentY * -296805149;
        this.stateFlags = -926037385 * this.buttonMask;
        EventQueue3 previous = this.eventQueue;
        this.eventQueue = this.spareQueue;
        this.spareQueue = previous;
        this.spareQueue.reset(320947959);
    }

    @Override
    public boolean isLeftButtonHeld() {
        return 0 != (250280331 * this.stateFlags & LEFT_BUTTON);
    }

    @Override
    public synchronized void mouseReleased(MouseEvent event) {
        try {
            int button = this.getButtonMask(event, -422074442);
            // If the released button was not recorded as held, every held button is treated as
            // released so none stays stuck. Example: a meta+primary press records 4; releasing
            // without meta maps to 1, which is not held, so button becomes 4 and a type 5 release
            // is queued.
            if(0 == (-999248483 * this.buttonMask & button)) {
                button = this.buttonMask * -999248483;
            }

            // One release can queue several release events when the fallback mask has more than
            // one bit.
            if((button & LEFT_BUTTON) != 0) {
                this.queueMouseEvent(3, event.getX(), event.getY(), event.getClickCount(), (byte) -10);
            }

            if((button & RIGHT_BUTTON) != 0) {
                this.queueMouseEvent(5, event.getX(), event.getY(), event.getClickCount(), (byte) -48);
            }

            if((button & MIDDLE_BUTTON) != 0) {
                this.queueMouseEvent(4, event.getX(), event.getY(), event.getClickCount(), (byte) 10);
            }

            // Clears only the released bits; with 5 held and 1 released, 4 remains.
            this.buttonMask = (-999248483 * this.buttonMask & ~button) * -666484555;
            if(event.isPopupTrigger()) {
                event.consume();
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.mouseReleased(" + ')');
        }
    }

    @Override
    public boolean isLeftButtonPressed() {
        return 0 != (250280331 * this.stateFlags & LEFT_BUTTON);
    }

    @Override
    public boolean isMiddleButtonHeld() {
        return 0 != (this.stateFlags * 250280331 & MIDDLE_BUTTON);
    }

    @Override
    public boolean isMiddleButtonPressed() {
        return 0 != (this.stateFlags * 250280331 & MIDDLE_BUTTON);
    }

    @Override
    public boolean isRightButtonHeld() {
        return 0 != (this.stateFlags * 250280331 & RIGHT_BUTTON);
    }

    @Override
    public boolean isRightButtonPressed() {
        return 0 != (this.stateFlags * 250280331 & RIGHT_BUTTON);
    }

    @Override
    public int getPolledX() {
        return this.savedX * 1093121413;
    }

    @Override
    public JagColor getNextEvent() {
        return (JagColor) this.eventQueue.get(89817416);
    }

    @Override
    public int getSnapshotY() {
        return this.savedY * -455920081;
    }

    @Override
    public int getSnapshotX() {
        return this.savedX * 1093121413;
    }

    @Override
    public int getCursorX() {
        return this.savedX * 1093121413;
    }

    @Override
    public synchronized void mouseEntered(MouseEvent event) {
        try {
            this.updatePointer(event.getX(), event.getY(), -2128954571);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.mouseEntered(" + ')');
        }
    }

    @Override
    public int getCursorY() {
        return this.savedY * -455920081;
    }

    @Override
    public void release() {
        this.detachComponent((byte) -56);
    }

    @Override
    public synchronized void mouseDragged(MouseEvent event) {
        try {
            this.updatePointer(event.getX(), event.getY(), -2085779709);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.mouseDragged(" + ')');
        }
    }

    @Override
    public int getPointerX() {
        return this.savedX * 1093121413;
    }

    /**
     * Re-attaches this handler to a new component.
     *
     * <p>Calls {@link #detachComponent(byte)} to detach from the current
     * component (if any), stores the new component reference, and registers
     * {@link java.awt.event.MouseListener},
     * {@link java.awt.event.MouseMotionListener} and
     * {@link java.awt.event.MouseWheelListener} on it.</p>
     */
    void replaceComponent(Component target) {
        this.detachComponent((byte) -13);
        this.component = target;
        this.component.addMouseListener(this);
        this.component.addMouseMotionListener(this);
        this.component.addMouseWheelListener(this);
    }

    /**
     * Swaps the attached component to a new target.
     *
     * <p>Functionally identical to {@link #replaceComponent(Component)} —
     * detach from the old component, then attach to the new one.</p>
     */
    void swapComponent(Component target) {
        this.detachComponent((byte) -15);
        this.component = target;
        this.component.addMouseListener(this);
        this.component.addMouseMotionListener(this);
        this.component.addMouseWheelListener(this);
    }

    void resetState() {
        // Same teardown as detachComponent, without the exception wrapping.
        if(null == this.component) {
            ;
        } else {
            this.component.removeMouseWheelListener(this);
            this.component.removeMouseMotionListener(this);
            this.component.removeMouseListener(this);
            this.component = null;
            this.stateFlags = 0;
            this.savedY = 0;
            this.savedX = 0;
            this.buttonMask = 0;
            this.currentY = 0;
            this.currentX = 0;
            this.eventQueue = new EventQueue3();
            this.spareQueue = new EventQueue3();
        }
    }

    /**
     * Same one-line shape as {@link #queueEventDefault}; only the arguments
     * passed to the time source and the queue differ.
     */
    void queueEventSilent(int type, int x, int y, int count) {
        QueuedMouseEvent event = ModeState.obtainNode(type, x, y, Clock.now(763750880), count, (byte) 59);
        this.spareQueue.add(event, 174531613);
    }

    @Override
    public boolean isPrimaryButtonDown() {
        return 0 != (250280331 * this.stateFlags & LEFT_BUTTON);
    }

    void setPointerPosition(int x, int y) {
        // Same as updatePointer, without the guard check and the wrapping.
        this.currentX = 227095871 * x;
        this.currentY = -1162736603 * y;
        if(this.reportMotion) {
            this.queueMouseEvent(-1, x, y, 0, (byte) -117);
        }

    }

    int mapButtonMask(MouseEvent event) {
        if(event.getButton() == 1) {
            // Same mapping as getButtonMask, without the guard checks.
            return event.isMetaDown()?4:1;
        } else if(event.getButton() == 2) {
            return 2;
        } else if(event.getButton() == 3) {
            return 4;
        } else {
            return 0;
        }
    }

    static final void pushConstantObject(ScriptState frame, byte guard) {
        try {
            // Takes an index from the int stack and stores the frame input's object constant at
            // that index into the object stack. Both stack sizes are changed and indexed only
            // through these multiplications.
            int index = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
            frame.objectStack[(frame.objectStackSize -= 1049632545) * -611591393 - 1] = frame.script.objectValues[index];
        } catch (RuntimeException e) {
            throw ErrorReporter.wrapException(e, "aho.yu(" + ')');
        }
    }
}
