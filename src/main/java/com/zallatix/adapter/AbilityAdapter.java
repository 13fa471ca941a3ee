/*
 * Backs a ListView of the user's abilities, drawing each row in one of three layouts chosen by the
 * public type field: 1 shows only the title, 2 adds a review-status label, and 3 adds icons that
 * open a description dialog or a delete-confirmation dialog. Rows come from mInfoList, which the
 * constructor or setmInfoList replaces by reference. setmInfoList also supplies the Context that
 * the type-3 dialogs are built with, so it must be called before those icons are tapped.
 * Confirming a delete stores the row's bean in GlobalVarible.currentDeleteBean and passes the user
 * id and ability id to AbilityService.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.NotScrollHolder;
import com.zallatix.NRBApplication;
import com.zallatix.R;
import com.zallatix.bean.view.MyAbilityListViewBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.AbilityService;
import com.zallatix.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

// 我的能力列表
public class AbilityAdapter extends BaseAdapter {

    // 3种类型 --- 不需要审核的能力， 需要审核的能力，可编辑的能力
    public int type = 1;// 1=不需要审核的能力， 2=需要审核的能力 3=可编辑的能力

    public int mRightWidth = 0;

    public List<MyAbilityListViewBean> getmInfoList() {
        return mInfoList;
    }

    /**
     * Shared by reference with the caller: getmInfoList returns this same list, and the
     * constructor and setmInfoList assign the passed list without copying it.
     */
    public List<MyAbilityListViewBean> mInfoList = new ArrayList<MyAbilityListViewBean>();

    /**
     * Set only by setmInfoList, because the constructor leaves it null. The type-3 description and
     * delete dialogs are built with it.
     */
    private Context mContext;
    private onRightItemClickListener mListener = null;

    public AbilityAdapter(List<MyAbilityListViewBean> mInfoList) {
        this.mInfoList = mInfoList;
    }

    public void setmInfoList(Context mContext, ArrayList<MyAbilityListViewBean> mInfoList) {
        this.mInfoList = mInfoList;
        this.mContext = mContext;
    }


    @Override
    public int getCount() {
        return mInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mInfoList.get(position);
    }

    @Override
    public long getItemId(int id) {
        // The id is simply the position.
        return id;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // Inflates through the application's current Activity rather than through parent's
        // context.
        LayoutInflater inflater = LayoutInflater.from(NRBApplication.getCurrentActivity());
        // convertView is overwritten below, so recycled rows are never reused. Each call inflates
        // a new view and builds a new holder, because the layout depends on type.
        final Holder holder = new Holder();

        // 指定 item的 landout
        if (type == 1) {
            convertView = inflater.inflate(R.layout.view_my_ability_no_verify, null);
            holder.tv_abilitytitle = (TextView) convertView.findViewById(R.id.tv_abilitytitle);
        } else if (type == 2) {
            convertView = inflater.inflate(R.layout.view_my_ability_need_verify, null);
            holder.tv_abilitytitle = (TextView) convertView.findViewById(R.id.tv_abilitytitle);
            holder.tv_abilitystatus = (TextView) convertView.findViewById(R.id.tv_abilitystatus);
        } else if (type == 3) {//我的, 可编辑的能力
            convertView = inflater.inflate(R.layout.view_my_ability_edit, null);
            holder.tv_abilitytitle = (TextView) convertView.findViewById(R.id.tv_abilitytitle);

            holder.abillity_content_iv = (ImageView) convertView.findViewById(R.id.abillity_content_iv);//能力描述图标
            holder.abillity_delete_iv = (ImageView) convertView.findViewById(R.id.abillity_delete_iv);//删除图标
        }

        // Looked up after whichever layout was inflated above, so each of the three layouts must
        // contain a view with the id line_view.
        holder.line_view = convertView.findViewById(R.id.line_view);//分割线
        convertView.setTag(holder);

        final MyAbilityListViewBean mInfo = mInfoList.get(position);
        if (mInfo == null) {
            return null;
        }

        holder.infoBean = mInfo;

        // Hides the divider only under the last row. For example, with 5 items, position 4 hides
        // it and positions 0 to 3 show it.
        if (position == mInfoList.size() - 1) {
            holder.line_view.setVisibility(View.INVISIBLE);
        } else {
            holder.line_view.setVisibility(View.VISIBLE);
        }

        holder.tv_abilitytitle.setText(mInfo.title);
        if (type == 1) {// 不需要审核的能力

        } else if (type == 2) {// 需要审核的能力
            // 审核状态,默认为0,0-待审核；1-已通过；2-不通过。
            if (mInfo.data != null) {
                // Status 0 shows in review, 1 shows passed and 2 shows rejected. Any other value,
                // or missing data, hides the label instead. Because every row is freshly inflated,
                // a hidden label never carries over to another row.
                if (mInfo.data.status == 0) {
                    holder.tv_abilitystatus.setText("审核中");
                } else if (mInfo.data.status == 1) {
                    holder.tv_abilitystatus.setText("审核通过");
                } else if (mInfo.data.status == 2) {
                    holder.tv_abilitystatus.setText("审核不通过");
                } else {
                    holder.tv_abilitystatus.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.tv_abilitystatus.setVisibility(View.INVISIBLE);
            }
        } else {//我的状态

            //删除操作, 二次提示
            holder.abillity_delete_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a confirmation dialog with two buttons. The delete request sits in
                    // the OnCommonDialogClickCancel callback, and OnCommonDialogClickOk is empty.
                    CommonDialog commondialog = new CommonDialog(mContext,
                            "提示信息", "确定删除该项能力?", "取消", "确定",
                            false, new CommonDialog.CommonDialogClickListener() {

                        public void OnCommonDialogClickOk() {

                        }

                        // Records the row's bean in GlobalVarible.currentDeleteBean, then asks
                        // AbilityService to delete it using GlobalVarible.USER_ID and this row's
                        // abilityid. This requires mInfo.data to be non-null.
                        public void OnCommonDialogClickCancel() {
                            //发送网络请求
                            GlobalVarible.currentDeleteBean = mInfo;
                            AbilityService abilityService = new AbilityService();
                            abilityService.deleteAbility(GlobalVarible.USER_ID, mInfo.data.abilityid);
                        }
                    });
                    // The dialog is shown centred over the list view that owns this row.
                    commondialog.showAtLocation(parent, Gravity.CENTER, 0, 0);
                }
            });

            //能力描述信息
            holder.abillity_content_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CommonDialog commondialog = null;
                    // Both branches build the same title, ability text and single confirm button.
                    // They differ only in the boolean flag, which is true when
                    // requirecertification is 1 and false otherwise.
                    if (mInfo.data.requirecertification == 1) {
                        commondialog = new CommonDialog(mContext,
                                "能力信息", mInfo.data.abilityinfo, null, "确定",
                                true, new CommonDialog.CommonDialogClickListener() {

                            public void OnCommonDialogClickOk() {
                            }

                            public void OnCommonDialogClickCancel() {
                            }
                        });
                    } else {
                        commondialog = new CommonDialog(mContext,
                                "能力信息", mInfo.data.abilityinfo, null, "确定",
                                false, new CommonDialog.CommonDialogClickListener() {

                            public void OnCommonDialogClickOk() {
                            }

                            public void OnCommonDialogClickCancel() {
                            }
                        });
                    }

                    commondialog.showAtLocation(parent, Gravity.CENTER, 0, 0);

                }
            });
        }
        return convertView;
    }

    /**
     * Tag object for one row. Only the fields belonging to the inflated layout are filled; for
     * example, tv_abilitystatus stays null for type 1 and abillity_delete_iv is filled only for
     * type 3.
     */
    public class Holder extends NotScrollHolder {
        public TextView tv_ability_profession;
        public TextView tv_abilitytitle;
        public TextView tv_abilitystatus;
        public MyAbilityListViewBean infoBean;
        public ImageView iv_ability_delete;
        public View line_view;

        public ImageView abillity_content_iv;
        public ImageView abillity_delete_iv;

    }

    public void setOnRightItemClickListener(onRightItemClickListener listener) {
        mListener = listener;
    }


    public interface onRightItemClickListener {
        void onRightItemClick(View v, int id);
    }
}
