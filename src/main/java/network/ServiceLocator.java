/*
 * Turns annotated interface methods into HTTP calls. getService returns a dynamic proxy whose
 * calls go to call, which reads the method's POST or GET path, its Query and Body parameters and
 * its Headers, builds an OkHttp request against RetrofitHelper's base URL and enqueues it. The
 * LiveData is returned at once and filled later from OkHttp's worker thread; the reply's data
 * field is parsed by a Gson that reads long fields either as numbers or as timestamp texts. The
 * client and that Gson are shared by every proxy made from INSTANCE.
 */
package network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.framework.http.bean.ResponseResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norbeno.ydhairpaint.http.RetrofitHelper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The request layer of the ViewBinding screens: getService builds an interface whose methods are
 * marked with Retrofit's annotations (POST / GET path, headers, body, query). Each call goes to this
 * version's server (RetrofitHelper.getBaseUrl()) at once; its reply {code, message, data} arrives
 * on the returned LiveData as a ResponseResult, successful when code is 200.
 */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    /**
     * Seconds, for both connecting and reading; a slower server ends in onFailure.
     */
    private static final int TIME_OUT = 15;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .build();

    /** This version's server writes times as "yyyy-MM-dd HH:mm:ss"; a long field takes them as ms. */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(long.class, (JsonDeserializer<Long>) (json, type, context) -> toMillis(json))
            .registerTypeAdapter(Long.class, (JsonDeserializer<Long>) (json, type, context) -> toMillis(json))
            .create();

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service) {
        // Object's own methods (equals, hashCode, toString) run on this ServiceLocator instead of
        // becoming requests; every other method issues a call.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args) : call(method, args));
    }

    private LiveData<ResponseResult<Object>> call(Method method, Object[] args) {
        POST post = method.getAnnotation(POST.class);
        GET get = method.getAnnotation(GET.class);
        // A method must carry POST or GET; POST wins when both are present.
        String path = post != null ? post.value() : get.value();
        // resolve follows URL rules: a path starting with "/" replaces the base URL's path, while
        // a relative one is appended after its last directory.
        HttpUrl.Builder url = HttpUrl.get(RetrofitHelper.getBaseUrl()).resolve(path).newBuilder();
        RequestBody body = null;
        Annotation[][] marks = method.getParameterAnnotations();
        // Parameter annotations line up with args by index. A null Query argument is left out of
        // the URL, and the last Body parameter seen becomes the body.
        for (int i = 0; i < marks.length; i++) {
            for (Annotation mark : marks[i]) {
                if (mark instanceof Query && args[i] != null) {
                    // String.valueOf turns numbers and booleans into text, so page 2 becomes
                    // page=2.
                    url.addQueryParameter(((Query) mark).value(), String.valueOf(args[i]));
                } else if (mark instanceof Body) {
                    body = (RequestBody) args[i];
                }
            }
        }
        Request.Builder request = new Request.Builder().url(url.build());
        Headers headers = method.getAnnotation(Headers.class);
        if (headers != null) {
            for (String header : headers.value()) {
                // Each header is "Name: value", split at its first colon and trimmed on both
                // sides: "Content-Type: application/json" gives name Content-Type and value
                // application/json. header() replaces any earlier value under the same name.
                int colon = header.indexOf(':');
                request.header(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
            }
        }
        // OkHttp rejects a POST without a body, so a POST with no Body parameter sends an empty
        // one; GET passes the null body.
        request.method(post != null ? "POST" : "GET", post != null && body == null ? RequestBody.create(new byte[0]) : body);
        // LiveData<ResponseResult<X>>: X is the type of data.
        Type result = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        // The return type must be LiveData<ResponseResult<X>>: for
        // LiveData<ResponseResult<List<Item>>>, result is ResponseResult<List<Item>> and dataType
        // is List<Item>.
        Type dataType = ((ParameterizedType) result).getActualTypeArguments()[0];
        // The callbacks run on OkHttp's threads, so they fill this with postValue, not setValue.
        MutableLiveData<ResponseResult<Object>> live = new MutableLiveData<>();
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network error or timeout gives an unsuccessful result with the exception's
                // message and no data.
                live.postValue(new ResponseResult<>(false, null, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response and its body on every path.
                try (Response r = response) {
                    // A reply that is not a JSON object, or any parse error below, ends in the
                    // catch as an unsuccessful result.
                    JsonObject reply = JsonParser.parseString(r.body().string()).getAsJsonObject();
                    // Success needs a code field of exactly 200; a missing code counts as failure
                    // even when data is present.
                    boolean ok = reply.has("code") && reply.get("code").getAsInt() == 200;
                    // data is parsed whether or not code is 200, and the long adapters apply to
                    // long fields anywhere inside it.
                    Object data = reply.has("data") ? gson.fromJson(reply.get("data"), dataType) : null;
                    // A missing or JSON-null message stays null.
                    String message = reply.has("message") && !reply.get("message").isJsonNull()
                            ? reply.get("message").getAsString() : null;
                    live.postValue(new ResponseResult<>(ok, data, message));
                } catch (Exception e) {
                    // String.valueOf gives the text "null" when the exception has no message.
                    live.postValue(new ResponseResult<>(false, null, String.valueOf(e.getMessage())));
                }
            }
        });
        return live;
    }

    /**
     * Digits are taken as milliseconds directly, so "1700000000000" stays 1700000000000; other
     * text is read as yyyy-MM-dd HH:mm:ss in the device's time zone. Text that is neither throws
     * JsonParseException, which fails the whole reply.
     */
    private static Long toMillis(JsonElement json) {
        String text = json.getAsString();
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text).getTime();
            } catch (ParseException notADate) {
                throw new com.google.gson.JsonParseException(notADate);
            }
        }
    }
}
