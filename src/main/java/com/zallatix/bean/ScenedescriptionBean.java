/*
 * Scene description response with id, text and an int horizontal-screen flag that defaults to 0.
 */
package com.zallatix.bean;

public class ScenedescriptionBean extends BaseResponseBean{
    public String id = "";
    public String desc = "";
    public int isHorizontalScreen = 0;
}
