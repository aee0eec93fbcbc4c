/*
 * Collects a yes/no answer and, for yes, an area picked from a server list, then saves them.
 * onCreate reads the token and userId extras, and initViews ties the radio group to the visibility
 * of the area row. Tapping the area text fetches the areas and shows them in a bottom sheet.
 * Picking one stores its warning and area codes in fields that doCommit later copies into the
 * request. When the response code is 0 the screen closes and a RefreshEvent goes out on EventBus.
 */
package com.selbenia.djybwcx.book;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.google.gson.Gson;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.event.RefreshEvent;
import com.selbenia.djybwcx.main.ui.BaseActivity;
import com.selbenia.http.bean.BookAreaResponse;
import com.selbenia.http.bean.BookCommitRequest;
import com.selbenia.http.bean.BookeCommitResponse;
import com.selbenia.http.url.Url;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class CompanyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.tv_choose_area)
    TextView tvChooseArea;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    /**
     * Authorization header value for every request here; it is read once from the launching Intent
     * and is null if that extra was absent.
     */
    private String token;
    private String userId;
    private String warning;
    /**
     * warningCode through areaName are filled only by picking an area in the bottom sheet and stay
     * null until then. doCommit sends them only when yes is checked.
     */
    private String warningCode;
    private String warningName;
    private String areaCode;
    private String areaName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);
        getIntentParams();
        initViews();
    }

    private void getIntentParams() {
        token=getIntent().getStringExtra("token");
        userId=getIntent().getStringExtra("userId");
    }

    private void initViews() {
        tvTitle.setText("陪同咨询");
        // Shows the area row only for yes and hides it with GONE, so it takes no space, for no.
        // Any other checked id, including -1 when the group is cleared, leaves the row as it is.
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i==R.id.rb_yes){
                    rlArea.setVisibility(View.VISIBLE);
                }else  if (i==R.id.rb_no){
                    rlArea.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * One handler serves all four ButterKnife-bound clicks; back and cancel both just finish
     * without saving.
     */
    @OnClick({R.id.iv_back, R.id.btn_commit, R.id.btn_cancel, R.id.tv_choose_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                doCommit();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.tv_choose_area:
                doChooseArea();
                break;
        }
    }

    private void doChooseArea() {
        // Asks for the areas with state=1. Errors go to an empty handler, so a failed request
        // shows no sheet and no message.
        RxHttp.get(Url.queueUrl + "getnumber/warningInfo/findAreaInfo")
                .addHeader("Authorization",token)
                .add("state","1")
                .asClass(BookAreaResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> doShowDialog(response), throwable -> {
                });
    }

    private void doShowDialog(BookAreaResponse response) {
        // The list is final so the item click listener below can read the tapped area from it by
        // adapter position.
        final List<BookAreaResponse.DataBean.AreasBean> areasBeanList=response.getData().getAreas();
        final BottomSheetDialog bottomSheetDialog_project= new BottomSheetDialog(this);
        // Inflated with a null parent because the bottom sheet supplies the container through
        // setContentView.
        View view_project= getLayoutInflater().inflate(R.layout.layout_project_material,null);
        bottomSheetDialog_project.setContentView(view_project);
        RecyclerView rv_project=view_project.findViewById(R.id.rv);
        TextView tv_cancel_project=view_project.findViewById(R.id.tv_cancel);
        tv_cancel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog_project.dismiss();
            }
        });

        LinearLayoutManager layoutManager_project=new LinearLayoutManager(this);
        layoutManager_project.setOrientation(LinearLayoutManager.VERTICAL);
        rv_project.setLayoutManager(layoutManager_project);

        CommonRecyclerAdapter commonRecyclerAdapter_project=new CommonRecyclerAdapter<BookAreaResponse.DataBean.AreasBean>(this,R.layout.item_project_material,areasBeanList) {
            @Override
            public void onUpdate(BaseAdapterHelper baseAdapterHelper, BookAreaResponse.DataBean.AreasBean areasBean, int i) {
                baseAdapterHelper.setText(R.id.tv,areasBean.getAreaName());
            }
        };
        // Picking an area shows its name, records the four values doCommit needs and closes the
        // sheet. Picking again overwrites all four fields.
        commonRecyclerAdapter_project.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                tvChooseArea.setText(areasBeanList.get(position).getAreaName());
                warningCode=areasBeanList.get(position).getWarningCode();
                warningName=areasBeanList.get(position).getWarningName();
                areaCode=areasBeanList.get(position).getAreaCode();
                areaName=areasBeanList.get(position).getAreaName();
                bottomSheetDialog_project.dismiss();
            }
        });
        rv_project.setAdapter(commonRecyclerAdapter_project);
        bottomSheetDialog_project.show();
    }

    private void doCommit() {
        BookCommitRequest request=new BookCommitRequest();
        request.setUserId(userId);
        // warning is sent as the string "true" or "false". For no, the area fields are never set.
        // With yes but no area picked they are null, and Gson leaves null fields out of the JSON
        // by default.
        if (rbYes.isChecked()){
            request.setWarning("true");
            request.setWarningCode(warningCode);
            request.setWarningName(warningName);
            request.setAreaCode(areaCode);
            request.setAreaName(areaName);
        }else {
            request.setWarning("false");
        }
        // Posts the Gson-serialized request as the JSON body, authorized with the same token.
        // Callbacks run on the main thread because they show toasts and finish the activity.
        RxHttp.postJson(Url.queueUrl + "getnumber/gtAntiepidemicInfo/save")
                .addHeader("Authorization",token)
                .addAll(new Gson().toJson(request))
                .asClass(BookeCommitResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only code 0 closes the screen and posts the RefreshEvent, so subscribers can
                    // reload. The server message is toasted whatever the code.
                    if (response.getCode()==0){
                        finish();
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                    Toast.makeText(CompanyActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();

                }, throwable -> {
                    // Network or parse errors keep the screen open with the current choices, so
                    // the user can tap commit again.
                    Toast.makeText(CompanyActivity.this, "网络异常，请重试", Toast.LENGTH_LONG).show();
                });
    }
}
