package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in server's endpoint for the spoken exercises (stubs/server, not the real backend):
 * the word and lesson videos ("math-getvideo" on hs.lessons.example). The request body is Base64
 * of {"querynames":[words],"type":"1"} or {"queryname":name,"type":"2"}; the reply is a JSON
 * array of {name, wordyy (English), wordfy (Chinese), videourl}, one entry a name, the Chinese
 * taken from the word lists of yyfunction/content.json and the video URL under
 * media.example/yy/video/ (a name without a known word gets no video URL).
 */
public final class OralHandlers {

  private OralHandlers() {}

  public static void register(StubServer s) {
    Map<String, String> chinese = new HashMap<>();
    JsonObject words = JsonParser.parseString(StubServer.data("yyfunction/content.json")).getAsJsonObject()
        .getAsJsonObject("words");
    for (Map.Entry<String, JsonElement> book : words.entrySet()) {
      for (Map.Entry<String, JsonElement> unit : book.getValue().getAsJsonObject().entrySet()) {
        for (JsonElement w : unit.getValue().getAsJsonArray()) {
          JsonObject word = w.getAsJsonObject();
          chinese.put(word.get("en").getAsString(), word.get("ch").getAsString());
        }
      }
    }
    s.route("/math-getvideo", r -> {
      JsonObject query = JsonParser.parseString(
          new String(Base64.getDecoder().decode(r.body().trim()), StandardCharsets.UTF_8)).getAsJsonObject();
      JsonArray names = new JsonArray();
      if (query.has("querynames")) {
        names = query.getAsJsonArray("querynames");
      } else if (query.has("queryname")) {
        names.add(query.get("queryname"));
      }
      JsonArray videos = new JsonArray();
      for (JsonElement n : names) {
        String name = n.isJsonNull() ? "" : n.getAsString();
        JsonObject video = new JsonObject();
        video.addProperty("name", name);
        video.addProperty("wordyy", name);
        video.addProperty("wordfy", chinese.getOrDefault(name, ""));
        video.addProperty("videourl", chinese.containsKey(name) || "2".equals(query.get("type").getAsString())
            ? "http://media.example/yy/video/" + name.replace(' ', '_') + ".mp4" : "");
        videos.add(video);
      }
      return StubServer.Reply.json(videos.toString());
    });
  }
}
