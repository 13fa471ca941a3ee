package com.zallatix.wmxt.ui.gjk.pboc;

import android.nfc.tech.IsoDep;

import com.zallatix.wmxt.ui.gjk.card.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The electronic-wallet application of a PBOC transit card (PBOC 2.0 / T-Union), spoken to with
 * APDUs over IsoDep. The number and balance of the card read last are kept for the recharge
 * screen ({@link #getCardId()}, {@link #getYuE()}).
 */
public final class PbocCard {
    /**
     * T-Union (交通联合) transit application.
     */
    private static final String AID_TUNION = "A000000632010105";
    /**
     * Older city cards: the wallet application is file 1001 under the master file.
     */
    private static final String DF_WALLET = "1001";
    /**
     * Short file id of the public information file (card number) and of the transaction log.
     */
    private static final int SFI_PUBLIC = 0x15;
    private static final int SFI_LOG = 0x18;
    private static final int MAX_RECORDS = 10;
    /**
     * Terminal number sent with a load; the same as the order confirmation carries.
     */
    private static final String TERMINAL_ID = "000011111111";

    private static String cardId = "";
    private static String yuE = "";

    private PbocCard() {
    }

    public static String getCardId() {
        return cardId;
    }

    /**
     * Balance of the card read last, in yuan ("12.50").
     */
    public static String getYuE() {
        return yuE;
    }

    /**
     * Selects the wallet application; false when the card has none.
     */
    public static boolean selectWallet(IsoDep isoDep) throws IOException {
        if (isOk(isoDep.transceive(Util.hexToBytes("00A40400" + lc(AID_TUNION) + AID_TUNION)))) {
            return true;
        }
        isoDep.transceive(Util.hexToBytes("00A40000023F00"));
        return isOk(isoDep.transceive(Util.hexToBytes("00A4000002" + DF_WALLET)));
    }

    /**
     * Card number: the application serial number in the public file (bytes 10 to 19); a card
     * without that file is known by its tag id.
     */
    public static String readCardId(IsoDep isoDep) throws IOException {
        byte[] rsp = isoDep.transceive(new byte[]{0x00, (byte) 0xB0, (byte) (0x80 | SFI_PUBLIC), 0x00, 0x00});
        String id;
        if (isOk(rsp) && rsp.length >= 22) {
            id = Util.toHexString(rsp, 10, 10);
        } else {
            id = Util.toHexString(isoDep.getTag().getId());
        }
        cardId = id;
        return id;
    }

    /**
     * GET BALANCE (80 5C 00 02 04): the wallet balance in fen, or -1 when the card refuses.
     */
    public static int readBalance(IsoDep isoDep) throws IOException {
        byte[] rsp = isoDep.transceive(Util.hexToBytes("805C000204"));
        if (!isOk(rsp) || rsp.length < 6) {
            return -1;
        }
        int balance = Util.toInt(rsp, 0, 4);
        yuE = toYuan(balance);
        return balance;
    }

    /**
     * READ RECORD of the transaction log, newest first, until the card has no more.
     * A record: seq(2) overdraft(3) amount(4) type(1) terminal(6) date(4, BCD) time(3, BCD).
     */
    public static List<RecordBean> readRecords(IsoDep isoDep) throws IOException {
        List<RecordBean> list = new ArrayList<>();
        for (int n = 1; n <= MAX_RECORDS; n++) {
            byte[] rsp = isoDep.transceive(new byte[]{0x00, (byte) 0xB2, (byte) n, (byte) ((SFI_LOG << 3) | 0x04), 0x00});
            if (!isOk(rsp) || rsp.length < 25) {
                break;
            }
            int amount = Util.toInt(rsp, 5, 4);
            int type = rsp[9] & 0xFF;
            if (amount == 0 && type == 0) {
                continue;
            }
            // 01/02 are loads (top-ups); everything else spends.
            String sign = type == 0x01 || type == 0x02 ? "+" : "-";
            String d = Util.toHexString(rsp, 16, 7);
            String date = d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8) + " "
                    + d.substring(8, 10) + ":" + d.substring(10, 12) + ":" + d.substring(12, 14);
            list.add(new RecordBean(sign + toYuan(amount), date));
        }
        return list;
    }

    /**
     * VERIFY the default PIN, then INITIALIZE FOR LOAD (80 50 00 02 0B) of amount (4 bytes,
     * fen). Returns the card's 16-byte answer plus its status word: old balance(4), online
     * sequence(2), key version(1), algorithm(1), random(4), MAC1(4); null when refused.
     */
    public static byte[] initializeForLoad(IsoDep isoDep, byte[] amount) throws IOException {
        isoDep.transceive(Util.hexToBytes("0020000003123456"));
        byte[] rsp = isoDep.transceive(Util.hexToBytes("805000020B01" + Util.toHexString(amount) + TERMINAL_ID + "10"));
        return isOk(rsp) && rsp.length >= 18 ? rsp : null;
    }

    public static boolean isOk(byte[] rsp) {
        return rsp != null && rsp.length >= 2
                && rsp[rsp.length - 2] == (byte) 0x90 && rsp[rsp.length - 1] == 0x00;
    }

    private static String lc(String hexData) {
        return String.format(Locale.US, "%02X", hexData.length() / 2);
    }

    private static String toYuan(int fen) {
        return String.format(Locale.US, "%d.%02d", fen / 100, fen % 100);
    }
}
