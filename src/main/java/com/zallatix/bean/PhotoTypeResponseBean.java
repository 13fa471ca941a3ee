/*
 * Response holding a code, a message and a list of id, name, type and value records.
 */
package com.zallatix.bean;

import java.util.ArrayList;
import java.util.List;

public class PhotoTypeResponseBean {

    public List<Content> body = new ArrayList<>();
    public String message = "";
    public String code = "";

    /**
     * Non-static inner class, so each instance needs an enclosing response; its fields start
     * empty.
     */
    public class Content {
        public String id = "";
        public String name = "";
        public String type = "";
        public String value = "";
    }

}
