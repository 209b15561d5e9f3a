/*
 * Each test builds a Rec delegate, starts calls through the Api helpers or a Retrofit service, and
 * reads the outcome with Rec.got, which runs the main looper until a callback other than finish
 * arrives and then requires exactly finish followed by the named outcome. held() uses the OkHttp
 * dispatcher's per-host limit to keep one call queued so its outgoing request can be read. The
 * last two tests reach onRequestError through an error code and onNetworkFailure through a closed
 * port.
 */
package com.solrilix.you.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.solrilix.you.TestSupport;
import com.solrilix.you.dto.BaseDTO;
import com.solrilix.you.dto.HomeAccountListDTO;
import com.solrilix.you.dto.HomeListDTO;
import com.solrilix.you.dto.HomeNewListDTO;
import com.solrilix.you.dto.HomeNewsListDTO;
import com.solrilix.you.dto.HomeProductListDTO;
import com.solrilix.you.dto.HomeVideoListDTO;
import com.solrilix.you.dto.KeyWordInfoDTO;
import com.solrilix.you.dto.KeyWordListDTO;
import com.solrilix.you.dto.TuJiDetailInfoDTO;
import com.solrilix.you.dto.TuJiImageDTO;
import com.solrilix.you.dto.UserInfoAdDTO;
import com.solrilix.you.dto.UserInfoDTO;
import com.solrilix.you.induce.AppUpGradeDto;
import com.solrilix.you.model.MYData;
import com.solrilix.you.model.home.MYProductInfo;
import com.solrilix.you.module.webview.WebViewActivity;
import com.solrilix.you.network.HttpCallback;
import com.solrilix.you.network.HttpDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The API calls against the servers' stand-in over sample-data.json: each reaches its endpoint
 * with its parameters and hands the parsed answer to the delegate, onRequestFinish first.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    static {
        TestSupport.startServer();
    }

    @Test
    public void accountCallsSendTheirFieldsAndParseTheUser() {
        Rec<BaseDTO> code = new Rec<>();
        LoginSendVerifyApi.getLoginVerify("13800000000", code);
        // Reaching onRequestSuccess with code 1000 means isSucceeded() accepts this code;
        // getHomeList below succeeds with code 0.
        assertEquals(1000, code.got("success").code);

        Rec<UserInfoDTO> login = new Rec<>();
        // The expected id is the phone number sent with a "u" in front, so a phone field that
        // never reached the server would change it.
        BaseApi.RETROFIT.create(LoginService.class).getLogin("13800000000", "1234").enqueue(new HttpCallback<>(login));
        assertEquals("u13800000000", login.got("success").data.id);

        Rec<BaseDTO> out = new Rec<>();
        LoginOutApi.getLoginOut(out);
        assertEquals("signed out", out.got("success").msg);

        Rec<UserInfoAdDTO> info = new Rec<>();
        UserInfoApi.getUserInfo(info);
        assertEquals("u1", info.got("success").data.id);
    }

    @Test
    public void goodsListsHoldThePageAndFilterAsked() {
        Rec<HomeProductListDTO> nine = new Rec<>();
        Product99ListApi.getProduct99List(2, nine);
        assertEquals(Arrays.asList("g42", "g44", "g46", "g48", "g50", "g52"), goodsIds(nine.got("success")));

        Rec<HomeProductListDTO> topic = new Rec<>();
        ProductListApi.getProductList("t2", 1, topic);
        assertEquals(Arrays.asList("g20", "g21", "g22", "g23", "g24"), goodsIds(topic.got("success")));

        Rec<HomeProductListDTO> category = new Rec<>();
        ProductListApi.getCategoryProductList("1", 2, category);
        assertEquals(Arrays.asList("g51"), goodsIds(category.got("success")));

        Rec<HomeProductListDTO> search = new Rec<>();
        SearchListApi.getSearchList("Lamp", 1, search);
        assertEquals(Arrays.asList("g1", "g9", "g17", "g25", "g33", "g41", "g49"), goodsIds(search.got("success")));

        Rec<KeyWordListDTO> words = new Rec<>();
        SearchKeyWordListApi.getKeyWordList(words);
        assertEquals(Arrays.asList("cup", "lamp", "bag", "socks", "notebook"), words.got("success").data.hotWords);
    }

    @Test
    public void contentHostCallsSendTheirParams() throws IOException {
        Rec<HomeListDTO> home = new Rec<>();
        ProductListApi.getHomeList(2, home);
        assertEquals(0, home.got("success").code);

        // The follow list's data class is empty: read the params that leave for the server.
        Rec<HomeListDTO> follow = new Rec<>();
        // held() keeps the host busy while the call is made, so this request waits in the
        // dispatcher's queue and can be read before it leaves; once held() lets go it is sent,
        // which is why follow still gets its success below.
        Request sent = held(() -> ProductListApi.getSearchList(2, "lake", follow),
                "/interface/v1/app/content/get_follow_recommend_new");
        String params = URLDecoder.decode(sent.url().queryParameter("params"), StandardCharsets.UTF_8);
        JsonObject json = new Gson().fromJson(params, JsonObject.class);
        // Both values are compared as JSON strings, so a page index sent as the number 2 would
        // fail here.
        assertEquals(new JsonPrimitive("2"), json.get("pageindex"));
        assertEquals(new JsonPrimitive("lake"), json.get("keyword"));
        assertEquals(0, follow.got("success").code);

        Rec<KeyWordInfoDTO> labels = new Rec<>();
        ProductListApi.getKeyWordList(labels);
        List<String> names = new ArrayList<>();
        for (KeyWordInfoDTO.KeyWordInfo label : labels.got("success").data) {
            names.add(label.label);
        }
        assertEquals(Arrays.asList("Travel", "Food", "Hiking", "Photo"), names);

        Rec<TuJiDetailInfoDTO> detail = new Rec<>();
        ProductListApi.getTuJiDetail("102", detail);
        assertEquals("Yellow Mountain", detail.got("success").content.scenicName);
    }

    @Test
    public void newsImagesAndVersionComeFromTheirHosts() {
        Rec<HomeNewsListDTO> news = new Rec<>();
        ProductListApi.getNewsList(2, news);
        assertEquals(Arrays.asList("n11", "n12"), ids(news.got("success").newslist));

        Rec<TuJiImageDTO> images = new Rec<>();
        ProductListApi.getTuJiImageList(1, images);
        assertEquals(Arrays.asList("t1", "t2", "t3", "t4", "t5", "t6"), ids(images.got("success").data.list));
        Rec<TuJiImageDTO> pageTwo = new Rec<>();
        ProductListApi.getTuJiImageList(2, pageTwo);
        // ids() loops over the list, so page two must arrive as an empty list rather than null.
        assertEquals(Arrays.asList(), ids(pageTwo.got("success").data.list));

        Rec<AppUpGradeDto> version = new Rec<>();
        ProductListApi.appUpgrade("com.solrilix.you", version);
        assertEquals(0, version.got("success").code);
    }

    @Test
    public void homeFeedsHoldThePageAsked() {
        Rec<HomeNewListDTO> stories = new Rec<>();
        HomeActivityListApi.getHomeNewList("1", "spell", 2, null, stories);
        HomeNewListDTO page = stories.got("success");
        assertEquals(Arrays.asList("s26", "s27"), ids(page.data.storyData));
        // Page two carries stories only; its banner field is expected to stay null.
        assertNull(page.data.focus);

        Rec<HomeVideoListDTO> videos = new Rec<>();
        HomeActivityListApi.getHomeVideoList(2, videos);
        assertEquals(Arrays.asList("s30"), ids(videos.got("success").data));

        Rec<HomeAccountListDTO> accounts = new Rec<>();
        HomeActivityListApi.getAccountList(2, accounts);
        HomeAccountListDTO list = accounts.got("success");
        assertEquals(Arrays.asList("s21", "s22", "s23", "s24", "s25", "s26", "s27", "s28", "s29", "s30"),
                ids(list.data.storyList));
        assertEquals(5, list.data.author.size());
    }

    @Test
    public void couponLinkOpensInTheWebView() {
        Application app = RuntimeEnvironment.getApplication();
        CouponLinkApi.openCouponLink(app, "g3");
        // The activity starts only after work that reaches the main looper, so the test waits for
        // it instead of checking at once.
        TestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, WebViewActivity.class), intent.getComponent());
        // The started intent carries the coupon url with the goods id as its query, under the web
        // view's url extra.
        assertEquals("http://coupon.example/c?goodsId=g3", intent.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void errorCodeReachesOnRequestErrorWithItsDto() {
        Rec<HomeVideoListDTO> past = new Rec<>();
        // A body comes back here, so the answer was 2xx and isSucceeded() failed; onRequestError
        // then gets that body, with code 10006, rather than null.
        HomeActivityListApi.getHomeVideoList(99, past);
        assertEquals(10006, past.got("error").code);
    }

    @Test
    public void closedPortReachesOnNetworkFailure() throws IOException {
        int port;
        // Binding port 0 picks a free port; closing the socket leaves nothing listening there, so
        // a connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        Rec<BaseDTO> rec = new Rec<>();
        // newBuilder keeps RETROFIT's client and converters and changes only the base url.
        BaseApi.RETROFIT.newBuilder().baseUrl("http://127.0.0.1:" + port + "/").build()
                .create(LoginOutService.class).getLoginOut().enqueue(new HttpCallback<>(rec));
        rec.got("failure");
        // HttpCallback passes an Exception through unwrapped, so the refused connection arrives as
        // the IOException itself.
        assertTrue(rec.failure instanceof IOException);
    }

    private static List<String> goodsIds(HomeProductListDTO dto) {
        List<String> ids = new ArrayList<>();
        for (MYProductInfo info : dto.data.productInfos) {
            ids.add(info.goodsId);
        }
        return ids;
    }

    private static List<String> ids(List<? extends MYData> items) {
        List<String> ids = new ArrayList<>();
        for (MYData item : items) {
            ids.add(item.id);
        }
        return ids;
    }

    /**
     * Makes the call while another request holds the server's host (one request per host), reads
     * the request it queued for path, then lets it go.
     */
    private static Request held(Runnable call, String path) throws IOException {
        // The dispatcher read here must be the one the call under test goes through, or its
        // request never shows in queuedCalls and the helper throws.
        OkHttpClient client = (OkHttpClient) BaseApi.M_Z_RETROFIT_GET.callFactory();
        Dispatcher dispatcher = client.dispatcher();
        // Saved so the finally block can restore the per-host limit for the tests that follow.
        int max = dispatcher.getMaxRequestsPerHost();
        // The silent socket never accepts or answers, so a request to it connects through the
        // backlog and then waits, keeping its host slot taken.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // OkHttp counts requests per host name, not per port, so the blocker on the silent
            // port shares the slot with requests to the real server.
            Call blocker = client.newCall(new Request.Builder()
                    .url(BaseApi.M_Z_RETROFIT_GET.baseUrl().newBuilder().port(silent.getLocalPort()).build()).build());
            // With one slot per host and the blocker running first, the call made next has to
            // queue instead of being sent.
            dispatcher.setMaxRequestsPerHost(1);
            try {
                blocker.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call c, IOException e) {
                    }

                    @Override
                    public void onResponse(Call c, Response response) {
                        response.close();
                    }
                });
                call.run();
                // Matching on the path picks out the call's request even if other calls to the
                // host are queued.
                for (Call queued : dispatcher.queuedCalls()) {
                    if (queued.request().url().encodedPath().equals(path)) {
                        return queued.request();
                    }
                }
                throw new AssertionError("no request to " + path);
            } finally {
                dispatcher.setMaxRequestsPerHost(max);
                // Cancelling the blocker frees the slot, so the queued request is sent and its
                // answer still reaches the delegate.
                blocker.cancel();
            }
        }
    }

    /**
     * Records the delegate's calls in order and the answer.
     */
    private static final class Rec<T extends BaseDTO> extends HttpDelegate<T> {
        final List<String> calls = new ArrayList<>();
        /**
         * The body handed to onRequestSuccess or onRequestError, whichever came; failure holds
         * onNetworkFailure's exception.
         */
        BaseDTO dto;
        Exception failure;

        @Override
        public void onRequestFinish() {
            calls.add("finish");
        }

        @Override
        public void onRequestSuccess(T response) {
            calls.add("success");
            dto = response;
        }

        @Override
        public void onRequestError(BaseDTO response) {
            calls.add("error");
            dto = response;
        }

        @Override
        public void onNetworkFailure(Exception e) {
            calls.add("failure");
            failure = e;
        }

        /**
         * Waits for the outcome; fails unless onRequestFinish came first and outcome alone after.
         */
        @SuppressWarnings("unchecked")
        T got(String outcome) {
            // Waits for the first entry other than finish; the exact list check that follows then
            // fails on a missing finish, a wrong outcome or a second outcome already recorded.
            TestSupport.await(() -> calls.stream().anyMatch(c -> !"finish".equals(c)));
            assertEquals(Arrays.asList("finish", outcome), calls);
            // dto is kept as BaseDTO because onRequestError hands one over; the cast back to T is
            // unchecked, which is what the warning suppression covers.
            return (T) dto;
        }
    }
}
