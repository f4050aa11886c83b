// Stand-in for the app's server: the offices paths (offices by city, office detail, office survey).
package pishkhanserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Registers three JSON POST handlers that each require a valid token. Offices come from
 * data.json's offices array and are returned as deep copies with their services, city and province
 * ids removed, an absolute image address, and a rating averaged from the in-memory survey votes.
 * The city list is sorted either by distance or by the manager's full name, using a Persian
 * collator.
 */
final class OfficesApi {
    static void register(final PishkhanServer s) {
        s.post("Pishkhan/GetOfficesByCity", "Errors", body -> {
            s.requireUser(body);
            List<JsonObject> offices = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("offices")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("CityId").getAsInt() == body.get("SectionId").getAsInt()) {
                    JsonObject entry = entry(s, o);
                    entry.addProperty("distanceMeter", PishkhanServer.distanceMeters(body.get("Lat").getAsDouble(),
                            body.get("Lon").getAsDouble(), o.get("Lat").getAsDouble(), o.get("Long").getAsDouble()));
                    offices.add(entry);
                }
            }
            Collator persian = Collator.getInstance(new Locale("fa"));
            offices.sort(body.get("alphabetSort").getAsBoolean()
                    ? Comparator.comparing(o -> o.get("modir_fname").getAsString() + " " + o.get("modir_lname").getAsString(), persian)
                    : Comparator.comparingDouble(o -> o.get("distanceMeter").getAsDouble()));
            JsonArray list = new JsonArray();
            offices.forEach(list::add);
            JsonObject out = new JsonObject();
            out.add("OfficesResponses", list);
            return out;
        });
        s.post("Pishkhan/GetOfficeDetail", "Errors", body -> {
            s.requireUser(body);
            JsonObject out = new JsonObject();
            out.add("Office", entry(s, office(s, "OfficeID", body.get("OfficeID"))));
            return out;
        });
        s.post("Pishkhan/SaveOfficeSurvey", "Errors", body -> {
            s.requireUser(body);
            JsonObject o = office(s, "office_code", body.get("OfficeCode"));
            int rate = body.get("Rate").getAsInt();
            if (rate < 1 || rate > 5) {
                throw new PishkhanServer.Refusal(400, "امتیاز باید بین ۱ تا ۵ باشد");
            }
            s.votes.computeIfAbsent(o.get("OfficeID").getAsInt(), id -> new ArrayList<>()).add(rate);
            return null;
        });
    }

    /** The office whose key has that value, or a refusal. */
    private static JsonObject office(PishkhanServer s, String key, JsonElement value) throws PishkhanServer.Refusal {
        for (JsonElement e : s.data.getAsJsonArray("offices")) {
            if (e.getAsJsonObject().get(key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new PishkhanServer.Refusal(404, "دفتر پیشخوان یافت نشد");
    }

    /** An office as the app's OfficesResponseClass reads it, with its current rating. */
    private static JsonObject entry(PishkhanServer s, JsonObject office) {
        JsonObject o = office.deepCopy();
        o.remove("services");
        o.remove("CityId");
        o.remove("ProvinceId");
        o.addProperty("ImageUrl", s.url(o.get("ImageUrl").getAsString()));
        o.addProperty("OfficeRate", s.rating(o.get("OfficeID").getAsInt()));
        return o;
    }
}
