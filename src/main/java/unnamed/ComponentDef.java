/*
 * Gives a numeric id and a name for an entry, taken either from its own cached fields or from a
 * shared SettingsHolder. The shared holder is Pathing.entries[entryIndex * -237340151], and it is
 * used whenever cachedIndex decodes to 0. The numeric getters and the name getters follow the same
 * switch, so a nonzero cachedIndex makes both cachedIndex and cachedName override the shared
 * entry.
 */
package unnamed;

public class ComponentDef extends ComponentBase {
    /**
     * Decoded with 1928358025; a decoded 0 means there are no cached values, and lookups go to the
     * shared entry.
     */
    int cachedIndex;
    public String title;
    public String label;
    public int version;
    String cachedName;
    public int weight;
    /** The value a slot update sets for this entry, -1 for an empty slot: written as value * -349989631. */
    int value;
    /** The index of this entry's shared location entry in Pathing.entries, read as entryIndex * -237340151. */
    int entryIndex;

    SettingsHolder getSpriteC() {
        return Pathing.entries[entryIndex * -237340151];
    }

    SettingsHolder getSpriteA() {
        return Pathing.entries[entryIndex * -237340151];
    }

    public int getCachedNumber(int param) {
        try {
            // If cachedIndex decodes to 7, the result is 7. If it decodes to 0, the result is the
            // shared entry's numericValue * -152502101.
            if (1928358025 * this.cachedIndex != 0) {
                return this.cachedIndex * 1928358025;
            }
            return this.getSpriteForFlag((byte) 92).numericValue * -152502101;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahw.y(" + ')');
        }
    }

    SettingsHolder getSpriteD() {
        return Pathing.entries[entryIndex * -237340151];
    }

    SettingsHolder getSpriteForFlag(byte param) {
        try {
            // An index outside the array throws ArrayIndexOutOfBoundsException, which the catch
            // wraps with a fixed tag before rethrowing.
            return Pathing.entries[entryIndex * -237340151];
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahw.q(" + ')');
        }
    }

    public String getDisplayName(short param) {
        try {
            // The name follows the same switch as the number: cachedName is returned whenever
            // cachedIndex decodes nonzero, even if cachedName is null.
            if (0 != this.cachedIndex * 1928358025) {
                return this.cachedName;
            }
            return this.getSpriteForFlag((byte) 27).stringValue;
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahw.u(" + ')');
        }
    }

    public String getDisplayNameAlt() {
        if (0 != this.cachedIndex * 1928358025) {
            return this.cachedName;
        }
        return this.getSpriteForFlag((byte) 45).stringValue;
    }

    ComponentDef() {
        this.version = 1569863353;
    }

    public int getNumericId() {
        if (1928358025 * this.cachedIndex != 0) {
            return this.cachedIndex * 1928358025;
        }
        return this.getSpriteForFlag((byte) 83).numericValue * -152502101;
    }

    public int getNumericIdAlt() {
        if (1928358025 * this.cachedIndex != 0) {
            return this.cachedIndex * 1928358025;
        }
        return this.getSpriteForFlag((byte) 81).numericValue * -152502101;
    }

    public String getNameFromCache() {
        if (0 != this.cachedIndex * 1928358025) {
            return this.cachedName;
        }
        return this.getSpriteForFlag((byte) 95).stringValue;
    }

    public String getNameAlt() {
        if (0 != this.cachedIndex * 1928358025) {
            return this.cachedName;
        }
        return this.getSpriteForFlag((byte) 29).stringValue;
    }

    SettingsHolder getSpriteB() {
        return Pathing.entries[entryIndex * -237340151];
    }
}
