// Stand-in for the app's server: the queue paths (booking a queue turn, Pishkhan/ApiSaveQueue).
// Turns are kept in memory; the turn number counts the turns already booked at that office on that date.
package pishkhanserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Objects;

final class QueueApi {
    static void register(final PishkhanServer s) {
        s.post("Pishkhan/ApiSaveQueue", "Errors", body -> {
            String mobile = s.requireUser(body);
            int officeId = body.has("OfficeId") ? body.get("OfficeId").getAsInt() : 0;
            String serviceId = PishkhanServer.str(body, "ServiceId");
            String faDate = PishkhanServer.str(body, "FaDate");
            JsonObject office = null;
            for (JsonElement e : s.data.getAsJsonArray("offices")) {
                if (e.getAsJsonObject().get("OfficeID").getAsInt() == officeId) {
                    office = e.getAsJsonObject();
                }
            }
            if (office == null || serviceId == null || !office.getAsJsonObject("services").has(serviceId)) {
                throw new PishkhanServer.Refusal(404, "این دفتر این خدمت را ارائه نمی‌دهد");
            }
            int queue = 1;
            for (JsonObject t : s.turns) {
                if (t.get("OfficeId").getAsInt() == officeId && Objects.equals(PishkhanServer.str(t, "FaDate"), faDate)) {
                    queue++;
                }
            }
            int followCode = 100001 + s.turns.size();
            JsonObject turn = new JsonObject();
            turn.addProperty("FollowCode", followCode);
            turn.addProperty("Queue", queue);
            turn.addProperty("OfficeId", officeId);
            turn.addProperty("ServiceId", serviceId);
            turn.addProperty("FaDate", faDate);
            turn.addProperty("Mobile", mobile);
            // A booking at home also names the user's province, city and home point.
            for (String key : new String[]{"OstanId", "CityId", "Lat", "Lon"}) {
                if (body.has(key)) {
                    turn.add(key, body.get(key));
                }
            }
            s.turns.add(turn);
            s.notify(mobile, "نوبت", "ثبت نوبت", "نوبت شماره " + queue + " در دفتر " + office.get("office_code").getAsString()
                    + " برای تاریخ " + faDate + " ثبت شد. کد پیگیری: " + followCode);
            JsonObject out = new JsonObject();
            out.addProperty("FollowCode", followCode);
            out.addProperty("Queue", queue);
            return out;
        });
    }
}
