package com.solrilix.you.api;

import android.os.Handler;
import android.os.Looper;

import com.solrilix.you.utils.ChannelUtil;

import java.util.HashMap;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The five Retrofit instances, one per server, sharing one OkHttp client. Answers are handed to
 * the callbacks on the main thread. The system property you.api.host (for example
 * http://127.0.0.1:4242) points all five at that one server instead of their own hosts.
 */
public class BaseApi {

    /**
     * The system property that replaces every host.
     */
    public static final String HOST_PROPERTY = "you.api.host";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Posts each callback to the main looper, as the UI code expects.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable r) {
            new Handler(Looper.getMainLooper()).post(r);
        }
    };

    /**
     * The account host: log-in, log-out and user info (POST).
     */
    protected static final Retrofit RETROFIT = create("http://user.solrilix.example/");

    /**
     * The goods host: goods lists, hot words, coupon links and the home feeds.
     */
    protected static final Retrofit RETROFIT_GET = create("http://goods.solrilix.example/");

    /**
     * The app version host.
     */
    protected static final Retrofit INDUCE_RETROFIT_GET = create("http://induce.solrilix.example/");

    /**
     * The news and scenic image host.
     */
    protected static final Retrofit NEWS_RETROFIT_GET = create("http://news.solrilix.example/");

    /**
     * The content host: home and follow lists, labels and scenic details.
     */
    protected static final Retrofit M_Z_RETROFIT_GET = create("http://content.solrilix.example/");

    private static Retrofit create(String host) {
        String base = System.getProperty(HOST_PROPERTY);
        if (base == null || base.isEmpty()) {
            base = host;
        }
        if (!base.endsWith("/")) {
            base += "/";
        }
        return new Retrofit.Builder()
                .baseUrl(base)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .build();
    }

    /**
     * A new map holding the query parameters that every goods host call sends; callers add theirs.
     */
    protected static HashMap<String, Object> getHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("platform", "android");
        map.put("channel", ChannelUtil.getChannel());
        return map;
    }
}
