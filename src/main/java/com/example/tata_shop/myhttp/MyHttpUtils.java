/*
 * Runs each request as a task on a shared cached thread pool and writes params as a UTF-8 form
 * body. A 200 response is read fully and parsed with one shared Gson instance into the requested
 * class. The result is posted to the main looper as either requestSuccess with the bean, or
 * requestError with the exception message and the HTTP code reached so far.
 */
package com.example.tata_shop.myhttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 表单 POST 请求：后台线程发送参数，把 JSON 结果解析成 type，在主线程回调.
 */
public class MyHttpUtils {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();

    public static <T> void postHttpMessage(final String url, final Map params, final Class<T> type, final RequestCallBack<T> callBack) {
        // Bound to the main looper rather than the caller's, so callbacks reach the UI thread even
        // when postHttpMessage is called from a background thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // -1 marks a failure before any response code was read, such as a connect timeout
                // or a null params map. After that point it holds the real status.
                int code = -1;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Each limit is 15000 ms, that is 15 seconds, one for connecting and one for
                    // waiting on data.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(encode(params).getBytes("UTF-8"));
                    out.close();
                    // getResponseCode sends the request and waits for the reply, so the body has
                    // to be written and closed first.
                    code = connection.getResponseCode();
                    // Any status other than 200, including other 2xx codes, is treated as an
                    // error. For example, a 404 gives the message "HTTP 404" and the code 404.
                    if (code != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + code);
                    }
                    // A JSON parse failure lands in the catch with code still 200, so an error
                    // code of 200 means the body did not fit type.
                    final T bean = GSON.fromJson(read(connection.getInputStream()), type);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.requestSuccess(bean);
                        }
                    });
                } catch (final Exception e) {
                    // Copied into a final local because code is reassigned and the anonymous
                    // Runnable can only capture final variables.
                    final int errorCode = code;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Prefixing an empty string turns a null exception message into the
                            // text "null".
                            callBack.requestError("" + e.getMessage(), errorCode);
                        }
                    });
                }
            }
        });
    }

    /**
     * Joins entries as key=value pairs separated by '&', URL-encoding both sides in UTF-8 and
     * following the map's iteration order. For example, {a="x y", b=1} gives "a=x+y&b=1". An empty
     * map gives an empty body, and a null value is sent as the text "null".
     */
    private static String encode(Map params) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Object entry : params.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode("" + e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode("" + e.getValue(), "UTF-8"));
        }
        return body.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The whole stream is collected as bytes before decoding, so a UTF-8 character split
        // across two 4096-byte chunks is still decoded correctly.
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
