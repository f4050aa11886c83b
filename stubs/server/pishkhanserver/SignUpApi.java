// Stand-in for the app's server: sign-up (Config/Getverfication, Auth/RegisterV3), the main menu
// (Config/GetMainMenuItems) and the slides (ConstData/GetSlides), from data.json's "menu" and "slides".
package pishkhanserver;

import com.google.gson.JsonObject;

import java.util.Random;

final class SignUpApi {
    private static final Random RANDOM = new Random();

    static void register(final PishkhanServer s) {
        s.post("Config/Getverfication", "Errors", body -> {
            String mobile = required(body, "Mobile", "شماره موبایل ارسال نشده است");
            String code = String.valueOf(1000 + RANDOM.nextInt(99000));
            s.codes.put(mobile, code);
            JsonObject out = new JsonObject();
            out.addProperty("ResponseCode", code);
            out.addProperty("IsAvailable", s.users.containsKey(mobile));
            return out;
        });
        s.post("Auth/RegisterV3", null, body -> {
            String mobile = required(body, "Mobile", "شماره موبایل ارسال نشده است");
            String token = required(body, "Token", "توکن ارسال نشده است");
            PishkhanServer.User u = s.users.get(mobile);
            if (u == null) {
                u = new PishkhanServer.User(mobile, s.users.size() + 1);
                u.profile.addProperty("Mobile", mobile);
                // No gender chosen yet: a code other than 0 (female) and 1 (male) leaves both boxes unchecked.
                u.profile.addProperty("Gender", -1);
                s.users.put(mobile, u);
            }
            // Only this device stays signed up: the earlier token is no longer the user's.
            u.deviceId = PishkhanServer.str(body, "DeviceId");
            u.token = token;
            s.codes.remove(mobile);
            s.notify(mobile, "ثبت نام", "خوش آمدید", "شماره " + mobile + " با این دستگاه در پیشخوان ثبت نام شد.");
            JsonObject out = new JsonObject();
            out.addProperty("ProfileID", u.profileId);
            return out;
        });
        s.post("Config/GetMainMenuItems", "Error", body -> {
            s.requireUser(body);
            JsonObject out = new JsonObject();
            out.add("MenuItems", s.withUrls(s.data.getAsJsonArray("menu"), "MenuIcon"));
            return out;
        });
        s.post("ConstData/GetSlides", "Errors", body -> {
            s.requireUser(body);
            JsonObject out = new JsonObject();
            out.add("SliderResponse", s.withUrls(s.data.getAsJsonArray("slides"), "Image"));
            return out;
        });
    }

    private static String required(JsonObject body, String key, String refusal) throws PishkhanServer.Refusal {
        String value = PishkhanServer.str(body, key);
        if (value == null || value.trim().isEmpty()) {
            throw new PishkhanServer.Refusal(400, refusal);
        }
        return value;
    }
}
