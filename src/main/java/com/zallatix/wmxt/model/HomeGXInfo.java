/*
 * Models a home screen payload as a tree: the root holds a top and a bottom banner list and a
 * front page content block. That block holds three lists of scene entries, a list of named zones
 * that each hold more scene entries, and a heat line that leads through a channel to a news list
 * and a URL. ModelBean is the one entry type used by all four scene lists, so code that renders
 * one can render the others. Every level is a plain holder whose unset object fields are null.
 */
package com.zallatix.wmxt.model;

import java.util.List;

public class HomeGXInfo {
    /**
     * Both banner lists use the same AdvBannerBean type and are set independently; either can be
     * null while the other is filled.
     */
    private List<AdvBannerBean> advBanner;
    private List<AdvBannerBean> bottomAdvBanner;
    private FrontPageContentRespBean frontPageContentResp;

    /**
     * Returns the list as set, so changes made through it reach this object.
     */
    public List<AdvBannerBean> getAdvBanner() {
        return advBanner;
    }

    public void setAdvBanner(List<AdvBannerBean> advBanner) {
        this.advBanner = advBanner;
    }

    public List<AdvBannerBean> getBottomAdvBanner() {
        return bottomAdvBanner;
    }

    public void setBottomAdvBanner(List<AdvBannerBean> bottomAdvBanner) {
        this.bottomAdvBanner = bottomAdvBanner;
    }

    public FrontPageContentRespBean getFrontPageContentResp() {
        return frontPageContentResp;
    }

    public void setFrontPageContentResp(FrontPageContentRespBean frontPageContentResp) {
        this.frontPageContentResp = frontPageContentResp;
    }

    public static class AdvBannerBean {
        private String path;
        private String link;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * Groups the home content: quickButton, toolBarButton and benefitIcon are flat lists, while
     * specialtyZone adds one level of grouping by name.
     */
    public static class FrontPageContentRespBean {
        private List<ModelBean> quickButton;
        private List<ModelBean> toolBarButton;
        private List<ModelBean> benefitIcon;
        private List<SpecailBean> specialtyZone;
        /**
         * Reaching a news title takes
         * getFrontPageContentResp().getHeatLine().getChannel().getNews().get(i), and each of those
         * calls can return null when its field was never set.
         */
        private HeatLineBean heatLine;

        public List<ModelBean> getQuickButton() {
            return quickButton;
        }

        public void setQuickButton(List<ModelBean> quickButton) {
            this.quickButton = quickButton;
        }

        public List<ModelBean> getToolBarButton() {
            return toolBarButton;
        }

        public void setToolBarButton(List<ModelBean> toolBarButton) {
            this.toolBarButton = toolBarButton;
        }

        public List<ModelBean> getBenefitIcon() {
            return benefitIcon;
        }

        public void setBenefitIcon(List<ModelBean> benefitIcon) {
            this.benefitIcon = benefitIcon;
        }

        public List<SpecailBean> getSpecialtyZone() {
            return specialtyZone;
        }

        public void setSpecialtyZone(List<SpecailBean> specialtyZone) {
            this.specialtyZone = specialtyZone;
        }

        public HeatLineBean getHeatLine() {
            return heatLine;
        }

        public void setHeatLine(HeatLineBean heatLine) {
            this.heatLine = heatLine;
        }

        /**
         * A wrapper around one ChannelBean with no other fields.
         */
        public static class HeatLineBean {
            private ChannelBean channel;

            public ChannelBean getChannel() {
                return channel;
            }

            public void setChannel(ChannelBean channel) {
                this.channel = channel;
            }
        }
    }

    /**
     * Same five string fields as FixedListBycategoryBean.DashboardInfoListBean, yet a separate
     * type; extrainfo is kept as a raw string.
     */
    public static class ModelBean {
        private String sceneid;
        private String scenename;
        private String sceneicon;
        private String scenedescription;
        private String extrainfo;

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

        public String getSceneicon() {
            return sceneicon;
        }

        public void setSceneicon(String sceneicon) {
            this.sceneicon = sceneicon;
        }

        public String getScenedescription() {
            return scenedescription;
        }

        public void setScenedescription(String scenedescription) {
            this.scenedescription = scenedescription;
        }

        public String getExtrainfo() {
            return extrainfo;
        }

        public void setExtrainfo(String extrainfo) {
            this.extrainfo = extrainfo;
        }
    }

    /**
     * One named zone: name labels the group and dataList holds its entries; a zone with a null
     * list carries a label but no entries.
     */
    public static class SpecailBean {
        private String name;
        private List<ModelBean> dataList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ModelBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<ModelBean> dataList) {
            this.dataList = dataList;
        }
    }

    /**
     * Not the same class as HomeNewsBean.ChannelBean, which holds contentRespList instead of news
     * and url.
     */
    public static class ChannelBean {
        private List<NewsBean> news;
        private String url;

        public List<NewsBean> getNews() {
            return news;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Differs from FuncSearchBean's news item: it carries contentAttr where that one carries
     * titleimg.
     */
    public static class NewsBean {
        private String title;
        /**
         * Plain string; nothing here interprets it.
         */
        private String contentAttr;
        private String detailsUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContentAttr() {
            return contentAttr;
        }

        public void setContentAttr(String contentAttr) {
            this.contentAttr = contentAttr;
        }

        public String getDetailsUrl() {
            return detailsUrl;
        }

        public void setDetailsUrl(String detailsUrl) {
            this.detailsUrl = detailsUrl;
        }
    }
}
