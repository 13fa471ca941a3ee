/*
 * Generic list adapter that keeps a list of items alongside a map from each item's identifier to
 * its index, so callers can add, update, remove or redraw items by value rather than by position.
 * Each mutator edits the list and the map together and then calls notifyDataSetChanged, and
 * removals re-index the later items through resetDataMap. The adapter registers itself as the
 * AbsListView's scroll listener. It tracks an isScrolling flag that it passes to convert, and it
 * forwards scroll and click events to optional listeners. Identifier lookups work only when a
 * subclass overrides getItemIdentifier to return non-null values.
 */
package com.zallatix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.zallatix.adapter.adapteinterface.IAdapterScrollListener;
import com.zallatix.adapter.adapteinterface.IAdapterViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.sytalor.widget.AdapterHolder;

/**
 * 通用BaseAdapter基类，按唯一标识符增、删、改条目数据。
 *
 * @param <T>
 */
public abstract class KBaseAdapter<T> extends BaseAdapter implements
        AbsListView.OnScrollListener, View.OnClickListener {
    /** 滚动状态：是否正在滚动 */
    protected boolean isScrolling;
    /** 传递过来List<T>封装的数据 */
    protected List<T> mDatas;
    /** IAdapterViewListener和IAdapterScrollListener接口 */
    private IAdapterViewListener viewListener;
    private IAdapterScrollListener scrollListener;

    /**
     * List view this adapter was built for; updateView reads its visible range and children to
     * rebind a single row in place.
     */
    protected AbsListView mList;

    /** 保存数据在List中的位置 */
    private Map<Object, Integer> mDataMap;
    /** 加载布局 */
    protected Context mCxt;
    protected final int mItemLayoutId;
    protected LayoutInflater mInflater;

    /**
     * 数据传null值，执行setItems
     */
    public KBaseAdapter(AbsListView list, int layoutId) {
        this(list, layoutId, null);
    }

    public KBaseAdapter(AbsListView list, int layoutId, List<T> mDatas) {
        if (mDatas == null) {
            mDatas = new ArrayList<T>(0);
        }
        // The map must exist before setItems runs, because setItems starts by clearing it.
        if (mDataMap == null) {
            mDataMap = new HashMap<Object, Integer>();
        }
        // setItems runs before mList and the inflater are assigned; it only touches the list and
        // the map, and notifyDataSetChanged has no observers yet.
        setItems(mDatas);
        this.mItemLayoutId = layoutId;
        this.mList = list;
        this.mCxt = list.getContext();
        mInflater = LayoutInflater.from(mCxt);
        // Replaces any scroll listener already set on the list; other code receives scroll events
        // through setScrollListener instead.
        mList.setOnScrollListener(this);
    }

    public void setViewListener(IAdapterViewListener viewListener) {
        this.viewListener = viewListener;
    }

    public void setScrollListener(IAdapterScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public boolean isEmpty() {
        return mDatas.isEmpty();
    }

    /**
     * Returns the live backing list, so changes made through it bypass the identifier map.
     */
    public List<T> getAllData() {
        return mDatas;
    }

    /**
     * Keeps the given list itself as mDatas and rebuilds the map from each item's index; a null
     * identifier at any item clears the map and stops indexing, while the whole list is still
     * installed.
     */
    public void setItems(List<T> datas) {
        mDataMap.clear();
        Object identifier;
        for (int i = 0; i < datas.size(); i++) {
            identifier = getItemIdentifier(datas.get(i));
            if (identifier == null) {
                mDataMap.clear();
                break;
            } else {
                mDataMap.put(identifier, i);
            }
        }

        this.mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * New indexes start at the current count: with 3 items held, the second new item (i = 1) is
     * mapped to 4. A null identifier clears the whole map, though every item is still appended.
     */
    public synchronized void addItems(List<T> datas) {
        int count = getCount();
        Object identifier;
        for (int i = 0; i < datas.size(); i++) {
            identifier = getItemIdentifier(datas.get(i));
            if (identifier == null) {
                mDataMap.clear();
                break;
            } else {
                mDataMap.put(identifier, count + i);
            }
        }
        this.mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void addItem(T data) {
        addItem(data, true);
    }

    /**
     * @param data
     * @param isDuplicate true：可以重复存储相同的主键
     */
    public synchronized void addItem(T data, boolean isDuplicate) {
        Object identifier = getItemIdentifier(data);

        if (!isDuplicate) {
            if (identifier == null) {
                throw new IllegalStateException(
                        "add item error. because getItemIdentifier is null, please overwrite getItemIdentifier method");
            } else if (mDataMap.containsKey(identifier)) {
                return;
            }
        }

        if (identifier != null) {
            // getCount is read before the add, so it equals the index the item is about to take.
            mDataMap.put(identifier, getCount());
        }
        this.mDatas.add(data);
        notifyDataSetChanged();
    }

    /**
     * 更新条目
     *
     * @param nData
     */
    public void updateItem(T nData) {
        // Replaces the item in place at its mapped index; an unknown identifier or a stale index
        // outside the list is ignored and nothing is redrawn.
        Object identifier = getItemIdentifier(nData);
        if (identifier == null) {
            throw new IllegalStateException(
                    "update item error. because getItemIdentifier is null, please overwrite getItemIdentifier method");
        } else {
            Integer pos = mDataMap.get(identifier);
            if (pos == null || pos < 0 || pos >= mDatas.size()) {
                return;
            }
            this.mDatas.set(pos, nData);
            notifyDataSetChanged();
        }
    }

    /**
     * Items whose identifier is null or unmapped are skipped silently; notifyDataSetChanged is
     * called once at the end even if nothing matched.
     */
    public void updateItems(List<T> nDatas) {
        Object identifier;
        Integer pos;
        for (int i = 0; i < nDatas.size(); i++) {
            T nData = nDatas.get(i);
            identifier = getItemIdentifier(nData);
            if (identifier != null) {

                pos = mDataMap.get(identifier);
                if (pos == null || pos < 0 || pos >= mDatas.size()) {
                    continue;
                }
                this.mDatas.set(pos, nData);

            }
        }
        notifyDataSetChanged();
    }

    /**
     * 移除指定条目
     *
     * @param data
     */
    public void removeItem(T data) {
        Object identifier = getItemIdentifier(data);

        if (identifier == null) {
            throw new IllegalStateException(
                    "update item error. because getItemIdentifier is null, please overwrite getItemIdentifier method");
        } else {
            // An unmapped identifier yields null, which removeItem(Integer) treats as nothing to
            // remove.
            removeItem(mDataMap.get(identifier));
        }
    }

    public void removeItem(Integer position) {
        if (position == null || position < 0 || position >= mDatas.size()) {
            return;
        }

        // The identifier is taken from the removed element itself, and every item after the
        // position is re-indexed because each has shifted down by one.
        Object identifier = getItemIdentifier(mDatas.remove(position.intValue()));
        if (identifier != null) {
            mDataMap.remove(identifier);
            resetDataMap(position);
        }

        notifyDataSetChanged();
    }

    public void removeItems(List<T> datas) {
        Object identifier;
        Integer pos;
        for (int i = 0; i < datas.size(); i++) {
            identifier = getItemIdentifier(datas.get(i));
            if (identifier != null) {
                pos = mDataMap.get(identifier);
                if (pos == null || pos < 0 || pos >= mDatas.size()) {
                    continue;
                }

                mDataMap.remove(identifier);
                // The removal shifts later items at once, so resetDataMap must run before the next
                // identifier is looked up, or that lookup would find an index one too high.
                mDatas.remove(pos.intValue());
                resetDataMap(pos);
            }

        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        mDatas.clear();
        mDataMap.clear();
        notifyDataSetChanged();
    }

    /**
     * 更新某一控件的状态信息
     *
     * @param data
     */
    public void updateView(T data) {

        // Stores the new data and rebinds only the on-screen row, without notifyDataSetChanged;
        // rows outside the visible range are updated in the list and drawn on their next getView.
        Object identifier = getItemIdentifier(data);
        if (identifier == null) {
            throw new IllegalStateException(
                    "update view error. because getItemIdentifier is null, please overwrite getItemIdentifier method");
        }

        Integer position = mDataMap.get(identifier);

        if (position == null || position < 0 || position >= mDatas.size()) {
            return;
        }

        mDatas.set(position, data);

        if (position < mList.getFirstVisiblePosition()
                || position > mList.getLastVisiblePosition()) {
            // 可视范围外
            return;
        }
        // Child views are indexed from the first visible position: with first visible 10 and
        // position 12, the row is child 2.
        int touchviewIndex = position - mList.getFirstVisiblePosition();

        if (touchviewIndex < -0 || touchviewIndex >= mList.getChildCount()) {
            return;
        }
        View touchView = mList.getChildAt(touchviewIndex);

        // The row view's tag must be the AdapterHolder that getView bound; a child tagged with
        // anything else throws ClassCastException.
        AdapterHolder holder = (AdapterHolder) touchView.getTag();
        convert(holder, getItem(position), isScrolling, position);

    }

    public int getCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        // Returns null for any out-of-range position, including the -1 that onClick uses when a
        // view has no tag.
        if (position >= 0 && position <= mDatas.size() - 1) {
            return mDatas.get(position);
        }
        return null;
    }

    public long getItemId(int position) {
        // Ids are the positions, so they change whenever items are inserted or removed.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterHolder viewHolder = getViewHolder(position, convertView, parent);

        // The current isScrolling flag goes with every bind, so convert can tell whether the list
        // is moving.
        convert(viewHolder, getItem(position), isScrolling, position);

        return viewHolder.getConvertView();
    }

    /**
     * 绑定条目数据，由子类重写
     *
     * @param holder
     * @param item
     */
    public void convert(AdapterHolder holder, T item,
                        boolean isScrolling) {
    }

    public void convert(AdapterHolder holder, T item, boolean isScrolling,
                        int position) {
        // The item argument is not used; the row is re-read with getItem(position). Subclasses
        // that need the position override this overload, and others override the three-argument
        // one.
        convert(holder, getItem(position), isScrolling);
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // State 0 is SCROLL_STATE_IDLE; when scrolling stops, every visible row is rebound with
        // isScrolling false.
        if (scrollState == 0) {
            isScrolling = false;
            notifyDataSetChanged();
        } else {
            isScrolling = true;
        }

        // Scroll events are forwarded whenever a scroll listener is set.
        if (scrollListener != null) {
            scrollListener.scrollStateChanged(view, scrollState);
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener
                    .scroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Views that use this adapter as click handler must carry an Integer position as their tag; a
     * missing tag reports position -1 and a null item, while a non-Integer tag throws
     * ClassCastException.
     */
    public void onClick(View v) {
        if (viewListener != null) {
            int pos = -1;
            Object obj = v.getTag();
            if (obj != null) {
                pos = (Integer) obj;
            }
            viewListener.adapterWidgetClick(v, pos, getItem(pos));
        }
    }

    /**
     * Reports to the view listener that a widget in row pos has been set up; the item passed on is
     * null for an out-of-range pos.
     */
    public void onWidgetLoad(View v, int pos) {
        if (viewListener != null) {
            viewListener.adapterWidgetLoad(v, pos, getItem(pos));
        }
    }

    private AdapterHolder getViewHolder(int position, View convertView,
                                        ViewGroup parent) {

        return AdapterHolder.get(convertView, parent, mItemLayoutId, position);

    }

    /**
     * 重新排放dataMap的位置(主要是防止出现一个位置的key仍然等于旧dataMap)
     *
     * @param startIndex 从哪个位置开始
     */
    private void resetDataMap(int startIndex) {
        // Rewrites the index of each identifier from startIndex to the end. Example: [a, b, c]
        // mapped a0 b1 c2; removing b leaves [a, c], and resetDataMap(1) changes c to 1.
        Object identifier;
        for (int i = startIndex; i < mDatas.size(); i++) {
            identifier = getItemIdentifier(mDatas.get(i));
            if (identifier != null) {
                mDataMap.put(identifier, i);
            }
        }
    }

    /**
     * 返回指定对象的唯一标识符，需要时由子类重写。
     *
     * @param data
     * @return
     */
    public Object getItemIdentifier(T data) {
        // The default returns null. Under it the map stays empty, addItem(data, false),
        // updateItem, removeItem(T) and updateView throw IllegalStateException, and updateItems
        // and removeItems do nothing.
        return null;
    }
}
