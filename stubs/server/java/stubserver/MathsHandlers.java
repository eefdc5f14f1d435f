package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The stand-in server's endpoints for the maths exercises (stubs/server, not the real question
 * service): the questions of a unit's list or of one question type, random questions of a type,
 * and a question type's thumbnail. The questions come from {@code maths/questions.json} (question
 * type tid -> its questions, each {"id", "itemDatas":{"lx", "tid", "zw", "info"}}); the units'
 * question lists and the oral-arithmetic exercise files are OSS objects under {@code oss/}.
 */
public final class MathsHandlers {
  private static final Random RANDOM = new Random();

  private MathsHandlers() {}

  public static void register(StubServer s) {
    JsonObject bank = JsonParser.parseString(StubServer.data("maths/questions.json")).getAsJsonObject();

    // HttpRequestCenter.requesSubjectTypeContent, list form: {"tms": "[{tid,count}...]" or a tid,
    // "type"}; count questions of each listed type, or every question of the one type
    s.route("/2016-08-15/proxy/math-api/math-http/gettms", r -> {
      JsonObject body = JsonParser.parseString(r.body()).getAsJsonObject();
      String tms = body.get("tms").getAsString().trim();
      JsonArray data = new JsonArray();
      if (tms.startsWith("[")) {
        for (JsonElement e : JsonParser.parseString(tms).getAsJsonArray()) {
          JsonObject unit = e.getAsJsonObject();
          JsonArray questions = questions(bank, unit.get("tid").getAsString());
          int count = Integer.parseInt(unit.get("count").getAsString());
          for (int i = 0; i < Math.min(count, questions.size()); i++) {
            data.add(questions.get(i));
          }
        }
      } else {
        data.addAll(questions(bank, tms));
      }
      return reply(data);
    });

    // HttpRequestCenter.requesSubjectTypeContent, random form: Base64 {"tid", "type"}; "type"
    // questions of the type, drawn at random
    s.route("/math-gettm", r -> {
      JsonObject body = base64Json(r);
      List<JsonElement> questions = new ArrayList<>();
      questions(bank, body.get("tid").getAsString()).forEach(questions::add);
      Collections.shuffle(questions, RANDOM);
      JsonArray data = new JsonArray();
      for (int i = 0; i < Math.min(body.get("type").getAsInt(), questions.size()); i++) {
        data.add(questions.get(i));
      }
      return reply(data);
    });

    // HttpRequestCenter.requesTmimg: Base64 {"tid"}; the url of the type's thumbnail, empty for an
    // unknown type
    byte[] thumbnail = bytes("maths/tmimg.png");
    for (String tid : bank.keySet()) {
      s.route("/math/tmimg/" + tid + ".png", r -> new StubServer.Reply(200, "image/png", thumbnail));
    }
    s.route("/math-gettmimg", r -> {
      String tid = base64Json(r).get("tid").getAsString();
      return StubServer.Reply.text(bank.has(tid) ? "http://images.example/math/tmimg/" + tid + ".png" : "");
    });
  }

  private static JsonArray questions(JsonObject bank, String tid) {
    return bank.has(tid) ? bank.getAsJsonArray(tid) : new JsonArray();
  }

  private static StubServer.Reply reply(JsonArray data) {
    JsonObject o = new JsonObject();
    o.addProperty("status", data.size() > 0 ? 200 : 300);
    o.add("data", data);
    return StubServer.Reply.json(o.toString());
  }

  private static JsonObject base64Json(StubServer.Request r) {
    String json = new String(Base64.getMimeDecoder().decode(r.body().trim()), StandardCharsets.UTF_8);
    return JsonParser.parseString(json).getAsJsonObject();
  }

  static byte[] bytes(String name) {
    try (InputStream in = StubServer.class.getResourceAsStream(name)) {
      return in.readAllBytes();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
