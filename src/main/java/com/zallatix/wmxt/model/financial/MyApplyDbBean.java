/*
 * Holds one page of application rows plus a page count, with lower-case field names and every row
 * value kept as a string. Each ListBean row stores an id, an audit note, an amount, a product
 * name, an institution name and a creation time. Getters return what setters last stored; strings
 * and the list start null and pages starts at 0.
 */
package com.zallatix.wmxt.model.financial;

import java.util.List;

public class MyApplyDbBean {
    private int pages;
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        // The list reference is stored as given, so the holder and the caller share it.
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String auditnote;
        /**
         * Money is kept as text; no parsing or rounding happens here.
         */
        private String money;
        private String productname;
        private String institutionsname;
        private String createtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAuditnote() {
            return auditnote;
        }

        public void setAuditnote(String auditnote) {
            this.auditnote = auditnote;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getInstitutionsname() {
            return institutionsname;
        }

        public void setInstitutionsname(String institutionsname) {
            this.institutionsname = institutionsname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
