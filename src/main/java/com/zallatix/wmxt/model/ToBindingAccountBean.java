/*
 * Carries a tokenId, a userId and a nested UserInfoBean holding areaId, regPhone and nickname. The
 * nested object is held by reference and starts null.
 */
package com.zallatix.wmxt.model;

public class ToBindingAccountBean {
    private String tokenId;
    /**
     * userId sits on the outer bean, not inside UserInfoBean, so code reading the nested object
     * must take the id from here.
     */
    private String userId;
    private UserInfoBean userInfo;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Static nested class, constructible as new ToBindingAccountBean.UserInfoBean() without an
     * outer instance.
     */
    public static class UserInfoBean {
        private String areaId;
        private String regPhone;
        private String nickname;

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
