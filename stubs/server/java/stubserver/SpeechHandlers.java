package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's endpoint for synthesised speech (stubs/server, not the real backend):
 * {@code /app_savevideoid}, which NetWorkApiAli posts to, signed, with a base64 JSON body. On the
 * speech host SpeechSynthesizerPlayerUtils asks ({@code dbdotp} 2) for the media ids kept for a
 * lesson ({@code bid}, {@code nid}) before it synthesises: {"status":"200","data":[[file name,
 * media id], ...]}; on {@code hs.example} UplodSpeechService has one kept ({@code dbdotp} 100:
 * {@code vid}, {@code vname} the synthesised file's name). They are kept in the Store for the run
 * ({@link Store#speechIds}). And the VOD side of the upload, reached through {@code videoupload.php}
 * (ChineseHandlers): vtp 400 hands out a new media id with where its file goes and the key to put it
 * with; the VOD upload stand-in puts it on the OSS stand-in ({@link OssHandlers#PUT}), and vtp 200
 * then gives the file's address on {@code media.example}.
 */
public final class SpeechHandlers {
  /** The OSS stand-in's bucket that VOD uploads go to. */
  private static final String VOD_BUCKET = "vodupload";

  private SpeechHandlers() {}

  public static void register(StubServer s) {
    s.route("/app_savevideoid", r -> {
      StubServer.Reply refused = StartHandlers.checkAliSignature(r);
      if (refused != null) {
        return refused;
      }
      JsonObject q;
      try {
        q = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(r.body().trim()), StandardCharsets.UTF_8)).getAsJsonObject();
      } catch (RuntimeException e) {
        return reply("300");
      }
      String bid = field(q, "bid");
      String nid = field(q, "nid");
      if (bid.isEmpty() || nid.isEmpty()) {
        return reply("300");
      }
      Map<String, String> kept = s.store.speechIds.computeIfAbsent(bid + "/" + nid, k -> new ConcurrentHashMap<>());
      switch (field(q, "dbdotp")) {
        case "2": {
          JsonArray data = new JsonArray();
          kept.forEach((name, vid) -> {
            JsonArray pair = new JsonArray();
            pair.add(name);
            pair.add(vid);
            data.add(pair);
          });
          JsonObject o = new JsonObject();
          o.addProperty("status", "200");
          o.add("data", data);
          return StubServer.Reply.json(o.toString());
        }
        case "100": {
          String vid = field(q, "vid");
          String name = field(q, "vname");
          if (vid.isEmpty() || name.isEmpty()) {
            return reply("300");
          }
          kept.put(name, vid);
          return reply("200");
        }
        default:
          return reply("300");
      }
    });
  }

  /**
   * videoupload.php vtp 400 (VOD's CreateUploadVideo for the local file {@code videoName}): a new
   * media id, UploadAddress (Endpoint, Bucket and FileName on the OSS stand-in) and UploadAuth (an
   * STS key: AccessKeyId, AccessKeySecret, SecurityToken), each Base64 JSON as VOD hands them out.
   */
  static StubServer.Reply createUpload(StubServer s, StubServer.Request r) {
    String name = String.valueOf(r.param("videoName"));
    int dot = name.lastIndexOf('.');
    String vid = UUID.randomUUID().toString().replace("-", "");
    String file = "sv/" + vid + (dot < 0 ? "" : name.substring(dot));
    s.store.vodFiles.put(vid, file);
    s.route("/vod/" + file, q -> {
      byte[] data = OssHandlers.PUT.get(VOD_BUCKET + "/" + file);
      return data == null ? StubServer.Reply.notFound() : StubServer.Reply.bytes(data);
    });
    JsonObject address = new JsonObject();
    address.addProperty("Endpoint", "http://oss.example");
    address.addProperty("Bucket", VOD_BUCKET);
    address.addProperty("FileName", file);
    JsonObject auth = new JsonObject();
    auth.addProperty("AccessKeyId", StartHandlers.KEY_ID);
    auth.addProperty("AccessKeySecret", StartHandlers.KEY_SECRET);
    auth.addProperty("SecurityToken", "sts-" + vid);
    auth.addProperty("Expiration", "3600");
    auth.addProperty("Region", "cn-shanghai");
    JsonObject o = new JsonObject();
    o.addProperty("RequestId", UUID.randomUUID().toString().toUpperCase());
    o.addProperty("VideoId", vid);
    o.addProperty("UploadAddress", b64(address));
    o.addProperty("UploadAuth", b64(auth));
    return StubServer.Reply.json(o.toString());
  }

  /** The address of the file uploaded under a media id, or null when none was. */
  static String uploadedUrl(StubServer s, String vid) {
    String file = vid == null ? null : s.store.vodFiles.get(vid);
    return file != null && OssHandlers.PUT.containsKey(VOD_BUCKET + "/" + file) ? "http://media.example/vod/" + file : null;
  }

  private static String b64(JsonObject o) {
    return Base64.getEncoder().encodeToString(o.toString().getBytes(StandardCharsets.UTF_8));
  }

  private static String field(JsonObject o, String name) {
    JsonElement e = o.get(name);
    return e == null || e.isJsonNull() ? "" : e.getAsString();
  }

  private static StubServer.Reply reply(String status) {
    return StubServer.Reply.json("{\"status\":\"" + status + "\"}");
  }
}
