package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's endpoints for the account part (stubs/server, not the real backend):
 * codes sent to a mailbox or phone and checked, sign-in by a checked code or by account and
 * password, order numbers looked up and bound, the personal info's change of phone or mailbox,
 * account cancellation and the settings page's customer-service rows (data file
 * {@code account/account.json}). Users, passwords and order numbers live in the {@link Store}; a
 * user is signed in only after their code was checked or their password matched, and an order
 * number exists only when a test adds it. Bodies named {@code pdata} come in the app's wire form
 * (Base64 of the JSON with one letter put in after the fourth character).
 */
public final class AccountHandlers {
  private static final Random RANDOM = new SecureRandom();

  private AccountHandlers() {}

  public static void register(StubServer s) {
    JsonObject data = JsonParser.parseString(StubServer.data("account/account.json")).getAsJsonObject();
    // mailbox -> the token handed out with its code
    Map<String, String> tokens = new ConcurrentHashMap<>();
    // accounts whose code was checked, until they sign in
    Set<String> checked = ConcurrentHashMap.newKeySet();

    // LoginActivity: a code is sent to the mailbox; the token comes back with the check
    s.route("/APP_/sendemail_V2", r -> {
      String email = r.param("email");
      if (empty(email) || !email.contains("@")) {
        return json(reply(300, "邮箱格式不正确"));
      }
      String token = Long.toHexString(RANDOM.nextLong());
      s.store.codes.put(email, String.valueOf(100000 + RANDOM.nextInt(900000)));
      tokens.put(email, token);
      return json(reply(200, token));
    });
    s.route("/APP_/check_email_code", r -> {
      String email = String.valueOf(r.param("email"));
      if (!String.valueOf(r.param("token")).equals(tokens.get(email))
          || !String.valueOf(r.param("code")).equals(s.store.codes.get(email))) {
        return json(reply(300, "验证码错误"));
      }
      s.store.codes.remove(email);
      tokens.remove(email);
      checked.add(email);
      JsonObject o = reply(200, "");
      o.addProperty("ck_token", b64(b64(email)));
      return json(o);
    });
    // LoginActivity and UpdateInfoActivity: the code the app made up is sent to the phone, once
    // the app has put its marker object code/<code> into the OSS store
    s.route("/APP_core_v1/v5_sendcode", r -> {
      String phone = param(r, "phone");
      String code = param(r, "checkcode");
      if (empty(phone) || phone.length() != 11 || !OssHandlers.PUT.containsKey("k12math/code/" + code)) {
        return json(reply(400, "验证码发送失败"));
      }
      s.store.codes.put(phone, code);
      return json(reply(200, "发送成功"));
    });
    // sign-in of an account whose code was checked (logtp 1 phone, 2 WeChat, 3 mail)
    s.route("/user_/v5_doulogin", r -> {
      String account = param(r, "account");
      return account != null && checked.remove(account) ? signIn(s, account) : json(reply(300, "未验证"));
    });
    // sign-in by account and password
    s.route("/user_/v5_userlogin_byopen", r -> {
      String account = param(r, "account");
      String password = account == null ? null : s.store.passwords.get(account);
      if (password == null) {
        return json(reply(302, "该账号不存在"));
      }
      return password.equals(param(r, "pass")) ? signIn(s, account) : json(reply(300, "密码错误"));
    });
    // QueryOrdersActivity: an order number's course, in the wire form
    s.route("/APP_/v5_getuserbuy", r -> {
      String ordern = param(r, "ordern");
      Map<String, String> order = ordern == null ? null : s.store.orderNumbers.get(ordern);
      JsonObject o = reply(order == null ? 300 : 200, wire(order == null ? "{}" : new Gson().toJson(order)));
      o.addProperty("ordern", ordern);
      return json(o);
    });
    // binding an order number to a signed-in user buys its course; the reply is the VIP form
    StubServer.Handler bind = r -> {
      String ordern = param(r, "ordern");
      String uid = param(r, "uid");
      Map<String, String> order = ordern == null ? null : s.store.orderNumbers.get(ordern);
      if (order == null || empty(uid) || !s.store.users.containsKey(uid)) {
        return json(reply(300, "绑定失败"));
      }
      s.store.bindOrderNumber(uid, order);
      return StubServer.Reply.json(LegacyHandlers.vipReply(s, uid));
    };
    s.route("/Pay_ret/banguserbuy_ordern_v2", bind);
    s.route("/Pay_ret/v5_banguserbuy_ordern_v2", bind);
    // UpdateInfoActivity: a code for the new mailbox (the app compares it itself)
    s.route("/APP_/v5_sendemail", r -> {
      String email = param(r, "email");
      if (empty(email) || !email.contains("@")) {
        return json(reply(300, wire("{}")));
      }
      String code = String.valueOf(100000 + RANDOM.nextInt(900000));
      s.store.codes.put(email, code);
      JsonObject d = new JsonObject();
      d.addProperty("email", email);
      d.addProperty("data", code);
      return json(reply(200, wire(d.toString())));
    });
    // UpdateInfoActivity: the user's new phone or mailbox (Base64)
    s.route("/Tool_movebuy/updateusermsg", r -> {
      String uid = r.param("uid");
      if (empty(uid) || !s.store.users.containsKey(uid)) {
        return json(reply(300, "修改失败"));
      }
      if (!empty(r.param("up_phone"))) {
        s.store.mobiles.put(uid, unb64(r.param("up_phone")));
      }
      if (!empty(r.param("up_email"))) {
        s.store.emails.put(uid, unb64(r.param("up_email")));
      }
      return json(reply(200, "修改成功"));
    });
    // AccountCancellationActivity: the user and their sign-in data go
    s.route("/user_/v5_removeuser", r -> {
      String uid = param(r, "uid");
      String account = uid == null ? null : s.store.users.remove(uid);
      if (account == null) {
        return json(reply(300, "注销失败"));
      }
      s.store.passwords.remove(account);
      s.store.mobiles.remove(uid);
      s.store.emails.remove(uid);
      return json(reply(200, "注销成功"));
    });
    // SettingActivity: the customer-service rows
    s.route("/Pay_ret/appkefu", r -> json(data.getAsJsonObject("kefu")));
  }

