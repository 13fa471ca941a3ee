/*
 * Holds a video's thumbnail path, file path and a display-ready duration string, all starting as
 * empty strings, so an untouched bean returns "" rather than null.
 */
package com.zallatix.wmxt.model;

public class VideoBean {
    private String thumbPath="";
    private String path="";
    private String duration="";

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Treats the argument as milliseconds and turns it into text. A negative value gives an empty
     * string and 0 to 999 gives 0:01. Otherwise the whole seconds are split into hours, minutes
     * and seconds, with seconds always padded to two digits and minutes padded only when hours are
     * shown. For example, 5000 gives 0:05, 125000 gives 2:05 and 3725000 gives 1:02:05. Integer
     * division drops fractions of a second, so 1999 also gives 0:01.
     */
    public void setDuration(int duration) {

        if (duration < 0) {
            this.duration = "";
            return;
        }
        if(duration>=0&&duration<1000){
            this.duration="0:01";
            return;
        }

        int cou = duration / 1000;
        if (cou >= 60) {
            int min = cou / 60;
            int second=cou%60;
            if (min >=60) {
                int h=min/60;
                int inmin=min%60;
                if(inmin>=10){
                    if(second>=10){
                        this.duration =h+":"+inmin+":"+second;
                    }else{
                        this.duration =h+":"+inmin+":0"+second;
                    }
                }else{
                    if(second>=10){
                        this.duration =h+":0"+inmin+":"+second;
                    }else{
                        this.duration =h+":0"+inmin+":0"+second;
                    }
                }

            } else {
                if(second>=10){
                    this.duration =min+":"+second;
                }else{
                    this.duration =min+":0"+second;
                }

            }
        } else {
            if (cou >= 10) {
                this.duration ="0:" + cou;
            } else {
                this.duration ="0:0" + cou;
            }
        }
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getPath() {
        return path;
    }

    public String getDuration() {
        return duration;
    }
}
