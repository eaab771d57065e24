// Stand-in for NeoForge's IModInfo: a mod's id and its declared dependencies.
package net.neoforged.neoforgespi.language;

import java.util.List;

public interface IModInfo {
    String getModId();

    List<? extends ModVersion> getDependencies();

    interface ModVersion {
        String getModId();

        DependencyType getType();
    }

    enum DependencyType {
        REQUIRED, OPTIONAL, INCOMPATIBLE, DISCOURAGED
    }
}
