/*
 * Switches between two order lists, the orders placed and the orders taken, chosen from a spinner,
 * with each list shown by its own fragment in fl_container. On creation both fragments are looked
 * up by tag, so ones restored by the FragmentManager are reused rather than added twice. Choosing
 * a spinner entry runs one transaction that adds the chosen fragment on first use, hides whichever
 * fragments exist, and shows the chosen one. Position 0 maps to TaskDetailFragment and position 1
 * to TaskDetail2Fragment.
 */
package com.zallatix.wmxt.ui.user;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.ui.fragment.TaskDetail2Fragment;
import com.zallatix.wmxt.ui.fragment.TaskDetailFragment;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class DocumentaryActivity extends BaseActivity {

    private TaskDetailFragment frgTaskDemand;
    private TaskDetail2Fragment frgTaskSupply;

    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    @BindView(R.id.ns_address)
    NiceSpinner ns_address;
    private List<String> areanameList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documentary);
        ButterKnife.bind(this);
        // These are non-null only when the FragmentManager has restored them; the tags match the
        // ones used when adding in initFragment1 and initFragment2.
        frgTaskDemand = (TaskDetailFragment) getSupportFragmentManager().findFragmentByTag("frgTaskDemand");
        frgTaskSupply = (TaskDetail2Fragment) getSupportFragmentManager().findFragmentByTag("frgTaskSupply");
        IshowTitle();
        initData();
    }




    private void initData() {
        areanameList.add("我发的单");
        areanameList.add("我接的单");

        // The list order fixes the spinner positions that the switch below handles.
        ns_address.attachDataSource(areanameList);
        for (int i = 0; i < areanameList.size(); i++) {
            if (areanameList.get(i) == ns_address.getTag()) {
                ns_address.setSelectedIndex(i);
            }
        }
        ns_address.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        initFragment1();
                        break;
                    case 1:
                        initFragment2();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Shows the first list when the screen opens.
        initFragment1();

    }

    private void initFragment2() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Added with its tag only once; later switches only hide and show it.
        if (frgTaskSupply== null) {
            frgTaskSupply = new TaskDetail2Fragment();
            ft.add(R.id.fl_container, frgTaskSupply, "frgTaskSupply");
        }
        // Hiding both and then showing the chosen one also works for a fragment added just above,
        // because operations within one transaction run in order.
        hideFragment(ft);
        ft.show(frgTaskSupply);
        ft.commit();

    }

    private void initFragment1() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (frgTaskDemand== null) {
            frgTaskDemand = new TaskDetailFragment();
            ft.add(R.id.fl_container, frgTaskDemand, "frgTaskDemand");
        }
        hideFragment(ft);
        ft.show(frgTaskDemand);
        ft.commit();
    }


    /**
     * Fragments not created yet are null and are skipped.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (frgTaskDemand != null) {
            ft.hide(frgTaskDemand);
        }
        if (frgTaskSupply != null) {
            ft.hide(frgTaskSupply);
        }
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
