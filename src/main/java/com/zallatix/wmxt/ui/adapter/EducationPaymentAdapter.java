/*
 * Shows a list of student bindings, one row per bean, with the student name, the school, a label
 * chosen from the card type, and the ID number. A tap on the whole row or on tv_unbound sends the
 * bound index, the tapped view and the bean at that index to the one listener that is registered.
 * The list is shared with the caller by reference. The constructor and updataList keep the list
 * they are given, addFooterList appends to it and movedataList removes from it. Each of these
 * changes then redraws every row through notifyDataSetChanged.
 */
package com.zallatix.wmxt.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.model.StudentsBindingPagerBean;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.List;

public class EducationPaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<StudentsBindingPagerBean.DataListBean> showData;
    private EducationPaymentAdapter.onRvItemClickListener onRvItemClickListener;
    /**
     * Holds the index last passed to movedataList. It stays at -1 until the first removal.
     */
    private  int position =-1;


    public EducationPaymentAdapter(Context mActivity, List<StudentsBindingPagerBean.DataListBean> dataList) {
        this.context = mActivity;
        this.showData = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_education_payment, viewGroup, false);
        EducationPaymentAdapter.MyViewHolder myViewHolder = new EducationPaymentAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        EducationPaymentAdapter.MyViewHolder myViewHolder = (EducationPaymentAdapter.MyViewHolder) viewHolder;
        StudentsBindingPagerBean.DataListBean dataListBean = showData.get(i);
        // Each text field is set in both branches, so a recycled row never keeps text from the
        // student it showed before.
        if (!StringUtils.isEmpty(dataListBean.getStudentName())) {
            myViewHolder.tv_student.setText(dataListBean.getStudentName());
        } else {
            myViewHolder.tv_student.setText("");
        }
        if (!StringUtils.isEmpty(dataListBean.getSchoolName())) {
            myViewHolder.tv_schoolName.setText(dataListBean.getSchoolName());
        } else {
            myViewHolder.tv_schoolName.setText("");
        }

        // Only cardType 0 gets the "学号" label. Any other value, such as 1 or 2, gets "身份证".
        if (dataListBean.getCardType()==0) {
            myViewHolder.tv_cardType.setText("学号");
        } else {
            myViewHolder.tv_cardType.setText("身份证");
        }
        if (!StringUtils.isEmpty(dataListBean.getStudentId())) {
            myViewHolder.tv_number.setText(dataListBean.getStudentId());
        } else {
            myViewHolder.tv_number.setText("");
        }

        // Both handlers keep the bind-time index i and read showData.get(i) only when the tap
        // happens, so they pass the bean held at that index at that moment. Nothing is sent while
        // no listener is set.
        myViewHolder.tv_unbound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRvItemClickListener != null) {
                    onRvItemClickListener.onClick(i,view,showData.get(i));
                }
            }
        });

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRvItemClickListener != null) {
                    onRvItemClickListener.onClick(i,view,showData.get(i));
                }
            }
        });


    }
    /**
     * Removes the item from the caller's list itself, so that list must allow removal and position
     * must be between 0 and size-1. The call is followed by a full redraw, so the handlers are
     * bound again with the shifted indices.
     */
    public void movedataList(int position){
        this.position = position;
        showData.remove(position);
        EducationPaymentAdapter.this.notifyDataSetChanged();

    }

    /**
     * Replaces the list reference without copying it, so later changes the caller makes to this
     * list show up on the next redraw.
     */
    public void updataList(List<StudentsBindingPagerBean.DataListBean> dataList){
        this.showData = dataList;
        EducationPaymentAdapter.this.notifyDataSetChanged();
    }

    /**
     * Appends to the current list, which must be non-null and allow adding. Because the caller
     * owns that list, the caller sees the new items as well.
     */
    public void addFooterList(List<StudentsBindingPagerBean.DataListBean> dataList){
        this.showData.addAll(dataList);
        EducationPaymentAdapter.this.notifyDataSetChanged();
    }

    public void setOnRvItemClickListener(EducationPaymentAdapter.onRvItemClickListener onRvItemClickListener){
        this.onRvItemClickListener = onRvItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty list, so a null list draws no rows instead
        // of failing.
        return showData != null && showData.size() > 0 ? showData.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_student;
        TextView tv_schoolName;
        TextView tv_cardType;
        TextView tv_number;
        TextView tv_unbound;


        public MyViewHolder(View itemView) {
            super(itemView);
            tv_student = itemView.findViewById(R.id.tv_student);
            tv_schoolName = itemView.findViewById(R.id.tv_schoolName);
            tv_cardType = itemView.findViewById(R.id.tv_cardType);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_unbound = itemView.findViewById(R.id.tv_unbound);
        }

    }

    public interface onRvItemClickListener {
        void onClick(int position, View view, StudentsBindingPagerBean.DataListBean dataListBean);
    }

}
