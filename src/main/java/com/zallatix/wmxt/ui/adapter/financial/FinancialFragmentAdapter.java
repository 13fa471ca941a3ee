/*
 * Supplies a fixed set of four ViewPager pages. Positions 0 to 3 map in order to
 * CreditMainFragment, CreditJinRongFragment, CreditNewsFragment and CreditMineFragment, and a new
 * instance is built whenever the pager asks for a page.
 */
package com.zallatix.wmxt.ui.adapter.financial;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zallatix.wmxt.ui.fragment.financial.CreditJinRongFragment;
import com.zallatix.wmxt.ui.fragment.financial.CreditMainFragment;
import com.zallatix.wmxt.ui.fragment.financial.CreditMineFragment;
import com.zallatix.wmxt.ui.fragment.financial.CreditNewsFragment;

public class FinancialFragmentAdapter extends FragmentPagerAdapter {

    public FinancialFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frag=null;
        // A position outside 0–3 matches no case and returns null; getCount keeps the pager inside
        // that range.
        switch (position){
            case 0:
                frag=new CreditMainFragment();
                break;
            case 1:
                frag=new CreditJinRongFragment();
                break;
            case 2:
                frag=new CreditNewsFragment();
                break;
            case 3:
                frag=new CreditMineFragment();
                break;
        }
        return frag;

    }

    @Override
    public int getCount() {
        // Must equal the number of cases in getItem, or the pager will request a page that has no
        // fragment.
        return 4;
    }
}
