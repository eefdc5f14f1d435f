package svnt.com.commonexercise.utils.okhttputil.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Answer of a request made through OkHttpUtils, given on the main thread: the body as text, or the
 * failure (response is null when none came back).
 */
public abstract class StringCallback {
    /**
     * Both methods run on the main thread. id is 0 for every call made through OkHttpUtils.
     */
    public abstract void onResponse(String response, int id);

    public abstract void onError(Call call, Response response, Exception e, int id);
}
