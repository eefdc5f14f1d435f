package stubserver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the OSS file store (stubs/server, not Aliyun OSS): GetObject and HeadObject of the
 * objects under {@code stubs/server/resources/stubserver/oss/<bucket>/<key>}. The OSS client that
 * MyApplication builds reaches it at {@code http://oss.example}, bucket-style as
 * {@code <bucket>.oss.example/<key>} or path-style as {@code oss.example/<bucket>/<key>}; the
 * dictation catalogues {@code xiaoxuefile/navdata/<bid>.zip} and the maths books' tool catalogues
 * ({@code feiyiapp/xxl/<bid>/mod.zip}, and {@code feiyiapp/xxI_v2/<bid>/catalogue.zip} for a book
 * that the version file lists) are made from {@link Catalogue}, where it has the book's tools. A request
 * is served only when it is signed with the key pair the startup check handed out
 * ({@code Authorization: OSS <id>:base64(HmacSHA1(secret, canonical request))}). PutObject keeps
 * the object for the run ({@link #PUT}), beside the data files.
 */
public final class OssHandlers {
  /** One fixed modification time: the objects are data files that don't change during a run. */
  private static final String LAST_MODIFIED = "Mon, 01 Jan 2024 00:00:00 GMT";

  /** "bucket/key" -> the bytes a signed PutObject stored during this run. */
  public static final Map<String, byte[]> PUT = new ConcurrentHashMap<>();

  private OssHandlers() {}

  public static void register(StubServer s) {
    s.routeHost("oss.example", OssHandlers::object);
  }

  private static StubServer.Reply object(StubServer.Request r) throws IOException {
    String bucket;
    String key;
    if (r.host.equals("oss.example")) {
      int slash = r.path.indexOf('/', 1);
      bucket = slash < 0 ? r.path.substring(1) : r.path.substring(1, slash);
      key = slash < 0 ? "" : r.path.substring(slash + 1);
    } else {
      bucket = r.host.substring(0, r.host.length() - ".oss.example".length());
      key = r.path.substring(1);
    }
    boolean head = r.method.equals("HEAD");
    boolean put = r.method.equals("PUT");
    // Every other method gets 405 here, while Aliyun OSS also serves DeleteObject and other object
    // operations.
    if (!r.method.equals("GET") && !head && !put) {
      return error(405, "MethodNotAllowed", "only GetObject, HeadObject and PutObject are served", head);
    }
    String auth = r.headers.getOrDefault("authorization", "");
    if (!auth.startsWith("OSS " + StartHandlers.KEY_ID + ":")) {
      return error(403, "InvalidAccessKeyId", "the OSS access key id does not exist", head);
    }
    if (!auth.equals("OSS " + StartHandlers.KEY_ID + ":" + signature(r, bucket, key))) {
      return error(403, "SignatureDoesNotMatch", "the request signature does not match", head);
    }
    if (put) {
      // The body is stored without checking it against Content-MD5, which Aliyun OSS compares and
      // rejects with InvalidDigest on a mismatch.
      PUT.put(bucket + "/" + key, r.body);
      return new StubServer.Reply(200, "application/xml", new byte[0]).header("ETag", "\"" + md5(r.body) + "\"")
          .header("x-oss-request-id", Integer.toHexString(r.path.hashCode()));
    }
    byte[] made = bucket.equals("feiyiapp") && key.matches("xxI_v2/[^/]+/catalogue\\.zip")
        ? Catalogue.mathsCatalogue(key.split("/")[1]) : null;
    byte[] data = PUT.containsKey(bucket + "/" + key) ? PUT.get(bucket + "/" + key)
        : bucket.equals("xiaoxuefile") && key.startsWith("navdata/") && key.endsWith(".zip")
        ? Catalogue.dictation(key.substring("navdata/".length(), key.length() - ".zip".length()))
        : bucket.equals("feiyiapp") && key.matches("xxl/[^/]+/mod\\.zip")
        ? Catalogue.mathsTools(key.split("/")[1])
        : made != null ? made
        : read("oss/" + bucket + "/" + key);
    if (data == null) {
      return error(404, "NoSuchKey", "the specified key does not exist", head);
    }
    StubServer.Reply reply = new StubServer.Reply(200, "application/octet-stream", head ? new byte[0] : data)
        .header("Last-Modified", LAST_MODIFIED)
        .header("ETag", "\"" + md5(data) + "\"")
        .header("x-oss-request-id", Integer.toHexString(r.path.hashCode()));
    if (head) {
      reply.header("Content-Length", String.valueOf(data.length));
    }
    return reply;
  }

  /** VERB, Content-MD5, Content-Type, Date, the x-oss- headers and /bucket/key, signed with the secret. */
  private static String signature(StubServer.Request r, String bucket, String key) {
    StringBuilder sb = new StringBuilder(r.method).append('\n');
    sb.append(r.headers.getOrDefault("content-md5", "")).append('\n');
    sb.append(r.headers.getOrDefault("content-type", "")).append('\n');
    // The Date header is signed but never compared with the clock, whereas Aliyun OSS rejects a
    // request more than 15 minutes off with RequestTimeTooSkewed.
    sb.append(r.headers.getOrDefault("date", "")).append('\n');
    new TreeMap<>(r.headers).forEach((k, v) -> {
      if (k.startsWith("x-oss-")) {
        sb.append(k).append(':').append(v).append('\n');
      }
    });
    sb.append('/').append(bucket).append('/').append(key);
    try {
      Mac mac = Mac.getInstance("HmacSHA1");
      mac.init(new SecretKeySpec(StartHandlers.KEY_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
      return Base64.getEncoder().encodeToString(mac.doFinal(sb.toString().getBytes(StandardCharsets.UTF_8)));
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The object's bytes, or null when there is no such data file (a directory is none). */
  private static byte[] read(String name) throws IOException {
    URL url = OssHandlers.class.getResource(name);
    if (url == null || name.endsWith("/")) {
      return null;
    }
    try {
      if (url.getProtocol().equals("file") && new File(url.toURI()).isDirectory()) {
        return null;
      }
    } catch (URISyntaxException e) {
      return null;
    }
    try (InputStream in = url.openStream()) {
      return in.readAllBytes();
    }
  }

  private static StubServer.Reply error(int status, String code, String message, boolean head) {
    String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>"
        + message + "</Message>\n  <RequestId>" + Integer.toHexString(code.hashCode()) + "</RequestId>\n  <HostId>oss.example</HostId>\n</Error>\n";
    return new StubServer.Reply(status, "application/xml", head ? new byte[0] : xml.getBytes(StandardCharsets.UTF_8));
  }

  private static String md5(byte[] data) {
    try {
      StringBuilder sb = new StringBuilder();
      for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
        sb.append(String.format("%02X", b));
      }
      return sb.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
