package com.zallatix.activity.ysb_live.play;

import android.content.Context;

import com.kk.taurus.playerbase.receiver.GroupValue;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

/**
 * 功能：播放器接收者组
 * <p>Hands out a fresh ReceiverGroup for each video view, sharing the given group values (a new
 * set when null).
 */
public class ReceiverGroupManager {

	private static ReceiverGroupManager i;

	private ReceiverGroupManager() {
	}

	public static ReceiverGroupManager get() {
		if (null == i) {
			synchronized (ReceiverGroupManager.class) {
				if (null == i) {
					i = new ReceiverGroupManager();
				}
			}
		}
		return i;
	}

	public ReceiverGroup getReceiverGroup(Context context, GroupValue groupValue) {
		return new ReceiverGroup(groupValue);
	}
}
