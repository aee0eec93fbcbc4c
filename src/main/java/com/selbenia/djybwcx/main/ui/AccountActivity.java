/*
 * Shows the user's name, phone and avatar from SharedPreferenceUtil, and lets the user pick a new
 * avatar. A tap on the avatar row opens the single-select image list under REQUEST_AVATAR.
 * onActivityResult takes the first returned path, saves it as AVATAR, shows it, and posts an
 * UpdateAvatarEvent.
 */
package com.selbenia.djybwcx.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.event.UpdateAvatarEvent;
import com.selbenia.util.SharedPreferenceUtil;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号信息：头像、姓名、手机号（取自 MeFragment 存下的 USER_NAME、MOBILE、AVATAR）；点头像换一张
 */
public class AccountActivity extends BaseActivity {

    /**
     * Ties the image list's result back to onActivityResult; results carrying any other request
     * code are ignored there.
     */
    private static final int REQUEST_AVATAR = 100;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        tvTitle.setText("账号信息");
        tvName.setText(SharedPreferenceUtil.getInstance(this).getString("USER_NAME"));
        tvPhone.setText(SharedPreferenceUtil.getInstance(this).getString("MOBILE"));
        String avatar = SharedPreferenceUtil.getInstance(this).getString("AVATAR");
        // With no stored avatar Glide is not called, and whatever image the layout gives ivAvatar
        // stays.
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this).load(avatar).into(ivAvatar);
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_avatar:
                // multiSelect(false) limits the pick to one image, though the result still comes
                // back as a list.
                ISListConfig config = new ISListConfig.Builder().multiSelect(false).build();
                ISNav.getInstance().toListActivity(this, config, REQUEST_AVATAR);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold: this screen's request, a confirmed pick, and result
        // data. A cancelled pick changes nothing.
        if (requestCode == REQUEST_AVATAR && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra(ISListActivity.INTENT_RESULT);
            // A null or empty list means no image came back, so the stored avatar and the shown
            // image are kept.
            if (pathList == null || pathList.isEmpty()) {
                return;
            }
            // Only the first path is used. It is saved before being shown and posted, so a
            // subscriber that reads AVATAR on the event already sees the new path.
            String avatar = pathList.get(0);
            SharedPreferenceUtil.getInstance(this).putString("AVATAR", avatar);
            Glide.with(this).load(avatar).into(ivAvatar);
            // Posted non-sticky, so only subscribers registered at this moment are told of the
            // change.
            EventBus.getDefault().post(new UpdateAvatarEvent(avatar));
        }
    }
}
