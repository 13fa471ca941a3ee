package com.zallatix.wmxt.ui.fragment.financial;

import com.zallatix.wmxt.base.BaseFragement;

/**
 * Base of the credit platform pages. A pager marks a page visible through setUserVisibleHint;
 * each page loads its data in loadData once its views are ready (its own isPrepare flag) and
 * mIsVisible is set. Pages that are not in a pager set mIsVisible themselves.
 */
public abstract class BaseFinancialFragment extends BaseFragement {

    /**
     * True while the page is the one shown by its pager; pages clear it after their first load.
     */
    protected boolean mIsVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            mIsVisible = true;
            loadData();
        } else {
            mIsVisible = false;
        }
    }

    /**
     * Loads the page's data; called when the page becomes visible and from onActivityCreated.
     */
    protected abstract void loadData();
}
