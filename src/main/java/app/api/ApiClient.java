package app.api;

import com.dorrivan.lws.MyApplication;

import app.util.AppConstants;
import app.util.Logger;
import app.util.SpUtils;

import j.c0;
import j.e0;
import j.f0;
import j.w;
import j.x;
import j.z;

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
    public static ApiClient instance;

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                instance = new ApiClient();
            }
        }
        return instance;
    }

    public ApiClient() {
        z.b_2 builder = new z.b_2();
        builder.g(15, TimeUnit.SECONDS)
                .E(30, TimeUnit.SECONDS)
                .y(30, TimeUnit.SECONDS)
                .z(true);
        configureClient(builder);
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConstants.API_BASE_URL)
                //Retrofit 接口声明 使用GsonConvertFactory.create();
                .addConverterFactory(GsonConverterFactory.create())
                //RxJava 接口声明使用 RxJavaCallAdapterFactory.create()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.d())//适用于进行统一的请求头处理
                .build();

        service = retrofit.create(ApiService.class);
    }

    public ApiService getService() {
        return service;
    }


    public void configureClient(z.b_2 builder) {
        builder.l(new HostResolver());
        builder.a(new AuthInterceptor());
        builder.a(new LoggingInterceptor());

    }

    public class AuthInterceptor implements w {
        @Override
        public e0 a(w.a_2 chain) throws IOException {
            String token = SpUtils.getString(MyApplication.getContext(), "token");
            //最终重新生成request
            c0 request = chain.request().h().a("Authorization", token).b();
            return chain.e(request);
        }
    }

    public class LoggingInterceptor implements w {
        @Override
        public e0 a(w.a_2 chain) throws IOException {
            c0 request = chain.request();
            try {
                e0 response = chain.e(request);
                if (response == null) {
                    return chain.e(request);
                } else {
                    x contentType = response.b().contentType();
                    String body = response.b().string();
                    Logger.logInfo("---onApiRetrofit", "请求参数：" + request.toString() + "|" + request.e().toString());
                    Logger.logInfo("---onApiRetrofit", "返回数据：" + body);
                    return response.t0().b(f0.create(contentType, body)).c();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return chain.e(request);
            }
        }
    }
}
