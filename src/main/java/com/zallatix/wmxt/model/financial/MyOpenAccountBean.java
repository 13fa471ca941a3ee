/*
 * Wraps a single static nested Account type; the outer class has no fields or methods of its own,
 * so callers create MyOpenAccountBean.Account directly.
 */
package com.zallatix.wmxt.model.financial;

public class MyOpenAccountBean {

    /**
     * Stores id, person, phone and status as strings; getters return what setters stored, and
     * every field is null until set.
     */
    public static class Account {
        private String id;
        private String openingBankPerson;
        private String openingBankTel;
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOpeningBankPerson() {
            return openingBankPerson;
        }

        public void setOpeningBankPerson(String openingBankPerson) {
            this.openingBankPerson = openingBankPerson;
        }

        public String getOpeningBankTel() {
            return openingBankTel;
        }

        public void setOpeningBankTel(String openingBankTel) {
            this.openingBankTel = openingBankTel;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
