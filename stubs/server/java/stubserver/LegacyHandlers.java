package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The stand-in server's endpoints for the legacy part (stubs/server, not the real backend): the
 * older sign-in (WeChat settings of a package, codes sent to a phone or mailbox, sign-in of an
 * account with its purchases), order lookup and binding, and the partner video API's time and
 * signed video address, plus the pictures the legacy catalogues name. Replies are computed from the
 * request, the {@link Store} and the data file {@code legacy/legacy.json} ("packages": the WeChat
 * settings per package; "partner": the credentials the video API checks signatures with;
 * "images": the picture files it serves). Order numbers exist only when a test adds them
 * ({@link Store#addOrderNumber}); binding one records the purchase in the store.
 */
public final class LegacyHandlers {
  private static final Random RANDOM = new Random();

  private LegacyHandlers() {}

  public static void register(StubServer s) {
    JsonObject data = JsonParser.parseString(StubServer.data("legacy/legacy.json")).getAsJsonObject();

    // Login(_New)Activity: the WeChat settings of the asking package (status 1 found)
    s.route("/APP/checkbao", r -> {
      JsonObject pkg = data.getAsJsonObject("packages").getAsJsonObject(String.valueOf(r.param("package")));
      if (pkg == null) {
        return json(reply(0));
      }
      JsonObject o = reply(1);
      o.addProperty("data", pkg.toString());
      return json(o);
    });
    // the code the app made up is sent to the phone; the reply repeats it, as the app compares
    s.route("/APP_/sendcode", r -> {
      String phone = r.param("phone");
      String code = r.param("checkcode");
      if (empty(phone) || phone.length() != 11 || empty(code)) {
        return json(reply(300));
      }
      s.store.codes.put(phone, code);
      JsonObject o = reply(200);
      o.addProperty("data", code);
      o.addProperty("phone", phone);
      return json(o);
    });
    // a code is made up and sent to the mailbox
    s.route("/APP_/sendemail", r -> {
      String email = r.param("email");
      if (empty(email) || !email.contains("@")) {
        return json(reply(300));
      }
      String code = String.valueOf(100000 + RANDOM.nextInt(900000));
      s.store.codes.put(email, code);
      JsonObject d = new JsonObject();
      d.addProperty("code", code);
      d.addProperty("email", email);
      JsonObject o = reply(200);
      o.add("data", d);
      return json(o);
    });
    // Login_NewActivity: sign-in of an account (utp 1 phone, 2 WeChat, 3 mail); data is the
    // user's purchases in the encoded VIP form (as Pay_ret/payend_file)
    s.route("/pay_ret/newuserlogin_buy", r -> {
      String account = r.param("account");
      if (empty(account)) {
        return json(reply(300));
      }
      String uid = s.store.uid(account);
      JsonObject o = reply(200);
      o.addProperty("id", uid);
      o.addProperty("data", vipReply(s, uid));
      return json(o);
    });
    // LoginActivity (older): sign-in of an account; data is the purchases as ".cid.cid."
    s.route("/APP_/new_getusermsg", r -> {
      String account = r.param("account");
      if (empty(account)) {
        return json(reply(300));
      }
      String uid = s.store.uid(account);
      JsonObject o = reply(200);
      o.addProperty("id", uid);
      o.addProperty("data", purchases(s, uid));
      return json(o);
    });
    // QueryOrderActivity: an order number's course, price and time
    s.route("/APP_/getuserbuy", r -> {
      Map<String, String> order = s.store.orderNumbers.get(String.valueOf(r.param("ordern")));
      if (order == null) {
        return json(reply(300));
      }
      JsonObject d = new JsonObject();
      d.addProperty("time", order.get("time"));
      d.addProperty("classname", order.get("classname"));
      d.addProperty("price", order.get("price"));
      JsonObject o = reply(200);
      o.addProperty("ordern", r.param("ordern"));
      o.add("data", d);
      return json(o);
    });
    // binds an order number to a user; the sign-in server (server.example) answers the purchases
    // in the encoded VIP form, the others as ".cid.cid."
    s.route("/Pay_ret/banguserbuy_ordern", r -> {
      Map<String, String> order = s.store.orderNumbers.get(String.valueOf(r.param("ordern")));
      String uid = r.param("uid");
      if (order == null || empty(uid)) {
        return json(reply(300));
      }
      s.store.bindOrderNumber(uid, order);
      JsonObject o = reply(200);
      o.addProperty("data", r.host.equals("server.example") ? vipReply(s, uid) : purchases(s, uid));
      return json(o);
    });
    // the partner video API's time, which its signatures include
    s.route("/Api/Base/getServerTime", r -> {
      JsonObject o = new JsonObject();
      o.addProperty("result", String.valueOf(System.currentTimeMillis() / 1000));
      return json(o);
    });
    // the address of a video, for a request signed with the partner's credentials:
    // sign = md5(jgcode + base64(password) + uid + vid + vkname + time + key)
    s.route("/Api/Index/getVideoUrl", r -> {
      JsonObject p = data.getAsJsonObject("partner");
      String password = Base64.getEncoder().encodeToString(p.get("password").getAsString().getBytes(StandardCharsets.UTF_8));
      String expected = md5(p.get("jgcode").getAsString() + password + r.param("uid") + r.param("vid")
          + r.param("vkname") + r.param("time") + p.get("key").getAsString());
      JsonObject o = new JsonObject();
      if (empty(r.param("vid")) || !expected.equals(r.param("sign"))) {
        o.addProperty("code", 403);
        o.addProperty("msg", "sign error");
        return json(o);
      }
      JsonObject result = new JsonObject();
      result.addProperty("url", "http://video.example/legacy/" + r.param("vid") + ".mp4");
      o.add("result", result);
      return json(o);
    });
    // pictures of the catalogues (teachers, videos)
    for (JsonElement e : data.getAsJsonArray("images")) {
      String path = e.getAsString();
      s.route(path, r -> new StubServer.Reply(200, "image/png", bytes("legacy/images" + path.substring(path.lastIndexOf('/')))));
    }
  }

  /** The user's purchases as ".cid.cid." (the content of the app's /tmp.f). */
  private static String purchases(StubServer s, String uid) {
    StringBuilder sb = new StringBuilder();
    List<String> bought = s.store.orders.get(uid);
    if (bought != null) {
      for (String cid : bought) {
        sb.append('.').append(cid);
      }
    }
    return sb.append('.').toString();
  }

  /** The VIP reply of the user: data = base64(pdata) with one letter put in where intime's last digit says. */
  static String vipReply(StubServer s, String uid) {
    JsonObject vip = new JsonObject();
    vip.addProperty("uid", uid);
    JsonArray pdata = new JsonArray();
    List<String> bought = s.store.orders.get(uid);
    if (bought != null) {
      for (String cid : bought) {
        JsonObject p = new JsonObject();
        p.addProperty("cid", cid);
        p.addProperty("is_valid", 1);
        pdata.add(p);
      }
    }
    vip.add("pdata", pdata);
    String intime = String.valueOf(System.currentTimeMillis() / 1000);
    int at = intime.charAt(intime.length() - 1) - '0';
    String b64 = Base64.getEncoder().encodeToString(vip.toString().getBytes(StandardCharsets.UTF_8));
    JsonObject o = reply(200);
    o.addProperty("intime", intime);
    o.addProperty("data", b64.substring(0, at) + (char) ('a' + RANDOM.nextInt(26)) + b64.substring(at));
    return o.toString();
  }

  private static byte[] bytes(String name) throws IOException {
    try (InputStream in = LegacyHandlers.class.getResourceAsStream(name)) {
      return in.readAllBytes();
    }
  }

  private static String md5(String s) throws Exception {
    StringBuilder sb = new StringBuilder();
    for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
      sb.append(String.format("%02x", b));
    }
    return sb.toString();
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
