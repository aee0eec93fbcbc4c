/*
 * Builds a web-page message for the WeChat open SDK and sends it to a chat session or to the
 * timeline, chosen by which label was tapped. The link comes from Url.baseUrl, the title and
 * description from AppConfig, and the thumbnail from a bundled bitmap. The SDK handle is created
 * once in onCreate and reused by each share.
 */
package com.selbenia.djybwcx.main.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbenia.commonbase.AppConfig;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.wechat.Util;
import com.selbenia.http.url.Url;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享应用到微信好友或朋友圈：网页消息，标题为应用名，链接为服务地址
 */
public class ShareActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_moments)
    TextView tvMoments;

    /**
     * Created in onCreate; doShare uses it, which is safe to rely on because clicks arrive only
     * after onCreate has bound the views.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        tvTitle.setText("分享");
        // The final false turns off the SDK's signature check for this handle.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
    }

    @OnClick({R.id.iv_back, R.id.tv_wechat, R.id.tv_moments})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_wechat:
                // The scene constant picks the target: a single chat session here, the user's
                // timeline for the moments label.
                doShare(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.tv_moments:
                doShare(SendMessageToWX.Req.WXSceneTimeline);
                break;
        }
    }

    private void doShare(int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = Url.baseUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = AppConfig.APP_NAME;
        // Name and version are joined by one space; a name "A" and version "1.0" give "A 1.0".
        msg.description = AppConfig.APP_NAME + " " + AppConfig.VERSION_NAME;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo);
        msg.thumbData = Util.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current milliseconds keeps each request's transaction id distinct from
        // earlier ones.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
