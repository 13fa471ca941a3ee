/*
 * Photo record for the database layer, keyed by ID through the @Id annotation, with path, URL,
 * display time and picture name exposed both as public fields and through plain getters and
 * setters that read and write those same fields.
 */
package com.zallatix.bean;

import org.sytalor.database.annotate.Id;

public class ResultPhoto {
	@Id
	public String ID = "";
	
	public String Path = "";
	
	public String Url = "";

	public String DisplayTime = "";

	public String PictureName = "";

	public String getID() {
		return ID;
	}

	public void setID(String _id) {
		this.ID = _id;
	}

	public String getPath() {
		return Path;
	}

	public void setPath(String _path) {
		this.Path = _path;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String _url) {
		this.Url = _url;
	}

	public String getDisplayTime() {
		return DisplayTime;
	}

	public void setDisplayTime(String _displaytime) {
		this.DisplayTime = _displaytime;
	}
	public String getPictureName() {
		return PictureName;
	}

	public void setPictureName(String _PictureName) {
		this.PictureName = _PictureName;
	}
}
