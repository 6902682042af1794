/*
 * Lists comic categories by name and opens the category list screen for the tapped one, passing
 * its id. The two arrays are parallel: the name shown at an index pairs with the id at the same
 * index.
 */
package com.veltavex.health.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.veltavex.health.activity.ComicListShowActivity;

import com.veltavex.health.util.IntentKeys;

public class HomePageFragment extends Fragment implements AdapterView.OnItemClickListener {
    public String[] categories = {"热血", "恋爱"};
    /**
     * Must keep the same length and order as categories; tapping the second row, position 1, sends
     * id 2.
     */
    public String[] categoryIds = {"1", "2"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, categories));
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(getContext(), ComicListShowActivity.class)
                .putExtra(IntentKeys.CATEGORY_ID, categoryIds[position]));
    }
}
