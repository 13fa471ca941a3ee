/*
 * Wraps a list of trade records. Each TradeInfoBean carries a card number, a time string, an
 * integer settlement amount, a trade number, a consume flag and a two-character type code.
 * getTradeTypeTxt turns the code into a label. A record is written to a Parcel and rebuilt from
 * one field by field, in one fixed order, through writeToParcel, the Parcel constructor and
 * CREATOR.
 */
package com.jalmetro.cmicardplatform.model.nfc;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class HCEInfoTRS {
    /**
     * Null until setTradeInfo is called; the getter hands back the same list object it stores.
     */
    private List<TradeInfoBean> tradeInfo;

    public List<TradeInfoBean> getTradeInfo() {
        return tradeInfo;
    }

    public void setTradeInfo(List<TradeInfoBean> tradeInfo) {
        this.tradeInfo = tradeInfo;
    }

    /**
     * Parcelable, so a record can be put into a Parcel, and Serializable, so a WrapNfcInfo holding
     * it can be serialized. The order of the fields is fixed by writeToParcel and the Parcel
     * constructor below.
     */
    public static class TradeInfoBean implements Parcelable, Serializable {

        private String cardNo;
        private String inTime;
        private int settlementAmount;
        private String tradeNo;
        private boolean isConsume;
        private String tradeType;

        public String getCardNo() {
            return cardNo;
        }

        public String getInTime() {
            return inTime;
        }

        public int getSettlementAmount() {
            return settlementAmount;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public String getTradeType() {
            return tradeType;
        }

        /**
         * Known codes map to fixed labels: "06" gives 消费 and "02" gives 充值. Any other code, such
         * as "05", is returned unchanged. A null tradeType makes the string switch throw
         * NullPointerException.
         */
        public String getTradeTypeTxt() {
            String type = tradeType;
            switch (type) {
                case "06":
                    type = "消费";
                    break;
                case "02":
                    type = "充值";
                    break;
                case "07":
                    type = "修改透支限额";
                    break;
                case "03":
                    type = "圈提";
                    break;
                case "09":
                    type = "复合消费";
                    break;
            }
            return type;
        }

        public boolean isConsume() {
            return isConsume;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setConsume(boolean consume) {
            isConsume = consume;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public void setSettlementAmount(int settlementAmount) {
            this.settlementAmount = settlementAmount;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cardNo);
            dest.writeString(this.inTime);
            dest.writeInt(this.settlementAmount);
            dest.writeString(this.tradeNo);
            // The boolean goes out as one byte, 1 or 0, and the Parcel constructor reads any
            // nonzero byte back as true.
            dest.writeByte(this.isConsume ? (byte) 1 : (byte) 0);
            dest.writeString(this.tradeType);
        }

        public TradeInfoBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes. Changing one without the other shifts
         * every later field; for example, the int amount would be read where a string was written.
         */
        public TradeInfoBean(Parcel in) {
            this.cardNo = in.readString();
            this.inTime = in.readString();
            this.settlementAmount = in.readInt();
            this.tradeNo = in.readString();
            this.isConsume = in.readByte() != 0;
            this.tradeType = in.readString();
        }

        /**
         * Android looks up this static field named CREATOR to rebuild records from a Parcel and to
         * size arrays of them.
         */
        public static final Parcelable.Creator<TradeInfoBean> CREATOR = new Parcelable.Creator<TradeInfoBean>() {
            @Override
            public TradeInfoBean createFromParcel(Parcel source) {
                return new TradeInfoBean(source);
            }

            @Override
            public TradeInfoBean[] newArray(int size) {
                return new TradeInfoBean[size];
            }
        };
    }
}
