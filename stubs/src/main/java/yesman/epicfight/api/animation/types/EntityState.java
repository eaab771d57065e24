// Stand-in for Epic Fight's EntityState: the phase of the running animation as a level
// (0 free, 1 anticipation, 2 attack, 3 recovery).
package yesman.epicfight.api.animation.types;

public class EntityState {
    private final int level;

    public EntityState(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
