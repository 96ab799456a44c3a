/*
 * Stand-in for the app's backend (not part of the app): the dashboard's messages. The CQ messages
 * come from the seed ("cqMessages"), each for the login types it lists; the session's type picks them.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class DashJobs {

    private DashJobs() {
    }

    static void register(Backend b) {
        b.route("getTellaRio", (p, s) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.seed().getAsJsonArray("cqMessages")) {
                JsonObject message = e.getAsJsonObject();
                if (message.getAsJsonArray("roles").contains(new JsonPrimitive(s.type))) out.add(message.deepCopy());
            }
            return out;
        });
    }
}
