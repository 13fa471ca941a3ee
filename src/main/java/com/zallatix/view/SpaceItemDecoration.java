/*
 * Adds fixed spacing around RecyclerView items based on the list's orientation. Vertical lists get
 * top and side spacing on every item. Horizontal lists get top, bottom and left spacing, plus
 * right spacing on the last item only.
 */
package com.zallatix.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration{
	
		private int leftRight;
		private int topBottom;

		public SpaceItemDecoration(int leftRight,int topBottom) {
			
			this.leftRight = leftRight;
			this.topBottom = topBottom;
		
		}

		@Override
		public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
			super.onDraw(c, parent, state);
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			// The cast requires a LinearLayoutManager; any other layout manager throws here.
			LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
			// Vertical lists set no bottom offset, so each item's top offset is the gap above it.
			if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
				outRect.top = topBottom;
				outRect.left = leftRight;
				outRect.right =leftRight;
			} else {
				int itemPosition = parent.getChildAdapterPosition(view);
				int allItemCount = layoutManager.getItemCount();
				// In a horizontal list with leftRight 10 and three items, each item's left offset
				// makes a 10 gap before it, and only the last item's right offset adds 10 at the
				// end.
				if (itemPosition == (allItemCount - 1)) {//最后一项加右边距
					outRect.right = leftRight;
				}
				outRect.top = topBottom;
				outRect.left = leftRight;
				outRect.bottom =topBottom;
			}
			
		}

		

		
	}
