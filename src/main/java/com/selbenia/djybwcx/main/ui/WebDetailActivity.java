/*
 * Loads the intent's page with JavaScript on and, for a news item with a non-empty id, runs a
 * favorite toggle backed by three server calls: a GET that reads the state, a PUT that adds it and
 * a PUT that removes it. isFavored mirrors the icon. It changes only through setFavored, after a
 * reply with code "0" or when the user is not logged in. Each call sends the stored token in the
 * tk header and handles its reply on the main thread. A failed call leaves the icon and flag as
 * they were and shows nothing.
 */
package com.selbenia.djybwcx.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.event.RefreshEvent;
import com.selbenia.http.bean.CancelFavorResponse;
import com.selbenia.http.bean.NewsFavorResponse;
import com.selbenia.http.url.Url;
import com.selbenia.util.LoginUtil;
import com.selbenia.util.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

/**
 * 网页详情：在 WebView 中打开 "url"，标题为 "title"。带 "isShowFavor" 和 "newsId" 时（新闻）右上角有收藏按钮，
 * 点它收藏或取消收藏该新闻，之后发 RefreshEvent 让“我的收藏”重新加载
 */
public class WebDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_favor)
    ImageView ivFavor;
    @BindView(R.id.wv)
    WebView wv;

    /**
     * Null when the intent has no newsId; the button then stays hidden, so the request methods are
     * only reachable with an id.
     */
    private String newsId;
    /**
     * Starts false and changes only through setFavored, so the flag and the icon agree;
     * onFavorClicked uses it to choose between adding and removing.
     */
    private boolean isFavored = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_detail);
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("title"));
        newsId = getIntent().getStringExtra("newsId");
        ivBack.setOnClickListener(v -> finish());

        // JavaScript is enabled for every page this view loads, including pages reached by links.
        wv.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接仍在本页打开
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl(getIntent().getStringExtra("url"));

        // Both conditions are needed: isShowFavor with a missing or empty newsId leaves the button
        // hidden and sends no request.
        if (getIntent().getBooleanExtra("isShowFavor", false) && !TextUtils.isEmpty(newsId)) {
            ivFavor.setVisibility(View.VISIBLE);
            ivFavor.setOnClickListener(v -> onFavorClicked());
            // 登录后按后台所答显示按钮；未登录显示为未收藏，点它去登录
            if (LoginUtil.isLogin(this)) {
                checkIsFavor();
            } else {
                setFavored(false);
            }
        }
    }

    private void onFavorClicked() {
        // Checked on each click rather than once, so a login made from the opened login screen
        // takes effect on the next tap.
        if (!LoginUtil.isLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (isFavored) {
            doCancelFavor();
        } else {
            doFavor();
        }
    }

    /** 问后台这条新闻是否已收藏，按结果显示按钮 */
    private void checkIsFavor() {
        // Only code "0" updates the button; any other code or a failure leaves isFavored at its
        // start value of false.
        RxHttp.get(Url.baseUrl + "api/home/favorite/" + newsId)
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .asClass(NewsFavorResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ("0".equals(response.getCode())) {
                        setFavored(response.isData());
                    }
                }, throwable -> {
                });
    }

    private void doFavor() {
        RxHttp.putForm(Url.baseUrl + "api/home/favorite/" + newsId)
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .asClass(NewsFavorResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The state flips only on code "0", but the server message is toasted either
                    // way; a reply with code "1" shows its message and leaves the icon unfavored.
                    if ("0".equals(response.getCode())) {
                        setFavored(true);
                        // RefreshEvent tells subscribers that the favorites list has changed.
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                    Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }, throwable -> {
                });
    }

    private void doCancelFavor() {
        // Same flow as doFavor, but it uses the unfavorite path and its own response type, and
        // sets the state to false on success.
        RxHttp.putForm(Url.baseUrl + "api/home/unfavorite/" + newsId)
                .addHeader("tk", SharedPreferenceUtil.getInstance(this).getString("TOKEN"))
                .asClass(CancelFavorResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ("0".equals(response.getCode())) {
                        setFavored(false);
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                    Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }, throwable -> {
                });
    }

    /**
     * The only place isFavored changes, so the flag and the filled or empty icon stay in step.
     */
    private void setFavored(boolean favored) {
        isFavored = favored;
        ivFavor.setImageResource(favored ? R.mipmap.news_favor_fill : R.mipmap.news_favor);
    }

}
