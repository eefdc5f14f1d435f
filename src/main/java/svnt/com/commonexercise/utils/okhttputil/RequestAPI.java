package svnt.com.commonexercise.utils.okhttputil;

/**
 * Where the dictation requests go: the backend's base address, to which "feiyiweb/..." paths are
 * added.
 */
public class RequestAPI {
    /**
     * Ends with a slash, so paths such as "feiyiweb/..." are appended without one.
     */
    private static final String BASE_URL = "http://cp.example/";

    public static String getAbsoluteUrl() {
        return BASE_URL;
    }
}
