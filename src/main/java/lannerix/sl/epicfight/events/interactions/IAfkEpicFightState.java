/*
 * Items give an idle animation time; the default getter just delegates to idleAnimationTime.
 */
package lannerix.sl.epicfight.events.interactions;

public interface IAfkEpicFightState {
    int idleAnimationTime();
    default int getIdleAnimationTime() { return this.idleAnimationTime(); }
}
