/*
 * Lets the user pick a nation name from a list fetched from the server and returns the choice to
 * the caller. onCreate sets up the list and then requests the names, but only when a token is
 * stored; with no token the list stays empty. Tapping a row sends the name back as the activity
 * result and closes the screen. The back arrow closes it without a result, through the @OnClick
 * handler.
 */
package com.selbenia.djybwcx.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.selbenia.djybwcx.R;
import com.selbenia.http.bean.NationResponseBean;
import com.selbenia.http.url.Url;
import com.selbenia.util.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class NationActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    CommonRecyclerAdapter<String> commonAdapter;
    /**
     * Kept in step with the adapter, because the click handler reads the chosen name from this
     * list by position.
     */
    private List<String> rvDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nation);
        ButterKnife.bind(this);
        initViews();
        doRequestNation();
    }

    private void initViews() {
        tvTitle.setText("民族");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        //如果youRecyclerView的item的大小是固定的，可以设置true优化
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());
        commonAdapter = new CommonRecyclerAdapter<String>(this, R.layout.item_nation, rvDataList) {
            @Override
            public void onUpdate(BaseAdapterHelper holder, String data, int postion) {
                holder.setText(R.id.tv, data);
            }
        };

        rv.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                // The position indexes rvDataList, which holds the names in the order the server
                // returned them.
                String nation = rvDataList.get(position);

                Intent intent = new Intent();
                intent.putExtra("nation", nation);
                // The chosen name travels in the "nation" extra.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void doRequestNation() {
        String token = SharedPreferenceUtil.getInstance(NationActivity.this).getString("TOKEN");
        // Without a stored token no request is made and the screen shows an empty list.
        if (!TextUtils.isEmpty(token)) {
            RxHttp.get(Url.baseUrl + "api/info/nations")
                    .addHeader("tk", SharedPreferenceUtil.getInstance(NationActivity.this).getString("TOKEN"))
                    .asClass(NationResponseBean.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        // Here the code is compared as a number, and only code 0 fills the list;
                        // any other code leaves it empty with no message.
                        if (bean.getCode() == 0) {
                            rvDataList.addAll(bean.getData());
                            // The response is added to rvDataList and also handed to the adapter,
                            // so that what is shown and what a click reads agree.
                            commonAdapter.replaceAll(bean.getData());
                        }
                    }, e -> {
                        Toast.makeText(this, "获取验证码失败，请重试", Toast.LENGTH_LONG).show();
                    });
        }
    }

    /**
     * Only the back arrow acts, by finishing without setting a result. Clicks on the title and on
     * the list itself are ignored.
     */
    @OnClick({R.id.iv_back, R.id.tv_title, R.id.rv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title:
                break;
            case R.id.rv:
                break;
        }
    }
}
