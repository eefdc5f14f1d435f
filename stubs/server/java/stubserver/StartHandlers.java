package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The stand-in server's endpoints for the program's start and its home screens (stubs/server, not
 * the real backend): the startup and content checks that {@code SecurityCheck} asks for, the review
 * status, the customer-service switch, the AB test, the duplicate-login check, the VIP check, the
 * subject list and the book catalogue behind {@code /gobook}. Replies are computed from the request,
 * the {@link Store} and the data files {@code start/start.json} and {@code start/catalogue.json}.
 * start.json: "pf" (speech engine, "1" iFlytek), "supervise" (comma-separated supervision flags),
 * "home", "kf_switch", "content" (the names "u" lists: url, ywfw_path, math_content, url_sx),
 * "check_status" ("status" for every app version; "status_by_app" maps "<package> <version>" to
 * another one, "1" = Constants.CHECK_IN for a version in review) and "unshowbook" (book order and
 * hidden books). The VIP check names each purchase and its term by the price file
 * {@code oss/appbbs/Pridero/pay/pay.t}. catalogue.json: the subjects of each middle-school grade,
 * the books (xl 0 primary /
 * 1 middle school, km subject, grade, term); each book's units come from {@link Catalogue}.
 */
public final class StartHandlers {
  /** The OSS key pair the startup check hands out; placeholders that only this stand-in accepts. */
  public static final String KEY_ID = "standin-key-id";
  public static final String KEY_SECRET = "standin-key-secret";

  private static final Random RANDOM = new Random();

  private StartHandlers() {}

  public static void register(StubServer s) {
    JsonObject start = json("start/start.json");
    JsonObject catalogue = json("start/catalogue.json");
    Map<String, String> devices = new ConcurrentHashMap<>();
    Map<String, String> sqids = new ConcurrentHashMap<>();
    // the products of the price file, by id
    Map<String, JsonObject> products = new HashMap<>();
    json("oss/appbbs/Pridero/pay/pay.t").getAsJsonArray("payxml")
        .forEach(e -> products.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject()));
    JsonObject tickets = json("pay/pay.json").getAsJsonObject("tickets");

