// Stand-in for Epic Fight's CapabilityItem: what Epic Fight knows about an item (its weapon category
// and the style it is held in).
package yesman.epicfight.world.capabilities.item;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class CapabilityItem {
    protected final WeaponCategory weaponCategory;
    protected final Function<LivingEntityPatch<?>, Style> styleProvider;

    protected CapabilityItem(Builder<?> builder) {
        this.weaponCategory = builder.category;
        this.styleProvider = builder.styleProvider;
    }

    public static Builder<?> builder() {
        return new Builder<>();
    }

    /** Adds the style the entity would hold the item in to the tooltip. */
    public void modifyItemTooltip(ItemStack itemstack, List<Component> tooltip, LivingEntityPatch<?> entitypatch) {
        Style style = this.getStyle(entitypatch);
        // Epic Fight's own method adds attribute and skill lines to the tooltip; this stub only
        // adds one line naming the style, such as "Style: ONE_HAND" under the default provider.
        tooltip.add(Component.literal("Style: " + style));
    }

    public Style getStyle(LivingEntityPatch<?> entitypatch) {
        return styleProvider.apply(entitypatch);
    }

    public WeaponCategory getWeaponCategory() {
        return weaponCategory;
    }

    public static class Builder<B extends Builder<?>> {
        private WeaponCategory category = WeaponCategories.NOT_WEAPON;
        private Function<LivingEntityPatch<?>, Style> styleProvider = entitypatch -> Styles.ONE_HAND;

        protected Builder() {
        }

        @SuppressWarnings("unchecked")
        public B category(WeaponCategory category) {
            this.category = category;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B styleProvider(Function<LivingEntityPatch<?>, Style> styleProvider) {
            this.styleProvider = styleProvider;
            return (B) this;
        }

        public CapabilityItem build() {
            return new CapabilityItem(this);
        }
    }

    public enum Styles implements Style {
        ONE_HAND, TWO_HAND, MOUNT, COMMON;

        private final int id;

        Styles() {
            this.id = Style.ENUM_MANAGER.assign(this);
        }

        @Override
        public int universalOrdinal() {
            return id;
        }
    }

    public enum WeaponCategories implements WeaponCategory {
        NOT_WEAPON, AXE, FIST, GREATSWORD, HOE, PICKAXE, SHOVEL, SWORD, UCHIGATANA, SPEAR, TACHI, TRIDENT,
        LONGSWORD, DAGGER, SHIELD, RANGED;

        private final int id;

        WeaponCategories() {
            this.id = WeaponCategory.ENUM_MANAGER.assign(this);
        }

        @Override
        public int universalOrdinal() {
            return id;
        }
    }
}
