package lannerix.sl.epicfight.capability;

import yesman.epicfight.world.capabilities.item.Style;

/**
 * Placeholder style for a capability that reports none; SLMEpicFight registers it under the mod id.
 */
public enum StyleInvalid implements Style {
    INVALID;

    private final int id;

    StyleInvalid() {
        this.id = Style.ENUM_MANAGER.assign(this);
    }

    @Override
    public int universalOrdinal() {
        return this.id;
    }
}
