// Stand-in for Epic Fight's LivingEntityPatch: Epic Fight's state attached to a living entity
// (animator, armature, entity state, living motion).
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.ServerAnimator;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.gameasset.Armatures;

public abstract class LivingEntityPatch<T extends LivingEntity> {
    protected final T original;
    private final ServerAnimator animator = new ServerAnimator();
    private EntityState entityState = new EntityState(0);
    private LivingMotions currentLivingMotion = LivingMotions.IDLE;

    protected LivingEntityPatch(T original) {
        this.original = original;
    }

    public T getOriginal() {
        return original;
    }

    public Animator getAnimator() {
        return animator;
    }

    public ServerAnimator getServerAnimator() {
        return animator;
    }

    public Armature getArmature() {
        return Armatures.BIPED;
    }

    /** Model space to entity space; the stand-in's models are neither turned nor scaled (identity). */
    public OpenMatrix4f getModelMatrix(float partialTicks) {
        return new OpenMatrix4f();
    }

    public EntityState getEntityState() {
        return entityState;
    }

    /** Stand-in: sets the phase level the running animation is in. */
    public void setEntityState(int level) {
        this.entityState = new EntityState(level);
    }

    public LivingMotions getCurrentLivingMotion() {
        return currentLivingMotion;
    }

    /** Stand-in: sets what the body is doing. */
    public void setCurrentLivingMotion(LivingMotions livingMotion) {
        this.currentLivingMotion = livingMotion;
    }
}
