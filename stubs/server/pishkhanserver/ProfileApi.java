// Stand-in for the app's server: the profile paths (provinces, cities, profile detail and update, profile photo).
// Provinces and cities come from data.json's "provinces" and "cities"; uploaded photos are kept in memory and served
// under Userimage/<name>.
package pishkhanserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ProfileApi {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");
    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final String[] FIELDS = {"FirstName", "LastName", "NationalId", "Mobile", "BirthDate", "Gender",
            "cityId", "OstanId", "FullAddress", "PostalCode"};

    static void register(final PishkhanServer s) {
        final Map<String, PishkhanServer.Reply> photos = new HashMap<>();
        s.post("ConstData/Provience", "Errors", body -> {
            s.requireUser(body);
            JsonObject out = new JsonObject();
            out.add("ProvienceResponses", s.data.getAsJsonArray("provinces"));
            return out;
        });
        s.post("Pishkhan/GetCitiesByProvinceId", "Errors", body -> {
            s.requireUser(body);
            JsonArray cities = new JsonArray();
            for (JsonElement c : s.data.getAsJsonArray("cities")) {
                if (num(c.getAsJsonObject(), "ProvinceId") == num(body, "ProvinceId")) {
                    cities.add(c);
                }
            }
            JsonObject out = new JsonObject();
            out.add("ListCityResponse", cities);
            return out;
        });
        s.post("Auth/GetProfileDetail", "Errors", body -> s.users.get(s.requireUser(body)).profile.deepCopy());
        s.post("Auth/UpdateProfileV3", "errors", body -> {
            String mobile = s.requireUser(body);
            JsonObject province = find(s.data.getAsJsonArray("provinces"), "ProvienceId", num(body, "OstanId"));
            JsonObject city = find(s.data.getAsJsonArray("cities"), "CityId", num(body, "cityId"));
            if ((num(body, "OstanId") != 0 && province == null) || (num(body, "cityId") != 0
                    && (city == null || num(city, "ProvinceId") != num(body, "OstanId")))) {
                throw new PishkhanServer.Refusal(400, "استان یا شهر انتخاب شده معتبر نیست");
            }
            PishkhanServer.User u = s.users.get(mobile);
            for (String key : FIELDS) {
                if (body.has(key)) {
                    u.profile.add(key, body.get(key));
                }
            }
            u.profile.addProperty("OstanName", province == null ? "" : PishkhanServer.str(province, "ProvienceName"));
            u.profile.addProperty("CityName", city == null ? "" : PishkhanServer.str(city, "CityName"));
            s.notify(mobile, "پروفایل", "ثبت پروفایل", "اطلاعات پروفایل شما ثبت شد.");
            JsonObject out = new JsonObject();
            out.addProperty("ProfileID", u.profileId);
            return out;
        });
        // Multipart parts: description, file, ProfileID, Token, DocTypeID. The user is the Token's.
        s.raw("Auth/UploadProfilePhoto", r -> {
            Map<String, String[]> parts = parts(r);
            String mobile = s.mobileOfToken(parts.containsKey("Token") ? parts.get("Token")[0] : null);
            if (mobile == null) {
                return answer(401, "توکن نامعتبر است", null);
            }
            String[] file = parts.get("file");
            if (file == null || file[0].isEmpty() || file[1] == null) {
                return answer(400, "تصویری ارسال نشده است", null);
            }
            String name = s.users.get(mobile).profileId + "-" + (photos.size() + 1) + file[1].replaceFirst("^[^.]*", "");
            String type = URLConnection.guessContentTypeFromName(name);
            photos.put(name, new PishkhanServer.Reply(200, type == null ? "application/octet-stream" : type,
                    file[0].getBytes(StandardCharsets.ISO_8859_1)));
            s.users.get(mobile).profile.addProperty("ImageUrl", name);
            return answer(0, "", name);
        });
        s.raw("Userimage/", r -> photos.get(r.path.substring("Userimage/".length())));
    }

    private static PishkhanServer.Reply answer(int errorId, String text, String imageUrl) {
        JsonObject out = new JsonObject();
        out.add("Errors", PishkhanServer.error(errorId, text));
        out.addProperty("ImageUrl", imageUrl);
        return PishkhanServer.Reply.text(errorId == 0 ? 200 : errorId, "application/json", out.toString());
    }

    /** The parts of a multipart/form-data body by name: {content as ISO-8859-1 text, file name or null}. */
    private static Map<String, String[]> parts(PishkhanServer.Request r) {
        Map<String, String[]> parts = new HashMap<>();
        Matcher b = BOUNDARY.matcher(String.valueOf(r.header("Content-Type")));
        if (!b.find()) {
            return parts;
        }
        for (String part : new String(r.body, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(b.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(end < 0 ? "" : part.substring(0, end));
            if (name.find() && part.endsWith("\r\n")) {
                Matcher file = FILENAME.matcher(part.substring(0, end));
                parts.put(name.group(1), new String[]{part.substring(end + 4, part.length() - 2), file.find() ? file.group(1) : null});
            }
        }
        return parts;
    }

    private static JsonObject find(JsonArray list, String key, int id) {
        for (JsonElement e : list) {
            if (num(e.getAsJsonObject(), key) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}
