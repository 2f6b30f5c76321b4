/*
 * Builds and sends one HTTP request from settings a caller stores through the setters (url, method
 * type, params, headers, raw body, target class, listener, context), then delivers the result to
 * an ActivityResponseListener on the main thread. execute() picks a path by scheme and method:
 * https requests get an OkHttpClient with a default TLS socket factory, plain GET and POST go
 * through OkHttpUtils, and plain PUT and DELETE send form bodies through a new OkHttpClient. Each
 * path ends in an inner callback that posts to the main thread through UIUtils.post and, when clz
 * is set, turns the body into a clz object with Gson. finalurl is written by execute() and read
 * later by the callbacks, and execute() adds entries to the caller's params map in place.
 * updateImage sends a multipart upload outside execute().
 */
package com.gy.mbaselibrary.net;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gy.mbaselibrary.App;
import com.gy.mbaselibrary.utils.FileUtil;
import com.gy.mbaselibrary.utils.LogUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The suppression covers the raw Class in clz, which is passed to the generic parseResponse.
 */
@SuppressWarnings("unchecked")
public class BaseRequest {

    public static final MediaType MEDIA_TYPE_NORMAL_FORM = MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    protected MediaType mediaType=MEDIA_TYPE_JSON;
    /**
     * The entry under the key "tag" is passed as the tag argument of every listener call, next to
     * the whole map.
     */
    protected Map<String,Object> tagMap=new HashMap<>();
    protected Context context;
    /**
     * When null, success gets null data and only the raw string; otherwise the body is parsed into
     * this class.
     */
    protected Class clz;//用户解析json字符串
    protected String url;
    /**
     * execute() sets this to url plus a query string for GET and to url for the other methods.
     * updateImage does not set it, so its callbacks report whatever setFinalurl or an earlier
     * execute() left here.
     */
    protected String finalurl;
    /**
     * How these are sent depends on the branch: a query string for GET, form fields for plain
     * POST, PUT and DELETE, and a JSON object for https POST, PUT and DELETE.
     */
    protected Map<String,String> params;
    /**
     * Sent as the JSON body of https POST, PUT and DELETE only when params is null or empty.
     */
    protected String bodycontent;
    /**
     * The default of POST applies when setType is never called.
     */
    protected NetType type=NetType.POST;
    protected ActivityResponseListener activityResponseListener;
    protected Map<String,String> headMap=new HashMap<>();//请求的头部信息
    /**
     * All three timeouts are in milliseconds, so 30000 is 30 seconds. They reach OkHttpUtils calls
     * and the https POST, PUT and DELETE clients, but not the plain PUT and DELETE clients, which
     * use OkHttp's defaults.
     */
    private final int READ_TIME_OUT=30000;
    /**
     * Unlike the other two timeouts this one is not final, so setConnectTime can change it before
     * execute().
     */
    private long CONNECT_TIME_OUT=30000;
    private final int WRITE_TIME_OUT=30000;

    public void setMediaType(MediaType mediaType) {
        this.mediaType=mediaType;
    }

    public void setConnectTime(long connectTime){
        this.CONNECT_TIME_OUT=connectTime;
    }

    /**
     * execute() overwrites this value, so it only lasts for requests that updateImage sends.
     */
    public void setFinalurl(String finalurl) {
        this.finalurl = finalurl;
    }

    public String getBodycontent() {
        return bodycontent;
    }

    public void setBodycontent(String bodycontent) {
        this.bodycontent = bodycontent;
    }

    public Map<String, Object> getTagMap() {
        return tagMap;
    }

    /**
     * A null map is ignored. Entries are merged into the current map, so keys that already exist
     * are overwritten and the rest are kept.
     */
    public void setTagMap(Map<String, Object> tagMap) {
        if(tagMap==null){
            return;
        }
        this.tagMap.putAll(tagMap);
    }

    public ActivityResponseListener getActivityResponseListener() {
        return activityResponseListener;
    }

    public void setActivityResponseListener(ActivityResponseListener activityResponseListener) {
        this.activityResponseListener = activityResponseListener;
    }

