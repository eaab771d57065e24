/*
 * Persists the current map of requested mods as pretty-printed JSON under
 * data_driven/slm_epicfight and compares a stored copy with the live map from
 * RequestRecordsManager. loadRequests sets the shared static flags ChangesMade and CounterLoop,
 * which the screen handler reads to decide whether the request screen opens. saveRequests writes
 * only while ChangesMade is true, and in the shown code only loadRequests sets it, so loadRequests
 * must run first or nothing is saved.
 */
package lannerix.sl.epicfight.runner.register;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import lannerix.sl.epicfight.SLMEpicFight;

public class RequestRecordStorage {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Relative path, so the file lands under the process's working directory.
     */
    private static final Path SAVE_PATH = Paths.get("data_driven/slm_epicfight/RequestKeys.json");

    /**
     * True when the stored file is missing, holds malformed JSON or differs from the current
     * requests; saveRequests checks it.
     */
    public static boolean ChangesMade = false;
    /**
     * Set once the stored map matches; the screen handler then stops its per-tick title-screen
     * check.
     */
    public static boolean CounterLoop = false;

    // Loads the saved requests from the JSON file and checks whether they differ from the current ones
    public static void loadRequests() {
        // A missing file counts as a change, so the first run always gets a file written.
        if (!Files.exists(SAVE_PATH)) {
            ChangesMade = true;
            return;
        }

        try (Reader reader = new FileReader(SAVE_PATH.toFile())) {
            RequestData requestData = GSON.fromJson(reader, RequestData.class);
            // An empty file makes Gson return null, and a file without a "requests" key leaves the
            // field null; either way both flags keep their previous values.
            if (requestData != null && requestData.requests != null) {
                // Map.equals compares entries only, so key order and map implementation don't
                // matter.
                if (!requestData.requests.equals(RequestRecordsManager.getRequestedMods())) {
                    ChangesMade = true;
                } else {
                    ChangesMade = false;
                    CounterLoop = true;
                }
            }
        } catch (IOException | JsonParseException e) {
            // An IOException leaves both flags untouched.
            SLMEpicFight.LOGGER.error("[Request Storage] Error reading JSON file: ", e);
            // Malformed JSON counts as a missing file, so saveRequests writes it again.
            if (e instanceof JsonParseException) ChangesMade = true;
        }
    }

    // This is a method to save all requests data into a JSON file
    public static void saveRequests() {
        if (!ChangesMade) {return;}
        try {
            Files.createDirectories(SAVE_PATH.getParent());

            Map<String, Object> saveData = new HashMap<>();
            // Wrapping the map under "requests" gives the same shape RequestData reads back.
            saveData.put("requests", RequestRecordsManager.getRequestedMods());

            try (Writer writer = new FileWriter(SAVE_PATH.toFile())) {
                GSON.toJson(saveData, writer);
            }
        } catch (IOException e) {
            SLMEpicFight.LOGGER.error("[Request Storage] Error saving JSON file: ", e);
        }
    }

    /**
     * Gson target for the saved file; its one field mirrors the "requests" key written by
     * saveRequests.
     */
    public static class RequestData {
        public Map<String, String> requests;
    }
}
