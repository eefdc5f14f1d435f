package stubserver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend and its OSS file store (not the real service): a small HTTP/1.1
 * server on port 80 of a loopback address chosen per run (127.0.0.x), so that parallel runs don't
 * meet. It writes response header names as the handlers give them (the OSS client reads
 * "Last-Modified" and "Content-Length" by their exact case, which the JDK's HttpServer changes).
 * The code's placeholder hosts reach it through the hosts file that surefire hands to the JVM
 * ({@code -Djdk.net.hosts.file}); {@link #start()} writes that file before the first lookup.
 * Replies are computed from the request, a small {@link Store} and the data files under
 * {@code stubs/server/resources/stubserver/}. Each part registers its endpoints in a handler
 * class of its own, listed in {@link #HANDLERS}.
 */
public final class StubServer {

  /** One handler class a part: each has {@code public static void register(StubServer s)}. */
  private static final String[] HANDLERS = {
    // start and home
    "stubserver.StartHandlers",
    // OSS file store
    "stubserver.OssHandlers",
    // video catalogues and players
    "stubserver.VideoHandlers",
    // English functions (yyfunction)
    "stubserver.YyfunctionHandlers",
    // spoken exercises and oral practice (oral)
    "stubserver.OralHandlers",
    // maths: exercise questions
    "stubserver.MathsHandlers",
    // legacy: older sign-in, orders, partner video API
    "stubserver.LegacyHandlers",
    // Chinese functions and point-read
    "stubserver.ChineseHandlers",
    // video lessons (videolearn)
    "stubserver.VideolearnHandlers",
    // account: sign-in, sign-out and the settings page's rows
    "stubserver.AccountHandlers",
    // pay: pay settings, paid check, WeChat's unifiedorder, coupons, messages
    "stubserver.PayHandlers",
    // faults: WeChat's sign-in API, which refuses every code
    "stubserver.WechatHandlers",
    // speech: the media ids of synthesised speech (/app_savevideoid)
    "stubserver.SpeechHandlers",
    // HTTPS in front of the server, for the code's https:// hosts (added by videolearn)
    "stubserver.TlsFront",
  };

  /** One endpoint. */
  public interface Handler {
    Reply handle(Request request) throws Exception;
  }

  /** What the app sent. */
  public static final class Request {
    public final String method;
    public final String host;
    public final String path;
    public final Map<String, String> headers = new LinkedHashMap<>();
    /** Query and form parameters (form fields win). */
    public final Map<String, String> params = new LinkedHashMap<>();
    public final byte[] body;

    Request(String method, String host, String path, byte[] body) {
      this.method = method;
      this.host = host;
      this.path = path;
      this.body = body;
    }

    public String body() {
      return new String(body, StandardCharsets.UTF_8);
    }

    public String param(String name) {
      return params.get(name);
    }
  }

  /** What the server answers. */
  public static final class Reply {
    public final int status;
    public final String contentType;
    public final byte[] body;
    /** Further response headers. */
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Reply(int status, String contentType, byte[] body) {
      this.status = status;
      this.contentType = contentType;
      this.body = body;
    }

    public static Reply json(String json) {
      return new Reply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply text(String text) {
      return new Reply(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(byte[] data) {
      return new Reply(200, "application/octet-stream", data);
    }

    public static Reply notFound() {
      return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    public Reply header(String name, String value) {
      headers.put(name, value);
      return this;
    }
  }

  private static StubServer instance;

  /** The users, codes, orders and coupons the endpoints read and write. */
  public final Store store = new Store();
  /** Every request served, oldest first (tests read it while the server adds to it). */
  public final List<Request> requests = new CopyOnWriteArrayList<>();

  private final Map<String, Handler> routes = new ConcurrentHashMap<>();
  private final Map<String, Handler> hostRoutes = new ConcurrentHashMap<>();
  private ServerSocket server;
  private String address;

  private StubServer() {}

  /** Starts the server once per JVM and points the hosts at it; later calls return the same one. */
  public static synchronized StubServer start() {
    if (instance == null) {
      StubServer s = new StubServer();
      s.bind();
      for (String name : HANDLERS) {
        try {
          Class.forName(name).getMethod("register", StubServer.class).invoke(null, s);
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException("handler " + name, e);
        }
      }
      instance = s;
    }
    // Each Robolectric sandbox loads its own copy of this class and so runs its own server; the
    // hosts file (read by the JVM at each lookup, see the surefire argLine) names this one.
    if (!instance.address.equals(System.getProperty("stubserver.address"))) {
      instance.writeHostsFile();
      System.setProperty("stubserver.address", instance.address);
    }
    return instance;
  }

  /** Registers an endpoint by path, for every host. */
  public void route(String path, Handler handler) {
    routes.put(path, handler);
  }

  /** Registers an endpoint for every path of the hosts ending in {@code hostSuffix} (e.g. ".oss.example"). */
  public void routeHost(String hostSuffix, Handler handler) {
    hostRoutes.put(hostSuffix, handler);
  }

  /** The loopback address this run serves on. */
  public String address() {
    return address;
  }

  private void bind() {
    Random random = new Random();
    for (int tries = 0; ; tries++) {
      String ip = "127.0.0." + (2 + random.nextInt(250));
      try {
        server = new ServerSocket(80, 50, InetAddress.getByName(ip));
        address = ip;
        break;
      } catch (BindException e) {
        if (tries > 50) {
          throw new IllegalStateException(e);
        }
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }
    ExecutorService pool = Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "stub-server");
      t.setDaemon(true);
      return t;
    });
    pool.execute(() -> {
      while (true) {
        try {
          Socket connection = server.accept();
          pool.execute(() -> serve(connection));
        } catch (IOException e) {
          return;
        }
      }
    });
  }

  private void writeHostsFile() {
    String file = System.getProperty("jdk.net.hosts.file");
    if (file == null) {
      throw new IllegalStateException("-Djdk.net.hosts.file is not set (see pom.xml's surefire argLine)");
    }
    StringBuilder sb = new StringBuilder("127.0.0.1 localhost\n");
    try (InputStream in = StubServer.class.getResourceAsStream("hosts.txt")) {
      for (String host : new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("#[^\n]*", "").split("\\s+")) {
        if (!host.isEmpty()) {
          sb.append(address).append(' ').append(host).append('\n');
        }
      }
      File f = new File(file);
      f.getParentFile().mkdirs();
      Files.write(f.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Serves one request a connection and closes it, so that no client keeps a connection to the
   * server of another Robolectric sandbox once the hosts file points elsewhere.
   */
  private void serve(Socket connection) {
    try (Socket c = connection;
        InputStream in = new BufferedInputStream(c.getInputStream());
        OutputStream out = new BufferedOutputStream(c.getOutputStream())) {
      for (String line; (line = readLine(in)) != null && !line.isEmpty(); ) {
        String[] start = line.split(" ");
        Map<String, String> headers = new LinkedHashMap<>();
        for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
          int colon = h.indexOf(':');
          if (colon > 0) {
            headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
          }
        }
        if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
          // the client holds the body back until this (the Apache client up to a few seconds)
          out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.UTF_8));
          out.flush();
        }
        Reply reply = serve(start[0], start[1], headers, readBody(in, headers));
        boolean head = start[0].equals("HEAD");
        StringBuilder sb = new StringBuilder("HTTP/1.1 " + reply.status + " " + (reply.status < 300 ? "OK" : "Error") + "\r\n");
        sb.append("Content-Type: ").append(reply.contentType).append("\r\nConnection: close\r\n");
        if (!head || !reply.headers.containsKey("Content-Length")) {
          sb.append("Content-Length: ").append(reply.body.length).append("\r\n");
        }
        reply.headers.forEach((k, v) -> sb.append(k).append(": ").append(v).append("\r\n"));
        out.write(sb.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
        if (!head) {
          out.write(reply.body);
        }
        out.flush();
        return;
      }
    } catch (IOException e) {
      // the client went away
    }
  }

  private Reply serve(String method, String target, Map<String, String> headers, byte[] body) {
    int q = target.indexOf('?');
    String path = URLDecoder.decode((q < 0 ? target : target.substring(0, q)).replace("+", "%2B"), StandardCharsets.UTF_8);
    String host = headers.getOrDefault("host", "").replaceAll(":\\d+$", "");
    Request req = new Request(method, host, path, body);
    req.headers.putAll(headers);
    parseForm(q < 0 ? null : target.substring(q + 1), req.params);
    String type = req.headers.getOrDefault("content-type", "");
    if (type.startsWith("application/x-www-form-urlencoded")) {
      parseForm(req.body(), req.params);
    }
    Handler h = routes.get(req.path);
    for (Map.Entry<String, Handler> e : hostRoutes.entrySet()) {
      if (req.host.endsWith(e.getKey())) {
        h = e.getValue();
      }
    }
    try {
      return h == null ? Reply.notFound() : h.handle(req);
    } catch (Exception e) {
      return new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
    } finally {
      // listed once handled, so a test that counts a request sees its work done
      requests.add(req);
    }
  }

  /** One line of the request head, without its CRLF; null at the end of the stream. */
  private static String readLine(InputStream in) throws IOException {
    ByteArrayOutputStream line = new ByteArrayOutputStream();
    for (int b; (b = in.read()) != '\n'; ) {
      if (b < 0) {
        return line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
      }
      if (b != '\r') {
        line.write(b);
      }
    }
    return line.toString(StandardCharsets.UTF_8);
  }

  private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
    if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
        body.write(in.readNBytes(size));
      }
      for (String trailer; (trailer = readLine(in)) != null && !trailer.isEmpty(); ) {
        // trailers carry nothing a handler reads
      }
      return body.toByteArray();
    }
    return in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
  }

  static void parseForm(String form, Map<String, String> into) {
    if (form == null || form.isEmpty()) {
      return;
    }
    for (String pair : form.split("&")) {
      int eq = pair.indexOf('=');
      String k = eq < 0 ? pair : pair.substring(0, eq);
      String v = eq < 0 ? "" : pair.substring(eq + 1);
      into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
    }
  }

  /** Reads a data file from stubs/server/resources/stubserver/. */
  public static String data(String name) {
    return new String(dataBytes(name), StandardCharsets.UTF_8);
  }

  /** Reads a data file from stubs/server/resources/stubserver/ as it is (pictures). */
  public static byte[] dataBytes(String name) {
    try (InputStream in = StubServer.class.getResourceAsStream(name)) {
      if (in == null) {
        throw new IllegalArgumentException("no data file " + name);
      }
      return in.readAllBytes();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
