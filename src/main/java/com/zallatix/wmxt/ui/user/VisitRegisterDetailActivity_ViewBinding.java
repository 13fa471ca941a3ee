/*
 * Binds the visit-detail screen's views to the fields of a VisitRegisterDetailActivity and later
 * releases them. The constructor finds each view by id in the given root, casts it to the field's
 * type and stores it on the target. Seven views get a click listener that forwards to
 * target.onViewClicked and are also kept in fields of this binder: ed_visit_theme, tv_start_time,
 * tv_end_time, tv_qiye_guimo, tv_qiye_address, tv_yh_date and tv_next. unbind may run at most once
 * after construction: it clears every target field, detaches the seven listeners through the kept
 * references and drops the target.
 */
package com.zallatix.wmxt.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallatix.wmxt.R;

public class VisitRegisterDetailActivity_ViewBinding<T extends VisitRegisterDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call finds it null and throws.
     */
    protected T target;

    /**
     * Each of these seven view fields holds one clickable view, as assigned in the constructor.
     * unbind uses them to remove the listeners after the target's own fields have been cleared.
     */
    private View view2131231052;

    private View view2131232392;

    private View view2131232193;

    private View view2131232344;

    private View view2131232342;

    private View view2131232455;

    private View view2131232284;

    public VisitRegisterDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this field and method if the root has no
        // view with this id. A layout that lacks the view therefore fails at bind time rather than
        // leaving a null field.
        view = Utils.findRequiredView(source, R.id.ed_visit_theme, "field 'edVisitTheme' and method 'onViewClicked'");
        // castView checks the found view against TextView and throws on a mismatch, using the
        // description string in its message.
        target.edVisitTheme = Utils.castView(view, R.id.ed_visit_theme, "field 'edVisitTheme'", TextView.class);
        view2131231052 = view;
        // DebouncingOnClickListener drops a click that follows another before the main thread has
        // run the re-enable queued by the previous click. A quick double tap therefore does not
        // call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same onViewClicked with the clicked view, so the
                // activity must tell them apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view2131232392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view2131232193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Input-only fields use findRequiredViewAsType, which combines lookup and type check and
        // attaches no listener.
        target.edQiyeName = Utils.findRequiredViewAsType(source, R.id.ed_qiye_name, "field 'edQiyeName'", EditText.class);
        target.edQiyeCode = Utils.findRequiredViewAsType(source, R.id.ed_qiye_code, "field 'edQiyeCode'", EditText.class);
        target.edQiyeHangye = Utils.findRequiredViewAsType(source, R.id.ed_qiye_hangye, "field 'edQiyeHangye'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_qiye_guimo, "field 'tvQiyeGuimo' and method 'onViewClicked'");
        target.tvQiyeGuimo = Utils.castView(view, R.id.tv_qiye_guimo, "field 'tvQiyeGuimo'", TextView.class);
        view2131232344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qiye_address, "field 'tvQiyeAddress' and method 'onViewClicked'");
        target.tvQiyeAddress = Utils.castView(view, R.id.tv_qiye_address, "field 'tvQiyeAddress'", TextView.class);
        view2131232342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_qiye_bumen is bound as an EditText, so the layout must declare that view as an
        // EditText or a subclass, or the cast fails.
        target.tvQiyeBumen = Utils.findRequiredViewAsType(source, R.id.tv_qiye_bumen, "field 'tvQiyeBumen'", EditText.class);
        target.edSnMoney = Utils.findRequiredViewAsType(source, R.id.ed_sn_money, "field 'edSnMoney'", EditText.class);
        target.edBnMoney = Utils.findRequiredViewAsType(source, R.id.ed_bn_money, "field 'edBnMoney'", EditText.class);
        target.edSnSsMoney = Utils.findRequiredViewAsType(source, R.id.ed_sn_ss_money, "field 'edSnSsMoney'", EditText.class);
        target.edBnSsMoney = Utils.findRequiredViewAsType(source, R.id.ed_bn_ss_money, "field 'edBnSsMoney'", EditText.class);
        target.edMoneyQues = Utils.findRequiredViewAsType(source, R.id.ed_money_ques, "field 'edMoneyQues'", EditText.class);
        target.edMoneyQuesResult = Utils.findRequiredViewAsType(source, R.id.ed_money_ques_result, "field 'edMoneyQuesResult'", EditText.class);
        target.edTdQues = Utils.findRequiredViewAsType(source, R.id.ed_td_ques, "field 'edTdQues'", EditText.class);
        target.edTdQuesResult = Utils.findRequiredViewAsType(source, R.id.ed_td_ques_result, "field 'edTdQuesResult'", EditText.class);
        target.edHbQues = Utils.findRequiredViewAsType(source, R.id.ed_hb_ques, "field 'edHbQues'", EditText.class);
        target.edHbQuesResult = Utils.findRequiredViewAsType(source, R.id.ed_hb_ques_result, "field 'edHbQuesResult'", EditText.class);
        target.edJsQues = Utils.findRequiredViewAsType(source, R.id.ed_js_ques, "field 'edJsQues'", EditText.class);
        target.edJsQuesResult = Utils.findRequiredViewAsType(source, R.id.ed_js_ques_result, "field 'edJsQuesResult'", EditText.class);
        target.edOtherQues = Utils.findRequiredViewAsType(source, R.id.ed_other_ques, "field 'edOtherQues'", EditText.class);
        target.edOtherQuesResult = Utils.findRequiredViewAsType(source, R.id.ed_other_ques_result, "field 'edOtherQuesResult'", EditText.class);
        target.edLxrName = Utils.findRequiredViewAsType(source, R.id.ed_lxr_name, "field 'edLxrName'", EditText.class);
        target.edLxrNumber = Utils.findRequiredViewAsType(source, R.id.ed_lxr_number, "field 'edLxrNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_yh_date, "field 'tvYhDate' and method 'onViewClicked'");
        target.tvYhDate = Utils.castView(view, R.id.tv_yh_date, "field 'tvYhDate'", TextView.class);
        view2131232455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edYhJg = Utils.findRequiredViewAsType(source, R.id.ed_yh_jg, "field 'edYhJg'", EditText.class);
        target.edYhZfr = Utils.findRequiredViewAsType(source, R.id.ed_yh_zfr, "field 'edYhZfr'", EditText.class);
        // tv_next is the last clickable view bound here. The remaining fields below are inputs
        // only.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view2131232284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edPiciQues = Utils.findRequiredViewAsType(source, R.id.ed_pici_ques, "field 'edPiciQues'", EditText.class);
        target.edPiciQuesResult = Utils.findRequiredViewAsType(source, R.id.ed_pici_ques_result, "field 'edPiciQuesResult'", EditText.class);
        target.edSnWorkCount = Utils.findRequiredViewAsType(source, R.id.ed_sn_work_count, "field 'edSnWorkCount'", EditText.class);
        target.edBnZfCount = Utils.findRequiredViewAsType(source, R.id.ed_bn_zf_count, "field 'edBnZfCount'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice. Without it, the kept view fields, which are nulled
        // below, would be dereferenced as null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops every reference the target holds to the bound views.
        target.edVisitTheme = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.edQiyeName = null;
        target.edQiyeCode = null;
        target.edQiyeHangye = null;
        target.tvQiyeGuimo = null;
        target.tvQiyeAddress = null;
        target.tvQiyeBumen = null;
        target.edSnMoney = null;
        target.edBnMoney = null;
        target.edSnSsMoney = null;
        target.edBnSsMoney = null;
        target.edMoneyQues = null;
        target.edMoneyQuesResult = null;
        target.edTdQues = null;
        target.edTdQuesResult = null;
        target.edHbQues = null;
        target.edHbQuesResult = null;
        target.edJsQues = null;
        target.edJsQuesResult = null;
        target.edOtherQues = null;
        target.edOtherQuesResult = null;
        target.edLxrName = null;
        target.edLxrNumber = null;
        target.tvYhDate = null;
        target.edYhJg = null;
        target.edYhZfr = null;
        target.tvNext = null;
        target.edPiciQues = null;
        target.edPiciQuesResult = null;
        target.edSnWorkCount = null;
        target.edBnZfCount = null;

        // Listeners are removed through the binder's own references because the target fields were
        // already nulled above. This also releases the listeners' hold on the target.
        view2131231052.setOnClickListener(null);
        view2131231052 = null;
        view2131232392.setOnClickListener(null);
        view2131232392 = null;
        view2131232193.setOnClickListener(null);
        view2131232193 = null;
        view2131232344.setOnClickListener(null);
        view2131232344 = null;
        view2131232342.setOnClickListener(null);
        view2131232342 = null;
        view2131232455.setOnClickListener(null);
        view2131232455 = null;
        view2131232284.setOnClickListener(null);
        view2131232284 = null;

        // Nulling target last marks the binder as cleared for the guard at the top of unbind.
        this.target = null;
    }
}
