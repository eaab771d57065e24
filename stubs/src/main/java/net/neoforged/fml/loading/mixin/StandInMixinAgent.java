// Stand-in for the loader's mixin platform agent: tells Mixin which side runs, so a config's client
// list applies on the client only (system property fml.dist, CLIENT unless set).
package net.neoforged.fml.loading.mixin;

import java.util.Collection;
import java.util.List;

import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentAbstract;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;

public class StandInMixinAgent extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
    @Override public void init() { }

    @Override
    public String getSideName() {
        return "DEDICATED_SERVER".equals(System.getProperty("fml.dist")) ? "SERVER" : "CLIENT";
    }

    @Override public Collection<IContainerHandle> getMixinContainers() { return List.of(); }
}
