package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * The stand-in server's endpoints for the video lessons (stubs/server, not the real backend): the
 * video service that tells where a lesson's video plays from and its cover
 * ("get_videos_aliyun/get_yinbiao_free_video" and ".../get_yinbiao_vip_video", params uid and vid),
 * and the covers themselves. videolearn/videos.json lists the videos: vid -> the course (cid) it
 * belongs to, whether it is free, its source and cover URL. The free endpoint answers for a free
 * video, and for any video of a course the user has paid for (the lesson screen keeps asking it
 * when a member goes on from a free lesson to the next one); the VIP endpoint only for a user who
 * has paid for the video's course. Purchases are the Store's, which only a test fills. Otherwise
 * both answer status 300 without a source. The video streams
 * themselves are not here (the tests' media player is Robolectric's). The lessons' content is OSS
 * data: oss/feiyidatafile/class/xxl/yb0/mod.zip (mod/dir.p, the course's catalog) and
 * oss/feiyidatafile/class/xxl/yb0/UID.zip (UID/UID.txt, the lesson's cards; UID/UID/ their sounds
 * and pictures, silent WAVs and plain placeholders).
 */
public final class VideolearnHandlers {
  private VideolearnHandlers() {}

  public static void register(StubServer s) {
    JsonObject videos = JsonParser.parseString(StubServer.data("videolearn/videos.json")).getAsJsonObject();
    byte[] cover = bytes("videolearn/cover.png");

    s.route("/get_videos_aliyun/get_yinbiao_free_video", r -> {
      JsonObject video = video(videos, r.param("vid"));
      if (video == null) {
        return refuse("没有这个视频");
      }
      if (!video.get("free").getAsBoolean() && !paid(s, r.param("uid"), video)) {
        return refuse("视频不是免费视频");
      }
      return source(video);
    });
    s.route("/get_videos_aliyun/get_yinbiao_vip_video", r -> {
      JsonObject video = video(videos, r.param("vid"));
      if (video == null) {
        return refuse("没有这个视频");
      }
      if (!paid(s, r.param("uid"), video)) {
        return refuse("未开通会员");
      }
      return source(video);
    });
    for (Map.Entry<String, JsonElement> e : videos.entrySet()) {
      String url = e.getValue().getAsJsonObject().get("cover").getAsString();
      s.route(url.substring(url.indexOf('/', "http://".length())), r -> new StubServer.Reply(200, "image/png", cover));
    }
  }

  private static boolean paid(StubServer s, String uid, JsonObject video) {
    return uid != null && !uid.isEmpty() && s.store.paid(uid, video.get("cid").getAsString());
  }

  private static JsonObject video(JsonObject videos, String vid) {
    return vid == null || !videos.has(vid) ? null : videos.getAsJsonObject(vid);
  }

  private static StubServer.Reply source(JsonObject video) {
    JsonObject o = new JsonObject();
    o.addProperty("status", 200);
    o.addProperty("source", video.get("source").getAsString());
    o.addProperty("cover", video.get("cover").getAsString());
    return StubServer.Reply.json(o.toString());
  }

  private static StubServer.Reply refuse(String msg) {
    JsonObject o = new JsonObject();
    o.addProperty("status", 300);
    o.addProperty("msg", msg);
    return StubServer.Reply.json(o.toString());
  }

  private static byte[] bytes(String name) {
    try (InputStream in = VideolearnHandlers.class.getResourceAsStream(name)) {
      return in.readAllBytes();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
