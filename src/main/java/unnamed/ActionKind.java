/*
 * Defines a fixed set of action kinds, each holding an order value, an index and a label, and
 * exposes the index through the IdProvider methods while each text accessor returns the label. The
 * constants are built once at class load: NONE first, then the six numbered kinds, then COMPOSITE,
 * whose parts array lists NONE and four of the others. Two static helpers sit alongside. One
 * checks whether an animated object's scene icon is ready; the other inserts or updates a
 * LocChange in LocChange.streamQueue keyed by four coordinates.
 */
package unnamed;

public class ActionKind implements IdProvider {
    public static final ActionKind NONE = new ActionKind(0, 0, "", "");

    public static final ActionKind THIRD;
    static final ActionKind SECOND;
    public static final ActionKind COMPOSITE;
    static final ActionKind FIRST;
    static final ActionKind FOURTH;
    public static final ActionKind FIFTH;
    public static final ActionKind SIXTH;

    static {
        // The index arguments run 1 to 6 from FIRST to SIXTH, beside 0 for NONE and -1 for
        // COMPOSITE. The order arguments are shuffled (3, 2, 5, 6, 1, 4), so order and index put
        // the kinds in different sequences.
        FIRST = new ActionKind(3, 1, "", "");
        SECOND = new ActionKind(2, 2, "", "");
        THIRD = new ActionKind(5, 3, "", "");
        FOURTH = new ActionKind(6, 4, "", "");
        FIFTH = new ActionKind(1, 5, "", "");
        SIXTH = new ActionKind(4, 6, "", "");
        // This must stay after the lines that assign FIRST, SECOND, THIRD and FOURTH, because the
        // parts array reads those fields and Java rejects reading a blank static final before it
        // is assigned.
        COMPOSITE = new ActionKind(7, -1, "", "", true, new ActionKind[] {NONE, FIRST, SECOND, FOURTH, THIRD});
    }

    /**
     * The index is stored scaled by a constant, and getId and getPosition multiply by a second
     * constant when reading it, so read it through them rather than through the raw field.
     */
    final int index;

    final String label;

    final int order;

    public String getLabel() {
        return this.label;
    }

    ActionKind(int order, int index, String name, String label, boolean composite, ActionKind[] parts) {
        try {
            this.order = order * -1875528139;
            this.index = index * -1085425935;
            this.label = label;
        } catch (RuntimeException e) {
            throw TracedException.wrapException(e, new StringBuilder().append("ze.<init>(").append(')').toString());
        }
    }

    /**
     * Ignores its argument and returns the same value as getId() and getPosition().
     */
    @Override
    public int getId(int unused) {
        try {
            return this.index * 2099804689;
        } catch (RuntimeException e) {
            throw TracedException.wrapException(e, new StringBuilder().append("ze.a(").append(')').toString());
        }
    }


    /**
     * Looks up the object's definition and returns true when it has no scene icon (-1), or when
     * the icon's entry in Camera.secondaryBuffer has index -1. Otherwise the answer comes from
     * that entry's isAvailable.
     */
    static boolean isLoaded(AnimatedObject object, int guard) {
        try {
            Batch definition = client.world.definitions(-1885501208).get(object.getId((byte) -47), -1069770506);
            if (definition.sceneIconId * 1413336783 == -1) {
                if (guard == -1076708262) {
                    throw new IllegalStateException();
                } else {
                    return true;
                }
            } else {
                CacheEntry3 item = Camera.secondaryBuffer.get(definition.sceneIconId * 1413336783);
                if (item.index * -702932129 == -1) {
                    if (guard == -1076708262) {
                        throw new IllegalStateException();
                    } else {
                        return true;
                    }
                } else {
                    return item.isAvailable(-1694143961);
                }
            }
        } catch (RuntimeException e) {
            throw TracedException.wrapException(e, new StringBuilder().append("ze.h(").append(')').toString());
        }
    }

    @Override
    public String toString() {
        try {
            return this.label;
        } catch (RuntimeException e) {
            throw TracedException.wrapException(e, new StringBuilder().append("ze.toString(").append(')').toString());
        }
    }

    public String getText() {
        return this.label;
    }

    /**
     * Upserts the LocChange whose level, x, y and layer match object, tag, group and key. The
     * first match found in streamQueue is reused; otherwise a new entry holding those four values
     * is appended.
     */
    static void addOrUpdateEntry(int object, int tag, int group, int key, int field, int index, ArgChecker checker, byte guard) {
        try {
            LocChange entry = null;

            for (LocChange candidate = (LocChange)LocChange.streamQueue.first(-2562184); candidate != null; candidate = (LocChange)LocChange.streamQueue.next(26806106)) {
                if (guard <= 12) {
                    throw new IllegalStateException();
                }
                if (candidate.level * 444787637 == object) {
                    if (guard <= 12) {
                        return;
                    }
                    if (candidate.x * 298144965 == tag) {
                        if (guard <= 12) {
                            return;
                        }
                        if (candidate.y * 1089765753 == group && candidate.layer * -513939635 == key) {
                            if (guard <= 12) {
                                return;
                            }
                            entry = candidate;
                            break;
                        }
                    }
                }
            }

            if (entry == null) {
                if (guard <= 12) {
                    return;
                }
                entry = new LocChange();
                entry.level = object * -2038764899;
                entry.layer = key * -1374049915;
                entry.x = -1112602099 * tag;
                entry.y = group * -449111863;
                LocChange.streamQueue.add(entry, 725308482);
            }

            // Runs for both reused and new entries. A repeat call for the same four keys therefore
            // overwrites the previous target, path and flags instead of queuing a duplicate;
            // active is set and touched cleared each time.
            entry.targetX = field * -1571033305;
            entry.targetY = index * 11205883;
            entry.path = checker;
            entry.active = true;
            entry.touched = false;
        } catch (RuntimeException e) {
            throw TracedException.wrapException(e, new StringBuilder().append("ze.a(").append(')').toString());
        }
    }

    @Override
    public int getId() {
        return this.index * 2099804689;
    }

    @Override
    public int getPosition() {
        return this.index * 2099804689;
    }

    /**
     * Used by every constant except COMPOSITE; any RuntimeException while storing the fields is
     * rethrown wrapped by TracedException with the tag ze.<init>().
     */
    ActionKind(int order, int index, String name, String label) {
        try {
            this.order = order * -1875528139;
            this.index = index * -1085425935;
            this.label = label;
        } catch (RuntimeException e) {
            throw TracedException.wrapException(e, new StringBuilder().append("ze.<init>(").append(')').toString());
        }
    }

    public String getValue() {
        return this.label;
    }
}
