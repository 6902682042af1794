// Replacement of the HTTP helper library, over OkHttp; callbacks on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils implements Callback {
    public static OkHttpClient client = new OkHttpClient();
    public static Handler main = new Handler(Looper.getMainLooper());
    public String url;
    public StringCallback callback;

    public static OkHttpUtils get() {
        return new OkHttpUtils();
    }

    public OkHttpUtils url(String url) {
        this.url = url;
        return this;
    }

    public OkHttpUtils build() {
        return this;
    }

    public void execute(StringCallback callback) {
        this.callback = callback;
        client.newCall(new Request.Builder().url(url).build()).enqueue(this);
    }

    @Override
    public void onFailure(final Call call, final IOException e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, 0);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // In this stub, any HTTP status, including an error status, reaches onResponse with its
        // body, whereas the library sends non-success codes to onError.
        final String body = response.body().string();
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(body, 0);
            }
        });
    }
}
