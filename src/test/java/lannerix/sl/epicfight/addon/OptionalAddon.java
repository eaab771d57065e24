package lannerix.sl.epicfight.addon;

import net.neoforged.fml.common.Mod;

import lannerix.sl.epicfight.runner.register.RequestRecordsManager;

/**
 * A test add-on that needs the legacy addon legacy_bows.
 */
@Mod("optional_addon")
public class OptionalAddon {
    public OptionalAddon() {
        RequestRecordsManager.registerRequest("optional_addon", "Optional Addon", "legacy_bows", "Legacy Bows");
    }
}
