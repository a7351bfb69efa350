/*
 * Tracks one selectable item for a device and mirrors it onto the device only while tracking is
 * active. Selection calls store the item and, if active, copy its two ids and the item itself to
 * the device; activation calls do the same copy unconditionally and set active; clear calls zero
 * the ids, null the device's active selection and empty both slots. Many overrides share identical
 * bodies, so a change to one behaviour has to be repeated in each copy of it.
 */
package unnamed;

public final class SelectionTracker extends CameraShift {
    /**
     * The wrapped device; methods that take a parameter named target reach this field through
     * this.target.
     */
    final Device target;
    /**
     * Survives clear calls, so a later activation can restore it without selecting again.
     */
    SelectableItem selected;
    /**
     * While false, selection changes are stored here but not pushed to the device.
     */
    boolean active;

    @Override
    public void clearSelection() {
        // Ids go to zero and both slots, 1 then 0, get a null value, leaving slot 0 as the last
        // one selected.
        target.setPrimaryId(0L);
        target.setSecondaryId(0L);
        active = false;
        target.activeSelection = null;
        target.selectSlot(1);
        target.setSlotValue(null);
        target.selectSlot(0);
        target.setSlotValue(null);
    }

    @Override
    AbstractRenderer newSelectable(BaseDevice device, ClientUtil container) {
        // Each factory wraps the device as a SelectableItem owned by this tracker, the type the
        // selection calls cast their argument to.
        return new SelectableItem((Device) device, this, container);
    }

    @Override
    public boolean trySelect(AbstractRenderer target) {
        // Reselecting the current item returns true at once, before its validity is checked.
        if (selected == target) {
            return true;
        }

        if (!target.isValid()) {
            return false;
        }

        // selected is replaced before the index lookup, so it already holds the new item if the
        // exception below is thrown.
        selected = (SelectableItem) target;
        index = indexOf(target, (byte) 1) * -1224932225;
        if (index * 953072511 == -1) {
            throw new IllegalArgumentException();
        }

        // The device copy happens only when active; otherwise an activation call copies it later.
        if (active) {
            this.target.setPrimaryId(selected.primaryId);
            this.target.setSecondaryId(selected.secondaryId);
            this.target.activeSelection = selected;
        }

        return true;
    }

    @Override
    InputAdapter createAdapter(AdapterSource source) {
        return new SelectionAdapter(this, source);
    }

    @Override
    public void activate() {
        if (selected == null) {
            // Activation needs a prior selection; with none it throws before touching the device.
            throw new NoSelectionException();
        }

        target.setPrimaryId(selected.primaryId);
        target.setSecondaryId(selected.secondaryId);
        target.activeSelection = selected;
        active = true;
    }

    @Override
    public void deselect() {
        target.setPrimaryId(0L);
        target.setSecondaryId(0L);
        active = false;
        target.activeSelection = null;
        target.selectSlot(1);
        target.setSlotValue(null);
        target.selectSlot(0);
        target.setSlotValue(null);
    }

    @Override
    public boolean isCurrent() {
        // Identity test: true also when nothing was ever selected, as both sides are then null,
        // and false after a clear while an item is still held.
        return target.activeSelection == selected;
    }

    @Override
    public void enableSelection() {
        if (selected == null) {
            throw new NoSelectionException();
        }

        target.setPrimaryId(selected.primaryId);
        target.setSecondaryId(selected.secondaryId);
        target.activeSelection = selected;
        active = true;
    }

    @Override
    public boolean selectIfValid(AbstractRenderer target) {
        if (selected == target) {
            return true;
        }

        if (!target.isValid()) {
            return false;
        }

        selected = (SelectableItem) target;
        index = indexOf(target, (byte) 1) * -1224932225;
        if (index * 953072511 == -1) {
            throw new IllegalArgumentException();
        }

        if (active) {
            this.target.setPrimaryId(selected.primaryId);
            this.target.setSecondaryId(selected.secondaryId);
            this.target.activeSelection = selected;
        }

        return true;
    }

    @Override
    public void enableTracking() {
        if (selected == null) {
            throw new NoSelectionException();
        }

        target.setPrimaryId(selected.primaryId);
        target.setSecondaryId(selected.secondaryId);
        target.activeSelection = selected;
        active = true;
    }

    @Override
    public boolean isSelectedNow() {
        return target.activeSelection == selected;
    }

    @Override
    public void resetSelection() {
        target.setPrimaryId(0L);
        target.setSecondaryId(0L);
        active = false;
        target.activeSelection = null;
        target.selectSlot(1);
        target.setSlotValue(null);
        target.selectSlot(0);
        target.setSlotValue(null);
    }

    @Override
    public void clearState() {
        target.setPrimaryId(0L);
        target.setSecondaryId(0L);
        active = false;
        target.activeSelection = null;
        target.selectSlot(1);
        target.setSlotValue(null);
        target.selectSlot(0);
        target.setSlotValue(null);
    }

    @Override
    public void clearTarget() {
        target.setPrimaryId(0L);
        target.setSecondaryId(0L);
        active = false;
        target.activeSelection = null;
        target.selectSlot(1);
        target.setSlotValue(null);
        target.selectSlot(0);
        target.setSlotValue(null);
    }

    @Override
    public void clearCurrent() {
        target.setPrimaryId(0L);
        target.setSecondaryId(0L);
        active = false;
        target.activeSelection = null;
        target.selectSlot(1);
        target.setSlotValue(null);
        target.selectSlot(0);
        target.setSlotValue(null);
    }

    @Override
    public boolean isSelectionActive() {
        return target.activeSelection == selected;
    }

    SelectionTracker(Device device, DeviceManager manager) {
        super(device, manager);
        target = device;
        // Tracking starts off, so early selections are not pushed until an activation call.
        active = false;
    }

    @Override
    AbstractRenderer newSelectableAlt(BaseDevice device, ClientUtil container) {
        return new SelectableItem((Device) device, this, container);
    }

    @Override
    AbstractRenderer newSelectableBase(BaseDevice device, ClientUtil container) {
        return new SelectableItem((Device) device, this, container);
    }

    @Override
    public boolean selectIfValidAlt(AbstractRenderer target) {
        if (selected == target) {
            return true;
        }

        if (!target.isValid()) {
            return false;
        }

        selected = (SelectableItem) target;
        index = indexOf(target, (byte) 1) * -1224932225;
        if (index * 953072511 == -1) {
            throw new IllegalArgumentException();
        }

        if (active) {
            this.target.setPrimaryId(selected.primaryId);
            this.target.setSecondaryId(selected.secondaryId);
            this.target.activeSelection = selected;
        }

        return true;
    }

    @Override
    InputAdapter createAdapterAlt(AdapterSource source) {
        return new SelectionAdapter(this, source);
    }

    @Override
    InputAdapter createAdapterBase(AdapterSource source) {
        return new SelectionAdapter(this, source);
    }

    @Override
    public void activateSelection() {
        if (selected == null) {
            throw new NoSelectionException();
        }

        target.setPrimaryId(selected.primaryId);
        target.setSecondaryId(selected.secondaryId);
        target.activeSelection = selected;
        active = true;
    }

    @Override
    InputAdapter createAdapterLast(AdapterSource source) {
        return new SelectionAdapter(this, source);
    }

}