  /** The sign-in reply: the user's purchases in the VIP form, the account and its phone and mailbox. */
  private static StubServer.Reply signIn(StubServer s, String account) {
    String uid = s.store.uid(account);
    if (account.contains("@")) {
      s.store.emails.putIfAbsent(uid, account);
    } else if (account.matches("\\d{11}")) {
      s.store.mobiles.putIfAbsent(uid, account);
    }
    JsonObject o = JsonParser.parseString(LegacyHandlers.vipReply(s, uid)).getAsJsonObject();
    o.addProperty("phone", b64(account));
    o.addProperty("mobile", s.store.mobiles.getOrDefault(uid, ""));
    o.addProperty("email", s.store.emails.getOrDefault(uid, ""));
    return json(o);
  }

  /** A form field, or a field of the pdata body. */
  private static String param(StubServer.Request r, String name) {
    if (r.param(name) != null || r.param("pdata") == null) {
      return r.param(name);
    }
    try {
      return PayHandlers.decode(r.param("pdata")).get(name);
    } catch (RuntimeException e) {
      return null;
    }
  }

  /** The wire form the app strips again: Base64 with one letter put in after the fourth character. */
  private static String wire(String json) {
    return StartHandlers.junkAt(4, b64(json));
  }

  private static JsonObject reply(int status, String data) {
    JsonObject o = new JsonObject();
    o.addProperty("status", status);
    o.addProperty("data", data);
    return o;
  }

  private static StubServer.Reply json(JsonObject o) {
    return StubServer.Reply.json(o.toString());
  }

  private static boolean empty(String s) {
    return s == null || s.isEmpty();
  }

  private static String b64(String s) {
    return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
  }

  private static String unb64(String s) {
    return new String(Base64.getMimeDecoder().decode(s.trim()), StandardCharsets.UTF_8);
  }
}
