/*
 * Holds a tokenId string and a nested LoginRespBean with userId, areaId, regPhone and nickname
 * strings. The outer bean keeps a reference to the nested object, so changes made through
 * getLoginResp() alter this bean's data.
 */
package com.zallatix.wmxt.model;

public class ThirdLoginBean {
    private String tokenId;
    /**
     * Null until setLoginResp, so getLoginResp().getUserId() throws NullPointerException on an
     * unset bean.
     */
    private LoginRespBean loginResp;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public LoginRespBean getLoginResp() {
        return loginResp;
    }

    public void setLoginResp(LoginRespBean loginResp) {
        this.loginResp = loginResp;
    }

    /**
     * Static nested, so it can be created without a ThirdLoginBean instance.
     */
    public static class LoginRespBean {
        private String userId;
        private String areaId;
        private String regPhone;
        private String nickname;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getRegPhone() {
            return regPhone;
        }

        public void setRegPhone(String regPhone) {
            this.regPhone = regPhone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
