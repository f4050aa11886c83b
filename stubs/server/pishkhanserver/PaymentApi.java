// Stand-in for the app's server: the payment paths (top-up, mobile bill inquiry, bill payment) with
// the bills of data.json's "bills", and a plain stand-in of the bank's billing pages (Payment/RequestForPay,
// Payment/StartPayBill, and Payment/Gateway that raw/posthtml's form posts to). Each page shows what is to be
// paid and links back to the app's return address; the stand-in takes no money, so nothing comes back paid.
package pishkhanserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import pishkhanserver.PishkhanServer.Refusal;
import pishkhanserver.PishkhanServer.Reply;

/**
 * Registers three JSON POST handlers and three HTML pages that share in-memory state created once
 * per registration: top-up orders numbered from 1, bill transactions numbered from 100001, and a
 * random HMAC-SHA256 key. Pay/PayStartApi signs the gateway address plus the transaction id with
 * that key. Payment/Gateway accepts a posted form only when that transaction exists and its sign
 * matches, so a signature from an earlier run of the server fails. Ids come from map sizes, and
 * entries are never removed. Bills are matched in data.json on bill id and payment id together,
 * and every page HTML-escapes the text it shows.
 */
final class PaymentApi {
    private static final String RETURN = "http://pishkhan.app";

    static void register(final PishkhanServer s) {
        final Map<String, JsonObject> orders = new LinkedHashMap<>();
        final Map<String, JsonObject> transactions = new LinkedHashMap<>();
        final byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);

        s.post("MVocher/TopupRequest", "error", body -> {
            String userMobile = s.requireUser(body);
            String mobile = PishkhanServer.str(body, "Mobile");
            if (mobile == null || !mobile.matches("09\\d{9}")) {
                throw new Refusal(400, "شماره موبایل معتبر نیست");
            }
            int id = orders.size() + 1;
            int price = body.get("Price").getAsInt();
            JsonObject order = new JsonObject();
            order.addProperty("OrderId", id);
            order.addProperty("Mobile", mobile);
            order.addProperty("TransactionId", PishkhanServer.str(body, "TransactionId"));
            order.addProperty("Price", price);
            order.addProperty("IsSettle", false);
            orders.put(String.valueOf(id), order);
            s.notify(userMobile, "شارژ", "سفارش شارژ", "سفارش شارژ " + rials(price) + " برای شماره " + mobile
                    + " با شماره سفارش " + id + " ثبت شد.");
            return order.deepCopy();
        });
        s.post("Pay/InqueryMobileBill", "Error", body -> {
            s.requireUser(body);
            JsonObject bills = s.data.getAsJsonObject("bills").getAsJsonObject(String.valueOf(PishkhanServer.str(body, "MobileNumber")));
            JsonObject data = new JsonObject();
            data.add("MidTermBillInfo", term(bills, "MidTerm"));
            data.add("LastTermBillInfo", term(bills, "LastTerm"));
            data.addProperty("Status", bills == null ? 1 : 0);
            data.addProperty("Message", bills == null ? "برای این شماره قبضی یافت نشد" : "");
            JsonObject out = new JsonObject();
            out.add("Data", data);
            return out;
        });
        s.post("Pay/PayStartApi", "Errors", body -> {
            s.requireUser(body);
            JsonObject bill = bill(s, PishkhanServer.str(body, "BillingCode"), PishkhanServer.str(body, "PaymentCode"));
            if (bill == null) {
                throw new Refusal(404, "شناسه قبض یا شناسه پرداخت نادرست است");
            }
            String gateway = s.url("Payment/Gateway");
            String id = String.valueOf(100001 + transactions.size());
            transactions.put(id, bill);
            JsonObject out = new JsonObject();
            out.addProperty("PostUrl", gateway);
            out.addProperty("Transaction_id", id);
            out.addProperty("Sign", sign(key, gateway + "|" + id));
            return out;
        });

