/*
 * Shows the goods menu of one store passed in through the Intent and lets the user pick a quantity
 * for each item before moving on. initData reads the store, fills the header and installs a
 * handler; when a message with what 506 arrives it passes the food list to the adapter. onCreate
 * asks UserService for the menu by store id. MenuListAdapter keeps a count per row position. Add
 * and minus buttons change that count. The ok button copies every count above zero into
 * GlobalVarible.selectCampusGoodInfos and opens SchoolForGoodsAty. The cancel dialog sets all
 * counts back to zero.
 */
package com.zallatix.activity.campus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallatix.R;
import com.zallatix.activity.NRBBaseAty;
import com.zallatix.activity.campus.bean.ResponseCampusFoodMenus.ResponseStoreInfo;
import com.zallatix.activity.campus.bean.ResponseCampusFoods;
import com.zallatix.activity.campus.bean.ResponseCampusFoods.Foods;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.view.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;

/**
 * 查看菜单
 */
public class SchoolMenuListAty extends NRBBaseAty {

    @BindView(id=R.id.title_left,click=true)public LinearLayout title_left;//返回
    @BindView(id=R.id.lv_menu)public PullToRefreshListView menuListView;

    @BindView(id=R.id.title_name)public TextView title_name;
    @BindView(id=R.id.iv_logo)public ImageView logoIv;
    @BindView(id=R.id.tv_address)public TextView addressTv;
    @BindView(id=R.id.tv_desc)public TextView descTv;
    @BindView(id=R.id.tv_distance)public TextView distanceTv;
    @BindView(id=R.id.tv_cancel,click=true)public TextView cancelTv;
    @BindView(id=R.id.tv_ok,click=true)public TextView okTv;

    /**
     * Built in initWidget; the 506 handler and both footer buttons call into it, so they depend on
     * initWidget having run first.
     */
    private MenuListAdapter menuListAdapter;
    /**
     * Starts as the adapter's empty list; setList replaces only the adapter's own reference, so
     * this field stays empty.
     */
    private ArrayList<Foods> list = new ArrayList<Foods>();

    /**
     * Assigned only in initData from the Intent extra "data"; onCreate reads its id.
     */
    private ResponseStoreInfo storeInfo;//商家数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
        setRootViewResId(R.layout.aty_school_menu_list);
        setTitileResId(R.layout.view_title_forhelp);
        super.onCreate(savedInstanceState);

