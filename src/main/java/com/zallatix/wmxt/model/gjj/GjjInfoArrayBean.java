/*
 * Holds a result list of name and info string pairs, with no page count; getters return what
 * setters stored.
 */
package com.zallatix.wmxt.model.gjj;

import java.util.List;

public class GjjInfoArrayBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Same shape as UpGjjBankListBean.ResultBean but a separate type, so a list of one cannot be
     * assigned to the other.
     */
    public static class ResultBean {
        private String name;
        private String info;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
