package com.zallatix.wmxt.ui.gjk.card;

import android.content.res.Resources;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.zallatix.wmxt.ui.gjk.pboc.PbocCard;
import com.zallatix.wmxt.ui.gjk.pboc.RecordBean;

import java.io.IOException;
import java.util.List;

/**
 * Reads and tops up the transit card on the NFC reader (RechargeActivity). The card's IsoDep
 * stays connected between the load initialisation ({@link #write}) and the load itself
 * ({@link #writeQuan}), which the server's APDU completes.
 */
public final class CardManager {
    /**
     * Separates the parts of an answer: "balance-logs-records" from load, three status-word
     * terminated parts from write.
     */
    private static final String SP = "-logs-";

    private static IsoDep current;

    private CardManager() {
    }

    /**
     * mode 0: "balance-logs-records", the balance in yuan and the transaction log as a JSON list
     * of RecordBean; mode 1: the card number. Null when no PBOC card is on the reader.
     */
    public static String load(Parcelable parcelable, Resources res, int mode) {
        IsoDep isoDep = connect(parcelable);
        if (isoDep == null) {
            return null;
        }
        try {
            if (!PbocCard.selectWallet(isoDep)) {
                return null;
            }
            String cardId = PbocCard.readCardId(isoDep);
            if (mode == 1) {
                return cardId;
            }
            if (PbocCard.readBalance(isoDep) < 0) {
                return null;
            }
            List<RecordBean> records = PbocCard.readRecords(isoDep);
            return PbocCard.getYuE() + SP + new Gson().toJson(records);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Initialises a load of amount (4 bytes, fen). The answer is three parts, each ending in the
     * status word "9000": old balance, then online sequence + key version + algorithm + random,
     * then MAC1, joined by "-logs-". Null when the card is gone or refuses.
     */
    public static String write(Parcelable parcelable, byte[] amount) {
        IsoDep isoDep = connect(parcelable);
        if (isoDep == null) {
            return null;
        }
        try {
            if (!PbocCard.selectWallet(isoDep)) {
                return null;
            }
            byte[] rsp = PbocCard.initializeForLoad(isoDep, amount);
            if (rsp == null) {
                return null;
            }
            return Util.toHexString(rsp, 0, 4) + "9000" + SP
                    + Util.toHexString(rsp, 4, 8) + "9000" + SP
                    + Util.toHexString(rsp, 12, 4) + "9000";
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Sends the server's load APDU (CREDIT FOR LOAD with MAC2) to the card of the last
     * {@link #write} and returns the card's answer in hex, status word last ("...9000" when the
     * money is on the card); "" when the card is gone.
     */
    public static String writeQuan(String apdu) {
        if (current == null || apdu == null) {
            return "";
        }
        try {
            if (!current.isConnected()) {
                current.connect();
            }
            return Util.toHexString(current.transceive(Util.hexToBytes(apdu)));
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }

    private static IsoDep connect(Parcelable parcelable) {
        if (!(parcelable instanceof Tag)) {
            return null;
        }
        IsoDep isoDep = IsoDep.get((Tag) parcelable);
        if (isoDep == null) {
            return null;
        }
        try {
            if (current != null && current != isoDep && current.isConnected()) {
                current.close();
            }
            if (!isoDep.isConnected()) {
                isoDep.connect();
            }
            isoDep.setTimeout(5000);
            current = isoDep;
            return isoDep;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
