/*
 * Registers extra names for animations that already exist in AnimationManager. Pairs are queued
 * with putVirtualRequests, and on FMLLoadCompleteEvent each pair goes through
 * virtualizationAnimationHelper and the queue is cleared; manualVirtualizationProtocol sends one
 * pair through the same path at once. virtualizationAnimationHelper looks up the real accessor,
 * wraps it in a VirtualEntry and then drains VIRTUAL_ENTRIES, so each entry is registered before
 * the call returns. registerVirtual writes a new accessor into the manager's name, id and
 * animation maps, and that accessor builds its animation with the source's factory.
 */
package lannerix.sl.epicfight.util.helper.animation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;

import org.jetbrains.annotations.NotNull;

import lannerix.sl.epicfight.SLMEpicFight;
import lannerix.sl.epicfight.mixins.AnimationAccessorImplInvoker;
import lannerix.sl.epicfight.mixins.AnimationManagerAccessor;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class VirtualAnimationRegistry {

    /**
     * Keyed by virtual name, with the real name as the value; putting the same virtual name twice
     * keeps only the last real name, and HashMap iteration order decides the order in which ids
     * are handed out.
     */
    private static final Map<ResourceLocation, ResourceLocation> VIRTUAL_REQUEST = new HashMap<>();

    /**
     * Each of the five getParsed helpers puts the name under a fixed biped folder, for example
     * ("mymod", "slash") gives mymod:biped/combat/slash; fromNamespaceAndPath throws on characters
     * a ResourceLocation does not allow.
     */
    public static ResourceLocation getParsedCombat(String id, String name) {return ResourceLocation.fromNamespaceAndPath(id, "biped/combat/" + name);}

    public static ResourceLocation getParsedEmote(String id, String name) {return ResourceLocation.fromNamespaceAndPath(id, "biped/emote/" + name);}

    public static ResourceLocation getParsedInteract(String id, String name) {return ResourceLocation.fromNamespaceAndPath(id, "biped/interact/" + name);}

    public static ResourceLocation getParsedLiving(String id, String name) {return ResourceLocation.fromNamespaceAndPath(id, "biped/living/" + name);}

    public static ResourceLocation getParsedSkill(String id, String name) {return ResourceLocation.fromNamespaceAndPath(id, "biped/skill/" + name);}




    public static void putVirtualRequests(ResourceLocation virtualName, ResourceLocation physicalName) {VIRTUAL_REQUEST.put(virtualName, physicalName);}

    @SubscribeEvent
    public static void initializeVirtualizationProtocol(FMLLoadCompleteEvent event) {

        // With nothing queued, the handler logs a warning and returns without enqueueing any work.
        if (VIRTUAL_REQUEST.isEmpty()) {
            SLMEpicFight.LOGGER.warn("[Virtualization Protocol] There are no virtualization requests, cycle ending...");
            return;
        }

        // The loop runs as work queued on the event rather than in the handler body, so the map is
        // read and the manager written at that point.
        event.enqueueWork(() -> {
            for (var requestData : VIRTUAL_REQUEST.entrySet()) {

                ResourceLocation virtualId = requestData.getKey();
                ResourceLocation realId = requestData.getValue();

                // The arguments are given as (real, virtual), the reverse of the map's key/value
                // order.
                virtualizationAnimationHelper(realId, virtualId);

            }

            // The size is logged before the clear; after clearing, a later load-complete event
            // finds the map empty and takes the early-return branch.
            SLMEpicFight.LOGGER.warn("[Virtualization Protocol] Life cicle complete, clearing memory... Size has waiting to be cleaned: {}", VIRTUAL_REQUEST.size());
            VIRTUAL_REQUEST.clear();
        });

    }

    /**
     * Skips the queue entirely, so realId must already be registered in AnimationManager when this
     * is called, otherwise only a warning is logged.
     */
    public static void manualVirtualizationProtocol(ResourceLocation realId, ResourceLocation virtualId) {

        SLMEpicFight.LOGGER.warn("[Virtualization Protocol] Manual registration initializing for Real Path: {} to Virtual Path: {}", realId, virtualId);
        virtualizationAnimationHelper(realId, virtualId);

    }

    @SuppressWarnings("unchecked")
    private static void virtualizationAnimationHelper(ResourceLocation realId, ResourceLocation virtualId) {

        if (realId == null) {
            SLMEpicFight.LOGGER.warn("[Virtualization Protocol] The assigned Real Animation for the virtual animation: {} CANNOT be null", virtualId);
            return;
        }

        // A null result means no animation is registered under realId; the virtual name is then
        // left unregistered.
        AnimationManager.AnimationAccessor<StaticAnimation> animationKey = AnimationManager.byKey(realId);

        if (animationKey == null) {
            SLMEpicFight.LOGGER.warn("[Virtualization Protocol] The assigned Animation Key for the virtual animation: {} does NOT exist in the manager", virtualId);
            return;
        }

        AnimationManager.AnimationAccessor<? extends AttackAnimation> attackAnimationKey = AnimationHelper.getAttackAnimationAccessor(animationKey);
        requestVirtualization(virtualId, attackAnimationKey);

        // Processing straight after adding means the list holds only what this call and any
        // entries left from an earlier call put there.
        processVirtualAnimations();
    }




    /**
     * Pending registrations; emptied after every pass of processVirtualAnimations.
     */
    private static final List<VirtualEntry<?>> VIRTUAL_ENTRIES = new ArrayList<>();

    /**
     * The type parameter keeps the source accessor's animation type, so registerVirtual can build
     * a virtual accessor of the same T.
     */
    private record VirtualEntry<T extends StaticAnimation>(ResourceLocation virtualRL, AnimationManager.AnimationAccessor<T> sourceAccessor) {}

    private static <T extends StaticAnimation> void requestVirtualization(ResourceLocation virtualRL, AnimationManager.AnimationAccessor<T> sourceAccessor) {
        VIRTUAL_ENTRIES.add(new VirtualEntry<>(virtualRL, sourceAccessor));
    }

    private static void processVirtualAnimations() {
        // The cast succeeds only if the manager instance implements AnimationManagerAccessor;
        // otherwise it throws ClassCastException and no entry is registered.
        AnimationManagerAccessor manager = (AnimationManagerAccessor) AnimationManager.getInstance();

        for (VirtualEntry<?> entry : VIRTUAL_ENTRIES)
            registerVirtual(manager, entry.virtualRL(), entry.sourceAccessor());

        // Clearing after the loop stops the same entries from being registered again, with fresh
        // ids, on the next call.
        VIRTUAL_ENTRIES.clear();
    }

    private static <T extends StaticAnimation> void registerVirtual(
            AnimationManagerAccessor manager,
            ResourceLocation virtualRL,
            AnimationManager.AnimationAccessor<T> sourceAccessor) {

        // Assumes the existing ids run from 1 to size with no gaps. With 120 animations the new id
        // is 121, and because the put below grows the map, the next one is 122.
        int virtualId = manager.getAnimations().size() + 1;
        // This cast is needed to read the source's load factory through getOnLoad.
        AnimationAccessorImplInvoker sourceInvokerAccessor = (AnimationAccessorImplInvoker) sourceAccessor;

        AnimationManager.AnimationAccessor<T> virtualAccessor = createVirtualAccessor(virtualRL, virtualId, sourceInvokerAccessor, sourceAccessor);

        // All three maps are filled so that lookups by name and by id both find the new accessor;
        // Map.put replaces any entry that already holds virtualRL or virtualId.
        manager.getAnimationByName().put(virtualRL, virtualAccessor);
        manager.getAnimationById().put(virtualId, virtualAccessor);
        manager.getAnimations().put(virtualAccessor, virtualAccessor.get());

        SLMEpicFight.LOGGER.info("[Virtualization Protocol] Virtual animation successfully created! {} mapped to {}", virtualRL, sourceAccessor.registryName());
    }

    private static <T extends StaticAnimation> @NotNull AnimationManager.AnimationAccessor<T> createVirtualAccessor(ResourceLocation virtualRL, int virtualId, AnimationAccessorImplInvoker sourceInvokerAccessor, AnimationManager.AnimationAccessor<T> sourceAccessor) {
        // The source's factory is captured once and reused each time the virtual accessor builds
        // its animation.
        Function<AnimationManager.AnimationAccessor<T>, T> originalFactory = sourceInvokerAccessor.getOnLoad();

        // The built animation gets the source's resource location while the accessor keeps the
        // virtual name and id; for example, virtual mymod:biped/skill/x backed by
        // epicfight:biped/combat/y yields an animation located at epicfight:biped/combat/y.
        return AnimationAccessorImplInvoker.invokeCreate(virtualRL, virtualId, true, animationAccessor -> {
            T freshAnimation = originalFactory.apply(animationAccessor);
            ResourceLocation resourceKey = sourceAccessor.registryName();
            freshAnimation.setResourceLocation(resourceKey.getNamespace(), resourceKey.getPath());
            return freshAnimation;
        });
    }


}