        s.raw("Payment/RequestForPay", r -> {
            JsonObject order = orders.get(r.query.get("order_id"));
            if (s.mobileOfToken(r.query.get("Token")) == null || order == null) {
                return page(404, "سفارش یافت نشد", null);
            }
            return page(200, "خرید شارژ", back(r.query.get("ReturnParam"), "order_id", r.query.get("order_id")),
                    "شارژ تلفن همراه " + order.get("Mobile").getAsString(), "مبلغ: " + r.query.get("amount") + " ریال");
        });
        s.raw("Payment/StartPayBill", r -> {
            JsonObject bill = bill(s, r.query.get("BillingCode"), r.query.get("PaymentCode"));
            if (s.mobileOfToken(r.query.get("Token")) == null || bill == null) {
                return page(404, "قبض یافت نشد", null);
            }
            return page(200, "پرداخت قبض", back(r.query.get("ReturnParam"), "BillingCode", r.query.get("BillingCode")), lines(bill));
        });
        s.raw("Payment/Gateway", r -> {
            Map<String, String> form = new LinkedHashMap<>();
            for (String pair : new String(r.body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String id = form.get("transaction_id");
            String gateway = s.url("Payment/Gateway");
            JsonObject bill = transactions.get(id);
            if (bill == null || !sign(key, gateway + "|" + id).equals(form.get("sign"))) {
                return page(400, "تراکنش نامعتبر است", null);
            }
            return page(200, "پرداخت قبض", back("BillPayment", "transaction_id", id), lines(bill));
        });
    }

    /** One term's bill of a number, Status 0, or a non-zero Status with the reason. */
    private static JsonObject term(JsonObject bills, String name) {
        JsonObject t = bills != null && bills.has(name) ? bills.getAsJsonObject(name).deepCopy() : new JsonObject();
        boolean found = t.has("BillId");
        t.addProperty("Status", found ? 0 : 1);
        t.addProperty("Message", found ? "" : bills == null ? "برای این شماره قبضی یافت نشد" : "قبض این دوره صادر نشده است");
        return t;
    }

    /** The bill of data.json with this bill id and payment id, or null. */
    private static JsonObject bill(PishkhanServer s, String billId, String payId) {
        for (Map.Entry<String, JsonElement> number : s.data.getAsJsonObject("bills").entrySet()) {
            for (Map.Entry<String, JsonElement> term : number.getValue().getAsJsonObject().entrySet()) {
                JsonObject b = term.getValue().getAsJsonObject();
                if (b.get("BillId").getAsString().equals(billId) && b.get("PayId").getAsString().equals(payId)) {
                    return b;
                }
            }
        }
        return null;
    }

    private static String[] lines(JsonObject bill) {
        return new String[]{"شناسه قبض: " + bill.get("BillId").getAsString(), "شناسه پرداخت: " + bill.get("PayId").getAsString(),
                "مبلغ: " + rials(bill.get("Amount").getAsLong())};
    }

    private static String rials(long amount) {
        return String.format(Locale.US, "%,d ریال", amount);
    }

    /** The app's return address; the payment always comes back unpaid. */
    private static String back(String returnParam, String idName, String id) throws Exception {
        return RETURN + "?ReturnParam=" + URLEncoder.encode(String.valueOf(returnParam), "UTF-8") + "&" + idName + "="
                + URLEncoder.encode(String.valueOf(id), "UTF-8") + "&Paid=false";
    }

    private static String sign(byte[] key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return String.format("%064x", new BigInteger(1, mac.doFinal(text.getBytes(StandardCharsets.UTF_8))));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Reply page(int status, String title, String back, String... lines) {
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html lang=\"fa\" dir=\"rtl\"><head><meta charset=\"utf-8\"><title>")
                .append(esc(title)).append("</title></head><body><h1>").append(esc(title)).append("</h1>");
        for (String line : lines) {
            h.append("<p>").append(esc(line)).append("</p>");
        }
        if (back != null) {
            h.append("<p>درگاه آزمایشی: مبلغی برداشت نمی‌شود.</p><a href=\"").append(esc(back)).append("\">بازگشت به برنامه</a>");
        }
        return Reply.text(status, "text/html", h.append("</body></html>").toString());
    }

    private static String esc(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
