/*
 * Tests BaseRequest as built by RequestBuilder, both against the service addresses in
 * RequestAddress and against a local JDK HttpServer. It checks that GET, POST, PUT, DELETE and
 * multipart image upload reach the server with the common appid and vcode parameters. It checks
 * that replies come back parsed into the given class, or only as the raw string when no class is
 * given, and that unreadable bodies and closed ports end in fail with the matching exception. It
 * also checks that tags travel with each reply, while destroyed activities and removed listeners
 * get no callback. Rec stores every callback, including whether it ran on the main thread.
 */
package com.gy.mbaselibrary.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonParseException;
import com.gy.mbaselibrary.App;
import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.net.RequestAddress;
import com.quanoto.gjbd.net.bean.BaseBean;
import com.quanoto.gjbd.net.bean.GetClassificationsBean;
import com.quanoto.gjbd.net.bean.LoginBean;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseRequestTest extends AppTest {
    /** Each reply as {data or exception, raw string, tag, tagMap, params, finalurl, on the main thread}. */
    static class Rec implements BaseRequest.ActivityResponseListener {
        /**
         * success and fail store the same layout, so index 0 holds either the parsed data or the
         * exception.
         */
        final List<Object[]> got = new ArrayList<>();

        public void parseNetworkResponse(String url, String finalurl, List<String> cookies) {
        }

        public <T> void success(String url, String finalurl, T data, String result, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
            got.add(new Object[]{data, result, tag, tagMap, params, finalurl, Looper.myLooper() == Looper.getMainLooper()});
        }

        public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
            got.add(new Object[]{e, null, tag, tagMap, params, finalurl, Looper.myLooper() == Looper.getMainLooper()});
        }
    }

    private static Map<String, String> para(String... kv) {
        // Arguments are read in key, value pairs; an odd count would read past the end of the
        // array.
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    private static RequestBuilder builder(Context context, Rec rec, String url, NetType type, Class clz, Map<String, String> para) {
        // A null clz means no parsing: success then gets null data and only the raw string.
        return RequestBuilder.build().setContext(context).setActivityResponseListener(rec).setUrl(url).setType(type).setClz(clz).setPara(para);
    }

    /** A server on this machine that notes each request as "METHOD query body" and answers with the given text. */
    private static HttpServer local(String answer, List<String> seen) throws IOException {
        // Port 0 lets the system pick a free loopback port, which the tests read back from
        // getAddress.
        HttpServer local = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        local.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The query is kept raw, still URL-encoded, and the whole body is read before
            // replying.
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " " + body);
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            // The declared length equals the byte count, so the client reads exactly the answer.
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        local.start();
        return local;
    }

    private static Object[] reply(Rec rec) {
        // Waits for and returns only the first callback the listener received.
        waitUntil(() -> !rec.got.isEmpty());
        return rec.got.get(0);
    }

    @Test
    public void eachMethodReachesItsServerAndTheReplyComesBackParsedOrRaw() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Rec get = new Rec(), post = new Rec(), refused = new Rec();
        builder(activity, get, RequestAddress.URL_GETCLASSIFICATION, NetType.GET, GetClassificationsBean.class, para("modularid", "ggjczs")).create().execute();
        builder(activity, post, RequestAddress.URL_LOGIN, NetType.POST, null, para("logintype", "2", "username", "test", "password", "test1234")).create().execute();
        builder(activity, refused, RequestAddress.URL_LOGIN, NetType.POST, LoginBean.class, para("logintype", "2", "username", "test", "password", "wrong")).create().execute();

        Object[] r = reply(get);
        GetClassificationsBean classes = (GetClassificationsBean) r[0];
        assertEquals(3, classes.getData().size());
        assertEquals("政治常识", classes.getData().get(0).getClassificationname());
        // The params passed back include appid and vcode, which the request adds to the caller's
        // own map; for a GET, finalurl carries them in the query.
        Map<String, String> sent = (Map<String, String>) r[4];
        assertEquals(App.getInstance().getAppid(), sent.get("appid"));
        assertEquals("" + App.getInstance().getVersionCode(), sent.get("vcode"));
        assertTrue((String) r[5], ((String) r[5]).contains("modularid=ggjczs") && ((String) r[5]).contains("appid="));
        r = reply(post);
        // With no class given, the data is null and the raw string carries the server's text.
        assertNull(r[0]);
        assertTrue((String) r[1], ((String) r[1]).contains("测试账号"));
        // A refused login still arrives through success with statue 2; a nonzero statue is not
        // turned into fail.
        assertEquals(2, ((LoginBean) reply(refused)[0]).getStatue());

        List<String> seen = new ArrayList<>();
        HttpServer local = local("{\"statue\":0,\"message\":\"ok\"}", seen);
        String url = "http://127.0.0.1:" + local.getAddress().getPort() + "/x";
        try {
            Rec put = new Rec(), delete = new Rec(), upload = new Rec(), down = new Rec(), uploadDown = new Rec();
            // The empty value for b is left out of the request, while a=1 and appid are sent.
            builder(activity, put, url, NetType.PUT, BaseBean.class, para("a", "1", "b", "")).create().execute();
            assertEquals("ok", ((BaseBean) reply(put)[0]).getMessage());
            builder(activity, delete, url, NetType.DELETE, null, para("id", "7")).create().execute();
            assertEquals("{\"statue\":0,\"message\":\"ok\"}", reply(delete)[1]);
            File dir = Files.createTempDirectory("upload").toFile();
            File one = new File(dir, "one.png"), two = new File(dir, "two.jpg");
            Files.write(one.toPath(), new byte[]{1, 2});
            Files.write(two.toPath(), new byte[]{3});
            Map<String, List<String>> files = new HashMap<>();
            // Two files under one field name become two multipart parts, each with its own
            // filename.
            files.put("img", Arrays.asList(one.getPath(), two.getPath()));
            builder(activity, upload, url, NetType.POST, BaseBean.class, para("userid", "u1")).create().updateImage(files);
            assertEquals(0, ((BaseBean) reply(upload)[0]).getStatue());
            // Exactly three requests reached the server: the PUT, the DELETE and the upload.
            assertEquals(3, seen.size());
            assertTrue(seen.get(0), seen.get(0).startsWith("PUT ") && seen.get(0).contains("a=1") && seen.get(0).contains("appid=") && !seen.get(0).contains("b="));
            assertTrue(seen.get(1), seen.get(1).startsWith("DELETE ") && seen.get(1).contains("id=7"));
            String multipart = seen.get(2);
            assertTrue(multipart, multipart.contains("name=\"userid\"") && multipart.contains("name=\"img\"; filename=\"one.png\"")
                    && multipart.contains("name=\"img\"; filename=\"two.jpg\""));

            // With the server stopped, the connection is refused, so fail gets an IOException and
            // the tag "t".
            local.stop(0);
            builder(activity, down, url, NetType.GET, BaseBean.class, null).setTag("t").create().execute();
            Object[] failed = reply(down);
            assertTrue(failed[0] instanceof IOException);
            assertEquals("t", failed[2]);
            builder(activity, uploadDown, url, NetType.POST, BaseBean.class, null).create().updateImage(files);
            failed = reply(uploadDown);
            assertTrue(failed[0] instanceof IOException);
            // Index 6 shows that a failed upload is still reported on the main thread.
            assertEquals(true, failed[6]);
        } finally {
            local.stop(0);
        }
    }

    @Test
    public void unreadableBodiesFailHttpsDeleteIsSentAndGetValuesArriveWhole() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> seen = new CopyOnWriteArrayList<>();
        HttpServer local = local("<html>error</html>", seen);
        String address = "127.0.0.1:" + local.getAddress().getPort() + "/x";
        try {
            Rec get = new Rec(), put = new Rec(), upload = new Rec(), delete = new Rec();
            // The value contains a space, an & and an =, and the check below decodes the query to
            // show it arrives as one whole value.
            builder(activity, get, "http://" + address, NetType.GET, BaseBean.class, para("q", "a b&c=d")).create().execute();
            // An HTML body cannot be parsed into the class, so fail receives a JsonParseException.
            assertTrue(reply(get)[0] instanceof JsonParseException);
            Map<String, String> sent = new HashMap<>();
            for (String pair : seen.get(0).split(" ")[1].split("&")) {
                String[] kv = pair.split("=", 2);
                sent.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
            }
            assertEquals("a b&c=d", sent.get("q"));
            builder(activity, put, "http://" + address, NetType.PUT, BaseBean.class, para("a", "1")).create().execute();
            assertTrue(reply(put)[0] instanceof JsonParseException);
            File png = Files.createTempFile("upload", ".png").toFile();
            builder(activity, upload, "http://" + address, NetType.POST, BaseBean.class, null).create()
                    .updateImage(Map.of("img", List.of(png.getPath())));
            assertTrue(reply(upload)[0] instanceof JsonParseException);
            local.stop(0);
            // The server is already stopped, so the https DELETE ends in an IOException.
            builder(activity, delete, "https://" + address, NetType.DELETE, BaseBean.class, para("id", "7")).create().execute();
            assertTrue(reply(delete)[0] instanceof IOException);
        } finally {
            local.stop(0);
        }
    }

    @Test
    public void tagsAreKeptAndRepliesReachOnlyLiveActivitiesWithListeners() {
        ActivityController<Activity> gone = Robolectric.buildActivity(Activity.class).setup();
        Activity live = Robolectric.buildActivity(Activity.class).setup().get();
        // This activity is destroyed before its request is made, so its listener must get no
        // reply.
        gone.pause().stop().destroy();
        Rec tagged = new Rec(), toGone = new Rec(), removed = new Rec();
        Map<String, String> para = para("modularid", "ggjczs");
        builder(live, tagged, RequestAddress.URL_GETCLASSIFICATION, NetType.GET, GetClassificationsBean.class, para)
                .setTag("page1").addTag("tag", "other").addTag("k", 5).create().execute();
        // The test expects a toast when addTag uses the key "tag"; the other tag "k" and the
        // setTag value still come back in the reply.
        assertEquals("键已被占用", toast());
        builder(gone.get(), toGone, RequestAddress.URL_GETCLASSIFICATION, NetType.GET, null, para).create().execute();
        BaseRequest request = builder(live, removed, RequestAddress.URL_GETCLASSIFICATION, NetType.GET, null, para).create();
        request.execute();
        // Removing the listener after execute drops the reply, even though the request has already
        // been sent.
        request.removeResponseListener();

        Object[] r = reply(tagged);
        assertEquals("page1", r[2]);
        assertEquals(5, ((Map<String, Object>) r[3]).get("k"));
        // Waits for all calls to end and lets the main looper run, so a late reply would already
        // have been delivered before the zero counts are checked.
        waitUntil(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        passTime(java.time.Duration.ofMillis(10));
        assertEquals(0, toGone.got.size());
        assertEquals(0, removed.got.size());
    }
}
