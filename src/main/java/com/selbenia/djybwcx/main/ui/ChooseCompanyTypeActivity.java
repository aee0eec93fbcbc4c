/*
 * Lets the user pick a legal entity type and returns it to the caller as an activity result.
 * onCreate binds the views, sets the title and back button, and starts a GET to
 * api/local/legal/type. Once that succeeds on the main thread, doSetData fills a vertical
 * RecyclerView with four fixed labels. Tapping a row puts a companytypecode from "0" to "3" and
 * the matching companytypename into the result intent with RESULT_OK, then finishes. A network
 * error only shows a toast and leaves the list empty.
 */
package com.selbenia.djybwcx.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.selbenia.djybwcx.R;
import com.selbenia.http.bean.CompanyTypeResponse;
import com.selbenia.http.url.Url;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ChooseCompanyTypeActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Backs the adapter directly; the click handler indexes this list by row position.
     */
    private List<String> companyTypeList = new ArrayList<>();

    private CommonRecyclerAdapter<String> commonRecyclerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_company_type);
        ButterKnife.bind(this);
        tvTitle.setText("证件类型");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initData();
    }

    private void initData() {
        RxHttp
                .get(Url.baseUrl + "api/local/legal/type")
                .asClass(CompanyTypeResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(companyTypeResponse -> {
                    // The rows are built only after the request succeeds, so without a network the
                    // screen shows no rows.
                    doSetData();
                }, e -> Toast.makeText(this, "网络异常，请重试", Toast.LENGTH_LONG).show());
    }

    /**
     * Appends to companyTypeList without clearing it, so calling this more than once would duplicate the
     * rows.
     */
    private void doSetData() {
        companyTypeList.add("企业法人");
        companyTypeList.add("社团法人");
        companyTypeList.add("机关单位法人");
        companyTypeList.add("个体工商户");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells RecyclerView that item changes do not resize the RecyclerView
        // itself.
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        // Each row inflates item_person_type_card and shows its label in tv_type.
        commonRecyclerAdapter = new CommonRecyclerAdapter<String>(this, R.layout.item_person_type_card, companyTypeList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, String item, int position) {
                helper.setText(R.id.tv_type, item);
            }
        };
        rv.setAdapter(commonRecyclerAdapter);
        // Matches on the row's text, not its index. With the order added above, the third row
        // "机关单位法人" returns code "2". Adding a label without a branch here would make its row do
        // nothing on tap.
        commonRecyclerAdapter.setOnItemClickListener((holder, view, position) -> {
            if (companyTypeList.get(position).equals("企业法人")) {
                Intent intent = new Intent();
                intent.putExtra("companytypecode", "0");
                intent.putExtra("companytypename", "企业法人");
                setResult(RESULT_OK, intent);
                finish();
            } else if (companyTypeList.get(position).equals("社团法人")) {
                Intent intent = new Intent();
                intent.putExtra("companytypecode", "1");
                intent.putExtra("companytypename", "社团法人");
                setResult(RESULT_OK, intent);
                finish();
            } else if (companyTypeList.get(position).equals("机关单位法人")) {
                Intent intent = new Intent();
                intent.putExtra("companytypecode", "2");
                intent.putExtra("companytypename", "机关单位法人");
                setResult(RESULT_OK, intent);
                finish();
            } else if (companyTypeList.get(position).equals("个体工商户")) {
                Intent intent = new Intent();
                intent.putExtra("companytypecode", "3");
                intent.putExtra("companytypename", "个体工商户");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
