package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend and its OSS file store (not the real service): a JDK HttpServer
 * on port 80 of a loopback address chosen per run (127.0.0.x), so that parallel runs don't meet.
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
  }

  private static StubServer instance;

  /** The users, codes, orders and coupons the endpoints read and write. */
  public final Store store = new Store();
  /** Every request served, oldest first (tests read it). */
  public final List<Request> requests = new ArrayList<>();

  private final Map<String, Handler> routes = new ConcurrentHashMap<>();
  private HttpServer server;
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
    return instance;
  }

  /** Registers an endpoint by path, for every host. */
  public void route(String path, Handler handler) {
    routes.put(path, handler);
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
        server = HttpServer.create(new InetSocketAddress(ip, 80), 50);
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
    server.createContext("/", this::serve);
    server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
    server.start();
    writeHostsFile();
  }

  private void writeHostsFile() {
    String file = System.getProperty("jdk.net.hosts.file");
    if (file == null) {
      throw new IllegalStateException("-Djdk.net.hosts.file is not set (see pom.xml's surefire argLine)");
    }
    StringBuilder sb = new StringBuilder("127.0.0.1 localhost\n");
    try (InputStream in = StubServer.class.getResourceAsStream("hosts.txt")) {
      for (String host : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\s+")) {
        if (!host.isEmpty() && !host.startsWith("#")) {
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

  private void serve(HttpExchange ex) throws IOException {
    byte[] body;
    try (InputStream in = ex.getRequestBody()) {
      body = in.readAllBytes();
    }
    String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
    Request req = new Request(ex.getRequestMethod(), host, ex.getRequestURI().getPath(), body);
    ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
    parseForm(ex.getRequestURI().getRawQuery(), req.params);
    String type = req.headers.getOrDefault("content-type", "");
    if (type.startsWith("application/x-www-form-urlencoded")) {
      parseForm(req.body(), req.params);
    }
    synchronized (requests) {
      requests.add(req);
    }
    Reply reply;
    Handler h = routes.get(req.path);
    try {
      reply = h == null ? Reply.notFound() : h.handle(req);
    } catch (Exception e) {
      reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
    }
    ex.getResponseHeaders().set("Content-Type", reply.contentType);
    ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(reply.body);
    }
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
    try (InputStream in = StubServer.class.getResourceAsStream(name)) {
      if (in == null) {
        throw new IllegalArgumentException("no data file " + name);
      }
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      in.transferTo(out);
      return out.toString(StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
