/*
 * Shows one group's services as icon-and-name cells in a RecyclerView. The add label turns a
 * tapped item into a HomeConvResponse.DataBean and hands it to the IAddMyConv listener. With the
 * edit flag set, taps on a cell itself do nothing. Otherwise a tap opens the booking screen (or
 * login first) for one service matched by name, and a web page for every other service. The add
 * label shows for items that report isShowReduce, plus the one id set through setShowAddBtnId.
 */
package com.selbenia.djybwcx.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.book.BookMainActivity;
import com.selbenia.djybwcx.main.ui.LoginActivity;
import com.selbenia.djybwcx.main.ui.WebDetailActivity;
import com.selbenia.djybwcx.project.IAddMyConv;
import com.selbenia.http.bean.ConvItemBean;
import com.selbenia.http.bean.HomeConvResponse;
import com.selbenia.util.LoginUtil;

import java.util.List;

/**
 * 服务页一个分组内的服务：编辑时“添加”加入我的服务，否则打开服务
 */
public class ServiceSecondAdapter extends RecyclerView.Adapter<ServiceSecondAdapter.ViewHolder> {

    private Context mContext;
    private List<ConvItemBean> mData;
    private IAddMyConv mListener;
    /**
     * Fixed at construction; when true, the cell's own click listener returns at once, so only the
     * add label responds.
     */
    private boolean mIsEdit;
    /**
     * Compared with each item's id in onBindViewHolder, so it must stay non-null because equals is
     * called on it.
     */
    private String mShowAddBtnId = "";

    public ServiceSecondAdapter(Context context, List<ConvItemBean> data, int groupPosition, IAddMyConv listener, boolean isEdit) {
        mContext = context;
        mData = data;
        mListener = listener;
        mIsEdit = isEdit;
    }

    /**
     * 该 id 的服务也显示“添加”
     */
    public void setShowAddBtnId(String id) {
        mShowAddBtnId = id;
        // Rebinds every row, because the newly set id may match any position and the previously
        // matching row must lose its label.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_service_second, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ConvItemBean item = mData.get(position);
        holder.tv.setText(item.getName());
        Glide.with(mContext).load(item.getIcon()).into(holder.iv);
        // A row shows the add label when the item asks for it or its id equals mShowAddBtnId.
        // Otherwise the label is GONE and takes no space.
        holder.tvAdd.setVisibility(item.isShowReduce() || mShowAddBtnId.equals(item.getId()) ? View.VISIBLE : View.GONE);
        // Listeners are set on every bind because holders are recycled. Each lambda captures this
        // position's item, so a reused holder never acts on the item it showed before.
        holder.tvAdd.setOnClickListener(v -> {
            // Copies id, name, url and icon into a new DataBean, the type the listener accepts, so
            // the group item itself is not handed over.
            HomeConvResponse.DataBean bean = new HomeConvResponse.DataBean();
            bean.setId(item.getId());
            bean.setName(item.getName());
            bean.setUrl(item.getUrl());
            bean.setIcon(item.getIcon());
            // 加入后我的服务处于编辑中，显示删除
            bean.setShowAdd(true);
            mListener.addMyconv(bean);
        });
        holder.itemView.setOnClickListener(v -> {
            if (mIsEdit) {
                return;
            }
            // Matched by display name. This one service opens the native booking screen, which
            // needs a logged-in user, so a guest is sent to LoginActivity instead.
            if (item.getName().equals("智约鹤城")) {
                if (LoginUtil.isLogin(mContext)) {
                    mContext.startActivity(new Intent(mContext, BookMainActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            } else {
                // Every other service opens as a web page; WebDetailActivity gets the item's name
                // as title and its url.
                Intent intent = new Intent(mContext, WebDetailActivity.class);
                intent.putExtra("title", item.getName());
                intent.putExtra("url", item.getUrl());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the three child views once per inflated row, so each bind avoids repeated
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv;
        TextView tvAdd;

        ViewHolder(View v) {
            super(v);
            iv = v.findViewById(R.id.iv);
            tv = v.findViewById(R.id.tv);
            tvAdd = v.findViewById(R.id.tv_add);
        }
    }
}
