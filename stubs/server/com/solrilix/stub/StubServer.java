/*
 * Stands in for the app's servers (all five API hosts) in tests and local runs: one small HTTP
 * server on 127.0.0.1 over a JSON data file (sample-data.json beside it), serving every endpoint
 * that the API service interfaces name and computing each answer from the data and the request.
 * It is not part of the app. Start: java com.solrilix.stub.StubServer [port] [data.json], then run
 * the app or the tests with -Dyou.api.host=http://127.0.0.1:<port>.
 */
package com.solrilix.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.function.Predicate;

/**
 * The servers' stand-in. Pages count from 1; a page past the last is empty, except the video
 * list, which answers code 10006 instead.
 */
public final class StubServer {

    private static final Gson GSON = new Gson();
    /** Success codes of the hosts, all of which BaseDTO.isSucceeded accepts. */
    private static final int OK = 0, OK_USER = 1000, OK_NEWS = 200;
    private static final int NO_MORE = 10006, BAD_REQUEST = 400, NOT_FOUND = 404;

    private final JsonObject data;
    private final HttpServer http;
    private volatile Semaphore gate;

    private StubServer(JsonObject data, HttpServer http) {
        this.data = data;
        this.http = http;
    }

    /**
     * Starts on 127.0.0.1:port (0 picks a free port) over the given JSON data.
     */
    public static StubServer start(int port, String json) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(GSON.fromJson(json, JsonObject.class), http);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    /** The base url to put in the you.api.host system property, e.g. http://127.0.0.1:4242. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /**
     * While a gate is set, each request first takes one of its permits, so a test can hold the
     * answers and let them go in an order of its own; null lets every request through.
     */
    public void setGate(Semaphore gate) {
        this.gate = gate;
    }

    public void stop() {
        http.stop(0);
    }

