/*
 * Lists the comics of a category by title and opens the detail screen for the tapped one. The book
 * id is stored as the row's tag at bind time and read back in onClick, which passes it on as the
 * book id extra.
 */
package com.veltavex.health.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavex.health.activity.ComicDetailActivity;
import com.veltavex.health.bean.ComicListMoreBean.DataAllBean.DataBean.ListBean;

import java.util.List;

import com.veltavex.health.util.IntentKeys;

public class ComicMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Used both to build row views and to start the detail activity. Starting from a non-Activity
     * context throws unless the intent carries FLAG_ACTIVITY_NEW_TASK.
     */
    public Context context;
    public List<ListBean> list;

    public ComicMoreAdapter(Context context, List<ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListBean item = list.get(position);
        ((TextView) holder.itemView).setText(item.getTitle());
        holder.itemView.setTag(item.getBookid());
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        context.startActivity(new Intent(context, ComicDetailActivity.class)
                .putExtra(IntentKeys.BOOK_ID, (String) view.getTag()));
    }
}
