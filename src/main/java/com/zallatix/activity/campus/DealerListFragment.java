/*
 * Lists the stores passed in the "data" argument and opens SchoolMenuListAty for a tapped store.
 * onCreateView reads the serialized ArrayList from the arguments and hands it to a private
 * BaseAdapter. getView tags each row view with its store under R.id.tag, and onItemClick reads
 * that tag back and forwards it as the "data" extra. Nothing is fetched here; the list is fixed
 * when the view is created.
 */
package com.zallatix.activity.campus;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallatix.R;
import com.zallatix.activity.campus.bean.ResponseCampusFoodMenus;
import com.zallatix.common.GlobalVarible;

import java.util.ArrayList;

public class DealerListFragment extends Fragment implements AdapterView.OnItemClickListener {
	@Nullable
	@Override
	public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dealer_list, null);
		// getArguments() must be non-null or this throws NullPointerException; a missing "data"
		// entry gives a null list, which the adapter treats as empty.
		ArrayList<ResponseCampusFoodMenus.ResponseStoreInfo> list = (ArrayList<ResponseCampusFoodMenus.ResponseStoreInfo>) getArguments().getSerializable("data");
		PullToRefreshListView lv = (PullToRefreshListView) view.findViewById(R.id.lv_dealer);
		lv.setAdapter(new DealerListAdapter(list));
		lv.setOnItemClickListener(this);
		return view;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		Intent intent = new Intent(getActivity(), SchoolMenuListAty.class);
		// The store is read from the clicked row's own tag, so the click position is not used to
		// look it up.
		ResponseCampusFoodMenus.ResponseStoreInfo tag = (ResponseCampusFoodMenus.ResponseStoreInfo) view.getTag(R.id.tag);
		Bundle bundle=new Bundle();
		// The store must be Serializable to travel in the Bundle; the target activity reads it
		// under the same "data" key.
		bundle.putSerializable("data", tag);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	private class DealerListAdapter extends BaseAdapter {
		private final ArrayList<ResponseCampusFoodMenus.ResponseStoreInfo> list;

		public DealerListAdapter(final ArrayList<ResponseCampusFoodMenus.ResponseStoreInfo> list) {
			this.list = list;
		}

		@Override public int getCount() {
			// A null list counts as zero rows, so getView and getItem are never asked for a
			// position.
			return list == null ? 0 : list.size();
		}

		@Override public Object getItem(final int position) {
			return list.get(position);
		}

		@Override public long getItemId(final int position) {
			return position;
		}

		/**
		 * A fresh row is inflated and its widgets are looked up once into a ViewHolder. A recycled
		 * row reuses the holder kept in its default tag.
		 */
		@Override public View getView(final int position, final View convertView, final ViewGroup parent) {
			View view;
			ViewHolder holder;
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			if (convertView == null) {
				holder = new ViewHolder();
				view = inflater.inflate(R.layout.item_dealer_list, null);
				holder.logoIv = (ImageView) view.findViewById(R.id.iv_logo);
				holder.nameTv = (TextView) view.findViewById(R.id.tv_name);
				holder.descTv = (TextView) view.findViewById(R.id.tv_desc);
				holder.addressTv = (TextView) view.findViewById(R.id.tv_address);
				holder.distanceTv = (TextView) view.findViewById(R.id.tv_distance);
				// The holder uses the default tag and the store uses the keyed R.id.tag, so both
				// live on the same view without overwriting each other.
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}

			// Every bound field is rewritten on each call, so a recycled row shows nothing left
			// over from its earlier store.
			ResponseCampusFoodMenus.ResponseStoreInfo storeInfo = list.get(position);
			GlobalVarible.kjb.display(holder.logoIv, storeInfo.logoImgUrl);
			holder.addressTv.setText(storeInfo.storeAddress);
			holder.nameTv.setText(storeInfo.storeName);
			holder.descTv.setText(storeInfo.storeTypeDescription);

			// the item click handler reads the store back from this tag
			view.setTag(R.id.tag, storeInfo);
			return view;
		}

		class ViewHolder {
			public ImageView logoIv;
			public TextView nameTv, descTv, addressTv, distanceTv;
		}
	}
}
