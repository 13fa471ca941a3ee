/*
 * One grid cell: image, names, type, order, an edit flag starting false, and a server bean.
 */
package com.zallatix.bean;

public class MainHelpTypeGridBean {
	public int imageResource;// 图片Id
	public String name;// 名称
	public String imageName;// 图片名称
	public int type;// 类型
	public int order;
	public boolean isEditMode=false;
	public ResponseScenseBean.ScenseInfo serverBean;
}
