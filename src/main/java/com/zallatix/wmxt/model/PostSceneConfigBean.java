/*
 * Wraps a contentList of entries, each an id, a sceneicon and a scenename, all strings. No page
 * count is kept, and the list is null until setContentList runs.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class PostSceneConfigBean {
    private List<ContentListBean> contentList;

    public List<ContentListBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<ContentListBean> contentList) {
        this.contentList = contentList;
    }

    /**
     * Static nested, so entries can be created on their own; its field names are all lower case,
     * unlike the camelCase in most sibling models.
     */
    public static class ContentListBean {
        private String id;
        private String sceneicon;
        private String scenename;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSceneicon() {
            return sceneicon;
        }

        public void setSceneicon(String sceneicon) {
            this.sceneicon = sceneicon;
        }

        public String getScenename() {
            return scenename;
        }

        public void setScenename(String scenename) {
            this.scenename = scenename;
        }
    }
}
