package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Map;

/**
 * The stand-in server's endpoints for the English functions (stubs/server, not the real backend):
 * a book's catalogue ("getnavdata": the book's units with their flags, from {@link Catalogue}),
 * a lesson's or unit's content ("getscs") and the lesson audio.
 * The content comes from yyfunction/content.json: lessons[bid][nid] are a lesson's text groups,
 * words[bid][unit nid] a unit's words. One getscs reply holds every kind of item the readers pick
 * from: stpid 4 the lesson audio's URL, stpid 10 the text as a JSON string of groups {t, ptime,
 * n:[{en, ch, time}]}, stpid 1 the same sentences as arrays (the older reader), stpid 2 the words
 * as a JSON string of {ch, en, fid}. The audio is silence as long as the lesson's timeline
 * (16 kHz mono WAV), served at /yy/audio/bid/nid.mp3.
 */
public final class YyfunctionHandlers {
  private static final int SAMPLE_RATE = 16000;

  private YyfunctionHandlers() {}

  public static void register(StubServer s) {
    JsonObject content = json("yyfunction/content.json");
    JsonObject lessons = content.getAsJsonObject("lessons");
    JsonObject words = content.getAsJsonObject("words");

    StubServer.Handler nav = r -> {
      JsonObject book = Catalogue.nav(r.param("bid"));
      if (book == null) {
        return reply(300);
      }
      JsonObject o = new JsonObject();
      o.addProperty("status", 200);
      o.add("navdata", book.get("navdata"));
      return StubServer.Reply.json(o.toString());
    };
    // the catalogue of the text reader and repeater (content.example), of the word cards and
    // dictation (api.example) and of the older screens (cp.service.example)
    s.route("/appweb/getnavdata", nav);
    s.route("/web/getnavdata", nav);

    StubServer.Handler scs = r -> {
      String bid = r.param("bid");
      String nid = r.param("nid");
      if (bid == null || nid == null || Catalogue.nav(bid) == null) {
        return reply(300);
      }
      JsonArray data = new JsonArray();
      JsonArray groups = lessons.has(bid) ? lessons.getAsJsonObject(bid).getAsJsonArray(nid) : null;
      if (groups != null) {
        data.add(item("4", "http://media.example" + audioPath(bid, nid)));
        JsonArray text = new JsonArray();
        JsonArray sentences = new JsonArray();
        for (JsonElement g : groups) {
          JsonObject group = g.getAsJsonObject();
          JsonArray n = group.getAsJsonArray("n");
          JsonObject t = new JsonObject();
          t.addProperty("t", group.get("t").getAsString());
          t.add("ptime", n.get(0).getAsJsonObject().get("time"));
          t.add("n", n);
          text.add(t);
          for (JsonElement sentence : n) {
            JsonArray one = new JsonArray();
            one.add(sentence);
            sentences.add(one);
          }
        }
        data.add(item("10", text.toString()));
        JsonObject old = new JsonObject();
        old.addProperty("stpid", "1");
        old.add("sdata", sentences);
        data.add(old);
      }
      JsonArray unitWords = words.has(bid) ? words.getAsJsonObject(bid).getAsJsonArray(nid) : null;
      if (unitWords != null) {
        JsonArray list = new JsonArray();
        for (JsonElement w : unitWords) {
          JsonObject word = w.getAsJsonObject().deepCopy();
          word.addProperty("fid", "");
          list.add(word);
        }
        data.add(item("2", list.toString()));
      }
      JsonObject o = new JsonObject();
      o.addProperty("status", 200);
      o.add("data", data);
      return StubServer.Reply.json(o.toString());
    };
    s.route("/appweb/getscs", scs);
    s.route("/web/getscs", scs);

    for (Map.Entry<String, JsonElement> book : lessons.entrySet()) {
      for (Map.Entry<String, JsonElement> lesson : book.getValue().getAsJsonObject().entrySet()) {
        float end = 0;
        for (JsonElement g : lesson.getValue().getAsJsonArray()) {
          for (JsonElement sentence : g.getAsJsonObject().getAsJsonArray("n")) {
            end = Math.max(end, sentence.getAsJsonObject().get("time").getAsFloat());
          }
        }
        // the last sentence gets three seconds
        byte[] wav = silence((long) ((end + 3) * 1000));
        s.route(audioPath(book.getKey(), lesson.getKey()), r -> new StubServer.Reply(200, "audio/x-wav", wav));
      }
    }
  }

  private static String audioPath(String bid, String nid) {
    return "/yy/audio/" + bid + "/" + nid + ".mp3";
  }

  private static JsonObject item(String stpid, String sdata) {
    JsonObject o = new JsonObject();
    o.addProperty("stpid", stpid);
    o.addProperty("sdata", sdata);
    return o;
  }

  private static StubServer.Reply reply(int status) {
    return StubServer.Reply.json("{\"status\":" + status + "}");
  }

  private static JsonObject json(String dataFile) {
    return JsonParser.parseString(StubServer.data(dataFile)).getAsJsonObject();
  }

  /** A silent 16 kHz mono 16-bit WAV of the given length. */
  private static byte[] silence(long millis) {
    int dataSize = (int) (millis * SAMPLE_RATE / 1000) * 2;
    byte[] wav = new byte[44 + dataSize];
    put(wav, 0, "RIFF");
    putInt(wav, 4, 36 + dataSize);
    put(wav, 8, "WAVEfmt ");
    putInt(wav, 16, 16);
    wav[20] = 1;
    wav[22] = 1;
    putInt(wav, 24, SAMPLE_RATE);
    putInt(wav, 28, SAMPLE_RATE * 2);
    wav[32] = 2;
    wav[34] = 16;
    put(wav, 36, "data");
    putInt(wav, 40, dataSize);
    return wav;
  }

  private static void put(byte[] b, int at, String s) {
    for (int i = 0; i < s.length(); i++) {
      b[at + i] = (byte) s.charAt(i);
    }
  }

  private static void putInt(byte[] b, int at, int v) {
    for (int i = 0; i < 4; i++) {
      b[at + i] = (byte) (v >> (8 * i));
    }
  }
}
