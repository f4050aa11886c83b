// Stand-in for the app's server: the services paths (services by organisation, service detail, offices doing a service).
// Organisations and their services come from data.json's "orgs", offices from "offices" (each office's "services" maps a
// ServiceId to the modes it offers it in: 0 internet queue, 1 at home, 2 in person).
package pishkhanserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ServicesApi {
    static void register(final PishkhanServer s) {
        s.post("Pishkhan/GetPishkhanServicesByOrg", "Errors", body -> {
            s.requireUser(body);
            // Each organisation is a header row (its OrgId) followed by its services (OrgId 0); every row carries
            // both names, so the app's search can match a service by its organisation's name.
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("orgs")) {
                JsonObject org = e.getAsJsonObject();
                JsonObject header = new JsonObject();
                header.add("OrgId", org.get("OrgId"));
                header.add("OrgName", org.get("OrgName"));
                header.addProperty("OrgIcon", s.url(org.get("OrgIcon").getAsString()));
                header.addProperty("ServiceName", "");
                rows.add(header);
                for (JsonElement se : org.getAsJsonArray("services")) {
                    JsonObject service = se.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("OrgId", 0);
                    row.add("OrgName", org.get("OrgName"));
                    row.add("ServiceId", service.get("ServiceId"));
                    row.add("ServiceName", service.get("ServiceName"));
                    row.add("DoInPishkhan", service.get("DoInPishkhan"));
                    rows.add(row);
                }
            }
            JsonObject out = new JsonObject();
            out.add("Services", rows);
            return out;
        });
        s.post("Pishkhan/ApiGetServicesDetail", "Errors", body -> {
            s.requireUser(body);
            JsonObject out = new JsonObject();
            out.add("ServiceDetail", service(s, body));
            return out;
        });
        s.post("Pishkhan/GetOfficesDoThisService", "Errors", body -> {
            s.requireUser(body);
            String serviceId = service(s, body).get("ServiceId").getAsString();
            int mode = body.has("ServiceMode") ? body.get("ServiceMode").getAsInt() : 0;
            double lat = body.has("Latitiute") ? body.get("Latitiute").getAsDouble() : 0;
            double lon = body.has("Longitute") ? body.get("Longitute").getAsDouble() : 0;
            List<JsonObject> offices = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("offices")) {
                JsonObject office = e.getAsJsonObject();
                JsonArray modes = office.getAsJsonObject("services").getAsJsonArray(serviceId);
                if (modes == null || !modes.contains(new JsonPrimitive(mode))) {
                    continue;
                }
                int id = office.get("OfficeID").getAsInt();
                JsonObject o = new JsonObject();
                o.addProperty("OfficeId", id);
                o.add("OfficeCode", office.get("office_code"));
                o.addProperty("OfficeOwner", office.get("modir_fname").getAsString() + " " + office.get("modir_lname").getAsString());
                o.add("Address", office.get("address"));
                o.addProperty("distance", Math.round(PishkhanServer.distanceMeters(lat, lon,
                        office.get("Lat").getAsDouble(), office.get("Long").getAsDouble())));
                o.addProperty("OfficeDegree", Math.round(s.rating(id)));
                o.add("Latitude", office.get("Lat"));
                o.add("longitude", office.get("Long"));
                o.addProperty("ImageUrl", s.url(office.get("ImageUrl").getAsString()));
                offices.add(o);
            }
            offices.sort(Comparator.comparingLong(o -> o.get("distance").getAsLong()));
            JsonArray list = new JsonArray();
            offices.forEach(list::add);
            JsonObject out = new JsonObject();
            out.add("GdtResponses", list);
            return out;
        });
    }

    /** The data of the body's ServiceId (with its price and documents), or a refusal when no organisation offers it. */
    private static JsonObject service(PishkhanServer s, JsonObject body) throws PishkhanServer.Refusal {
        int id = body.has("ServiceId") ? body.get("ServiceId").getAsInt() : 0;
        for (JsonElement org : s.data.getAsJsonArray("orgs")) {
            for (JsonElement e : org.getAsJsonObject().getAsJsonArray("services")) {
                if (e.getAsJsonObject().get("ServiceId").getAsInt() == id) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new PishkhanServer.Refusal(404, "خدمت مورد نظر یافت نشد");
    }
}
