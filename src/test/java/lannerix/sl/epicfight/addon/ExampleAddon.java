package lannerix.sl.epicfight.addon;

import net.neoforged.fml.common.Mod;

import lannerix.sl.epicfight.runner.register.RequestRecordsManager;

/**
 * A test add-on that needs the legacy addon legacy_swords.
 */
@Mod("example_addon")
public class ExampleAddon {
    public ExampleAddon() {
        RequestRecordsManager.registerRequest("example_addon", "Example Addon", "legacy_swords", "Legacy Swords");
    }
}
