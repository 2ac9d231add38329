/*
 * Builds one shared HTTP stack and creates the ApiService proxy from it. The stack is an OkHttp
 * client with fixed timeouts, a custom DNS resolver and two application interceptors, wrapped in a
 * Retrofit instance that uses Gson conversion and RxJava 2 call adapters. Callers normally reach
 * it through getInstance and then getService. Each request passes the auth interceptor first and
 * the logging interceptor second.
 */
package app.api;

import com.dorrivan.lws.MyApplication;

import app.util.AppConstants;
import app.util.Logger;
import app.util.SpUtils;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 全局唯一Retrofit容器
 */

public class ApiClient {

    public Retrofit retrofit;
    public ApiService service;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * client to other threads.
     */
    public static volatile ApiClient instance;

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one was waiting.
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public ApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        // Must run before builder.build() below, because a DNS resolver or interceptors added
        // after the build would not reach the built client.
        configureClient(builder);
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConstants.API_BASE_URL)
                //Retrofit 接口声明 使用GsonConvertFactory.create();
                .addConverterFactory(GsonConverterFactory.create())
                //RxJava 接口声明使用 RxJavaCallAdapterFactory.create()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())//适用于进行统一的请求头处理
                .build();

        service = retrofit.create(ApiService.class);
    }

    public ApiService getService() {
        return service;
    }


    public void configureClient(OkHttpClient.Builder builder) {
        builder.dns(new HostResolver());
        // Registered before logging, so the request headers that get logged already include
        // Authorization.
        builder.addInterceptor(new AuthInterceptor());
        builder.addInterceptor(new LoggingInterceptor());

    }

    public class AuthInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // The token is read from preferences on every request, so a newly saved token takes
            // effect without rebuilding the client.
            String token = SpUtils.getString(MyApplication.getContext(), "token");
            //最终重新生成request
            Request request = chain.request().newBuilder().addHeader("Authorization", token).build();
            return chain.proceed(request);
        }
    }

    public class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            try {
                Response response = chain.proceed(request);
                if (response == null) {
                    return chain.proceed(request);
                } else {
                    MediaType contentType = response.body().contentType();
                    // string() consumes the one-shot body stream, so the response is rebuilt below
                    // with the same content and content type; otherwise callers would receive a
                    // body that has already been read.
                    String body = response.body().string();
                    Logger.logInfo("---onApiRetrofit", "请求参数：" + request.toString() + "|" + request.headers().toString());
                    Logger.logInfo("---onApiRetrofit", "返回数据：" + body);
                    return response.newBuilder().body(ResponseBody.create(contentType, body)).build();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An interceptor may only throw IOException as a checked exception, so
                // IOExceptions pass through unchanged and any other failure is wrapped in one.
                if (e instanceof IOException) throw (IOException) e;
                throw new IOException(e);
            }
        }
    }
}
