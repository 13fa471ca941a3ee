/*
 * Holds a response whose payload wraps, one level down, a list of department entries, so callers
 * read data.data.
 */
package com.zallatix.bean;

import java.util.ArrayList;

public class ResponseGetDepartmentsBean extends BaseResponseBean {
    public DepartmentsInfo data = new DepartmentsInfo();

    public class DepartmentsInfo {
        public ArrayList<GetDepartmentsInfo> data = new ArrayList<GetDepartmentsInfo>();
    }

    public class GetDepartmentsInfo {

        public String id = "";
        public String departmentname = "";
        public String description = "";
        /**
         * headcount is an int, while level and parentid are strings that start empty.
         */
        public int headcount = 0;
        public String level = "";
        public String parentid = "";
        public String createtime = "";
    }
}
