package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Map;

/**
 * The stand-in server's endpoints for the video catalogues and players (stubs/server, not the real
 * backend): the videos of a lesson (getscs_tp), the address of a free video and the member check
 * of a paid one (check_play). The lessons are those of the book catalogue ({@code
 * start/catalogue.json}, "navs"): a unit or lesson with n video covers has n videos, whose ids are
 * its nid followed by 0..n-1. Only the first video of a lesson marked is_free "1" is free; any
 * other video plays only for a user who has bought the book's subject (an order in the
 * {@link Store}, which only tests add); a coaching course's video ({@code video/coaches.json}) only
 * for a user who has bought that course. The addresses handed out are on {@code media.example}; the
 * stand-in serves no video content.
 */
public final class VideoHandlers {
  /** Product ids of the primary subjects (xueke 0 English, 1 Chinese, 2 maths), as the app's Constant.CIDS. */
  private static final String[] CIDS = {"kid_yy", "kid_yw", "kid_sx"};

  private VideoHandlers() {}

  public static void register(StubServer s) {
    JsonObject catalogue = JsonParser.parseString(StubServer.data("start/catalogue.json")).getAsJsonObject();
    JsonObject navs = catalogue.getAsJsonObject("navs");
    JsonArray coaches = JsonParser.parseString(StubServer.data("video/coaches.json")).getAsJsonArray();

    // ZHActivity (cp.videoapp.example/appweb), the TB screen and players (video-api.example/web),
    // CoachDetailsActivity (cp.appserver.example/web), ZxMuluActivity (cp.content.example/web)
    StubServer.Handler videos = r -> {
      JsonObject lesson = lesson(navs, r.param("nid"));
      if (lesson == null) {
        return json(reply(300));
      }
      JsonObject o = reply(200);
      JsonArray data = new JsonArray();
      for (int k = 0; k < videoCount(lesson.getAsJsonObject("node")); k++) {
        JsonObject v = new JsonObject();
        v.addProperty("id", r.param("nid") + k);
        v.addProperty("vkname", lesson.getAsJsonObject("node").get("name").getAsString() + (k > 0 ? " 第" + (k + 1) + "课时" : ""));
        v.addProperty("teacher_id", lesson.get("teacher_id").getAsString());
        data.add(v);
      }
      o.add("data", data);
      return json(o);
    };
    s.route("/web/getscs_tp", videos);
    s.route("/appweb/getscs_tp", videos);

    // FreeVideoPlayerPresenter: vid, bid, nid; the address only for a free video
    s.route("/freevideo/getFreeVideoByVid", r -> {
      JsonObject o = new JsonObject();
      String vid = r.param("vid");
      JsonObject lesson = lessonOfVideo(navs, vid);
      boolean free = lesson != null && isFree(lesson.getAsJsonObject("node"), vid);
      o.addProperty("status", free);
      if (free) {
        o.addProperty("source", address(vid));
      }
      return json(o);
    });

    // VideoPlayerPresenter: vid, vkname, uid, bid, nid, sqid; the address for a free video or for a
    // user who bought the book's subject, else a refusal without "result"
    s.route("/pay_ret/check_play", r -> {
      String vid = r.param("vid");
      JsonObject lesson = lessonOfVideo(navs, vid);
      if (lesson == null) {
        return json(reply(300));
      }
      String uid = r.param("uid");
      String bid = lesson.get("bid").getAsString();
      boolean allowed = isFree(lesson.getAsJsonObject("node"), vid) || paid(s.store, uid, catalogue, bid)
          || coursePaid(s.store, uid, coaches, bid);
      if (!allowed) {
        JsonObject o = reply(403);
        o.addProperty("msg", "请购买课程后学习");
        return json(o);
      }
      JsonObject o = reply(200);
      JsonObject result = new JsonObject();
      result.addProperty("url", address(vid));
      o.add("result", result);
      return json(o);
    });
  }

  /**
   * Whether the user bought a product that unlocks the book: its primary subject's, "zx_vod" /
   * "mid_yy" in middle school; for the other subjects (km 11 on) "kid_sz", the subject's "xxxk" +
   * km, or (km 11 to 13) the book's "xx" + bid.
   */
  static boolean paid(Store store, String uid, JsonObject catalogue, String bid) {
    if (uid == null || uid.isEmpty()) {
      return false;
    }
    for (JsonElement e : catalogue.getAsJsonArray("books")) {
      JsonObject b = e.getAsJsonObject();
      if (b.get("bid").getAsString().equals(bid)) {
        int km = Integer.parseInt(b.get("km").getAsString());
        if (b.get("xl").getAsString().equals("1")) {
          return store.paid(uid, km == 0 ? "mid_yy" : "zx_vod");
        }
        if (km < CIDS.length) {
          return store.paid(uid, CIDS[km]);
        }
        return store.paid(uid, "kid_sz") || store.paid(uid, "xxxk" + km)
            || (km >= 11 && km <= 13 && store.paid(uid, "xx" + bid));
      }
    }
    return false;
  }

  /** Whether the user bought the coaching course ({@code video/coaches.json}, cid "xx_fd_<n>") whose book this is. */
  private static boolean coursePaid(Store store, String uid, JsonArray coaches, String bid) {
    for (JsonElement e : coaches) {
      JsonObject course = e.getAsJsonObject();
      if (course.get("bid").getAsString().equals(bid)) {
        return uid != null && store.paid(uid, course.get("cid").getAsString());
      }
    }
    return false;
  }

  /** The unit or lesson with this nid: {"node", "bid", "teacher_id"}, or null. */
  private static JsonObject lesson(JsonObject navs, String nid) {
    if (nid == null) {
      return null;
    }
    for (Map.Entry<String, JsonElement> book : navs.entrySet()) {
      JsonObject nav = book.getValue().getAsJsonObject();
      for (JsonElement u : nav.getAsJsonArray("navdata")) {
        JsonObject found = find(u.getAsJsonObject(), nid);
        if (found != null) {
          JsonObject l = new JsonObject();
          l.add("node", found);
          l.addProperty("bid", book.getKey());
          l.addProperty("teacher_id", nav.get("teacher_id").getAsString());
          return l;
        }
      }
    }
    return null;
  }

  private static JsonObject find(JsonObject node, String nid) {
    if (node.get("nid").getAsString().equals(nid)) {
      return node;
    }
    if (node.has("children")) {
      for (JsonElement c : node.getAsJsonArray("children")) {
        JsonObject found = find(c.getAsJsonObject(), nid);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The lesson a video id belongs to (its nid is the id without the last digit). */
  private static JsonObject lessonOfVideo(JsonObject navs, String vid) {
    if (vid == null || vid.length() < 2) {
      return null;
    }
    JsonObject lesson = lesson(navs, vid.substring(0, vid.length() - 1));
    if (lesson == null) {
      return null;
    }
    int k = vid.charAt(vid.length() - 1) - '0';
    return k >= 0 && k < videoCount(lesson.getAsJsonObject("node")) ? lesson : null;
  }

  private static int videoCount(JsonObject node) {
    return Math.max(1, node.has("videocover") ? node.getAsJsonArray("videocover").size() : 0);
  }

  private static boolean isFree(JsonObject node, String vid) {
    return "1".equals(node.get("is_free").getAsString()) && vid.endsWith("0");
  }

  private static String address(String vid) {
    return "http://media.example/video/" + vid + ".mp4";
  }

  private static JsonObject reply(int status) {
    JsonObject o = new JsonObject();
    o.addProperty("status", status);
    return o;
  }

  private static StubServer.Reply json(JsonObject o) {
    return StubServer.Reply.json(o.toString());
  }
}
