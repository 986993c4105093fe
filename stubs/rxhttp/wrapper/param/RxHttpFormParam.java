// Replacement for RxHttp (not served here): sends the form and parses the JSON answer with Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class RxHttpFormParam extends RxHttp {

    RxHttpFormParam(String path) {
        super(path);
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(baseUrl + path).post(form.build()).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    // Throws a plain IOException, where RxHttp raises its HttpStatusCodeException
                    // carrying the status and body.
                    throw new IOException("HTTP " + response.code());
                }
                return new Gson().fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io());
    }
}
