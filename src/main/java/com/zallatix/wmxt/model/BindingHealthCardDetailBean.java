/*
 * Two nested parts, card information and a social login id, each a static class with plain
 * accessors. Reading the holder's name takes getHealthCardInfo().getUser().getUsername(), and
 * either of the first two steps may return null if that part was never set.
 */
package com.zallatix.wmxt.model;

public class BindingHealthCardDetailBean {
    /**
     * Null until set; no default instance is created here.
     */
    private HealthCardInfoBean healthCardInfo;
    private SocialLoginInfoBean socialLoginInfo;

    public HealthCardInfoBean getHealthCardInfo() {
        return healthCardInfo;
    }

    public void setHealthCardInfo(HealthCardInfoBean healthCardInfo) {
        this.healthCardInfo = healthCardInfo;
    }

    public SocialLoginInfoBean getSocialLoginInfo() {
        return socialLoginInfo;
    }

    public void setSocialLoginInfo(SocialLoginInfoBean socialLoginInfo) {
        this.socialLoginInfo = socialLoginInfo;
    }

    public static class HealthCardInfoBean {
        /**
         * qrimg is a String kept as given; this class neither decodes nor checks it.
         */
        private String qrimg;
        /**
         * The user block repeats the six personal fields of BindingHealthCardBean but has no
         * smscode.
         */
        private UserBean user;

        public String getQrimg() {
            return qrimg;
        }

        public void setQrimg(String qrimg) {
            this.qrimg = qrimg;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Static nested inside HealthCardInfoBean, so from outside it is named
         * BindingHealthCardDetailBean.HealthCardInfoBean.UserBean.
         */
        public static class UserBean {
            private String username;
            private String usersex;
            private String birthday;
            private String cardtype;
            /**
             * cardno here is a String too, so values compare with equals, not ==.
             */
            private String cardno;
            private String usertel;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUsersex() {
                return usersex;
            }

            public void setUsersex(String usersex) {
                this.usersex = usersex;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getCardtype() {
                return cardtype;
            }

            public void setCardtype(String cardtype) {
                this.cardtype = cardtype;
            }

            public String getCardno() {
                return cardno;
            }

            public void setCardno(String cardno) {
                this.cardno = cardno;
            }

            public String getUsertel() {
                return usertel;
            }

            public void setUsertel(String usertel) {
                this.usertel = usertel;
            }
        }
    }

    /**
     * Wraps a single socialId; a null SocialLoginInfoBean and a null socialId are distinct states.
     */
    public static class SocialLoginInfoBean {
        private String socialId;

        public String getSocialId() {
            return socialId;
        }

        public void setSocialId(String socialId) {
            this.socialId = socialId;
        }
    }
}
