/*
 * Holds a two-part listing of dashboard scene entries: one recommended category and a list of
 * further categories, each pairing a category name with its own list of entries. The outer bean
 * and its nested static classes only store and return values through getters and setters, with no
 * checks, copies or derived fields, so whatever fills them decides the content. Both category
 * types have the same name-plus-list shape but use different entry classes, which differ in the
 * types of id and description.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class MoreFixedListBean {

    /**
     * The single recommended category, kept apart from moreModuleCategoryList; it is null until
     * set, so callers must null-check it before reading its name or entries.
     */
    private RecommendedModuleCategoryBean recommendedModuleCategory;

    /**
     * The list reference is stored and returned as given, so adding to the list obtained from the
     * getter changes this bean's contents too; it is null until set.
     */
    private List<MoreModuleCategoryListBean> moreModuleCategoryList;

    public RecommendedModuleCategoryBean getRecommendedModuleCategory() {
        return recommendedModuleCategory;
    }

    public void setRecommendedModuleCategory(RecommendedModuleCategoryBean recommendedModuleCategory) {
        this.recommendedModuleCategory = recommendedModuleCategory;
    }

    public List<MoreModuleCategoryListBean> getMoreModuleCategoryList() {
        return moreModuleCategoryList;
    }

    public void setMoreModuleCategoryList(List<MoreModuleCategoryListBean> moreModuleCategoryList) {
        this.moreModuleCategoryList = moreModuleCategoryList;
    }

    /**
     * Recommended category: a name plus entries typed as DashboardInfoListBean, whose id and
     * description are Strings.
     */
    public static class RecommendedModuleCategoryBean {
        private String categoryName;

        /**
         * Null until set; an empty list and a missing list are different states here, and code
         * iterating it must handle both.
         */
        private List<DashboardInfoListBean> dashboardInfoList;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<DashboardInfoListBean> getDashboardInfoList() {
            return dashboardInfoList;
        }

        public void setDashboardInfoList(List<DashboardInfoListBean> dashboardInfoList) {
            this.dashboardInfoList = dashboardInfoList;
        }

        /**
         * One entry of the recommended category; every reference field starts null until set.
         */
        public static class DashboardInfoListBean {
            /**
             * A String here but an Object in DashboardInfoListBeanX, so code that handles entries
             * from both category kinds must convert before comparing ids.
             */
            private String id;
            private String sceneid;
            private String scenename;
            private String scenedescription;
            private String sceneicon;
            private String scenetype;
            private String extrainfo;
            /**
             * The only primitive field in the entry, so an entry never given a value reads 0, the
             * same as one explicitly set to 0; callers that order entries by it cannot tell the
             * two apart.
             */
            private int screenorder;
            private String description;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getScenedescription() {
                return scenedescription;
            }

            public void setScenedescription(String scenedescription) {
                this.scenedescription = scenedescription;
            }

            public String getSceneicon() {
                return sceneicon;
            }

            public void setSceneicon(String sceneicon) {
                this.sceneicon = sceneicon;
            }

            public String getScenetype() {
                return scenetype;
            }

            public void setScenetype(String scenetype) {
                this.scenetype = scenetype;
            }

            public String getExtrainfo() {
                return extrainfo;
            }

            public void setExtrainfo(String extrainfo) {
                this.extrainfo = extrainfo;
            }

            public int getScreenorder() {
                return screenorder;
            }

            public void setScreenorder(int screenorder) {
                this.screenorder = screenorder;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }

    /**
     * Further category: the same name-plus-list shape as RecommendedModuleCategoryBean, but its
     * entries use DashboardInfoListBeanX, so code handling both kinds cannot share one entry type.
     */
    public static class MoreModuleCategoryListBean {
        private String categoryName;

        private List<DashboardInfoListBeanX> dashboardInfoList;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<DashboardInfoListBeanX> getDashboardInfoList() {
            return dashboardInfoList;
        }

        public void setDashboardInfoList(List<DashboardInfoListBeanX> dashboardInfoList) {
            this.dashboardInfoList = dashboardInfoList;
        }

        /**
         * Entry type for the further categories; it matches DashboardInfoListBean field by field
         * except that id and description are typed Object instead of String.
         */
        public static class DashboardInfoListBeanX {
            /**
             * Typed Object, so a reader must check the runtime type or call toString before using
             * it as text; equals against a String id succeeds only if the stored object is itself
             * an equal String.
             */
            private Object id;
            private String sceneid;
            private String scenename;
            private String scenedescription;
            private String sceneicon;
            private String scenetype;
            private String extrainfo;
            private int screenorder;
            /**
             * Like id, any value can be stored here and it is null until set; callers must cast or
             * convert before treating it as text.
             */
            private Object description;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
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

            public String getScenedescription() {
                return scenedescription;
            }

            public void setScenedescription(String scenedescription) {
                this.scenedescription = scenedescription;
            }

            public String getSceneicon() {
                return sceneicon;
            }

            public void setSceneicon(String sceneicon) {
                this.sceneicon = sceneicon;
            }

            public String getScenetype() {
                return scenetype;
            }

            public void setScenetype(String scenetype) {
                this.scenetype = scenetype;
            }

            public String getExtrainfo() {
                return extrainfo;
            }

            public void setExtrainfo(String extrainfo) {
                this.extrainfo = extrainfo;
            }

            public int getScreenorder() {
                return screenorder;
            }

            public void setScreenorder(int screenorder) {
                this.screenorder = screenorder;
            }

            public Object getDescription() {
                return description;
            }

            public void setDescription(Object description) {
                this.description = description;
            }
        }
    }
}
