/*
 * Builds and hands out one shared OkHttp client, created lazily by the synchronized getInstance.
 * The constructor trusts the platform's default certificate store, sets 20-second connect and read
 * timeouts, and adds a token interceptor whose logout callback broadcasts a NoTokenEvent over the
 * default EventBus. Callers get the configured client through getOkHttpClient on the singleton.
 */
package com.selbenia.http;

import android.content.Context;

import com.selbenia.http.interceptor.InterceptedRequestHandler;
import com.selbenia.http.interceptor.NoTokenEvent;
import com.selbenia.http.interceptor.UserTokenInterceptor;

import java.io.File;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 描述：基于okHttp3封装，只做了基本拦截处理
 */
public class MyOkHttpClient {
    private OkHttpClient mOkHttpClient;
    private static MyOkHttpClient mInstance;
    private static File mCacheFile;
    private Context mContext;

    public void setContext(Context context) {
        this.mContext = context;
    }

    public static void setCacheFile(File file) {
        mCacheFile = file;
    }


    private MyOkHttpClient() {
        try {
            // 使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            final SSLSocketFactory sslSocketFactory;
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The first trust manager is cast to X509TrustManager, which OkHttp requires alongside
            // the socket factory.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);
            builder.connectTimeout(20L, TimeUnit.SECONDS);
            builder.readTimeout(20L, TimeUnit.SECONDS);
            UserTokenInterceptor userTokenInterceptor = new UserTokenInterceptor();
            // The interceptor only calls back here, and whichever component subscribes to
            // NoTokenEvent reacts to the logout.
            userTokenInterceptor.setListener(new InterceptedRequestHandler() {
                @Override
                public void doLogout() {
                    EventBus.getDefault().post(new NoTokenEvent());
                }
            });

            builder.addInterceptor(userTokenInterceptor);
            mOkHttpClient = builder.build();


        } catch (Exception e) {
            // If any setup step throws, mOkHttpClient stays null and getOkHttpClient then returns
            // null.
            e.printStackTrace();
        } 
  
    }

    /**
     * Synchronization makes concurrent first calls build only one instance.
     */
    public static synchronized MyOkHttpClient getInstance() {
        if (mInstance == null) {
            mInstance = new MyOkHttpClient();
        }


        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

}
