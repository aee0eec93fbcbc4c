package com.selbenia.djybwcx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.selbenia.commonbase.AppConfig;
import com.selbenia.http.MyOkHttpClient;
import com.selbenia.http.interceptor.NoTokenEvent;
import com.selbenia.http.interceptor.UserTokenInterceptor;
import com.selbenia.http.url.Url;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void applicationStartsAndBuildsItsHttpClient() {
        // instanceof also accepts subclasses of MyApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals("djybwcx", AppConfig.APP_NAME);
        assertEquals("official", AppConfig.CHANNEL);
        assertTrue(Fresco.hasBeenInitialized());
        boolean tokenInterceptor = false;
        for (Interceptor interceptor : MyOkHttpClient.getInstance().getOkHttpClient().interceptors()) {
            // The |= keeps the flag true once any interceptor matches, wherever it sits in the
            // chain.
            tokenInterceptor |= interceptor instanceof UserTokenInterceptor;
        }
        assertTrue(tokenInterceptor);
    }

    public static class NoTokenCounter {
        /**
         * Events are kept in delivery order; the test reads only the size.
         */
        final List<NoTokenEvent> events = new ArrayList<>();

        @Subscribe
        public void onNoToken(NoTokenEvent event) {
            events.add(event);
        }
    }

    @Test
    public void answer401PostsNoTokenEventAnd200DoesNot() throws Exception {
        Backend.get();
        NoTokenCounter counter = new NoTokenCounter();
        // Registered before any call so that a post triggered by the 401 is not missed. It is
        // unregistered in finally because the default bus is shared and later tests must not see
        // this counter.
        EventBus.getDefault().register(counter);
        try {
            OkHttpClient client = MyOkHttpClient.getInstance().getOkHttpClient();
            try (Response ok = client.newCall(new Request.Builder().url(Url.baseUrl + "api/local/legal/type").build()).execute()) {
                assertEquals(200, ok.code());
            }
            // A plain @Subscribe delivers on the posting thread, and execute runs the interceptors
            // on this thread, so the count is current as soon as execute returns.
            assertEquals(0, counter.events.size());
            try (Response expired = client.newCall(new Request.Builder().url(Url.baseUrl + "api/info/user")
                    .header("tk", "expired").build()).execute()) {
                assertEquals(401, expired.code());
            }
            assertEquals(1, counter.events.size());
        } finally {
            EventBus.getDefault().unregister(counter);
        }
    }
}
