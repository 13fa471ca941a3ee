/*
 * Holds one task listing record: identifiers, task type, location, reward, scene, text timestamps,
 * distance values, and favourite and selected flags. Fields are set and read through plain
 * accessors with no checks or derived values; isSelected is also public, so it can be written
 * directly.
 */
package com.zallatix.wmxt.model;

public class NeedListInfo {
    private String searchstr;
    private String id;
    private int tasktype;
    private String taskaddress;
    private String taskareaid;
    /**
     * abilityids, professionids and qabilityids are single Strings, so any splitting into separate
     * ids is left to callers.
     */
    private String abilityids;
    private String demander;
    /**
     * latitude and longitude read 0.0 when unset, which is itself a valid coordinate.
     */
    private double latitude;
    private double longitude;
    private String nickname;
    private String professionids;
    /**
     * Held as text, so any arithmetic on the reward needs parsing by the caller.
     */
    private String reward;
    private String sceneicon;
    private String sceneid;
    private String scenename;
    /**
     * createtime, deadline and lastupdate are Strings, so comparing them without parsing compares
     * text; for example, "9" sorts after "10".
     */
    private String createtime;
    private String deadline;
    private String lastupdate;
    private String appid;
    private String userid;
    private String ability;
    /**
     * distance is a double while distsqr is an int; the class does not compute one from the other,
     * so each must be set separately.
     */
    private double distance;
    private int distsqr;
    /**
     * An int that reads 0 when unset, so an unset priority looks the same as priority 0.
     */
    private int priority;
    private String qabilityids;
    private String userimage; // 用户头像
    private String taskdescription;// 任务描述
    /**
     * The accessors isFavorite and setFavorite give a JavaBeans property named favorite rather
     * than isFavorite.
     */
    private boolean isFavorite;//是否收藏
    /**
     * Stored as a String rather than a boolean, so its accessors are getIsGetXTtask and
     * setIsGetXTtask and return the text as stored.
     */
    private String isGetXTtask;//个人或机构（对机构）
    /**
     * Public, so it can be changed without setSelected; both routes write the same field, and
     * isSelected() returns whatever was last written either way.
     */
    public boolean isSelected;//（机构对个人收藏）

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTasktype() {
        return tasktype;
    }

    public void setTasktype(int tasktype) {
        this.tasktype = tasktype;
    }

    public String getAbilityids() {
        return abilityids;
    }

    public void setAbilityids(String abilityids) {
        this.abilityids = abilityids;
    }

    public String getDemander() {
        return demander;
    }

    public void setDemander(String demander) {
        this.demander = demander;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProfessionids() {
        return professionids;
    }

    public void setProfessionids(String professionids) {
        this.professionids = professionids;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getSceneicon() {
        return sceneicon;
    }

    public void setSceneicon(String sceneicon) {
        this.sceneicon = sceneicon;
    }

    public String getSceneid() {
        return sceneid;
    }

    public void setSceneid(String sceneid) {
        this.sceneid = sceneid;
    }

    public String getScenename() {
        return scenename;
    }

    public void setScenename(String scenename) {
        this.scenename = scenename;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAbility() {
        return ability;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getDistsqr() {
        return distsqr;
    }

    public void setDistsqr(int distsqr) {
        this.distsqr = distsqr;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getQabilityids() {
        return qabilityids;
    }

    public void setQabilityids(String qabilityids) {
        this.qabilityids = qabilityids;
    }

    public String getUserimage() {
        return userimage;
    }

    public void setUserimage(String userimage) {
        this.userimage = userimage;
    }

    public String getTaskdescription() {
        return taskdescription;
    }

    public void setTaskdescription(String taskdescription) {
        this.taskdescription = taskdescription;
    }

    public String getTaskaddress() {
        return taskaddress;
    }

    public void setTaskaddress(String taskaddress) {
        this.taskaddress = taskaddress;
    }

    public String getTaskareaid() {
        return taskareaid;
    }

    public void setTaskareaid(String taskareaid) {
        this.taskareaid = taskareaid;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public String getIsGetXTtask() {
        return isGetXTtask;
    }

    public void setIsGetXTtask(String isGetXTtask) {
        this.isGetXTtask = isGetXTtask;
    }

    public String getSearchstr() {
        return searchstr;
    }

    public void setSearchstr(String searchstr) {
        this.searchstr = searchstr;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