        // storeInfo is set nowhere but initData, so this line needs initData to have run by the
        // time super.onCreate returns.
        UserService.getCampusFoodMenus(storeInfo.id);
    }

    @Override
    public void initData() {
        super.initData();
        // The launching Intent must carry a ResponseStoreInfo under "data"; every following line
        // dereferences storeInfo.
        storeInfo = (ResponseStoreInfo) getIntent().getSerializableExtra("data");

        // A missing name, address or type description is shown as "unknown" rather than left
        // blank.
        title_name.setText(storeInfo.storeName == null ? "unknown" : storeInfo.storeName);
        addressTv.setText(storeInfo.storeAddress == null ? "unknown" : storeInfo.storeAddress);
        descTv.setText(storeInfo.storeTypeDescription == null ? "unknown" : storeInfo.storeTypeDescription);
        GlobalVarible.kjb.display(logoIv, storeInfo.logoImgUrl);

        mCallBack1 = new HanderCallBack1() {
            @Override
            public void onReciveMessage(Message msg) {
                switch (msg.what) {
                    case 506:
                        ResponseCampusFoods data = (ResponseCampusFoods) msg.obj;
                        // setList swaps in data.data and zeroes every count, so a new response
                        // discards any quantities already chosen.
                        menuListAdapter.setList(data.data);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void initWidget() {
        super.initWidget();
        menuListAdapter = new MenuListAdapter(this, list);
        menuListView.setAdapter(menuListAdapter);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.title_left:
                onBackPressed();
                break;
            case R.id.tv_cancel://取消全部功能
                CommonDialog dialog = new CommonDialog(this, "提示信息", "是否清空已选择的商品？", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
                    @Override
                    public void OnCommonDialogClickOk() {

                    }

                    @Override
                    public void OnCommonDialogClickCancel() {
                        // Clearing is wired to the dialog's cancel callback; the ok callback does
                        // nothing.
                        menuListAdapter.clearSelectGoods();
                    }
                });
                dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_ok://完成
                //如果没选商品提示错误
                menuListAdapter.setSelectGoods();
                if(GlobalVarible.selectCampusGoodInfos.size()==0){
                    toast("请选择商品！");
                    break;
                }
               // No extras are attached; the chosen goods reach the next screen only through
               // GlobalVarible.selectCampusGoodInfos.
               startActivity(new Intent(this,SchoolForGoodsAty.class));
                break;
            default:
                break;
        }
    }

    public class MenuListAdapter extends BaseAdapter implements View.OnClickListener {

        private ArrayList<Foods> list;
        /**
         * Maps row position to chosen count. getView reads an entry for every position it draws,
         * so setList or clearSelectGoods must fill the map first.
         */
        private final Map<Integer,Integer> goodsMap = new HashMap<Integer,Integer>();
        private final SchoolMenuListAty mContext;
        public MenuListAdapter(SchoolMenuListAty mContext, ArrayList<Foods> list){
            this.mContext = mContext;
            this.list = list;
        }

        public void setList(ArrayList<Foods> list){
            this.list = list;
            // Sets keys 0 to size-1 to zero; for three foods the map becomes {0:0, 1:0, 2:0}.
            for (int i=0;i<list.size();i++){
                goodsMap.put(i, 0);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View itemView, ViewGroup parent) {
            ViewHolder holder = null;
            // A row is inflated only when no recycled view is offered; its ViewHolder is kept in
            // the view's tag so later calls skip findViewById.
            if (itemView == null) {
                holder = new ViewHolder();
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_menu_list, null);
                holder.goodsIv = (ImageView) itemView.findViewById(R.id.iv_goods);
                holder.addIv = (ImageView) itemView.findViewById(R.id.iv_add);
                holder.minusIv = (ImageView) itemView.findViewById(R.id.iv_minus);
                holder.priceTv = (TextView) itemView.findViewById(R.id.tv_price);
                holder.numTv = (TextView) itemView.findViewById(R.id.tv_num);
                holder.goodsNameTv = (TextView) itemView.findViewById(R.id.tv_goodsName);
                itemView.setTag(holder);
            } else {
                holder = (ViewHolder) itemView.getTag();
            }
            Foods data = list.get(position);
            GlobalVarible.kjb.display(holder.goodsIv,data.imgUrl);
            holder.goodsNameTv.setText(data.goodsName);
            // The float price follows the yuan sign, so 12.5 displays as "￥12.5".
            holder.priceTv.setText("￥"+data.price);
            // The count goes from the map into the TextView, and the next line parses it back, so
            // the map and the display keep the same number.
            holder.numTv.setText(""+String.valueOf(goodsMap.get(position)));
            goodsMap.put(position, Integer.parseInt(holder.numTv.getText().toString().trim()));
            // The tag chain matters: numTv carries the position and both buttons carry numTv,
            // which lets onClick find the row. Tags are set again on each call because a recycled
            // view can now show a different position.
            holder.numTv.setTag(position);
            holder.minusIv.setTag(holder.numTv);
            holder.addIv.setTag(holder.numTv);
            holder.minusIv.setOnClickListener(this);
            holder.addIv.setOnClickListener(this);

            return itemView;
        }

        class ViewHolder {
            public ImageView goodsIv;//商品图标
            public TextView goodsNameTv;//商品名称
            public TextView priceTv;//商品价格
            public TextView numTv;//商品数量
            public ImageView addIv;//添加按钮
            public ImageView minusIv;//删减按钮
        }

        @Override
        public void onClick(View v) {
            // Follows the button's tag to the row's count view and its position. For example, if
            // row 2 shows "3", add stores 4 under key 2 and the redraw shows 4.
            TextView numTv = (TextView) v.getTag();
            String num = numTv.getText().toString().trim();
            int key = (Integer) numTv.getTag();
            int curNum = Integer.parseInt(num);
            switch (v.getId()) {
                case R.id.iv_add:
                    goodsMap.put(key, curNum+1);
                    notifyDataSetChanged();
                    break;
                case R.id.iv_minus:
                    // Minus is ignored at zero, so counts never go negative.
                    if(curNum==0)break;
                    goodsMap.put(key, curNum-1);
                    notifyDataSetChanged();
                    break;
            }
        }

        /**
         * 保存商品信息
         */
        public void setSelectGoods() {
            ArrayList<Foods> selectList= new ArrayList<Foods>();
            // Entries come in HashMap order, so the selection list is not guaranteed to follow
            // menu order.
            for(Map.Entry<Integer, Integer> map : goodsMap.entrySet()){
                 if(map.getValue()>0){
                     Foods goods = list.get(map.getKey());
                     //数量
                     goods.isdeleted = map.getValue();
                     selectList.add(goods);
                 }
            }
            GlobalVarible.selectCampusGoodInfos = selectList;
        }
        /**
         * 清空选择商品信息
         */
        public void clearSelectGoods() {
            // Only positions in the current list are reset to zero, and the redraw then shows 0 on
            // every row.
            for (int i=0;i<list.size();i++){
                goodsMap.put(i, 0);
            }
            notifyDataSetChanged();
        }

    }

}