    /**
     * This is the same map that execute() changed, so after a request it also holds vcode and
     * appid.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public Context getContext() {
        return context;
    }

    public Class getClz() {
        return clz;
    }

    public void setClz(Class clz) {
        this.clz = clz;
    }

    public String getUrl() {
        return url;
    }

    public NetType getType() {
        return type;
    }

    public Map<String, String> getHeadMap() {
        return headMap;
    }

    /**
     * Replaces the map, and null is allowed. The https POST, PUT and DELETE and the plain PUT and
     * DELETE branches skip headers when it is null.
     */
    public void setHeadMap(Map<String, String> headMap) {
        this.headMap = headMap;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    /**
     * Same effect as setClz.
     */
    public void setClass(Class clz){
        this.clz=clz;
    }

    public void setType(NetType type) {
        this.type = type;
    }

    /**
     * Same effect as setActivityResponseListener.
     */
    public void setResponseListener(ActivityResponseListener activityResponseListener){
        this.activityResponseListener=activityResponseListener;
    }

    /**
     * The callbacks read the listener only when their posted runnable runs on the main thread, so
     * removing it before then drops a result that is already on its way.
     */
    public void removeResponseListener(){
        this.activityResponseListener=null;
    }

    /**
     * A new Gson is built on each call. Malformed or mismatched JSON throws JsonParseException,
     * which successOrFail catches.
     */
    private <T>T parseResponse(String response,Class<T>clz){
        Gson gson=new Gson();
        return gson.fromJson(response,clz);
    }

    // Hands the response parsed into clz to success. A response that Gson cannot map to clz, such
    // as an error page, reaches fail instead.
    private void successOrFail(String response){
        Object baseModel;
        try{
            baseModel=parseResponse(response,clz);
        }catch(JsonParseException e){
            activityResponseListener.fail(url,finalurl,e,tagMap.get("tag"),tagMap,params,headMap);
            return;
        }
        activityResponseListener.success(url,finalurl,baseModel,response,tagMap.get("tag"),tagMap,params,headMap);
    }

    //对返回的数据做处理
    public interface ActivityResponseListener{

        //解析http头部，可以在这里做cookie存储
        void parseNetworkResponse(String url,String finalurl,List<String> cookies);

        //成功的处理
        <T>void success(String url,String finalurl,T data,String result,Object tag,Map<String,Object> tagMap,
                        Map<String,String> params,Map<String,String> headMap);

        //失败的处理
        void fail(String url, String finalurl, Exception e,Object tag,Map<String,Object> tagMap,
                  Map<String,String> params,Map<String,String> headMap);


    }


    /**
     * url and type must be set first. context must be set before any response arrives, because
     * every callback except FileUpdateCallBack reads its class name.
     */
    public void execute(){
        //添加默认参数
        if(params!=null){
            // The defaults go into the caller's map before any branch runs, so query strings and
            // bodies include them. When params is null, no defaults are added.
            params.put("vcode",""+App.getInstance().getVersionCode());
            params.put("appid",App.getInstance().getAppid());
        }
        //https请求
        if(url.startsWith("https")){
            // https GET is the only branch that replaces OkHttpUtils' shared client, so later
            // plain GET and POST requests also use this TLS setup.
            if((NetType.GET==type)){
                final OkHttpClient.Builder builder=new OkHttpClient.Builder();
                builder.sslSocketFactory(createSSLSocketFactory());
                builder.hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Hostname checks are handed to the platform default verifier, so they
                        // behave as they do for HttpsURLConnection.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                });
                OkHttpClient okHttpClient=builder.build();
                finalurl=getResultUrl(url,params);
                // The client has to be installed before get() is called, because get() builds its
                // call on whichever client OkHttpUtils holds at that moment.
                OkHttpUtils.initClient(okHttpClient);
                // The timeouts set here apply to this call only and do not depend on the client
                // that initClient installed.
                OkHttpUtils.get()
                        .url(finalurl)
                        .headers(headMap)
                        .build()
                        .readTimeOut(READ_TIME_OUT)
                        .writeTimeOut(WRITE_TIME_OUT)
                        .connTimeOut(CONNECT_TIME_OUT)
                        .execute(new OkHttpCallBack());
            }else if((NetType.POST==type)){
                // For POST, PUT and DELETE the final url equals url, because params go in the body.
                finalurl=url;
                //创建okhttpClient的设置类
                OkHttpClient.Builder clientBuilder=new OkHttpClient.Builder();
                //设置https证书
                clientBuilder.sslSocketFactory(createSSLSocketFactory());
                //设置主机名字的验证
                clientBuilder.hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                });
                // The timeouts go on the client builder because this call goes straight through
                // OkHttp and not through OkHttpUtils.
                clientBuilder.readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS);
                clientBuilder.connectTimeout(CONNECT_TIME_OUT,TimeUnit.MILLISECONDS);
                clientBuilder.writeTimeout(WRITE_TIME_OUT,TimeUnit.MILLISECONDS);
                //创建okhttpClient
                OkHttpClient client=clientBuilder.build();


                // This local type is equivalent to MEDIA_TYPE_JSON, and the mediaType field is not
                // read here.
                final MediaType JSON=MediaType.parse("application/json; charset=utf-8");
                RequestBody body;
                // When params is not null, execute() has already added vcode and appid, so this
                // test only fails when params is null. The map is then sent as a flat JSON object
                // such as {"k":"v","vcode":"3","appid":"..."}.
                if(params!=null&&!params.isEmpty()){
                    body=RequestBody.create(JSON,new Gson().toJson(params));

                }else{
                    body=RequestBody.create(JSON,bodycontent);
                }
                // Headers are copied one by one into a Headers object, because Request.Builder
                // takes a Headers and not a Map.
                Headers.Builder headerBuilder=new Headers.Builder();
                if(headMap!=null){
                    for (Map.Entry<String,String> entry:headMap.entrySet()){
                        headerBuilder.add(entry.getKey(),entry.getValue());
                    }
                }
                //创建请求request
                Request request=new Request.Builder()
                        .headers(headerBuilder.build())
                        .url(finalurl)
                        .post(body)
                        .build();
                //创建异步请求的call
                Call call=client.newCall(request);
                // The call runs on OkHttp's dispatcher thread. CommonCallBack then moves delivery
                // to the main thread.
                call.enqueue(new CommonCallBack());
            }
            else if((NetType.PUT==type)||(NetType.DELETE==type)){
                // PUT and DELETE are built exactly like the https POST branch, except that the
                // request uses method() with "PUT" or "DELETE" and the same JSON body.
                finalurl=url;
                //创建okhttpClient的设置类
                OkHttpClient.Builder clientBuilder=new OkHttpClient.Builder();
                //设置https证书
                clientBuilder.sslSocketFactory(createSSLSocketFactory());
                //设置主机名字的验证
                clientBuilder.hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                });
                clientBuilder.readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS);
                clientBuilder.connectTimeout(CONNECT_TIME_OUT,TimeUnit.MILLISECONDS);
                clientBuilder.writeTimeout(WRITE_TIME_OUT,TimeUnit.MILLISECONDS);
                //创建okhttpClient
                OkHttpClient client=clientBuilder.build();


                final MediaType JSON=MediaType.parse("application/json; charset=utf-8");
                RequestBody body;
                if(params!=null&&!params.isEmpty()){
                    body=RequestBody.create(JSON,new Gson().toJson(params));

                }else{
                    body=RequestBody.create(JSON,bodycontent);
                }
                Headers.Builder headerBuilder=new Headers.Builder();
                if(headMap!=null){
                    for (Map.Entry<String,String> entry:headMap.entrySet()){
                        headerBuilder.add(entry.getKey(),entry.getValue());
                    }
                }
                //创建请求request
                Request request=new Request.Builder()
                        .headers(headerBuilder.build())
                        .url(finalurl)
                        .method(NetType.PUT==type?"PUT":"DELETE",body)
                        .build();
                //创建异步请求的call
                Call call=client.newCall(request);
                call.enqueue(new CommonCallBack());
            }
        }else if((NetType.GET==type)){
            // This uses whatever client OkHttpUtils holds: the library default, or the one an
            // earlier https GET installed.
            finalurl=getResultUrl(url,params);
            OkHttpUtils.get()
                    .url(finalurl)
                    .headers(headMap)
                    .build()
                    .readTimeOut(READ_TIME_OUT)
                    .writeTimeOut(WRITE_TIME_OUT)
                    .connTimeOut(CONNECT_TIME_OUT)
                    .execute(new OkHttpCallBack());
        }else if((NetType.POST==type)){
            finalurl=url;
            // OkHttpUtils sends params as form fields and passes headMap straight through.
            OkHttpUtils.post()
                    .url(finalurl)
                    .headers(headMap)
                    .params(params)
                    .build()
                    .readTimeOut(READ_TIME_OUT)
                    .writeTimeOut(WRITE_TIME_OUT)
                    .connTimeOut(CONNECT_TIME_OUT)
                    .execute(new OkHttpCallBack());
        }else if((NetType.PUT==type)){
            // A new OkHttpClient is made for each request, with OkHttp's default timeouts and no
            // shared connection pool.
            finalurl=url;
            //创建okhttp的对象实例
            OkHttpClient okHttpClient=new OkHttpClient();
            //创建请求提，然后构建提交的参数
            FormBody.Builder builder=new FormBody.Builder();
            //循环添加参数
            if(params!=null){
                for (Map.Entry<String, String> entry:params.entrySet()){
                    //添加参数,判断是否有空的元素，如果有则不添加
                    if(!StringUtil.isEmpty(entry.getKey()) &&!StringUtil.isEmpty(entry.getValue())) {
                        builder.add(entry.getKey(),entry.getValue());
                    }
                }
            }
            FormBody body=builder.build();
            Request.Builder requestBuilder=new Request.Builder();
            if(headMap!=null){
                for (Map.Entry<String, String> entry:headMap.entrySet()){
                    System.out.println("key = "+entry.getKey()+", value = "+entry.getValue());
                    requestBuilder.addHeader(entry.getKey(),entry.getValue());
                }
            }
            //创建请求request
            Request request=requestBuilder.url(finalurl).put(body).build();
            //构建call对象
            Call call=okHttpClient.newCall(request);
            call.enqueue(new CommonCallBack());
        }else if((NetType.DELETE==type)){
            // DELETE adds every params entry, without the emptiness check that PUT applies.
            finalurl=url;
            //创建okhttp的对象实例
            OkHttpClient okHttpClient=new OkHttpClient();
            //创建请求提，然后构建提交的参数
            FormBody.Builder builder=new FormBody.Builder();
            //循环添加参数
            if(params!=null){
                for (Map.Entry<String, String> entry:params.entrySet()){
                    System.out.println("key = "+entry.getKey()+", value = "+entry.getValue());
                    builder.add(entry.getKey(),entry.getValue());
                }
            }
            FormBody body=builder.build();
            Request.Builder requestBuilder=new Request.Builder();
            if(headMap!=null){
                for (Map.Entry<String, String> entry:headMap.entrySet()){
                    System.out.println("key = "+entry.getKey()+", value = "+entry.getValue());
                    requestBuilder.addHeader(entry.getKey(),entry.getValue());
                }
            }
            //创建请求request
            Request request=requestBuilder.url(finalurl).delete(body).build();
            //构建call对象
            Call call=okHttpClient.newCall(request);
            // The result reaches the listener through CommonCallBack, the same as plain PUT.
            call.enqueue(new CommonCallBack());
    }
}


