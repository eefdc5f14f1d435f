package stubserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * HTTPS in front of the stand-in server (stubs/server, not the real backend). Some of the code's
 * hosts are named with https:// (e.g. the video lessons' video service on cp.example), so this
 * listens on port 443 of the server's loopback address and relays every connection, once its TLS
 * is undone, to the plain server on port 80, which answers it as any other request. The
 * certificate is self-signed, made at start by the JDK's keytool for every host of hosts.txt; the
 * clients that call these hosts take it (xUtils trusts any certificate by default; the test JVM's
 * trust store is this certificate's file, see {@link #keyStore()}).
 */
public final class TlsFront {
  private static final char[] PASSWORD = "stand-in".toCharArray();

  private TlsFront() {}

  public static void register(StubServer s) throws Exception {
    SSLContext tls = SSLContext.getInstance("TLS");
    KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keys.init(keyStore(), PASSWORD);
    tls.init(keys.getKeyManagers(), null, null);
    InetAddress address = InetAddress.getByName(s.address());
    ServerSocket server = tls.getServerSocketFactory().createServerSocket(443, 50, address);
    ExecutorService pool = Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "stub-server-tls");
      t.setDaemon(true);
      return t;
    });
    pool.execute(() -> {
      while (true) {
        try {
          Socket client = server.accept();
          Socket plain = new Socket(address, 80);
          pool.execute(() -> relay(client, plain));
          pool.execute(() -> relay(plain, client));
        } catch (IOException e) {
          return;
        }
      }
    });
  }

  /** Copies one direction of a connection; the end of either side closes both. */
  private static void relay(Socket from, Socket to) {
    try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
        out.flush();
      }
    } catch (IOException e) {
      // the other side went away
    } finally {
      try {
        from.close();
        to.close();
      } catch (IOException e) {
        // already closed
      }
    }
  }

  /**
   * A key pair and self-signed certificate naming every host of hosts.txt, made once a JVM (each
   * Robolectric sandbox starts a server of its own; they share the file), into the file that the
   * property stubserver.tls.keystore names: surefire's argLine names it as the JVM's trust store too.
   */
  private static KeyStore keyStore() throws Exception {
    String named = System.getProperty("stubserver.tls.keystore");
    File file = named == null ? null : new File(named);
    if (file == null || !Boolean.getBoolean("stubserver.tls.made")) {
      file = makeKeyStore(file);
      System.setProperty("stubserver.tls.keystore", file.getPath());
      System.setProperty("stubserver.tls.made", "true");
    }
    KeyStore store = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(file)) {
      store.load(in, PASSWORD);
    }
    return store;
  }

  private static File makeKeyStore(File file) throws Exception {
    StringBuilder names = new StringBuilder();
    try (InputStream in = StubServer.class.getResourceAsStream("hosts.txt")) {
      for (String host : new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("#[^\n]*", "").split("\\s+")) {
        if (!host.isEmpty()) {
          names.append(names.length() == 0 ? "SAN=" : ",").append("dns:").append(host);
        }
      }
    }
    if (file == null) {
      File dir = Files.createTempDirectory("stub-tls").toFile();
      dir.deleteOnExit();
      file = new File(dir, "stub.p12");
      file.deleteOnExit();
    } else {
      file.getParentFile().mkdirs();
      file.delete();
    }
    String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
    Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048",
        "-validity", "3650", "-dname", "CN=stand-in server", "-ext", names.toString(), "-storetype", "PKCS12",
        "-keystore", file.getPath(), "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
        .redirectErrorStream(true).start();
    String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) {
      throw new IllegalStateException("keytool: " + output);
    }
    return file;
  }
}
