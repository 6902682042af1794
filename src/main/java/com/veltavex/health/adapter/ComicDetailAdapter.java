/*
 * Lists a comic's chapters as plain TextViews that show each title, and passes taps to a listener
 * set by the host. The row position travels in the view's tag, so onClick can report which chapter
 * was picked without a ViewHolder subclass.
 */
package com.veltavex.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavex.health.bean.ComicDetailBean.DataAllBean.DataBean.ListBean;

import java.util.List;

public class ComicDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public List<ListBean> list;
    /**
     * Must be set before any row is tapped, because onClick calls it without a null check.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ComicDetailAdapter(Context context, List<ListBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position).getTitle());
        // The tag is rewritten on every bind because recycled views move to new positions; a stale
        // tag would report the wrong chapter.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        onItemClickListener.onItemClick(view, (Integer) view.getTag());
    }
}
