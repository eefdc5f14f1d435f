package svnt.com.commonexercise.utils.orc;

/**
 * Stand-in for the cloud handwriting recognition (an outside OCR service that is not here): it
 * recognises nothing and reports failure, an empty result, to the listener on the caller's
 * thread.
 */
public class RecognizeService {

    public interface ServiceListener {
        /**
         * The recognition result as JSON (data.block[].line[].word[]), or "" when it failed.
         */
        void onResult(String result);
    }

    /**
     * Recognises the handwriting in the image at filePath. The flag is passed on to the service
     * as the callers give it; the stand-in ignores it.
     */
    public static void recHandwriting(String filePath, boolean flag, ServiceListener listener) {
        listener.onResult("");
    }
}
