// Replacement for LRecyclerView 1.5.x's LRecyclerViewAdapter (jdsjlzx, not served): wraps the app's
// RecyclerView.Adapter, adds the "refreshing" header row and the "loading more" footer row that
// LRecyclerView shows while busy, and reports row clicks with positions of the wrapped adapter.
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter mInnerAdapter;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    /** Text of the header / footer row, or null while that row is not shown. */
    private CharSequence mHeaderText;
    private CharSequence mFooterText;

    @SuppressWarnings("rawtypes")
    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        // Every change in the wrapped adapter becomes a full notifyDataSetChanged here, so no item
        // animations run. LRecyclerViewAdapter instead forwards each range, shifted past its
        // header rows.
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    void setHeaderText(CharSequence text) {
        mHeaderText = text;
        notifyDataSetChanged();
    }

    void setFooterText(CharSequence text) {
        mFooterText = text;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return mHeaderText == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return headerCount() + mInnerAdapter.getItemCount() + (mFooterText == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) return TYPE_HEADER;
        int inner = position - headerCount();
        if (inner >= mInnerAdapter.getItemCount()) return TYPE_FOOTER;
        return mInnerAdapter.getItemViewType(inner);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            TextView hint = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            hint.setPadding(pad, pad, pad, pad);
            hint.setGravity(Gravity.CENTER);
            hint.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(hint) { };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_HEADER || type == TYPE_FOOTER) {
            ((TextView) holder.itemView).setText(type == TYPE_HEADER ? mHeaderText : mFooterText);
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - headerCount());
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int inner = innerPosition(holder);
                    if (inner >= 0 && mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, inner);
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int inner = innerPosition(holder);
                    if (inner < 0 || mOnItemLongClickListener == null) return false;
                    mOnItemLongClickListener.onItemLongClick(v, inner);
                    return true;
                }
            });
        }
    }

    private int innerPosition(RecyclerView.ViewHolder holder) {
        int inner = holder.getAdapterPosition() - headerCount();
        return inner < 0 || inner >= mInnerAdapter.getItemCount() ? -1 : inner;
    }
}
