// Stand-in for the SL library's LogicalPolicy: whether the running side fits a policy.
package lannerix.sl.library.execution.policy;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

public enum LogicalPolicy {
    LOGICAL_CLIENT(Dist.CLIENT);

    private final Dist dist;

    LogicalPolicy(Dist dist) {
        this.dist = dist;
    }

    public boolean isValidSide() {
        return FMLEnvironment.dist == dist;
    }
}
