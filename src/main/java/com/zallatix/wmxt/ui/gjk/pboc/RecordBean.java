package com.zallatix.wmxt.ui.gjk.pboc;

/**
 * One line of the card's transaction log, as RecordListActivity lists it: money is signed
 * ("+50.00" for a top-up, "-2.00" for a ride) and date is "yyyy-MM-dd HH:mm:ss".
 */
public class RecordBean {
    public String money;
    public String date;

    public RecordBean(String money, String date) {
        this.money = money;
        this.date = date;
    }
}
