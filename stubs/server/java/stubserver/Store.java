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

  // pay (issue 8): paid orders and course coupons (the shop coupons a user took are in coupons)
  /** order number -> the product it paid for (only tests add to it) */
  public final Map<String, String> paidOrders = new ConcurrentHashMap<>();
  /** user id -> their course coupons: {ctime, status "100" usable / "200" activated, actcid} */
  public final Map<String, List<Map<String, String>>> courseCoupons = new ConcurrentHashMap<>();

  /** For tests only: an order the pay service confirms, and the purchase it made. */
  public void addPaidOrder(String ordernum, String uid, String product) {
    paidOrders.put(ordernum, product);
    addOrder(uid, product);
  }

  public boolean paid(String uid, String product) {
    List<String> o = orders.get(uid);
    return o != null && o.contains(product);
  }

  /** For tests only: records a purchase. */
  public void addOrder(String uid, String product) {
    orders.computeIfAbsent(uid, k -> new ArrayList<>()).add(product);
  }
}
