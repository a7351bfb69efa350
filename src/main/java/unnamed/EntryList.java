/*
 * Keeps a named list of RankedEntry nodes and a running count of them. Each insert method unlinks
 * the entry, walks from the first node and links it before the first node whose rank
 * isPairCompatible accepts against the new one, or appends it if no node does. detachEntry removes
 * an entry and, when the count shows the list is empty, unlinks the list itself, lowers
 * ChatFlag.activeCount and files the list in ChatFlag.table. Otherwise detachEntry compares the
 * head rank before and after the removal. The head rank is -1 for an empty list.
 */
package unnamed;

public class EntryList extends AbstractResource {
    /**
     * peekHeadRank treats this list as empty when the sentinel's next node is the sentinel itself.
     */
    final ChatDelete entries;
    final String name;
    /**
     * Each add raises this by 1140538139 and each detach lowers it by the same amount; detachEntry
     * tests it times 1394910995 against zero to spot the last removal.
     */
    int counter;

    /**
     * Returns -1 for an empty list whatever check is; on a non-empty list it throws unless check
     * is 1022686536, then returns the first node's rank times 522913343.
     */
    int peekHeadRankChecked(int check) {
        try {
            if (entries.sentinel != ((Node) entries.sentinel).next) {
                if (check != 1022686536) {
                    throw new IllegalStateException();
                } else {
                    return ((RankedEntry) ((Node) entries.sentinel).next).rank * 522913343;
                }
            } else {
                return -1;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alp.o(" + ')');
        }
    }

    boolean insertEntry(RankedEntry entry, int check) {
        try {
            boolean isNew = true;
            // Unlinking first means an entry already in a list is moved rather than linked into
            // two places.
            entry.unlink((byte) -114);
            RankedEntry other = (RankedEntry) entries.iterateFirst(-11701471);

            while (null != other) {
                // The guard runs only inside the loop, so on an empty list a wrong check does not
                // throw.
                if (check != -417977925) {
                    throw new IllegalStateException();
                }

                // The walk stops at the first node for which isPairCompatible accepts the pair of
                // ranks, and the entry goes just before that node.
                if (SceneObjectDraw.isPairCompatible(entry.rank * 522913343, 522913343 * other.rank, (byte) -31)) {
                    EntryLinker.linkBefore(entry, other, 1743726437);
                    counter += 1140538139;
                    boolean result;
                    // isNew is cleared after the first node, so linking before the first node
                    // returns false and linking before any later node returns true.
                    if (!isNew) {
                        if (check != -417977925) {
                            throw new IllegalStateException();
                        }

                        result = true;
                    } else {
                        result = false;
                    }

                    return result;
                }

                other = (RankedEntry) entries.iterateNext(918214544);
                isNew = false;
            }

            // No node accepted the entry, so it is appended; the result is true only when the loop
            // never ran, that is, when the list was empty.
            entries.add(entry, 1949116929);
            counter += 1140538139;
            return isNew;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alp.a(" + ')');
        }
    }

    EntryList(String name) {
        try {
            this.name = name;
            entries = new ChatDelete();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alp.<init>(" + ')');
        }
    }

    boolean detachEntry(RankedEntry entry, int check) {
        try {
            // The head rank is read before unlinking so the result can show whether this removal
            // changed it.
            int before = peekHeadRankChecked(1022686536);
            entry.unlink((byte) -100);
            counter -= 1140538139;
            if (0 == 1394910995 * counter) {
                if (check == 1351045103) {
                    throw new IllegalStateException();
                } else {
                    // the list is empty now: drop it and hand it to the shared table
                    unlinkFromQueue(1966068928);
                    unlink((byte) -88);
                    ChatFlag.activeCount -= 1967144599;
                    // The value is the removed entry's timestamp in the form
                    // RankedEntry.getTimestamp returns, keyed by this now-empty list.
                    ChatFlag.table.put(this, 647379818461129833L * entry.timestamp);
                    return false;
                }
            } else {
                // True when the head rank differs from before, as when the removed entry was the
                // head and its successor has another rank.
                return before != peekHeadRankChecked(1022686536);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alp.t(" + ')');
        }
    }

    /**
     * The head entry's rank, or -1, under the name the slot table compares lists by.
     */
    int getKey(int check) {
        return peekHeadRankChecked(check);
    }

    /**
     * Same result as peekHeadRankChecked, without the check argument or exception wrapping.
     */
    int peekHeadRank() {
        return entries.sentinel != ((Node) entries.sentinel).next ? ((RankedEntry) ((Node) entries.sentinel).next).rank * 522913343 : -1;
    }

    /**
     * Same walk and return values as insertEntry, minus the check guard; where the entry lands
     * comes from isPairCompatible, not from this method's name.
     */
    boolean addEntryAtHead(RankedEntry entry) {
        boolean empty = true;
        entry.unlink((byte) -118);
        RankedEntry other = (RankedEntry) entries.iterateFirst(-1497774191);

        while (null != other) {
            if (SceneObjectDraw.isPairCompatible(entry.rank * 522913343, 522913343 * other.rank, (byte) -29)) {
                EntryLinker.linkBefore(entry, other, 1743726437);
                counter += 1140538139;
                return !empty;
            }

            other = (RankedEntry) entries.iterateNext(1150895407);
            empty = false;
        }

        entries.add(entry, 1928560380);
        counter += 1140538139;
        return empty;
    }

    /**
     * Same placement and return value as addEntryAtHead.
     */
    boolean addEntryAtTail(RankedEntry entry) {
        boolean empty = true;
        entry.unlink((byte) -113);
        RankedEntry other = (RankedEntry) entries.iterateFirst(-1114520587);

        while (null != other) {
            if (SceneObjectDraw.isPairCompatible(entry.rank * 522913343, 522913343 * other.rank, (byte) -48)) {
                EntryLinker.linkBefore(entry, other, 1743726437);
                counter += 1140538139;
                return !empty;
            }

            other = (RankedEntry) entries.iterateNext(1481482483);
            empty = false;
        }

        entries.add(entry, 1593213201);
        counter += 1140538139;
        return empty;
    }

    /**
     * Same placement and return value as addEntryAtHead.
     */
    boolean insertEntryAfter(RankedEntry entry) {
        boolean empty = true;
        entry.unlink((byte) -120);
        RankedEntry other = (RankedEntry) entries.iterateFirst(-855757674);

        while (null != other) {
            if (SceneObjectDraw.isPairCompatible(entry.rank * 522913343, 522913343 * other.rank, (byte) 61)) {
                EntryLinker.linkBefore(entry, other, 1743726437);
                counter += 1140538139;
                return !empty;
            }

            other = (RankedEntry) entries.iterateNext(1263592062);
            empty = false;
        }

        entries.add(entry, 1784780694);
        counter += 1140538139;
        return empty;
    }

    /**
     * Same placement and return value as addEntryAtHead.
     */
    boolean addEntryOrdered(RankedEntry entry) {
        boolean empty = true;
        entry.unlink((byte) -13);
        RankedEntry other = (RankedEntry) entries.iterateFirst(-1985701538);

        while (null != other) {
            if (SceneObjectDraw.isPairCompatible(entry.rank * 522913343, 522913343 * other.rank, (byte) 89)) {
                EntryLinker.linkBefore(entry, other, 1743726437);
                counter += 1140538139;
                return !empty;
            }

            other = (RankedEntry) entries.iterateNext(1480392788);
            empty = false;
        }

        entries.add(entry, 1928763948);
        counter += 1140538139;
        return empty;
    }

    /**
     * Same placement and return value as addEntryAtHead.
     */
    boolean insertEntryBefore(RankedEntry entry) {
        boolean empty = true;
        entry.unlink((byte) -30);
        RankedEntry other = (RankedEntry) entries.iterateFirst(-343482386);

        while (null != other) {
            if (SceneObjectDraw.isPairCompatible(entry.rank * 522913343, 522913343 * other.rank, (byte) -48)) {
                EntryLinker.linkBefore(entry, other, 1743726437);
                counter += 1140538139;
                return !empty;
            }

            other = (RankedEntry) entries.iterateNext(2071906010);
            empty = false;
        }

        entries.add(entry, 2069689021);
        counter += 1140538139;
        return empty;
    }
}
