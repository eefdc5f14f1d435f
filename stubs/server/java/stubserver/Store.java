package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's small store (part of stubs/server, not the real backend): users, sent
 * codes, orders and coupons. Nothing is paid for until a test's own call adds an order.
 */
public final class Store {
  /** user id -> phone (or account name) */
  public final Map<String, String> users = new ConcurrentHashMap<>();
  /** phone -> the last code sent to it */
  public final Map<String, String> codes = new ConcurrentHashMap<>();
  /** user id -> the product ids they have paid for (only tests add to it) */
  public final Map<String, List<String>> orders = new ConcurrentHashMap<>();
  /** user id -> coupon names */
  public final Map<String, List<String>> coupons = new ConcurrentHashMap<>();

  // pay: course coupons (the shop coupons a user took are in coupons, paid order
  // numbers in orderNumbers)
  /** user id -> their course coupons: {ctime, status "100" usable / "200" activated, actcid} */
  public final Map<String, List<Map<String, String>>> courseCoupons = new ConcurrentHashMap<>();

  public boolean paid(String uid, String product) {
    List<String> o = orders.get(uid);
    return o != null && o.contains(product);
  }

  /** For tests only: records a purchase. */
  public void addOrder(String uid, String product) {
    orders.computeIfAbsent(uid, k -> new ArrayList<>()).add(product);
    boughtCourses.putIfAbsent(uid + "/" + product, Map.of("btime", String.valueOf(System.currentTimeMillis() / 1000)));
  }

  // account (sign-in, settings): passwords, mail and phone of a user, order numbers
  /** account name -> password (only tests add one) */
  public final Map<String, String> passwords = new ConcurrentHashMap<>();
  /** user id -> the mailbox or phone the user gave (the account they signed in with, or a change) */
  public final Map<String, String> emails = new ConcurrentHashMap<>();
  public final Map<String, String> mobiles = new ConcurrentHashMap<>();
  /** order number -> cid, classname, price, time (only tests add one; binding it buys the cid) */
  public final Map<String, Map<String, String>> orderNumbers = new ConcurrentHashMap<>();

  /** The user id of an account, made on its first sign-in. */
  public synchronized String uid(String account) {
    for (Map.Entry<String, String> e : users.entrySet()) {
      if (e.getValue().equals(account)) {
        return e.getKey();
      }
    }
    String uid = String.valueOf(30000 + users.size());
    users.put(uid, account);
    return uid;
  }

  /** "uid/cid" -> when it was bought (btime); a course bought through an order number also its cname */
  public final Map<String, Map<String, String>> boughtCourses = new ConcurrentHashMap<>();

  /** Binding an order number buys its course for the user (once), from the order's time, by its name. */
  public void bindOrderNumber(String uid, Map<String, String> order) {
    if (!paid(uid, order.get("cid"))) {
      addOrder(uid, order.get("cid"));
      boughtCourses.put(uid + "/" + order.get("cid"), Map.of("cname", order.get("classname"), "btime", order.get("time")));
    }
  }

  /** For tests only: an order paid for without an account, to be looked up and bound. */
  public void addOrderNumber(String ordern, String cid, String classname, String price) {
    orderNumbers.put(ordern, Map.of("cid", cid, "classname", classname, "price", price,
        "time", String.valueOf(System.currentTimeMillis() / 1000)));
  }

  // speech: the media ids of synthesised speech (/app_savevideoid, SpeechHandlers)
  /** "bid/nid" -> a synthesised file's name -> the media id its upload got (kept for the run) */
  public final Map<String, Map<String, String>> speechIds = new ConcurrentHashMap<>();
  /** media id -> the object its VOD upload goes to in the OSS stand-in's upload bucket (videoupload.php vtp 400) */
  public final Map<String, String> vodFiles = new ConcurrentHashMap<>();
}
