package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The stand-in server's one set of book data (stubs/server, not the real backend): the books and
 * their units and lessons (start/catalogue.json "navs", by bid), the English texts and a unit's
 * words (yyfunction/content.json: lessons[bid][lesson nid], words[bid][unit nid]) and the Chinese
 * lessons with their new characters (chinese/lessons.json, by "bid_lesson nid"). Every part's
 * catalogue reply takes its flags from here, computed from that data: a lesson's mark is
 * "hasText,hasWords", a unit's the same over its lessons (English words: the unit's word list;
 * Chinese: the lesson's characters; a Chinese book's top-level entries are its lessons); is_dc is
 * "1" when there are words, but a Chinese lesson's is the mark its video panel reads: "3" text and
 * characters, "1" characters only, "2" text only; a unit's danciNum is its word count (English) or its character count
 * (Chinese), shengciNum the count of its characters' words. The dictation catalogue of a book (OSS
 * xiaoxuefile/navdata/&lt;bid&gt;.zip) lists the English units with their words and the Chinese
 * lessons with their characters and words, under the same nids. An old maths book's tool catalogue
 * (OSS feiyiapp xxl/&lt;bid&gt;/mod.zip) lists the book's units that have tools in
 * maths/tools.json (by bid and unit nid), under the unit's nid and name; the newer catalogue
 * package (OSS feiyiapp xxI_v2/&lt;bid&gt;/catalogue.zip, fetched for a book that
 * xxI_v2/version_book.t lists) holds the same tools under each lesson of the unit.
 */
public final class Catalogue {
  private static final JsonObject BOOKS = json("start/catalogue.json");
  private static final JsonObject ENGLISH = json("yyfunction/content.json");
  private static final JsonObject CHINESE = json("chinese/lessons.json");
  private static final JsonObject MATHS_TOOLS = json("maths/tools.json");

  private Catalogue() {}

  /** The book's units and lessons with their flags, or null for a book that isn't there. */
  public static JsonObject nav(String bid) {
    JsonObject book = bid == null ? null : BOOKS.getAsJsonObject("navs").getAsJsonObject(bid);
    if (book == null) {
      return null;
    }
    book = book.deepCopy();
    for (JsonElement u : book.getAsJsonArray("navdata")) {
      JsonObject unit = u.getAsJsonObject();
      String unitNid = unit.get("nid").getAsString();
      boolean text = hasText(bid, unitNid);
      boolean words = words(bid, unitNid) != null || CHINESE.has(bid + "_" + unitNid);
      for (JsonElement c : unit.getAsJsonArray("children")) {
        JsonObject lesson = c.getAsJsonObject();
        String nid = lesson.get("nid").getAsString();
        boolean lessonText = hasText(bid, nid);
        // an English unit's words are its lessons' too
        boolean lessonWords = words(bid, unitNid) != null || CHINESE.has(bid + "_" + nid);
        flags(lesson, lessonText, lessonWords, chineseMark(bid, nid));
        text |= lessonText;
        words |= lessonWords;
      }
      flags(unit, text, words, chineseMark(bid, unitNid));
      counts(unit, bid, unitNid);
    }
    return book;
  }

  /** The book's dictation catalogue as the zip of one file "&lt;bid&gt;.txt", or null when it has no words. */
  public static byte[] dictation(String bid) throws IOException {
    JsonObject book = nav(bid);
    if (book == null) {
      return null;
    }
    JsonArray entries = new JsonArray();
    for (JsonElement u : book.getAsJsonArray("navdata")) {
      addEntry(entries, bid, u.getAsJsonObject());
      u.getAsJsonObject().getAsJsonArray("children").forEach(c -> addEntry(entries, bid, c.getAsJsonObject()));
    }
    if (entries.size() == 0) {
      return null;
    }
    return zipOf(entries, bid + ".txt");
  }

  /**
   * An old maths book's tool catalogue as the zip of one file "mod/dir.p" ({bookName, tutorialNumber,
   * data: [{nid, sectionNmae, allUnit: [tool + nid, bid]}]}), or null for a book without tools.
   */
  public static byte[] mathsTools(String bid) throws IOException {
    JsonObject dir = mathsDir(bid);
    return dir == null ? null : zipOf(dir, "mod/dir.p");
  }

  /** The old maths book's tool catalogue (by unit), or null for a book without tools. */
  private static JsonObject mathsDir(String bid) {
    JsonObject tools = MATHS_TOOLS.getAsJsonObject(bid);
    JsonObject book = nav(bid);
    if (tools == null || book == null) {
      return null;
    }
    JsonObject dir = new JsonObject();
    for (JsonElement b : BOOKS.getAsJsonArray("books")) {
      if (b.getAsJsonObject().get("bid").getAsString().equals(bid)) {
        dir.add("bookName", b.getAsJsonObject().get("bname"));
      }
    }
    dir.addProperty("tutorialNumber", bid);
    JsonArray data = new JsonArray();
    for (JsonElement u : book.getAsJsonArray("navdata")) {
      String nid = u.getAsJsonObject().get("nid").getAsString();
      if (tools.has(nid)) {
        JsonObject unit = new JsonObject();
        unit.addProperty("nid", nid);
        unit.add("sectionNmae", u.getAsJsonObject().get("name"));
        JsonArray allUnit = new JsonArray();
        for (JsonElement t : tools.getAsJsonArray(nid)) {
          JsonObject tool = t.getAsJsonObject().deepCopy();
          tool.addProperty("nid", nid);
          tool.addProperty("bid", bid);
          allUnit.add(tool);
        }
        unit.add("allUnit", allUnit);
        data.add(unit);
      }
    }
    dir.add("data", data);
    return dir;
  }

