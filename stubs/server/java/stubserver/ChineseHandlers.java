package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * The stand-in server's endpoints for the Chinese functions and the point-read (stubs/server, not
 * the real backend). On the text host {@code api.textbook.example}: the lesson list of a book
 * ({@code /web/<the "url" name the content check hands out>}, bid, ntp: the units of
 * {@link Catalogue}'s book), the content of a lesson ({@code /web/getscs}, bid, nid: built from
 * chinese/lessons.json as the parsers read it: stpid 4 the text's audio, 8 the title and
 * paragraphs, 9 the new characters as @H/@D/@W/@J/@S lines, 11 the characters' audio, 12 where
 * each character starts in it) and the audio files those name ({@code /audio/...}). And the media
 * id lookup {@code videoupload.php} (vtp 200: the play address of an audio id, e.g. a point-read
 * chapter's, or of a file uploaded under it; vtp 400, a new id for an upload: SpeechHandlers). The
 * audio is silence of the length the lesson needs; the point-read pages (dir.txt, <nid>.zip) are OSS objects under oss/xiaoxuefile/ddu/. The interest courses' covers under a
 * lesson's video ({@code /video_pic/...}) are plain placeholders (chinese/video_pic/).
 */
public final class ChineseHandlers {
  private static final String HOST = "api.textbook.example";
  /** An audio id with no lesson behind it (a point-read chapter) plays this long. */
  private static final long MEDIA_MILLIS = 30000;

  private ChineseHandlers() {}

  public static void register(StubServer s) {
    JsonObject lessons = JsonParser.parseString(StubServer.data("chinese/lessons.json")).getAsJsonObject();
    JsonObject start = JsonParser.parseString(StubServer.data("start/start.json")).getAsJsonObject();
    String navPath = "/web/" + start.getAsJsonArray("content").get(0).getAsString();

    s.routeHost(HOST, r -> {
      if (r.path.equals("/web/getscs")) {
        return scs(lessons, r.param("bid"), r.param("nid"));
      }
      if (r.path.equals(navPath)) {
        JsonObject nav = Catalogue.nav(r.param("bid"));
        if (nav == null) {
          return json(reply(300));
        }
        JsonObject o = reply(200);
        nav.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return json(o);
      }
      if (r.path.startsWith("/audio/") && r.path.endsWith(".mp3")) {
        return audio(lessons, r.path.substring("/audio/".length(), r.path.length() - ".mp3".length()));
      }
      return StubServer.Reply.notFound();
    });

    // the play address of a media id: {"status":"200","video_url":...}; vtp 400 makes a media id
    // for an upload, and an uploaded one plays its file (SpeechHandlers)
    s.route("/public/pubsdk/aliyun-php-sdk/videoupload.php", r -> {
      if ("400".equals(r.param("vtp"))) {
        return SpeechHandlers.createUpload(s, r);
      }
      String vid = r.param("vid");
      if (!"200".equals(r.param("vtp")) || vid == null || vid.isEmpty()) {
        return json(reply(300));
      }
      JsonObject o = new JsonObject();
      o.addProperty("status", "200");
      String kept = SpeechHandlers.uploadedUrl(s, vid);
      o.addProperty("video_url", kept != null ? kept : "http://" + HOST + "/audio/media/" + vid + ".mp3");
      return json(o);
    });

    // the covers of the interest courses under a Chinese lesson's video (YWVideoBottomView)
    for (String cover : new String[] {"20161230xxzwzd01", "luyugshc001", "etts_001"}) {
      byte[] png = StubServer.dataBytes("chinese/video_pic/" + cover + ".png");
      s.route("/video_pic/" + cover + ".jpg", r -> new StubServer.Reply(200, "image/png", png));
    }
  }

  private static StubServer.Reply scs(JsonObject lessons, String bid, String nid) {
    JsonElement found = lessons.get(bid + "_" + nid);
    if (found == null) {
      return json(reply(300));
    }
    JsonObject lesson = found.getAsJsonObject();
    String key = bid + "_" + nid;
    JsonArray text = new JsonArray();
    text.add(section("0", lesson.get("title").getAsString()));
    lesson.getAsJsonArray("paragraphs").forEach(p -> text.add(p));
    JsonArray lines = new JsonArray();
    JsonArray starts = new JsonArray();
    int i = 0;
    for (JsonElement e : lesson.getAsJsonArray("words")) {
      JsonObject w = e.getAsJsonObject();
      lines.add(section("", "@H" + w.get("hanzi").getAsString()));
      lines.add(section("", "@D" + w.get("pinyin").getAsString()));
      w.getAsJsonArray("words").forEach(x -> lines.add(section("", "@W" + x.getAsString())));
      w.getAsJsonArray("sentences").forEach(x -> lines.add(section("", "@J" + x.getAsString())));
      w.getAsJsonArray("meanings").forEach(x -> lines.add(section("", "@S" + x.getAsString())));
      starts.add(section(seconds(wordStart(i++)), w.get("hanzi").getAsString()));
    }
    JsonArray data = new JsonArray();
    data.add(material("4", "课文音频", "http://" + HOST + "/audio/text/" + key + ".mp3"));
    data.add(material("8", "课文", wrap(text).toString()));
    data.add(material("9", "生字", wrap(lines).toString()));
    data.add(material("11", "生字音频", "http://" + HOST + "/audio/word/" + key + ".mp3"));
    data.add(material("12", "领读跟读", wrap(starts).toString()));
    JsonObject o = reply(200);
    o.add("data", data);
    return json(o);
  }

  /** text/<bid>_<nid>: the paragraphs plus 5 s; word/<bid>_<nid>: every character plus 2 s; media/<id>. */
  private static StubServer.Reply audio(JsonObject lessons, String name) {
    int slash = name.indexOf('/');
    String kind = slash < 0 ? "" : name.substring(0, slash);
    JsonElement lesson = lessons.get(name.substring(slash + 1));
    long millis;
    if (kind.equals("media")) {
      millis = MEDIA_MILLIS;
    } else if (kind.equals("text") && lesson != null) {
      float last = 0;
      for (JsonElement p : lesson.getAsJsonObject().getAsJsonArray("paragraphs")) {
        last = Math.max(last, p.getAsJsonObject().get("time").getAsFloat());
      }
      millis = (long) ((last + 5) * 1000);
    } else if (kind.equals("word") && lesson != null) {
      millis = wordStart(lesson.getAsJsonObject().getAsJsonArray("words").size()) + 2000;
    } else {
      return StubServer.Reply.notFound();
    }
    return new StubServer.Reply(200, "audio/x-wav", silence(millis));
  }

  /** Each new character is read for 1.5 s. */
  private static long wordStart(int index) {
    return index * 1500L;
  }

  private static String seconds(long millis) {
    return String.valueOf(millis / 1000f);
  }

  private static JsonObject section(String time, String kw) {
    JsonObject o = new JsonObject();
    o.addProperty("time", time);
    o.addProperty("kw", kw);
    return o;
  }

  private static JsonObject material(String stpid, String stpname, String sdata) {
    JsonObject o = new JsonObject();
    o.addProperty("stpid", stpid);
    o.addProperty("stpname", stpname);
    o.addProperty("sdata", sdata);
    return o;
  }

  /** sdata nests the sections one level deeper: [[...]]. */
  private static JsonArray wrap(JsonArray sections) {
    JsonArray outer = new JsonArray();
    outer.add(sections);
    return outer;
  }

  /** 8 kHz 8-bit mono PCM WAV of the given length, all silence. */
  private static byte[] silence(long millis) {
    int samples = (int) (millis * 8);
    ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
    header.put("RIFF".getBytes()).putInt(36 + samples).put("WAVE".getBytes());
    header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1);
    header.putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
    header.put("data".getBytes()).putInt(samples);
    ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples);
    out.write(header.array(), 0, 44);
    byte[] quiet = new byte[samples];
    Arrays.fill(quiet, (byte) 0x80);
    out.write(quiet, 0, samples);
    return out.toByteArray();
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
