/*
 * Full-screen popup for picking an area in three levels (province, city and district), each shown
 * in its own ListView. Data comes from the static lists in GlobalVarible: a click records the
 * position, takes the id from the matching global list and reports it through AreaChoiceCallBack.
 * provinceChoiced and cityChoiced load the next level from those global lists, so they belong
 * after the list is filled for the clicked item. A district click reports the id and the joined
 * area name, then closes the popup.
 */
package com.zallatix.area;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.adapter.CityAdapter;
import com.zallatix.adapter.DistrictAdapter;
import com.zallatix.adapter.ProvinceAdapter;
import com.zallatix.bean.ResponseAreaBean;
import com.zallatix.common.GlobalVarible;

import java.util.List;

public class AreaPopuWindow extends PopupWindow implements AdapterView.OnItemClickListener,View.OnClickListener{	
	private List<ResponseAreaBean.AreaInfo> listProvince;
	
	private Context mContext;
	private int provincePosition = -1;
	private int cityPosition = -1;
	private int districtPosition = -1;
	/**
	 * Id of the last clicked item at any level, starting at "0". It is updated only while a
	 * callback is set.
	 */
	public String currentAreaId = "0";
	private AreaChoiceCallBack callBack;
	private ListView lvProvince;
	private ListView lvCity;
	private ListView lvDistrict;
	private TextView tvCancle;
	private ProvinceAdapter provinceAdapter;
	private CityAdapter cityAdapter;
	private DistrictAdapter districtAdapter;
	private LayoutInflater mInflater;
	private View view;
	private String areaid ;
	private String areaname ;
	public interface AreaChoiceCallBack{
		public void callBack(String areaId);
		public void princeclick(String areaId);
		public void cityclick(String areaId);
		public void districtclick(String areaId,String areaname);
	}
	
	
	public AreaPopuWindow(Context c) {
		super();
		mContext = c;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = mInflater.inflate(R.layout.popu_area_select, null);
		setContentView(view);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setOutsideTouchable(true);
		// Province data must be read before initView, which hands listProvince to the province
		// adapter.
		initProvinceData();
		initView();
	}


	public void setCallBack(AreaChoiceCallBack callBack) {
		this.callBack = callBack;
	}



	private void initView() {
		if(view == null){
			return;
		}
		lvProvince = (ListView) view.findViewById(R.id.lv_choice_province);
		
		lvCity = (ListView) view.findViewById(R.id.lv_choice_city);
		lvDistrict = (ListView) view.findViewById(R.id.lv_choice_district);
		lvProvince.setOnItemClickListener(this);
		lvCity.setOnItemClickListener(this);
		lvDistrict.setOnItemClickListener(this);
		provinceAdapter = new ProvinceAdapter(mContext);
		cityAdapter = new CityAdapter(mContext);
		districtAdapter = new DistrictAdapter(mContext);
		lvProvince.setAdapter(provinceAdapter);
		lvCity.setAdapter(cityAdapter);
		lvDistrict.setAdapter(districtAdapter);
		
		provinceAdapter.setData(listProvince);
		
		tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
		tvCancle.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancle:
			dismiss();
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		case R.id.lv_choice_province:
            provincePosition = position;
            areaname = "";
            if(callBack!=null){
            	currentAreaId = GlobalVarible.currentProvinceList.get(position).id;
            	areaname += GlobalVarible.currentProvinceList.get(position).areaname;
            	callBack.princeclick(currentAreaId);
            }
			break;
		case R.id.lv_choice_city:
			cityPosition  = position;
			if(callBack!=null){
				currentAreaId = GlobalVarible.currentCityList.get(position).id;
				// Rebuilds the name from the chosen province, so a province must have been clicked
				// first, since provincePosition is -1 until then. For example, province "A" then
				// city "B" gives "AB", and district "C" then gives "ABC".
				areaname = GlobalVarible.currentProvinceList.get(provincePosition).areaname
						+ GlobalVarible.currentCityList.get(position).areaname;
				callBack.cityclick(currentAreaId);
			}
			
			break;
		case R.id.lv_choice_district:
			districtPosition = position;
			if(callBack!=null){
				currentAreaId = GlobalVarible.currentDistrictList.get(position).id;
				// Appends to the name the earlier clicks built, then hands the id and name to the
				// callback and closes the popup.
				areaname += GlobalVarible.currentDistrictList.get(position).areaname;
				callBack.districtclick(currentAreaId,areaname);
				dismiss();
			}
			break;
		case R.id.tv_cancle:
			dismiss();
			break;

		default:
			
			break;
		}
		
	}

	private void initProvinceData() {
		listProvince	= GlobalVarible.currentProvinceList;
        provincePosition = -1;
        cityPosition = -1;
        districtPosition = -1;
	}


	/**
	 * Reads GlobalVarible.currentCityList, so call it once that list holds the clicked province's
	 * cities. It also resets the city and district positions and hands null to the district
	 * adapter.
	 */
	public void provinceChoiced(){
		cityPosition  = -1;
		districtPosition = -1;
		cityAdapter.setData(GlobalVarible.currentCityList);
		cityAdapter.notifyDataSetChanged();
		districtAdapter.setData(null);
		districtAdapter.notifyDataSetChanged();
	}

	/**
	 * Same pattern one level down: call it after GlobalVarible.currentDistrictList holds the
	 * clicked city's districts.
	 */
	public void cityChoiced(){
		districtPosition = -1;
		districtAdapter.setData(GlobalVarible.currentDistrictList);
		districtAdapter.notifyDataSetChanged();
	}
	
	private void distritctChoiced(int index){
		districtPosition = index;
		finish();
	}
	
	/**
	 * Reports an empty id through callBack when one is set.
	 */
	private void finish(){
		if(callBack!=null){
			callBack.callBack("");
		}
	}

}