  /**
   * A newer maths book's catalogue package: {bookName, tutorialNumber, data: [{nid, sectionNmae,
   * allUnit}]} with an entry for each lesson of a unit that has tools (its unit's tools; the
   * catalogue's rows look a lesson's nid up, the lesson panel its unit's, which is in its lessons'
   * nids), as "catalogue/dir.p" (the catalogue's rows, the exercises' result) and "mod/dir.p" (the
   * junior lesson panel and the result read that one after the download); null for a book without tools.
   */
  public static byte[] mathsCatalogue(String bid) throws IOException {
    JsonObject dir = mathsDir(bid);
    if (dir == null) {
      return null;
    }
    JsonArray data = new JsonArray();
    for (JsonElement u : nav(bid).getAsJsonArray("navdata")) {
      JsonObject unit = u.getAsJsonObject();
      for (JsonElement e : dir.getAsJsonArray("data")) {
        if (e.getAsJsonObject().get("nid").equals(unit.get("nid"))) {
          for (JsonElement c : unit.getAsJsonArray("children")) {
            JsonObject lesson = new JsonObject();
            lesson.add("nid", c.getAsJsonObject().get("nid"));
            lesson.add("sectionNmae", c.getAsJsonObject().get("name"));
            lesson.add("allUnit", e.getAsJsonObject().get("allUnit"));
            data.add(lesson);
          }
        }
      }
    }
    dir.add("data", data);
    return zipOf(dir, "catalogue/dir.p", "mod/dir.p");
  }

  /** The zip of files named names, each holding the JSON. */
  private static byte[] zipOf(JsonElement json, String... names) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(out)) {
      for (String name : names) {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(json.toString().getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
      }
    }
    return out.toByteArray();
  }

  /** The node's dictation entry, when it has words of its own: an English unit's, a Chinese lesson's characters and words. */
  private static void addEntry(JsonArray entries, String bid, JsonObject node) {
    String nid = node.get("nid").getAsString();
    JsonArray english = words(bid, nid);
    JsonElement chinese = CHINESE.get(bid + "_" + nid);
    if (english == null && chinese == null) {
      return;
    }
    JsonObject o = new JsonObject();
    o.addProperty("nid", nid);
    o.add("name", node.get("name"));
    JsonArray wordData = new JsonArray();
    if (english != null) {
      for (JsonElement w : english) {
        JsonObject word = w.getAsJsonObject().deepCopy();
        word.addProperty("fid", "");
        wordData.add(word);
      }
    } else {
      JsonArray chineseData = new JsonArray();
      for (JsonElement w : chinese.getAsJsonObject().getAsJsonArray("words")) {
        wordData.add(kw(w.getAsJsonObject().get("hanzi").getAsString()));
        w.getAsJsonObject().getAsJsonArray("words").forEach(x -> chineseData.add(kw(x.getAsString())));
      }
      o.add("chineseData", chineseData);
    }
    o.add("wordData", wordData);
    entries.add(o);
  }

  private static void flags(JsonObject node, boolean text, boolean words, String chineseMark) {
    node.addProperty("mark", flag(text) + "," + flag(words));
    node.addProperty("is_dc", chineseMark != null ? chineseMark : flag(words));
  }

  /** A Chinese lesson's mark for its video panel ("3" text and characters, "1" characters, "2" text), or null. */
  private static String chineseMark(String bid, String nid) {
    if (!CHINESE.has(bid + "_" + nid)) {
      return null;
    }
    JsonObject lesson = CHINESE.getAsJsonObject(bid + "_" + nid);
    boolean text = lesson.getAsJsonArray("paragraphs").size() > 0;
    boolean characters = lesson.getAsJsonArray("words").size() > 0;
    return text && characters ? "3" : characters ? "1" : text ? "2" : "0";
  }

  private static void counts(JsonObject unit, String bid, String nid) {
    JsonArray english = words(bid, nid);
    JsonElement chinese = CHINESE.get(bid + "_" + nid);
    int danci = english == null ? 0 : english.size();
    int shengci = 0;
    if (chinese != null) {
      JsonArray characters = chinese.getAsJsonObject().getAsJsonArray("words");
      danci = characters.size();
      for (JsonElement w : characters) {
        shengci += w.getAsJsonObject().getAsJsonArray("words").size();
      }
    }
    unit.addProperty("danciNum", danci);
    unit.addProperty("shengciNum", shengci);
  }

  /** An English unit's words ({en, ch}), or null. */
  static JsonArray words(String bid, String unitNid) {
    JsonObject book = ENGLISH.getAsJsonObject("words").getAsJsonObject(bid);
    return book == null ? null : book.getAsJsonArray(unitNid);
  }

  private static boolean hasText(String bid, String nid) {
    JsonObject book = ENGLISH.getAsJsonObject("lessons").getAsJsonObject(bid);
    return (book != null && book.has(nid)) || CHINESE.has(bid + "_" + nid);
  }

  private static JsonObject kw(String text) {
    JsonObject o = new JsonObject();
    o.addProperty("kw", text);
    o.addProperty("time", "0");
    o.addProperty("endtime", "0");
    o.addProperty("voiceUrl", "");
    return o;
  }

  private static String flag(boolean on) {
    return on ? "1" : "0";
  }

  private static JsonObject json(String dataFile) {
    return JsonParser.parseString(StubServer.data(dataFile)).getAsJsonObject();
  }
}
