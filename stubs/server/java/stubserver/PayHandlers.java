package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server's pay endpoints (stubs/server, not the real backend or a payment service):
 * the pay settings of a package ({@code /APP_/checkbao_v3}), the paid check of an order number,
 * WeChat's {@code unifiedorder} (which never hands out a prepay id), the shop coupons
 * ({@code /yx_ticket/*}, their pictures {@code /appfile/ticket/<mid>.png}), the course coupons
 * ({@code /app_actc/*}, body {@code s} in the code's
 * Base64 form) and the message list ({@code appmsg}). Replies are computed from the request, the
 * {@link Store} and {@code pay/pay.json}: "shops" (pay settings by package), "coupon_packs" (how many
 * course coupons a pack's order gives), "tickets" (shop coupons by id, times in seconds) and
 * "messages". Nothing is paid: an order number is paid only when a test adds it to the store's
 * orderNumbers (its cid the product, e.g. a coupon pack "qdan_v1").
 */
public final class PayHandlers {
  private PayHandlers() {}

  public static void register(StubServer s) {
    JsonObject data = JsonParser.parseString(StubServer.data("pay/pay.json")).getAsJsonObject();

    // PayActivity: the package's WeChat and Alipay settings (status 1 found)
    s.route("/APP_/checkbao_v3", r -> {
      JsonObject shop = data.getAsJsonObject("shops").getAsJsonObject(String.valueOf(r.param("package")));
      JsonObject o = reply(shop == null ? 0 : 1);
      o.add("data", shop);
      return json(o);
    });
    // PayActivity's "付款成功": 200 once the order number is paid
    s.route("/api_tool/getubuylist_byord", r -> json(reply(s.store.orderNumbers.containsKey(String.valueOf(r.param("ordernum"))) ? 200 : 300)));
    // WeChat's unifiedorder: the merchant is no real one, so no prepay id
    s.route("/pay/unifiedorder", r -> {
      // Only out_trade_no is read. The sign and the other fields are never checked, whereas WeChat
      // Pay verifies the sign before it answers.
      Matcher trade = Pattern.compile("<out_trade_no>([^<]*)</out_trade_no>").matcher(r.body());
      String xml = "<xml><return_code>FAIL</return_code><return_msg>mch_id not registered</return_msg>"
          + (trade.find() ? "<out_trade_no>" + trade.group(1) + "</out_trade_no>" : "") + "</xml>";
      return new StubServer.Reply(200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    });
    // MessageActivity: every message, with its is_show flag
    s.route("/admin_appset_api/appmsg", r -> {
      JsonObject o = reply(200);
      o.add("data", data.getAsJsonArray("messages"));
      return json(o);
    });

    // shop coupons: selticket lists the user's (tstu "1" usable, "0" expired), lqticket and
    // useticket take one the data names
    JsonObject tickets = data.getAsJsonObject("tickets");
    s.route("/yx_ticket/selticket", r -> {
      String uid = r.param("uid");
      if (empty(uid)) {
        return json(reply(300));
      }
      JsonArray list = new JsonArray();
      long now = System.currentTimeMillis() / 1000;
      for (String mid : s.store.coupons.getOrDefault(uid, List.of())) {
        JsonObject t = tickets.getAsJsonObject(mid).deepCopy();
        t.addProperty("tstu", Long.parseLong(t.get("etime").getAsString()) < now ? "0" : "1");
        list.add(t);
      }
      JsonObject o = reply(200);
      o.add("data", list);
      return json(o);
    });
    StubServer.Handler take = r -> {
      String uid = r.param("uid");
      String mid = r.param("mid");
      if (empty(uid) || mid == null || !tickets.has(mid)) {
        return json(reply(300));
      }
      List<String> held = s.store.coupons.computeIfAbsent(uid, k -> new ArrayList<>());
      if (held.contains(mid)) {
        return json(reply(301));
      }
      held.add(mid);
      return json(reply(200));
    };
    s.route("/yx_ticket/lqticket", take);
    s.route("/yx_ticket/useticket", take);
    // the picture of each coupon that the home's startup check offers (one placeholder)
    byte[] picture = MathsHandlers.bytes("pay/ticket.png");
    for (String mid : tickets.keySet()) {
      s.route("/appfile/ticket/" + mid + ".png", r -> new StubServer.Reply(200, "image/png", picture));
    }

    // course coupons: getmyact lists them, addact turns a paid coupon pack's order into coupons
    // (once), useact exchanges a usable one for the course
    s.route("/app_actc/getmyact", r -> {
      Map<String, String> in = decode(r.param("s"));
      if (empty(in.get("uid"))) {
        return json(reply(300));
      }
      JsonArray list = new JsonArray();
      for (Map<String, String> c : s.store.courseCoupons.getOrDefault(in.get("uid"), List.of())) {
        JsonObject item = new JsonObject();
        item.addProperty("uid", in.get("uid"));
        c.forEach(item::addProperty);
        list.add(item);
      }
      JsonObject o = reply(200);
      o.add("data", list);
      return json(o);
    });
    s.route("/app_actc/addact", r -> {
      Map<String, String> in = decode(r.param("s"));
      String uid = in.get("uid");
      String order = in.get("ordernum");
      Map<String, String> paid = s.store.orderNumbers.get(String.valueOf(order));
      String pack = paid == null ? null : paid.get("cid");
      List<Map<String, String>> mine = s.store.courseCoupons.computeIfAbsent(String.valueOf(uid), k -> new ArrayList<>());
      if (empty(uid) || pack == null || !data.getAsJsonObject("coupon_packs").has(pack)
          || mine.stream().anyMatch(c -> order.equals(c.get("ordernum")))) {
        return json(reply(300));
      }
      for (int i = data.getAsJsonObject("coupon_packs").get(pack).getAsInt(); i > 0; i--) {
        Map<String, String> c = new HashMap<>();
        c.put("ordernum", order);
        c.put("ctime", String.valueOf(System.currentTimeMillis() / 1000));
        c.put("status", "100");
        c.put("actcid", "");
        mine.add(c);
      }
      return json(reply(200));
    });
    s.route("/app_actc/useact", r -> {
      Map<String, String> in = decode(r.param("s"));
      String uid = in.get("uid");
      String cid = in.get("cid");
      for (Map<String, String> c : s.store.courseCoupons.getOrDefault(String.valueOf(uid), List.of())) {
        if (!empty(cid) && c.get("status").equals("100")) {
          c.put("status", "200");
          c.put("actcid", cid);
          c.put("ustime", String.valueOf(System.currentTimeMillis() / 1000));
          s.store.addOrder(uid, cid);
          return json(reply(200));
        }
      }
      return json(reply(300));
    });
  }

  /**
   * CoursePayUtil.codeString's form (pay's {@code s}, account's {@code pdata}): Base64 of a JSON
   * object with one letter put in at index 4.
   */
  static Map<String, String> decode(String s) {
    Map<String, String> out = new HashMap<>();
    if (s == null || s.length() < 5) {
      return out;
    }
    String json = new String(Base64.getMimeDecoder().decode(s.substring(0, 4) + s.substring(5)), StandardCharsets.UTF_8);
    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
      out.put(e.getKey(), e.getValue().getAsString());
    }
    return out;
  }

  private static JsonObject reply(int status) {
    JsonObject o = new JsonObject();
    o.addProperty("status", status);
    return o;
  }

  private static StubServer.Reply json(JsonObject o) {
    return StubServer.Reply.json(o.toString());
  }

  private static boolean empty(String s) {
    return s == null || s.isEmpty();
  }
}
