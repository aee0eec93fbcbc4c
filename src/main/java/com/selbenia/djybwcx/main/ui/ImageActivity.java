/*
 * Full-screen image viewer: Glide loads the URL from the "url" extra into the single image view,
 * and a tap on that image finishes the activity.
 */
package com.selbenia.djybwcx.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selbenia.djybwcx.R;

/**
 * 全屏看图：显示 extra "url" 的图片，点一下关闭
 */
public class ImageActivity extends BaseActivity {

    @BindView(R.id.iv)
    ImageView iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        // The load is tied to this activity through Glide.with, so it follows the activity's
        // lifecycle.
        Glide.with(this).load(getIntent().getStringExtra("url")).into(iv);
    }

    @OnClick(R.id.iv)
    public void onViewClicked(View view) {
        finish();
    }
}
