/*
 * Shows each comment of a comic as one TextView that reads the nickname, a full-width colon and
 * then the content.
 */
package com.veltavex.health.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavex.health.bean.ComicDetailBean.DataAllBean.CommentBean;

import java.util.List;

public class ComicDetailTalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<CommentBean> list;

    public ComicDetailTalkAdapter(Context context, List<CommentBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null nickname or content prints as the word null, because string concatenation
        // converts it that way.
        CommentBean comment = list.get(position);
        ((TextView) holder.itemView).setText(comment.getNickname() + "：" + comment.getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
