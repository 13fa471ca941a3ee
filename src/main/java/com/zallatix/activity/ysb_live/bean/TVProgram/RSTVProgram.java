package com.zallatix.activity.ysb_live.bean.TVProgram;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the channel list call: errcode 0 means success; data[0].value is a JSON array string
 * of channels (channelname, icon, url, cid).
 */
public class RSTVProgram implements Serializable {
    private int errcode;
    private String errtext;
    private List<TVProgramVO> data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrtext() {
        return errtext;
    }

    public void setErrtext(String errtext) {
        this.errtext = errtext;
    }

    public List<TVProgramVO> getData() {
        return data;
    }

    public void setData(List<TVProgramVO> data) {
        this.data = data;
    }
}
