// Stand-in for Epic Fight's EpicFightCapabilities: finds the Epic Fight patch of an entity and the
// capability of an item.
package yesman.epicfight.world.capabilities;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponTypeReloadListener;

public class EpicFightCapabilities {
    private static final Map<Entity, LivingEntityPatch<?>> ENTITY_PATCHES = new IdentityHashMap<>();
    /** Which weapon type each item is (Epic Fight reads this from data packs). */
    private static final Map<Item, ResourceLocation> ITEM_WEAPON_TYPES = new HashMap<>();
    private static final CapabilityItem EMPTY = CapabilityItem.builder().build();

    /** The entity's patch if it has one of that class, else null. Players get theirs on first lookup. */
    public static <T> T getEntityPatch(Entity entity, Class<T> type) {
        LivingEntityPatch<?> patch = patchOf(entity);
        return type.isInstance(patch) ? type.cast(patch) : null;
    }

    public static <T> Optional<T> getUnparameterizedEntityPatch(Entity entity, Class<T> type) {
        return Optional.ofNullable(getEntityPatch(entity, type));
    }

    public static PlayerPatch<?> getPlayerPatch(Player player) {
        return getEntityPatch(player, PlayerPatch.class);
    }

    public static ServerPlayerPatch getServerPlayerPatch(ServerPlayer player) {
        return getEntityPatch(player, ServerPlayerPatch.class);
    }

    public static LocalPlayerPatch getLocalPlayerPatch(LocalPlayer player) {
        return getEntityPatch(player, LocalPlayerPatch.class);
    }

    /** Empty when the item has no weapon type or its type has no preset. */
    public static Optional<CapabilityItem> getItemCapability(ItemStack stack) {
        if (stack.isEmpty()) {
            return Optional.empty();
        }
        ResourceLocation typeId = ITEM_WEAPON_TYPES.get(stack.getItem());
        if (typeId == null) {
            return Optional.empty();
        }
        Function<Item, ? extends CapabilityItem.Builder<?>> preset = WeaponTypeReloadListener.get(typeId);
        return preset == null ? Optional.empty() : Optional.of(preset.apply(stack.getItem()).build());
    }

    /** The item's capability, or the empty one (category NOT_WEAPON). */
    public static CapabilityItem getItemStackCapability(ItemStack stack) {
        return getItemCapability(stack).orElse(EMPTY);
    }

    /** Stand-in: makes the item a weapon of that type, as an Epic Fight data pack would. */
    public static void register(Item item, ResourceLocation typeId) {
        ITEM_WEAPON_TYPES.put(item, typeId);
    }

    private static synchronized LivingEntityPatch<?> patchOf(Entity entity) {
        if (entity == null) {
            return null;
        }
        LivingEntityPatch<?> patch = ENTITY_PATCHES.get(entity);
        if (patch == null) {
            if (entity instanceof ServerPlayer serverPlayer) {
                patch = new ServerPlayerPatch(serverPlayer);
            } else if (entity instanceof LocalPlayer localPlayer) {
                patch = new LocalPlayerPatch(localPlayer);
            } else if (entity instanceof Player player) {
                patch = new PlayerPatch<>(player);
            } else {
                return null;
            }
            ENTITY_PATCHES.put(entity, patch);
        }
        return patch;
    }
}
