/*
 * Response model for a list of campus errand tasks. Each CampusOrderInfo combines the poster's id,
 * nickname and image, the scene and its icon, task text, reward, deadline and address, ability and
 * profession id strings, coordinates, two distance values and the same paging fields as the other
 * response models.
 */
package com.zallatix.activity.campus.bean;

import java.util.ArrayList;

/**
 * 校园城跑腿列表Bean
 */
public class ResponseCampusOrderInfo {

    public ArrayList<CampusOrderInfo> data;

    public class CampusOrderInfo{
        public String userid;
        public String sceneid;
        public String scenename;
        public String sceneicon;
        public String abilityids;
        public String taskdescription;
        public String qabilityids;
        public String ability;
        /**
         * reward is a float here, but a String in RequestForSchoolGoodRelease.
         */
        public float reward;
        public int tasktype;
        public int priority;
        public float longitude;
        public float latitude;
        public String id;
        public int pageSize;
        public String nickname;
        public String deadline;
        public String taskaddress;
        public String professionids;
        public String userimage;
        public String lastupdate;
        public String demander;

        /**
         * distsqr is an int while distance is a float; the two are separate fields.
         */
        public int distsqr;
        public float distance;

        public int offset;
        public int totalPage;
        public int currentPage;
        public String orderField;
        public int endLimit;
        public String order;
        public int startLimit;
        public String createtime;
    }
}
