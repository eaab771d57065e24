package lannerix.sl.epicfight.mutator;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.DeferredHolder;

import lannerix.sl.epicfight.SLMEpicFight;
import lannerix.sl.library.execution.policy.ExecutionPolicy;
import lannerix.sl.library.execution.policy.ExecutionTasks;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;

/**
 * Hook que permite modificar SkillBuilders de habilidades de Epic Fight
 * antes de que se registren completamente.
 *
 * <p>Se procesa el flujo entregando el objeto {@link SkillBuilder}
 * base para registro; el callback correspondiente lo modifica según corresponda.</p>
 *
 * <h2>Ejemplo: modificar una habilidad específica</h2>
 * <pre>{@code
 * SkillBuilderHook.registerTyped(
 *     skill,
 *     ActionSkill.Builder.class,
 *     builder -> {
 *         builder
 *             .setConsumption(10)
 *             .setCooldown(40);
 *     }
 * );
 * }</pre>
 *
 * <h2>Ejemplo: modificar un builder de tipo específico</h2>
 * <pre>{@code
 * SkillBuilderHook.registerTyped(
 *     skill,
 *     ActionSkill.Builder.class, // puede ser el que sea
 *     builder -> {
 *         builder
 *             .setConsumption(5)
 *             .setCooldown(20)
 *             .setTargetFinder(...); // depende de la habilidad a aplicar
 *     }
 * );
 * }</pre>
 *
 */
public final class SkillBuilderHook {

    /**
     * Callbacks run in insertion order on every fire call. Each one sees every skill key, so any
     * filtering by key happens inside the callback.
     */
    private static final List<BiConsumer<ResourceLocation, SkillBuilder<?>>> REGISTRARS = new ArrayList<>();

    /**
     * Single entry point for every registration path. Adding a callback while fire is iterating
     * would make the ArrayList iterator throw ConcurrentModificationException.
     */
    private static void assigner(BiConsumer<ResourceLocation, SkillBuilder<?>> fn) {
        REGISTRARS.add(fn);
    }


    /**
     * Ejecuta todos los callbacks sobre el SkillBuilder con la política RESIST;
     * los fallos se registran en el log sin interrumpir los demás callbacks.
     *
     * @param key skill resource
     * @param builder object base a modificar
     */
    public static void fire(ResourceLocation key, SkillBuilder<?> builder) {
        // Each callback is wrapped on its own, so a failure is logged with the skill key and the
        // loop moves on to the next callback.
        for (BiConsumer<ResourceLocation, SkillBuilder<?>> fn : REGISTRARS) {
            ExecutionTasks.runAndGetResult(
                            ExecutionPolicy.RESIST,
                            () -> fn.accept(key, builder)
                    )
                    .ifFailure(e -> SLMEpicFight.LOGGER.error(
                            "[Skill Builder Bridge] Failed to process builder for: {}",
                            key, e
                    ));
        }
    }

    /**
     * Asigna una función que modifica el Skill Builder de una habilidad específica.
     *
     * @param skill Habilidad a detectar
     * @param fn Función distintiva de acción
     * @param <T> Tipo de dato de la habilidad constructora
     */
    public static <T extends Skill> void register(DeferredHolder<Skill, T> skill, Consumer<SkillBuilder<?>> fn) {
        assigner( (skillKey, builder) -> {
            // A null key or builder makes this callback a no-op instead of failing the comparison
            // below.
            if (skillKey == null || builder == null) return;

            // The holder id is read on each fire, not at registration time.
            if (skillKey.equals(skill.getId())) {
                fn.accept(builder);
            }
        });
    }
    
    /**
     * Unlike register, the callback gets every key and builder unfiltered, including nulls.
     */
    public static void registerAssignor(BiConsumer<ResourceLocation, SkillBuilder<?>> fn) {
        assigner(fn);
    }

    /**
     * @param skill skill deferredregistry
     * @param builder tipo de builder para chequear tipo
     * @param fn flujo de modificación
     * @param <T> skill extend
     * @param <B> builder extend
     */
    public static <T extends Skill, B extends SkillBuilder<?>> void registerTyped(DeferredHolder<Skill, T> skill, Class<B> builder, Consumer<B> fn) {
        assigner(((skillKey, skillBuilder) -> {
            if (skillKey == null || skillBuilder == null) return;

            // A builder of another class is skipped silently, so a wrong Class argument raises no
            // error and applies nothing.
            if (skillKey.equals(skill.getId()) && builder.isInstance(skillBuilder)) {
                fn.accept(builder.cast(skillBuilder));
            }
        }));
    }


}
