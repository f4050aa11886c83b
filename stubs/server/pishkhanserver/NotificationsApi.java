// Stand-in for the app's server: the notifications path (a user's notifications,
// Config/GetNotifications), newest first, as the other areas add them with PishkhanServer.notify.
package pishkhanserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class NotificationsApi {
    static void register(final PishkhanServer s) {
        s.post("Config/GetNotifications", "Errors", body -> {
            JsonArray list = new JsonArray();
            for (JsonObject n : s.notifications(s.requireUser(body))) {
                list.add(n);
            }
            JsonObject out = new JsonObject();
            out.add("Notifications", list);
            return out;
        });
    }
}