/**
 * Returns url unchanged when params is null or empty. Otherwise each key is appended as-is and
 * each value is percent-encoded with Uri.encode. The order follows the map's iteration order.
 */
private String getResultUrl(String url,Map<String,String>params){
    if(params==null){
        return  url;
    }
    if(params.size()==0){
        return url;
    }
    StringBuilder sb=new StringBuilder(url);
    sb.append("?");
    for(String k:params.keySet()){
        sb.append(k).append("=").append(Uri.encode(params.get(k))).append("&");
    }
    // Each pair is followed by "&", so the last "&" is always the trailing one. Values cannot add
    // a later "&" because Uri.encode escapes it.
    sb.deleteCharAt(sb.lastIndexOf("&"));
    return sb.toString();
}

    /**
     * execute() does not call this, so callers must check the network themselves if they need to.
     */
    public Boolean isNetwork(){
        return ConnectionHttp.connection_Internet(context);
    }

    //使用系统默认的证书信任管理
    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Passing null key managers and trust managers makes the SSLContext use the platform's
            // default ones, so the system certificate store decides which server certificates are
            // accepted.
            sc.init(null, null, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        return ssfFactory;
    }

    /**
     * This is the callback for OkHttpUtils requests (all GET and plain POST). parseNetworkResponse
     * runs on the network thread before onResponse, and its return value becomes onResponse's
     * string.
     */
    public class OkHttpCallBack extends StringCallback{
        @Override
        public String parseNetworkResponse(Response response, int id) throws IOException {
            // Cookies are forwarded only while isActivityRun reports the context's class as
            // running. list is null when the response has no Set-Cookie header.
            if(App.getInstance().isActivityRun(context.getClass().getName())) {
                Headers headers=response.headers();
                List<String> list=headers.toMultimap().get("set-cookie");
                if(activityResponseListener!=null){
                    activityResponseListener.parseNetworkResponse(url,finalurl,list);
                }
            }
            // The parent class reads the body into the string that onResponse receives, so the
            // body must not be read here first.
            return super.parseNetworkResponse(response, id);
        }

        @Override
        public void onError(final Call call,final Exception e, int id) {
            // The error is logged on the network thread before the listener checks, so it is
            // logged even if fail is never called.
            LogUtil.i("url:"+url+" \nresponse:"+e.toString());
           UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    if(App.getInstance().isActivityRun(context.getClass().getName())) {
                        // A context that is not an Activity never receives fail or success from
                        // this callback.
                        if(context instanceof Activity){
                            Activity activity= (Activity) context;
                           if(!activity.isDestroyed()){
                               if(activityResponseListener!=null){
                                   activityResponseListener.fail(url,finalurl,e,tagMap.get("tag"),tagMap,params,headMap);
                               }
                           }
                        }
                    }
                }
            });

        }

        @Override
        public void onResponse(final String response, int id) {
            LogUtil.i("url:"+url+" \nresponse:"+response);
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is checked first, so a listener removed after the request was
                    // sent gets nothing.
                    if(activityResponseListener!=null){
                        if(App.getInstance().isActivityRun(context.getClass().getName())) {
                            if(context instanceof Activity){
                                Activity activity= (Activity) context;
                                if(!activity.isDestroyed()){
                                    if(App.getInstance().isDebug()){
                                        // With no target class, success gets null data and the raw
                                        // string. Otherwise successOrFail parses the string and
                                        // may call fail instead.
                                        if(clz==null){
                                            activityResponseListener.success(url,finalurl,null,response,tagMap.get("tag"),tagMap,params,headMap);
                                        }else{
                                            successOrFail(response);
                                        }
                                    }else{
                                        if(clz==null){
                                            activityResponseListener.success(url,finalurl,null,response,tagMap.get("tag"),tagMap,params,headMap);
                                        }else{
                                            successOrFail(response);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * This callback serves https POST, PUT and DELETE and plain PUT and DELETE. Unlike
     * OkHttpCallBack, it never calls parseNetworkResponse, so cookies from these responses are not
     * forwarded.
     */
    class CommonCallBack implements Callback {

        @Override
        public void onFailure(Call call, final IOException e) {
            // The exception is logged before the main-thread checks, so it is logged even when the
            // activity is gone.
            LogUtil.i("url:"+url+" \nresponse:"+e.toString());
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    if(App.getInstance().isActivityRun(context.getClass().getName())) {
                        if(context instanceof Activity){
                            Activity activity= (Activity) context;
                            if(!activity.isDestroyed()){
                                if (activityResponseListener != null) {
                                    activityResponseListener.fail(url,finalurl, e,tagMap.get("tag"),tagMap,params,headMap);
                                }
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // The body is read on the network thread, because string() blocks and can only consume
            // the stream once. The HTTP status is not examined, so any status code's body takes
            // the success path.
            final String resultstr=response.body().string();
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    if(activityResponseListener!=null){
                        if(App.getInstance().isActivityRun(context.getClass().getName())) {
                            if(context instanceof Activity){
                                Activity activity= (Activity) context;
                                // Delivery needs three conditions: the listener is set,
                                // isActivityRun reports the context class, and the Activity is not
                                // destroyed.
                                if(!activity.isDestroyed()){
                                    if(App.getInstance().isDebug()){
                                        if(clz==null){
                                            activityResponseListener.success(url,finalurl,null,resultstr,tagMap.get("tag"),tagMap,params,headMap);
                                        }else{
                                            successOrFail(resultstr);
                                        }
                                    }else{
                                        if(clz==null){
                                            activityResponseListener.success(url,finalurl,null,resultstr,tagMap.get("tag"),tagMap,params,headMap);
                                        }else{
                                            successOrFail(resultstr);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }



    // support for multi files and forms data;
    public void updateImage(Map<String,List<String>>fileTypes){
        // Nothing is sent, and no callback runs, unless context is an Activity. The upload ignores
        // type, does not add vcode or appid, and posts to url with OkHttp's default timeouts.
        if(context instanceof Activity){
            Activity activity= (Activity) context;
            OkHttpClient client=new OkHttpClient();
            MultipartBody.Builder bodyBuilder=new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            if(params!=null){
                for (String key:params.keySet()){
                    // Each params entry becomes a plain text form part next to the file parts.
                    bodyBuilder.addFormDataPart(key,params.get(key));
                }
            }
            Headers.Builder headerBuilder=new Headers.Builder();
            if(headMap!=null){
                for (Map.Entry<String,String> entry:headMap.entrySet()){
                    headerBuilder.add(entry.getKey(),entry.getValue());
                }
            }
            List<String>paths;
            // A key can map to several paths. Each path becomes its own part under the same field
            // name, with a media type built as "file/" plus FileUtil.getFileType of the path.
            for (String key:fileTypes.keySet()){
                paths=fileTypes.get(key);
                for (String path:paths){
                    bodyBuilder.addFormDataPart(
                            key,
                            FileUtil.getFileName(path),
                            RequestBody.create(MediaType.parse("file/"+FileUtil.getFileType(path)),new File(path)));
                }
            }
            RequestBody requestBody=bodyBuilder.build();
            Request request=new Request.Builder()
                    .headers(headerBuilder.build())
                    .url(url)
                    .post(requestBody)
                    .build();
            Call call=client.newCall(request);
            // The result goes through FileUpdateCallBack, which does not check the activity state
            // before calling the listener.
            call.enqueue(new FileUpdateCallBack());
        }
    }

    private String getMediaType(String path){
        return path.substring(path.lastIndexOf(".")+1,path.length());
    }
    class FileUpdateCallBack implements Callback{
        @Override
        public void onFailure(Call call, final IOException exception) {
            // Like success, fail is posted to the main thread. Neither path checks whether the
            // activity is still running.
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    if(activityResponseListener!=null){
                        activityResponseListener.fail(url,finalurl,exception,tagMap.get("tag"),tagMap,params,headMap) ;
                    }
                }
            });
        }

        @Override
        public void onResponse(Call call, Response httpResponse) throws IOException {
            // As in CommonCallBack, the body is read once on the network thread, and the status
            // code is not examined.
            final String response=httpResponse.body().string();
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    // A null clz delivers the raw string with null data. Otherwise successOrFail
                    // may call fail when Gson rejects the body.
                    if(clz==null){
                        if(activityResponseListener!=null){
                            activityResponseListener.success(url,finalurl,null,response,tagMap.get("tag"),tagMap,params,headMap);
                        }
                    }else{
                        if(activityResponseListener!=null){
                            successOrFail(response);
                        }
                    }
                }
            });

        }
    }

    public static void main(String[] args) throws Exception{

    }
}
