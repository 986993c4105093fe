// Replacement for RxHttp (not served here): a form POST to the server address + path through OkHttp.
package rxhttp.wrapper.param;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

public class RxHttp {
    static final OkHttpClient client = new OkHttpClient();
    static String baseUrl = "";

    final String path;
    final FormBody.Builder form = new FormBody.Builder();

    RxHttp(String path) {
        this.path = path;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(path);
    }

    public RxHttp add(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }
}
