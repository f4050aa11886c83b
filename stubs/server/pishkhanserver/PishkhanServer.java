// Stand-in for the app's server (the backend behind Interface/MetodsApi): a small HTTP server on
// 127.0.0.1 that keeps its state in memory and reads its data from data.json beside it. This file is
// the core (routing, users and tokens, notifications, placeholder images); each area of paths lives
// in its own *Api class.
package pishkhanserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class PishkhanServer {

    /** Answers a JSON POST; the core adds the error object unless the answer already has it. */
    public interface JsonHandler {
        JsonObject handle(JsonObject body) throws Refusal;
    }

    /** Answers any other request; null means "not mine" (404). */
    public interface RawHandler {
        Reply handle(Request request) throws Exception;
    }

    /** A refusal: answered with HTTP 200 and only the error object. */
    public static class Refusal extends Exception {
        public final int id;

        public Refusal(int id, String persianText) {
            super(persianText);
            this.id = id;
        }
    }

    public static class Request {
        public final HttpExchange exchange;
        public final String method;
        /** The URL path without its leading "/", e.g. "Images/96x96/1e88e5.png". */
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (!pair.isEmpty()) {
                        query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                    }
                }
            }
            body = readAll(exchange.getRequestBody());
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    public static class Reply {
        public final int status;
        public final String type;
        public final byte[] body;
        /** Extra response headers, e.g. Location. */
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        /** A text reply in UTF-8; type like "text/html" or "application/json". */
        public static Reply text(int status, String type, String text) {
            return new Reply(status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A user, by mobile number: only the current device's token is accepted. */
    public static class User {
        public final String mobile;
        public final int profileId;
        public String deviceId;
        public String token;
        public final JsonObject profile = new JsonObject();
        final List<JsonObject> notifications = new ArrayList<>();

        public User(String mobile, int profileId) {
            this.mobile = mobile;
            this.profileId = profileId;
        }
    }

    private static final Pattern IMAGE = Pattern.compile("Images/(\\d{1,4})x(\\d{1,4})/([0-9a-fA-F]{6})\\.png");

    /** data.json, loaded once. */
    public final JsonObject data;
    public final Map<String, User> users = new LinkedHashMap<>();
    /** The last verification code sent to each mobile. */
    public final Map<String, String> codes = new LinkedHashMap<>();
    private final Map<String, JsonHandler> posts = new LinkedHashMap<>();
    private final Map<String, String> errorKeys = new LinkedHashMap<>();
    private final Map<String, RawHandler> raws = new LinkedHashMap<>();
    private RawHandler fallback;
    private int lastNotificationId;
    private final HttpServer http;

    private PishkhanServer(int port) throws IOException {
        try (InputStream in = PishkhanServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        raw("Images/", r -> {
            Matcher m = IMAGE.matcher(r.path);
            return m.matches() ? new Reply(200, "image/png", png(Integer.parseInt(m.group(1)),
                    Integer.parseInt(m.group(2)), new Color(Integer.parseInt(m.group(3), 16)))) : null;
        });
        SignUpApi.register(this);
        ProfileApi.register(this);
        ServicesApi.register(this);
        QueueApi.register(this);
        OfficesApi.register(this);
        PaymentApi.register(this);
        NotificationsApi.register(this);
        MapServiceApi.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::exchange);
    }

    public static PishkhanServer start(int port) throws IOException {
        PishkhanServer s = new PishkhanServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The absolute address of one of this server's paths, e.g. url("Images/96x96/1e88e5.png"); no path (no image) stays "". */
    public String url(String path) {
        return path.isEmpty() ? "" : baseUrl() + "/" + path;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        PishkhanServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Pishkhan server stand-in at " + s.baseUrl());
    }

    // ---- routing

    /** A JSON POST at path (e.g. "Config/Getverfication"); errorKey null = RegisterResult's flat ErrorId/ErrorText. */
    public void post(String path, String errorKey, JsonHandler h) {
        posts.put(path, h);
        errorKeys.put(path, errorKey);
    }

    /** Any other request whose path starts with pathPrefix (the longest prefix wins). */
    public void raw(String pathPrefix, RawHandler h) {
        raws.put(pathPrefix, h);
    }

    /** Requests that no route matches. */
    public void fallback(RawHandler h) {
        fallback = h;
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request r = new Request(ex);
            synchronized (this) {
                reply = route(r);
            }
            if (reply == null) {
                reply = Reply.text(404, "text/plain", "Not found: " + r.path);
            }
        } catch (Exception e) {
            reply = Reply.text(500, "text/plain", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Request r) throws Exception {
        JsonHandler jh = "POST".equals(r.method) ? posts.get(r.path) : null;
        if (jh != null) {
            JsonObject body;
            try {
                JsonElement e = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
                body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (JsonParseException e) {
                return Reply.text(400, "text/plain", "Bad JSON: " + e.getMessage());
            }
            String key = errorKeys.get(r.path);
            JsonObject out;
            try {
                out = jh.handle(body);
                if (out == null) {
                    out = new JsonObject();
                }
                if (!out.has(key == null ? "ErrorId" : key)) {
                    putError(out, key, 0, "");
                }
            } catch (Refusal refusal) {
                out = new JsonObject();
                putError(out, key, refusal.id, refusal.getMessage());
            }
            return Reply.text(200, "application/json", out.toString());
        }
        String best = null;
        for (String p : raws.keySet()) {
            if (r.path.startsWith(p) && (best == null || p.length() > best.length())) {
                best = p;
            }
        }
        RawHandler h = best != null ? raws.get(best) : fallback;
        return h == null ? null : h.handle(r);
    }

    private static void putError(JsonObject out, String key, int id, String text) {
        JsonObject err = error(id, text);
        if (key == null) {
            out.add("ErrorId", err.get("ErrorId"));
            out.add("ErrorText", err.get("ErrorText"));
        } else {
            out.add(key, err);
        }
    }

    /** {ErrorId, ErrorText}, the error shape of the app's Errors model. */
    public static JsonObject error(int id, String text) {
        JsonObject err = new JsonObject();
        err.addProperty("ErrorId", id);
        err.addProperty("ErrorText", text);
        return err;
    }

    // ---- users and tokens

    /** The mobile whose current token this is, or null. */
    public synchronized String mobileOfToken(String token) {
        for (User u : users.values()) {
            if (token != null && token.equals(u.token)) {
                return u.mobile;
            }
        }
        return null;
    }

    /** The mobile of the body's "Token", or a refusal when it belongs to no registered device. */
    public String requireUser(JsonObject body) throws Refusal {
        String mobile = mobileOfToken(str(body, "Token"));
        if (mobile == null) {
            throw new Refusal(401, "توکن نامعتبر است");
        }
        return mobile;
    }

    /** A string member of a JSON object, or null when it is missing or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- notifications

    /** Adds a notification for the user of that mobile (newest first); unknown numbers get none. */
    public synchronized void notify(String mobile, String topic, String title, String message) {
        User u = users.get(mobile);
        if (u == null) {
            return;
        }
        PersianCalendar today = new PersianCalendar();
        JsonObject text = new JsonObject();
        text.addProperty("Title", title);
        text.addProperty("message", message);
        JsonObject n = new JsonObject();
        n.addProperty("id", ++lastNotificationId);
        n.addProperty("FaDate", String.format(Locale.US, "%04d/%02d/%02d",
                today.getPersianYear(), today.getPersianMonth() + 1, today.getPersianDay()));
        n.addProperty("Topic", topic);
        n.addProperty("Message", text.toString());
        n.addProperty("ReadStatus", 0);
        u.notifications.add(0, n);
    }

    public synchronized List<JsonObject> notifications(String mobile) {
        User u = users.get(mobile);
        return u == null ? new ArrayList<>() : new ArrayList<>(u.notifications);
    }

    // ---- state shared by the areas, and helpers

    /** The booked queue turns, in order (QueueApi). */
    public final List<JsonObject> turns = new ArrayList<>();

    /** The survey votes of each office (OfficeID), shared by the office and service lists. */
    public final Map<Integer, List<Integer>> votes = new LinkedHashMap<>();

    /** An office's rating: the average of its votes, 0 before any. */
    public synchronized float rating(int officeId) {
        List<Integer> v = votes.get(officeId);
        if (v == null || v.isEmpty()) {
            return 0;
        }
        float sum = 0;
        for (int x : v) {
            sum += x;
        }
        return sum / v.size();
    }

    /** The great-circle distance in metres between two points. */
    public static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371009 * Math.asin(Math.sqrt(a));
    }

    /** A plain PNG of one colour. */
    public static byte[] png(int w, int h, Color c) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A copy of a data list whose members' key (a path of this server) becomes an absolute URL. */
    public JsonArray withUrls(JsonArray list, String key) {
        JsonArray copy = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty(key, url(o.get(key).getAsString()));
            copy.add(o);
        }
        return copy;
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
