/*
 * Resolves display strings for labelled values: enum-backed types load an entry by args[0] and
 * return its string at the value index, definition types return the name of the ItemRegistry
 * definition for the value, and any other type yields null. The four LabelSource methods repeat
 * the same branches, differing only in the constant passed to getDefinition and in getName alone
 * wrapping RuntimeExceptions. The static helpers either pick a ScriptFrame from a ScriptState and
 * hand it to another handler or map a type descriptor string to a Class.
 */
package unnamed;

public class TextLabelResolver implements LabelSource {

    static RankedEntry paletteCache;

    @Override
    public String getText(LabelType type, int[] args, long value) {
        // Enum types need args[0] as the entry id, so an empty args array throws
        // ArrayIndexOutOfBoundsException. The long value is cast to int, keeping its low 32 bits,
        // so 4294967297L reads index 1.
        if (type == LabelType.ENUM_ENTRY) {
            return ScriptValue.cacheRef.loadEntry(args[0], 1630744336).getStringAt((int) value, (short) 140);
        } else if (type != LabelType.DEFINITION && LabelType.DEFINITION_REF != type) {
            if (LabelType.ENUM_KEY != type && LabelType.ENUM_STRING != type && type != LabelType.ENUM_INT) {
                return null;
            } else {
                return ScriptValue.cacheRef.loadEntry(args[0], 1630744336).getStringAt((int) value, (short) 140);
            }
        } else {
            return ItemRegistry.loader.getDefinition((int) value, 1663120577).name;
        }
    }

    @Override
    public String getTitle(LabelType type, int[] args, long value) {
        if (type == LabelType.ENUM_ENTRY) {
            return ScriptValue.cacheRef.loadEntry(args[0], 1630744336).getStringAt((int) value, (short) 140);
        } else if (type != LabelType.DEFINITION && LabelType.DEFINITION_REF != type) {
            if (LabelType.ENUM_KEY != type && LabelType.ENUM_STRING != type && type != LabelType.ENUM_INT) {
                return null;
            } else {
                return ScriptValue.cacheRef.loadEntry(args[0], 1630744336).getStringAt((int) value, (short) 140);
            }
        } else {
            return ItemRegistry.loader.getDefinition((int) value, 1541321688).name;
        }
    }

    @Override
    public String getName(LabelType type, int[] args, long value) {
        try {
            if (type == LabelType.ENUM_ENTRY) {
                return ScriptValue.cacheRef.loadEntry(args[0], 1630744336).getStringAt((int) value, (short) 140);
            } else if (type != LabelType.DEFINITION && LabelType.DEFINITION_REF != type) {
                if (LabelType.ENUM_KEY != type && LabelType.ENUM_STRING != type && type != LabelType.ENUM_INT) {
                    return null;
                } else {
                    return ScriptValue.cacheRef.loadEntry(args[0], 1630744336).getStringAt((int) value, (short) 140);
                }
            } else {
                return ItemRegistry.loader.getDefinition((int) value, 1254383385).name;
            }
        } catch (RuntimeException ex) {
            throw ErrorReporter.wrapException(ex, "ke.o(" + ')');
        }
    }

    @Override
    public String getLabel(LabelType type, int[] args, long value) {
        if (type == LabelType.ENUM_ENTRY) {
            return ScriptValue.cacheRef.loadEntry(args[0], 1630744336).getStringAt((int) value, (short) 140);
        } else if (type != LabelType.DEFINITION && LabelType.DEFINITION_REF != type) {
            if (LabelType.ENUM_KEY != type && LabelType.ENUM_STRING != type && type != LabelType.ENUM_INT) {
                return null;
            } else {
                return ScriptValue.cacheRef.loadEntry(args[0], 1630744336).getStringAt((int) value, (short) 140);
            }
        } else {
            return ItemRegistry.loader.getDefinition((int) value, 1081623330).name;
        }
    }

    static final void processFrameInput( ScriptState frame, int guard) {
        try {
            ScriptFrame target;
            if (frame.secondary) {
                // With the secondary flag set and guard at or below -127553887, the method returns
                // without calling the handler; the primary path has no such test.
                if (guard <= -127553887) {
                    return;
                }
                target = frame.secondaryFrame;
            } else {
                target = frame.primaryFrame;
            }
            FrameHandlerD.handleTargetOp(target.widget, target.widgetList, frame, 361179189);

        } catch (RuntimeException ex) {
            throw ErrorReporter.wrapException(ex, "ke.gq(" + ')');
        }
    }

    /**
     * Maps the single-letter descriptors B, I, S, J, Z, F, D and C and the word void to primitive
     * Class objects, and hands any other string to Class.forName. D and C need guard 3, otherwise
     * IllegalStateException. ClassNotFoundException is checked rather than a RuntimeException, so
     * it passes out unwrapped, while a null descriptor's NullPointerException is wrapped.
     */
    static Class classForDescriptor(String descriptor, byte guard) throws ClassNotFoundException {
        try {
            if (descriptor.equals("B")) {
                return Byte.TYPE;
            } else if (descriptor.equals("I")) {
                return Integer.TYPE;
            } else if (descriptor.equals("S")) {
                return Short.TYPE;
            } else if (descriptor.equals("J")) {
                return Long.TYPE;
            } else if (descriptor.equals("Z")) {
                return Boolean.TYPE;
            } else if (descriptor.equals("F")) {
                return Float.TYPE;
            } else if (descriptor.equals("D")) {
                if (guard != 3) {
                    throw new IllegalStateException();
                } else {
                    return Double.TYPE;
                }
            } else if (descriptor.equals("C")) {
                if (guard != 3) {
                    throw new IllegalStateException();
                } else {
                    return Character.TYPE;
                }
            } else {
                // Only the full word void maps to Void.TYPE; a V descriptor goes to Class.forName.
                return descriptor.equals("void") ? Void.TYPE : Class.forName(descriptor);
            }
        } catch (RuntimeException ex) {
            throw ErrorReporter.wrapException(ex, "ke.p(" + ')');
        }
    }

    static final void runQueuedAction( ScriptState frame, short guard) {
        try {
            ScriptFrame target = frame.secondary ? frame.secondaryFrame : frame.primaryFrame;
            WorldEffect.handleWidgetOp(target.widget, frame, -1018915498);

        } catch (RuntimeException ex) {
            throw ErrorReporter.wrapException(ex, "ke.jg(" + ')');
        }
    }

    static final void handleFrameUpdate( ScriptState frame, int guard) {
        try {
            ScriptFrame target;
            if (frame.secondary) {
                // Same early return as processFrameInput, here for guard 65280 or below.
                if (guard <= 65280) {
                    return;
                }
                target = frame.secondaryFrame;
            } else {
                target = frame.primaryFrame;
            }
            ComponentGetOps.execute(target.widget, target.widgetList, frame, 1871450612);

        } catch (RuntimeException ex) {
            throw ErrorReporter.wrapException(ex, "ke.gm(" + ')');
        }
    }

    static final void tickFrame( ScriptState frame, byte guard) {
        try {
            ScriptFrame target = frame.secondary ? frame.secondaryFrame : frame.primaryFrame;
            FrameHandlerC.processTargetOp(target.widget, target.widgetList, frame, -1854161545);

        } catch (RuntimeException ex) {
            throw ErrorReporter.wrapException(ex, "ke.dc(" + ')');
        }
    }

    // The string-to-int resolution of script op 153 (ArchiveLoader2.pushStringValue): nothing in
    // the tree tells what the string names.
    int resolve(String text, int guard) {
        throw new UnsupportedOperationException("script op 153's string resolution is not in this part of the program");
    }
}
