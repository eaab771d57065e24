package lannerix.sl.epicfight.mutator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.loot.LootTable;

import lannerix.sl.epicfight.SLMEpicFight;
import lannerix.sl.library.execution.policy.ExecutionPolicy;
import lannerix.sl.library.execution.policy.ExecutionTasks;

/**
 * Hook opcional para permitir la personalización de las probabilidades de obtención de
 * habilidades tras matar a sus respectivas entidades.
 *
 * <h2>Ejemplo de uso:</h2>
 * <pre>{@code
 *
 *         SkillDropEntityHook.register(rates -> {
 *             rates.forEach((entity, builder) -> {
 *                 LootItemCondition chance;
 *                 switch (entity.getDescriptionId()) {
 *                     case "entity.minecraft.enderman" -> {
 *                         chance = LootItemEntityPropertyCondition.hasProperties(
 *                                 LootContext.EntityTarget.THIS,
 *                                 EntityPredicate.Builder.entity()
 *                                         .flags(
 *                                                 new EntityFlagsPredicate.Builder()
 *                                                         .isBaby(false)
 *                                                         .isOnFire(false)
 *                                         )
 *                         ).build();
 *                     }
 *                     default -> {
 *                         chance = LootItemRandomChanceCondition
 *                                 .randomChance(.115f)
 *                                 .build();
 *                     }
 *                 }
 *
 *                 builder.withPool(LootPool.lootPool()
 *                         .add(
 *                                 LootItem.lootTableItem(ExtraSkillsRegistry.AUTO_ESS.get())
 *                         )
 *                         .when(chance)
 *                 );
 *             });
 *         });
 *
 *
 * }</pre>
 *
 */
public final class SkillDropEntityHook {

    /// Clase prohibida instanciar
    private SkillDropEntityHook() {}

    /**
     * Every consumer receives the same map instance, so changes made by one consumer are visible
     * to those that run after it, in registration order.
     */
    private static final List<Consumer<Map<EntityType<?>, LootTable.Builder>>> REGISTRARS = new ArrayList<>();

    /**
     * Activar modificaciones a las tablas de botín
     * @param fn tipos de entidades y sus tablas de drop a manejar por un consumer
     */
    public static void register(Consumer<Map<EntityType<?>, LootTable.Builder>> fn) {
        // Duplicates are not filtered; registering the same consumer twice runs it twice on each
        // fire.
        REGISTRARS.add(fn);
    }

    /**
     * With no consumers registered, the map is left untouched.
     */
    public static void fire(Map<EntityType<?>, LootTable.Builder> map) {
        // Each consumer runs under its own wrapper, so one failure is logged and the remaining
        // consumers still run. Registering from inside a consumer would throw
        // ConcurrentModificationException on this ArrayList loop.
        for (Consumer<Map<EntityType<?>, LootTable.Builder>> fn : REGISTRARS) {
            ExecutionTasks.runAndGetResult(
                            ExecutionPolicy.RESIST,
                            () -> fn.accept(map)
                    )
                    .ifFailure(e -> SLMEpicFight.LOGGER.error(
                            "[Skill Drop Bridge] Skill Book loot injection failed on Epic Fight! Error: ",
                            e
                    ));
        }
    }
}
