/*
 * Holds a list of health card entries, each pairing an id string with a nested user record of
 * name, phone and card number. All three levels implement Serializable, so the whole tree can go
 * through Java serialization if the list object itself is serializable too. None of them declares
 * a serialVersionUID, so the JVM derives one from each class's shape.
 */
package com.zallatix.wmxt.model;

import java.io.Serializable;
import java.util.List;

public class BindingHealthCardListBean implements Serializable {
    /**
     * Getter and setter share this one reference and never copy the list, so changes made through
     * either side show in the other. It stays null until set.
     */
    private List<HealthCardInfoListBean> healthCardInfoList;

    public List<HealthCardInfoListBean> getHealthCardInfoList() {
        return healthCardInfoList;
    }

    public void setHealthCardInfoList(List<HealthCardInfoListBean> healthCardInfoList) {
        this.healthCardInfoList = healthCardInfoList;
    }

    public static class HealthCardInfoListBean implements Serializable {
        private String healthid;
        private UserBean user;

        public String getHealthid() {
            return healthid;
        }

        public void setHealthid(String healthid) {
            this.healthid = healthid;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean implements Serializable {
            private String username;
            private String usertel;
            private String cardno;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUsertel() {
                return usertel;
            }

            public void setUsertel(String usertel) {
                this.usertel = usertel;
            }

            public String getCardno() {
                return cardno;
            }

            public void setCardno(String cardno) {
                this.cardno = cardno;
            }
        }
    }
}
