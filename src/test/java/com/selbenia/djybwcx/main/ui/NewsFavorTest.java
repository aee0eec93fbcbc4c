package com.selbenia.djybwcx.main.ui;

import static com.selbenia.djybwcx.Backend.await;
import static com.selbenia.djybwcx.Backend.click;
import static com.selbenia.djybwcx.main.ui.NewsTestSupport.favoured;
import static com.selbenia.djybwcx.main.ui.NewsTestSupport.host;
import static com.selbenia.djybwcx.main.ui.NewsTestSupport.login;
import static com.selbenia.djybwcx.main.ui.NewsTestSupport.row;
import static com.selbenia.djybwcx.main.ui.NewsTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbenia.djybwcx.Backend;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.main.ui.fragment.FavorNewsFragment;
import com.selbenia.http.url.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsFavorTest {

    private static final String ID = "17";
    private static final String TITLE = "预约取号服务使用说明";

    private static int icon(ImageView iv) {
        return iv.getDrawable() == null ? 0 : shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    /** The news page as Home's news list opens it. */
    private static Intent newsPage() {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebDetailActivity.class)
                .putExtra("url", Url.baseUrl + "news/app/news.html?newsId=" + ID)
                .putExtra("title", TITLE)
                .putExtra("newsId", ID)
                .putExtra("isShowFavor", true);
    }

    @Test
    public void favouredOnItsPageShowsInMyFavouritesWhereALongPressCancelsIt() throws Exception {
        Backend.get();
        String tk = login("13800000001");
        try (ActivityController<FragmentActivity> favorites = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            FavorNewsFragment fragment = (FavorNewsFragment) host(favorites.get(), new FavorNewsFragment());
            RecyclerView list = fragment.getView().findViewById(R.id.rv);

            try (ActivityController<WebDetailActivity> controller = Robolectric.buildActivity(WebDetailActivity.class, newsPage()).setup()) {
                WebDetailActivity page = controller.get();
                assertEquals(TITLE, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
                assertEquals(Url.baseUrl + "news/app/news.html?newsId=" + ID, shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
                ImageView favor = page.findViewById(R.id.iv_favor);
                assertEquals(View.VISIBLE, favor.getVisibility());
                await(() -> icon(favor) == R.mipmap.news_favor);

                click(favor);
                await(() -> icon(favor) == R.mipmap.news_favor_fill);
                assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
                assertTrue(favoured(tk, ID));
                // the favourites list reloads on the page's RefreshEvent
                await(() -> row(list, TITLE) != null);

                click(favor);
                await(() -> icon(favor) == R.mipmap.news_favor);
                assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
                assertFalse(favoured(tk, ID));
                await(() -> row(list, TITLE) == null);

                click(favor);
                await(() -> icon(favor) == R.mipmap.news_favor_fill);
            }
            // opened again, the page shows the news as favoured
            try (ActivityController<WebDetailActivity> controller = Robolectric.buildActivity(WebDetailActivity.class, newsPage()).setup()) {
                ImageView favor = controller.get().findViewById(R.id.iv_favor);
                await(() -> icon(favor) == R.mipmap.news_favor_fill);
            }

            await(() -> row(list, TITLE) != null);
            click(row(list, TITLE));
            Intent opened = shadowOf(favorites.get()).getNextStartedActivity();
            assertEquals(WebDetailActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(Url.baseUrl + "news/app/news.html?newsId=" + ID, opened.getStringExtra("url"));
            assertEquals(ID, opened.getStringExtra("newsId"));
            assertTrue(opened.getBooleanExtra("isShowFavor", false));

            row(list, TITLE).performLongClick();
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认") != null);
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(viewWithText(sheet.getWindow().getDecorView(), "确定取消收藏吗") != null);
            click(viewWithText(sheet.getWindow().getDecorView(), "确认"));
            await(() -> row(list, TITLE) == null);
            assertFalse(favoured(tk, ID));
        }
    }

    @Test
    public void favouringNeedsALoginAndPlainPagesHaveNoButton() throws Exception {
        Backend.get();
        try (ActivityController<WebDetailActivity> controller = Robolectric.buildActivity(WebDetailActivity.class, newsPage()).setup()) {
            ImageView favor = controller.get().findViewById(R.id.iv_favor);
            assertEquals(R.mipmap.news_favor, icon(favor));
            click(favor);
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
        Intent plain = new Intent().putExtra("url", Url.baseUrl + "news/app/news.html?newsId=1").putExtra("title", "服务");
        try (ActivityController<WebDetailActivity> controller = Robolectric.buildActivity(WebDetailActivity.class, plain).setup()) {
            assertEquals(View.GONE, controller.get().findViewById(R.id.iv_favor).getVisibility());
            assertNull(shadowOf(controller.get()).getNextStartedActivity());
        }
    }
}
