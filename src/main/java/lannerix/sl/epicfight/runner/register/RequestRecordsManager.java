package lannerix.sl.epicfight.runner.register;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Requests other mods make of the legacy runner: each source mod names the addon it needs, with a
 * display name for both ids.
 */
public class RequestRecordsManager {
    private static final Map<String, String> REQUESTED_MODS = new LinkedHashMap<>();
    private static final Map<String, String> REQUEST_COMMENTS = new HashMap<>();

    /**
     * Called by a mod that needs an addon; a later request from the same source replaces its target.
     */
    public static void registerRequest(String sourceModId, String sourceComment, String targetModId, String targetComment) {
        REQUESTED_MODS.put(sourceModId, targetModId);
        REQUEST_COMMENTS.put(sourceModId, sourceComment);
        REQUEST_COMMENTS.put(targetModId, targetComment);
    }

    /**
     * Source mod id to target addon id, in the order the requests were made.
     */
    public static Map<String, String> getRequestedMods() {
        return Collections.unmodifiableMap(REQUESTED_MODS);
    }

    public static boolean hasRequests() {
        return !REQUESTED_MODS.isEmpty();
    }

    /**
     * The display name given for the id, or the id itself when it has none.
     */
    public static String getRequestComment(String modId) {
        return REQUEST_COMMENTS.getOrDefault(modId, modId);
    }
}
