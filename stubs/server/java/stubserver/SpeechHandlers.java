package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's endpoint for synthesised speech (stubs/server, not the real backend):
 * {@code /app_savevideoid}, which NetWorkApiAli posts to, signed, with a base64 JSON body. On the
 * speech host SpeechSynthesizerPlayerUtils asks ({@code dbdotp} 2) for the media ids kept for a
 * lesson ({@code bid}, {@code nid}) before it synthesises: {"status":"200","data":[[file name,
 * media id], ...]}; on {@code hs.example} UplodSpeechService has one kept ({@code dbdotp} 100:
 * {@code vid}, {@code vname} the synthesised file's name). They are kept in the Store for the run
 * ({@link Store#speechIds}).
 */
public final class SpeechHandlers {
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

  private static String field(JsonObject o, String name) {
    JsonElement e = o.get(name);
    return e == null || e.isJsonNull() ? "" : e.getAsString();
  }

  private static StubServer.Reply reply(String status) {
    return StubServer.Reply.json("{\"status\":\"" + status + "\"}");
  }
}
