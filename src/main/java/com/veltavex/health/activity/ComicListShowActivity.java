/*
 * Lists the comics of one category, read from the intent, in pages of 10 fetched from the server;
 * load-more works on scroll and pull-to-refresh is turned off. The first page creates the adapter
 * over the shared items list and sets the screen title from the first item's category. Later pages
 * are placed in pageItems, appended to items, and then the adapter is notified. currentPage is
 * raised before each load-more request and lowered again if that request fails, so a retry asks
 * for the same page.
 */
package com.veltavex.health.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veltavex.health.R;
import com.veltavex.health.adapter.ComicMoreAdapter;
import com.veltavex.health.bean.ComicListMoreBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import com.veltavex.health.util.*;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ComicListShowActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView listView;
    public SmartRefreshLayout refreshLayout;
    public RelativeLayout backLayout;
    public TextView titleView;
    public String categoryId;
    /**
     * Collects every loaded page. The adapter holds this same list, so it must be changed in place
     * and never replaced.
     */
    public List<ComicListMoreBean.DataAllBean.DataBean.ListBean> items = new ArrayList<>();
    /**
     * Set from the first page's response only; it bounds how many pages load-more will request.
     */
    public int totalCount;
    public ComicMoreAdapter adapter;
    public int currentPage = 1;


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comic_list_show);
        categoryId = getIntent().getStringExtra(IntentKeys.CATEGORY_ID);
        initViews();
        requestPage(1);
    }

    public final void requestPage(final int page) {
        String url = "http://api.example/cgi/newapi.ashx/detailbookList?page=" + page + "&pagesize=10&bookcateid=" + this.categoryId;
        OkHttpUtils.get()
                .url(url)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only load-more pages adjust currentPage. A failed first page leaves it at 1 and
                // creates no adapter.
                if (page > 1) {
                    currentPage--;
                }
                refreshLayout.finishLoadMore(false);
                ToastHelper.showShort(ComicListShowActivity.this, "加载失败");
            }

            @Override
            public void onResponse(String response, int id) {
                ComicListMoreBean comicListMoreBean = JsonParser.parse(response, ComicListMoreBean.class);
                ComicListMoreBean.DataAllBean.DataBean data = comicListMoreBean.getDataAll().getData();

                // pageItems holds only the latest page, and the previous page's list is emptied
                // before it is replaced. Its elements were already copied into items, so the shown
                // list does not shrink.
                if (pageItems != null) {
                    pageItems.clear();
                }

                pageItems = data.getList();

                if (page > 1) {
                    appendItems();
                    refreshLayout.finishLoadMore();
                } else {
                    for (ComicListMoreBean.DataAllBean.DataBean.ListBean listBean : pageItems) {
                        items.add(listBean);
                    }
                    totalCount = data.getTotalCount();
                    // The title comes from the first item's category, so an empty first page
                    // leaves the title as the layout set it.
                    if (!pageItems.isEmpty()) {
                        titleView.setText(pageItems.get(0).getBookcate());
                    }
                    setupAdapter();
                }
            }
        });
    }

    public List<ComicListMoreBean.DataAllBean.DataBean.ListBean> pageItems;

    public final void initViews() {
        listView = findViewById(R.id.rv_comic);
        refreshLayout = findViewById(R.id.refreshLayout);
        backLayout = findViewById(R.id.rl_back);
        titleView = findViewById(R.id.tv_top_title);
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(this);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pages hold 10 items each
                if (currentPage < totalCount / 10 + 1) {
                    currentPage++;
                    requestPage(currentPage);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Called only after the first page; appendItems relies on the adapter it creates.
     */
    public final void setupAdapter() {
        adapter = new ComicMoreAdapter(this, items);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
    }

    /**
     * notifyDataSetChanged redraws the whole list, not only the new rows.
     */
    public final void appendItems() {
        for (ComicListMoreBean.DataAllBean.DataBean.ListBean listBean : pageItems) {
            items.add(listBean);
        }
        adapter.notifyDataSetChanged();
    }
}