    // SecurityCheck.startupCheck: session values, the OSS keys, supervision flags
    s.route("/api/dohome", r -> {
      JsonObject o = reply(200);
      o.addProperty("timestp", String.valueOf(System.currentTimeMillis() / 1000));
      o.addProperty("pf", start.get("pf").getAsString());
      o.addProperty("aks_v1", junkAt(4, b64(KEY_ID + "|@|" + KEY_SECRET)));
      o.addProperty("supervise", start.get("supervise").getAsString());
      o.addProperty("home", start.get("home").getAsString());
      // the home's coupon overlay: the first running coupon of the store that this signed-in user
      // has not taken, with its picture
      long now = System.currentTimeMillis() / 1000;
      String uid = r.param("uid");
      List<String> taken = empty(uid) ? null : s.store.coupons.getOrDefault(uid, List.of());
      for (Map.Entry<String, JsonElement> t : tickets.entrySet()) {
        JsonObject ticket = t.getValue().getAsJsonObject().deepCopy();
        if (taken != null && !taken.contains(t.getKey())
            && ticket.get("btime").getAsLong() <= now && now < ticket.get("etime").getAsLong()) {
          ticket.addProperty("mid", t.getKey());
          ticket.addProperty("btime2", day(ticket.get("btime").getAsLong()));
          ticket.addProperty("etime2", day(ticket.get("etime").getAsLong()));
          ticket.addProperty("mimg", "http://cp.appserver.example/appfile/ticket/" + t.getKey() + ".png");
          o.add("ticket", ticket);
          break;
        }
      }
      return json(o);
    });
    // SecurityCheck.contentCheck: the content endpoint names for a course id
    s.route("/api/content_check", r -> {
      if (empty(r.param("cid"))) {
        return json(reply(300));
      }
      JsonObject o = reply(200);
      o.addProperty("u", join(start.getAsJsonArray("content")));
      return json(o);
    });
    // BaseHomeActivity.checkOnLine: review status, area limit, restore-version and pay switches
    s.route("/api/check-status", r -> {
      JsonObject c = start.getAsJsonObject("check_status");
      JsonObject o = new JsonObject();
      JsonElement byApp = c.getAsJsonObject("status_by_app").get(r.param("baoid") + " " + r.param("ver"));
      o.addProperty("status", byApp != null ? byApp.getAsString() : c.get("status").getAsString());
      o.addProperty("is_area_limit", c.get("is_area_limit").getAsInt());
      o.addProperty("base_status", c.get("base_status").getAsInt());
      o.add("sh_tc", c.get("sh_tc"));
      return json(o);
    });
    // BaseHomeActivity.getkfSwitch
    s.route("/kf/getKfSwitch", r -> {
      JsonObject o = reply(200);
      o.addProperty("tf", start.get("kf_switch").getAsInt());
      return json(o);
    });
    // BaseHomeActivity.getAbTestUser: one group a test function and app version
    s.route("/api_tool/addabset", r -> {
      if (empty(r.param("fid"))) {
        return json(reply(300));
      }
      JsonObject o = reply(200);
      String key = r.param("fid") + r.param("bao") + r.param("ver");
      o.addProperty("AB", (key.hashCode() & 1) == 0 ? "A" : "B");
      return json(o);
    });
    // CheckLoginUtil: a = base64(base64("<maker>-<model>_<version>_<uid>")); the first device
    // that asks for a user is that user's device, any other one is refused
    s.route("/user_dev/go_ck", r -> {
      String device = unb64(unb64(String.valueOf(r.param("a"))));
      int cut = device.lastIndexOf('_');
      if (cut < 0 || cut == device.length() - 1) {
        return json(reply(300));
      }
      String uid = device.substring(cut + 1);
      String known = devices.putIfAbsent(uid, device.substring(0, cut));
      if (known != null && !known.equals(device.substring(0, cut))) {
        JsonObject o = reply(201);
        o.addProperty("msg", "您的账号已在其他设备登录，如非本人操作请及时修改密码");
        return json(o);
      }
      return json(reply(200));
    });
    // CheckVipUtils (and the other VIP readers): data = base64(VipBean) with one character put in
    // at the index the last digit of intime names; cids are the user's purchases in the store
    s.route("/Pay_ret/payend_file", r -> {
      String uid = r.param("uid");
      if (empty(uid)) {
        return json(reply(300));
      }
      JsonObject vip = new JsonObject();
      vip.addProperty("uid", uid);
      JsonArray pdata = new JsonArray();
      JsonArray cids = new JsonArray();
      List<String> bought = s.store.orders.get(uid);
      if (bought != null) {
        for (String cid : bought) {
          JsonObject p = new JsonObject();
          p.addProperty("cid", cid);
          // its name and term: the price file's product (else the cid, a year) from the day it was
          // bought, unless its order number gave them
          JsonObject product = products.getOrDefault(cid, new JsonObject());
          Map<String, String> known = s.store.boughtCourses.getOrDefault(uid + "/" + cid, Map.of());
          long btime = Long.parseLong(known.getOrDefault("btime", "0"));
          long etime = Long.parseLong(known.getOrDefault("etime", String.valueOf(btime
              + 24L * 3600 * (product.has("at") ? product.get("at").getAsLong() : 365))));
          p.addProperty("cname", known.getOrDefault("cname", product.has("name") ? product.get("name").getAsString() : cid));
          p.addProperty("payfrom", known.getOrDefault("payfrom", "0"));
          p.addProperty("btime", String.valueOf(btime));
          p.addProperty("etime", String.valueOf(etime));
          p.addProperty("is_valid", etime * 1000 > System.currentTimeMillis() ? 1 : 0);
          pdata.add(p);
          cids.add(cid);
        }
      }
      vip.add("pdata", pdata);
      vip.add("cids", cids);
      vip.addProperty("is_oldvip", 0);
      vip.addProperty("is_agentbuy", 0);
      String intime = String.valueOf(System.currentTimeMillis() / 1000);
      JsonObject o = reply(200);
      o.addProperty("intime", intime);
      o.addProperty("data", junkAt(intime.charAt(intime.length() - 1) - '0', b64(vip.toString())));
      return json(o);
    });
    // SqIdUtils: one id a user
    s.route("/api_tool/return_sqid", r -> {
      if (empty(r.param("uid"))) {
        return json(reply(300));
      }
      JsonObject o = new JsonObject();
      o.addProperty("status", "200");
      o.addProperty("retid", sqids.computeIfAbsent(r.param("uid"), k -> String.valueOf(1000 + sqids.size())));
      return json(o);
    });
    // ZxFragment / GradeSelect / MainActivity: the subjects of a middle-school grade (xl, nj, abc)
    s.route("/web/getkms_nj", r -> {
      JsonArray kms = new JsonArray();
      JsonArray ids = catalogue.getAsJsonObject("kms").getAsJsonArray(String.valueOf(r.param("nj")));
      JsonObject names = catalogue.getAsJsonObject("km_names");
      if (ids != null) {
        for (JsonElement id : ids) {
          JsonObject km = new JsonObject();
          km.addProperty("kmid", id.getAsString());
          km.addProperty("kmname", names.get(id.getAsString()).getAsString());
          kms.add(km);
        }
      }
      JsonObject o = reply(kms.size() > 0 ? 200 : 300);
      o.add("kms", kms);
      return json(o);
    });
    // NetWorkUtilsApi.getBook / getNavDataT (signed by NetWorkApiAli): body
    // dbdata={"dbname":...,"pk":[[key,id]],...}&-&dbdotp=2&-&apiver=1
    s.route("/gobook", r -> {
      StubServer.Reply refused = checkAliSignature(r);
      if (refused != null) {
        return refused;
      }
      Map<String, String> fields = new HashMap<>();
      for (String part : r.body().split("&-&")) {
        int eq = part.indexOf('=');
        if (eq > 0) {
          fields.put(part.substring(0, eq), part.substring(eq + 1));
        }
      }
      JsonObject db = JsonParser.parseString(fields.getOrDefault("dbdata", "{}")).getAsJsonObject();
      String name = db.has("dbname") ? db.get("dbname").getAsString() : "";
      String id = db.getAsJsonArray("pk").get(0).getAsJsonArray().get(1).getAsString();
      if (name.equals("book")) {
        return books(catalogue, id);
      }
      if (name.equals("navdatat")) {
        JsonObject nav = Catalogue.nav(id.split("_")[0]);
        if (nav == null) {
          return json(reply(300));
        }
        JsonObject o = reply(200);
        nav.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return json(o);
      }
      return json(reply(300));
    });
    // NetWorkUtilsApi.getHidBooks: body base64({"uid":...}); book order and the books a channel hides
    s.route("/app_unshowbook", r -> {
      StubServer.Reply refused = checkAliSignature(r);
      if (refused != null) {
        return refused;
      }
      if (!unb64(r.body()).contains("\"uid\"")) {
        return json(reply(300));
      }
      JsonObject o = reply(200);
      start.getAsJsonObject("unshowbook").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
      return json(o);
    });
  }

  /**
   * The book lists of one "<xl>_<km>_1_<ver>" id: books[grade - 1][term - 1] holds the editions of
   * that term (6 grades for primary school, 12 for middle school, where grades count on from 7).
   */
  private static StubServer.Reply books(JsonObject catalogue, String id) {
    String[] key = id.split("_");
    int grades = "0".equals(key[0]) ? 6 : 12;
    JsonArray byGrade = new JsonArray();
    for (int g = 0; g < grades; g++) {
      JsonArray terms = new JsonArray();
      terms.add(new JsonArray());
      terms.add(new JsonArray());
      byGrade.add(terms);
    }
    int found = 0;
    for (JsonElement e : catalogue.getAsJsonArray("books")) {
      JsonObject b = e.getAsJsonObject();
      int grade = b.get("grade").getAsInt();
      if (b.get("xl").getAsString().equals(key[0]) && b.get("km").getAsString().equals(key[1]) && grade <= grades) {
        JsonObject book = b.deepCopy();
        book.remove("xl");
        book.remove("km");
        book.remove("grade");
        book.remove("term");
        byGrade.get(grade - 1).getAsJsonArray().get(b.get("term").getAsInt() - 1).getAsJsonArray().add(book);
        found++;
      }
    }
    JsonObject o = reply(found > 0 ? 200 : 300);
    o.add("books", byGrade);
    return json(o);
  }

  /**
   * NetWorkApiAli's signature: Authorization = keyId ":" base64(HmacSHA256(secret,
   * "POST\n\n" + Content-Type + "\n" + Date + "\n" + path + "\n")), with the keys handed out above.
   * Null when it matches, else the refusal to send (for every endpoint NetWorkApiAli posts to).
   */
  static StubServer.Reply checkAliSignature(StubServer.Request r) throws Exception {
    String auth = r.headers.getOrDefault("authorization", "");
    String toSign = "POST\n\n" + r.headers.getOrDefault("content-type", "") + "\n"
        + r.headers.getOrDefault("date", "") + "\n" + r.path + "\n";
    Mac mac = Mac.getInstance("HmacSHA256");
    mac.init(new SecretKeySpec(KEY_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
    String expected = KEY_ID + ":" + Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));
    if (expected.equals(auth.replaceAll("\\s", ""))) {
      return null;
    }
    JsonObject o = reply(403);
    o.addProperty("msg", "signature does not match");
    return new StubServer.Reply(403, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
  }

  private static JsonObject reply(int status) {
    JsonObject o = new JsonObject();
    o.addProperty("status", status);
    return o;
  }

  private static StubServer.Reply json(JsonObject o) {
    return StubServer.Reply.json(o.toString());
  }

  private static JsonObject json(String dataFile) {
    return JsonParser.parseString(StubServer.data(dataFile)).getAsJsonObject();
  }

  private static String join(JsonArray a) {
    StringBuilder sb = new StringBuilder();
    for (JsonElement e : a) {
      sb.append(sb.length() > 0 ? "," : "").append(e.getAsString());
    }
    return sb.toString();
  }

  /** A time in seconds as the coupon readers parse it (yyyy年MM月dd日). */
  private static String day(long seconds) {
    return new java.text.SimpleDateFormat("yyyy年MM月dd日").format(new java.util.Date(seconds * 1000));
  }

  private static boolean empty(String s) {
    return s == null || s.isEmpty();
  }

  private static String b64(String s) {
    return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
  }

  private static String unb64(String s) {
    try {
      return new String(Base64.getMimeDecoder().decode(s.trim()), StandardCharsets.UTF_8);
    } catch (IllegalArgumentException e) {
      return "";
    }
  }

  /** The wire form the app strips again: one random letter put in at {@code index}. */
  static String junkAt(int index, String s) {
    return s.substring(0, index) + (char) ('a' + RANDOM.nextInt(26)) + s.substring(index);
  }
}