    /** The sample data file, /sample-data.json on the class path. */
    public static String sampleData() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/sample-data.json")) {
            if (in == null) {
                throw new IOException("no data file: pass one, or put sample-data.json on the class path");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String json;
        if (args.length > 1) {
            json = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8);
        } else {
            json = sampleData();
        }
        System.out.println("-Dyou.api.host=" + start(port, json).baseUrl());
        // The server's threads are daemons: keep the JVM alive until it is killed.
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
            // exit
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Semaphore held = gate;
        if (held != null) {
            held.acquireUninterruptibly();
        }
        int status = 200;
        JsonObject answer;
        try {
            Map<String, String> q = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), q);
            try (InputStream in = exchange.getRequestBody()) {
                parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), q);
            }
            answer = answer(exchange.getRequestURI().getPath(), q);
            if (answer == null) {
                status = 404;
                answer = result(NOT_FOUND, "no such endpoint");
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = result(500, String.valueOf(e));
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer for one request, or null for an unknown path. */
    private JsonObject answer(String path, Map<String, String> q) {
        switch (path) {
            // The account host: a plain sign-in service; any phone number and code sign in.
            case "/app/login/getVerifyCode":
                return blank(q.get("phoneNo")) ? result(BAD_REQUEST, "phone number missing")
                        : result(OK_USER, "code sent");
            case "/app/login/loginByPhone": {
                String phone = q.get("phoneNo");
                if (blank(phone) || blank(q.get("verifyCode"))) {
                    return result(BAD_REQUEST, "phone number or code missing");
                }
                JsonObject user = new JsonObject();
                user.addProperty("id", "u" + phone);
                user.addProperty("phone", phone);
                return ok(OK_USER, "data", user);
            }
            case "/app/login/logOut":
                return result(OK_USER, "signed out");
            case "/app/user/info":
                return ok(OK_USER, "data", data.get("user"));

            // The goods host: goods lists (pageId, pageSize), hot words, coupon links, home feeds.
            case "/api/goods/nine/op-goods-list":
                return goods(q, g -> g.get("price").getAsDouble() <= 9.9);
            case "/api/goods/topic/goods-list": {
                JsonElement ids = data.getAsJsonObject("topics").get(str(q.get("topicId")));
                return goods(q, g -> ids != null && ids.getAsJsonArray().contains(g.get("goodsId")));
            }
            case "/api/goods/get-goods-list":
                return goods(q, g -> str(q.get("subcid")).equals(str(g, "cid")));
            case "/api/goods/get-dtk-search-goods": {
                String word = lower(q.get("keyWords"));
                return goods(q, g -> lower(str(g, "title")).contains(word));
            }
            case "/api/category/get-top100": {
                JsonObject words = new JsonObject();
                words.add("hotWords", data.get("hotWords"));
                return ok(OK, "data", words);
            }
            case "/api/goods/coupon-link": {
                String id = str(q.get("goodsId"));
                if (filter("goods", g -> id.equals(str(g, "goodsId"))).size() == 0) {
                    return result(NOT_FOUND, "no such goods");
                }
                JsonObject link = new JsonObject();
                link.addProperty("link", data.get("couponBase").getAsString() + id);
                return ok(OK, "data", link);
            }
            case "/api/content/story-list": {
                // Filters by cat_ids (a comma list), else by the category id, else none.
                String cats = blank(q.get("cat_ids")) ? str(q.get("id")) : q.get("cat_ids");
                JsonArray stories = filter("stories",
                        s -> cats.isEmpty() || ("," + cats + ",").contains("," + str(s, "cat") + ","));
                int page = num(q.get("pageId"), 1);
                JsonObject list = new JsonObject();
                if (page == 1) {
                    list.add("focus", data.get("focus"));
                }
                list.add("storyData", page(stories, page, num(q.get("pageSize"), 25)));
                return ok(OK, "data", list);
            }
            case "/api/content/video-list": {
                JsonArray videos = page(filter("stories", s -> "video".equals(str(s, "type"))),
                        num(q.get("pageId"), 1), num(q.get("pageSize"), 10));
                return videos.size() == 0 ? result(NO_MORE, "no more videos") : ok(OK, "data", videos);
            }
            case "/api/content/account-list": {
                JsonObject list = new JsonObject();
                list.add("author", data.get("authors"));
                list.add("storyList", page(data.getAsJsonArray("stories"),
                        num(q.get("pageId"), 1), num(q.get("pageSize"), 20)));
                return ok(OK, "data", list);
            }

            // The app version host.
            case "/app/version": {
                JsonElement version = data.getAsJsonObject("versions").get(str(q.get("pkg")));
                return version == null ? result(NOT_FOUND, "unknown package") : ok(OK, "data", version);
            }

            // The news host: news (page, num); the scenic images below.
            case "/woman/index":
                return ok(OK_NEWS, "newslist", page(data.getAsJsonArray("news"),
                        num(q.get("page"), 1), num(q.get("num"), 10)));

            // The content host: params is URL-encoded JSON (pageindex, keyword); 10 per page.
            case "/interface/v1/app/content/get_video_recommend_new":
                return contentList(params(q), s -> "video".equals(str(s, "type")));
            case "/interface/v1/app/content/get_follow_recommend_new": {
                JsonObject params = params(q);
                String word = params == null ? "" : lower(str(params, "keyword"));
                return contentList(params, s -> lower(str(s, "title")).contains(word));
            }
            case "/interface/v1/app/label/get_hot_list":
                return ok(OK, "data", data.get("labels"));
            case "/scenic/scenic/scenicDetail": {
                // An unknown id answers success without content.
                String id = str(q.get("id"));
                JsonArray found = filter("scenic", s -> id.equals(str(s, "id")));
                return found.size() == 0 ? result(OK, "no such scenic spot") : ok(OK, "content", found.get(0));
            }
            default:
                // /index/articleList/{page}/{size}/...: the scenic images.
                String[] parts = path.split("/");
                if (parts.length >= 5 && path.startsWith("/index/articleList/")) {
                    JsonObject list = new JsonObject();
                    list.add("list", page(data.getAsJsonArray("tuji"), num(parts[3], 1), num(parts[4], 50)));
                    return ok(OK, "data", list);
                }
                return null;
        }
    }

    private JsonObject goods(Map<String, String> q, Predicate<JsonObject> keep) {
        JsonObject list = new JsonObject();
        list.add("productInfos", page(filter("goods", keep), num(q.get("pageId"), 1), num(q.get("pageSize"), 50)));
        return ok(OK, "data", list);
    }

    private JsonObject contentList(JsonObject params, Predicate<JsonObject> keep) {
        if (params == null) {
            return result(BAD_REQUEST, "params is not JSON");
        }
        JsonObject list = new JsonObject();
        list.add("list", page(filter("stories", keep), num(str(params, "pageindex"), 1), 10));
        return ok(OK, "data", list);
    }

    /** The objects of the data's array under key that keep accepts. */
    private JsonArray filter(String key, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(key)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    /** Page page (from 1; below 1 counts as 1) of size items; empty past the last. */
    private static JsonArray page(JsonArray items, int page, int size) {
        JsonArray out = new JsonArray();
        int from = (Math.max(page, 1) - 1) * Math.max(size, 1);
        for (int i = from; i < items.size() && i < from + Math.max(size, 1); i++) {
            out.add(items.get(i));
        }
        return out;
    }

    /**
     * The content host's params value: JSON, URL-encoded by the app and again by the client; null
     * when it is not JSON.
     */
    private static JsonObject params(Map<String, String> q) {
        String value = str(q.get("params"));
        for (int i = 0; i < 3 && !value.startsWith("{") && value.contains("%"); i++) {
            value = URLDecoder.decode(value, StandardCharsets.UTF_8);
        }
        if (!value.startsWith("{")) {
            return new JsonObject();
        }
        try {
            return GSON.fromJson(value, JsonObject.class);
        } catch (RuntimeException e) {
            return null; // not JSON: the request is refused
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static JsonObject result(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject ok(int code, String key, JsonElement value) {
        JsonObject answer = result(code, "ok");
        answer.add(key, value);
        return answer;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static String lower(String s) {
        return str(s).toLowerCase(Locale.ROOT);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int num(String s, int fallback) {
        try {
            return Integer.parseInt(str(s).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
