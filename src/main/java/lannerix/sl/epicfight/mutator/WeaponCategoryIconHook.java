/*
 * Collects callbacks that edit a map from weapon category to item stack, then runs them on one map
 * when fire is called. register only appends, and fire hands that same map to every stored
 * callback in registration order, so a later callback sees entries put by an earlier one and can
 * replace them.
 */
package lannerix.sl.epicfight.mutator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;

import lannerix.sl.epicfight.SLMEpicFight;
import lannerix.sl.library.execution.policy.ExecutionPolicy;
import lannerix.sl.library.execution.policy.ExecutionTasks;

import yesman.epicfight.world.capabilities.item.WeaponCategory;

/**
 * Holder de iconos por categoría de arma
 */
public final class WeaponCategoryIconHook {

    /// Clase prohibida instanciar
    private WeaponCategoryIconHook() {}

    /**
     * Static and never cleared, so a callback stays active for every later fire call.
     */
    private static final List<Consumer<Map<WeaponCategory, ItemStack>>> REGISTRARS = new ArrayList<>();

    public static void register(Consumer<Map<WeaponCategory, ItemStack>> fn) {
        REGISTRARS.add(fn);
    }

    public static void fire(Map<WeaponCategory, ItemStack> map) {
        for (Consumer<Map<WeaponCategory, ItemStack>> fn : REGISTRARS) {
            // A failure that ExecutionTasks reports for a callback is logged with its exception
            // under the bridge tag.
            ExecutionTasks.runAndGetResult(
                        ExecutionPolicy.RESIST,
                        () -> fn.accept(map)
                    )
                    .ifFailure(e -> SLMEpicFight.LOGGER.error(
                            "[Weapon Category Icon Bridge] Weapons Icons injection failed on Epic Fight, Error: ",
                            e
                    ));
        }
    }
}
