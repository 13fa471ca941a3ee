/*
 * Fragment with a GridView whose adapter always reports ten items and inflates a fresh
 * item_simple_list_2 row for each, without reusing convertView. Nested scrolling is turned on
 * through ViewCompat so the grid can join a nested-scrolling parent on older platform versions
 * too. newInstance is the factory that stores a content string in the arguments under
 * EXTRA_CONTENT.
 */
package com.zallatix.activity.shopping;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.zallatix.R;

public class TabListFragment extends Fragment implements AdapterView.OnItemClickListener {
    private static final String EXTRA_CONTENT = "content";
    private GridView mContentLv;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        
    	// Inflated with a null parent, so the root's layout params are not resolved against the
    	// container.
    	View view = inflater.inflate(R.layout.fragment_tab_list, null);
        mContentLv = (GridView)view.findViewById(R.id.lv_content);
        mContentLv.setOnItemClickListener(this);
        ViewCompat.setNestedScrollingEnabled(mContentLv, true);
        mContentLv.setAdapter(new ContentAdapter());
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
    }

    public static TabListFragment newInstance(String content) {
        
    	Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CONTENT, content);
        TabListFragment tabListFragment = new TabListFragment();
        // Arguments set here survive when the system recreates the fragment, unlike constructor
        // parameters.
        tabListFragment.setArguments(bundle);
        return tabListFragment;
    }

    private class ContentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Fixed count, so the grid shows ten identical rows whatever content was passed in.
            return 10;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("ViewHolder")
		@Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_simple_list_2, null);
            ImageView imageView = (ImageView)view.findViewById(R.id.product_pic_iv);
            return view;
        }
    }
}
