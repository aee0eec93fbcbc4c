/*
 * Shows a list of areas fetched from the server and returns the chosen one to the caller. onCreate
 * binds the views and builds a recycler adapter over areaList that shows each item's area name. It
 * then requests api/info/areas with the fixed areacode 410600. When the response code is "0", the
 * adapter's contents are replaced with the returned data on the main thread. Tapping a row puts
 * that row's area name into the result Intent under "area" with RESULT_OK and closes the screen;
 * the back icon finishes without setting a result.
 */
package com.selbenia.djybwcx.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.selbenia.djybwcx.R;
import com.selbenia.http.bean.AreaResponse;
import com.selbenia.http.url.Url;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 选择区县：列出本市（410600）的区县，点一个把名称作为 "area" 返回
 */
public class AreaActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created in onCreate before the request starts, because the success callback writes into it.
     */
    private CommonRecyclerAdapter<AreaResponse.DataBean> commonAdapter;
    /**
     * The list handed to the adapter at construction; the item click handler reads the chosen name
     * from it by position.
     */
    private List<AreaResponse.DataBean> areaList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        ButterKnife.bind(this);
        tvTitle.setText("选择区域");
        ivBack.setOnClickListener(v -> finish());
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Rows use the item_nation layout, and onUpdate writes only the area name into its text
        // view.
        commonAdapter = new CommonRecyclerAdapter<AreaResponse.DataBean>(this, R.layout.item_nation, areaList) {
            @Override
            public void onUpdate(BaseAdapterHelper holder, AreaResponse.DataBean data, int position) {
                holder.setText(R.id.tv, data.getAreaName());
            }
        };
        rv.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener((holder, view, position) -> {
            Intent intent = new Intent();
            // The caller reads the chosen name from the "area" extra of the result.
            intent.putExtra("area", areaList.get(position).getAreaName());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        // The request is sent last in onCreate, once the adapter exists to receive the data.
        RxHttp.get(Url.baseUrl + "api/info/areas")
                .add("areacode", "410600")
                .asClass(AreaResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Any other code, or a failed request, leaves the list unchanged, which means
                    // empty on the first load.
                    if ("0".equals(response.getCode())) {
                        commonAdapter.replaceAll(response.getData());
                    }
                }, throwable -> {
                });
    }
}
