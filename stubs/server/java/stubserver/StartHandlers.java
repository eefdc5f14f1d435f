package stubserver;

/** The stand-in server's endpoints for the program's start and its home screen (stubs/server). */
public final class StartHandlers {
  private StartHandlers() {}

  public static void register(StubServer s) {
  }
}
