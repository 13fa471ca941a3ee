/*
 * Builds and interprets APDU exchanges on top of Transmitter and SmartCard: wraps AIDs into SELECT
 * commands, maps SELECT status words to AppletStatus, reads balance and transaction records, and
 * sends Capdu lists with per-command status checks. Transaction reads go through getTradeInfos,
 * which reads numbered records until one fails or is blank and parses each into a TradeInfo.
 * sendApdu talks to SmartCard directly and, unlike Transmitter, does not open it first.
 */
package com.jalmetro.cmicardplatform.oma.utils;

import android.text.TextUtils;

import com.jalmetro.cmicardplatform.oma.SmartCard;
import com.jalmetro.cmicardplatform.oma.Transmitter;
import com.jalmetro.cmicardplatform.oma.entity.AppletStatus;
import com.jalmetro.cmicardplatform.oma.entity.Capdu;
import com.jalmetro.cmicardplatform.oma.entity.Rapdu;
import com.jalmetro.cmicardplatform.oma.entity.TradeInfo;
import com.jalmetro.cmicardplatform.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ApduUtils {

    public static String apduToAID(String apdu) {
        if (apdu == null || apdu.length() < 8) {
            return null;
        }
        // Reads the Lc byte at characters 8 to 10 as hex and returns that many bytes after it; for
        // "00A4040003112233", Lc "03" gives characters 10 to 16, "112233".
        return apdu.substring(10, Integer.parseInt(apdu.substring(8, 10), 16) * 2 + 10);
    }

    public static boolean checkRapdu(Rapdu rapdu) {
        return rapdu != null && TextUtils.equals("9000", rapdu.getSw());
    }

    private static Rapdu createRapdu(String result, int index) {
        if (result.length() >= 4) {
            String resultData = result.substring(0, result.length() - 4);
            String resultSw = result.substring(result.length() - 4, result.length());
            Rapdu rapdu = new Rapdu();
            rapdu.setApdu(resultData);
            rapdu.setSw(resultSw);
            rapdu.setIndex(index);
            return rapdu;
        }

        return null;
    }

    public static List<TradeInfo> getCommonTradeInfos(Transmitter smartCard) {
        String cmd = "C417";
        return getTradeInfos(smartCard, cmd);
    }

    private static List<TradeInfo> getTradeInfos(Transmitter smartCard, String cmd) {
        List<TradeInfo> tradeInfos = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            // Record number is i + 1 in hex, so records 1 to 10 are read; i = 0 gives
            // "00B201C417", and record 10 is written as a lowercase "a".
            Rapdu rapdu = smartCard.transitApdu("00B20" + Integer.toHexString(i + 1) + cmd);
            // Reading stops at the first failed status or at a record whose data ends in fifteen
            // zeros, treated as an empty slot; a record that parses to null is skipped without
            // stopping.
            if (checkRapdu(rapdu) && !rapdu.getApdu().endsWith("000000000000000")) {
                TradeInfo info = parseTradeInfo(rapdu);
                if (info != null) {
                    tradeInfos.add(info);
                }
            } else {
                break;
            }
        }

        return tradeInfos;
    }

    public static boolean isSelectCommand(String smartCardCommand) {
        return smartCardCommand.startsWith("00A404") || smartCardCommand.startsWith("00a404");
    }

    /**
     * Reads the first eight hex characters as the balance, so data "000003E8..." gives 1000; -1
     * means the status was not 9000 or the data was too short.
     */
    public static int parseBalance(Rapdu rapdu) {
        if (checkRapdu(rapdu)) {
            if (rapdu.getApdu().length() >= 8) {
                return Integer.parseInt(rapdu.getApdu().substring(0, 8), 16);
            }
        }

        return -1;
    }

    private static TradeInfo parseMohurdTradeInfo(Rapdu rapdu) {
        String result = rapdu.getApdu();
        // Record layout used below: characters 10 to 18 amount, 18 to 20 type, 32 to 40 date, 40
        // to 46 time, so at least 46 characters are needed.
        if (result.length() < 46) {
            return null;
        }

        String tradeTime = result.substring(40, 46);
        // An all-zero time marks a record without a transaction and yields null.
        if (tradeTime.equals("000000")) {
            return null;
        }

        String tradeType = result.substring(18, 20);
        String tradeDate = result.substring(32, 40);
        String id = tradeDate + tradeTime;

        int trade = Integer.parseInt(result.substring(10, 18), 16);
        TradeInfo info = new TradeInfo();
        info.setTradeRecord(result);
        info.setTradeType(parseTradeType(tradeType));
        info.setTradeDate(tradeDate);
        info.setTradeTime(tradeTime);
        info.setId(id);
        info.setTradeMoney(trade);

        return info;
    }

    private static TradeInfo parseTradeInfo(Rapdu rapdu) {
        return parseMohurdTradeInfo(rapdu);
    }

    private static int parseTradeType(String type) {
        if (type.equals("02")) {
            return TradeInfo.TRADE_TYPE_RECHARGE;
        } else {
            return TradeInfo.TRADE_TYPE_CONSUME;
        }
    }

    public static AppletStatus selectCard(Transmitter smartCard, String... apdu) {
        List<Rapdu> rapdu;
        String rapdukey;
        String cmds = apdu[0];

        if (!cmds.toUpperCase().startsWith("00A404")) {
            // Lc is half the hex length of the AID, padded to two digits: "112233" gives "3", then
            // "03", producing "00A4040003112233" plus a trailing "00". The wrapped command is
            // written back into the caller's array.
            String hexLc= Integer.toHexString(cmds.length()/2);//Wrap a bare AID into a SELECT command
            LogUtil.d("====>>hexLc:"+hexLc);
            apdu[0] = "00A40400" + String.format("%2s",hexLc).replace(" ", "0") + cmds + "00";
        }

        rapdu = smartCard.transitApdu(apdu);
        // An empty list means the first command got no usable reply.
        if (rapdu.size() <= 0)
            return AppletStatus.APPLET_STATUS_APPLET_NO_EXIST;

        //卡片错误
        rapdukey = rapdu.get(0).getSw();
        if (rapdukey == null || rapdukey.isEmpty())
            return AppletStatus.APPLET_STATUS_APPLET_NO_EXIST;


        // A 9303 on the first reply means locked regardless of later replies; otherwise the last
        // reply's status decides: 7000 unknown, 6A81 locked, 9000 ok, anything else treated as not
        // present.
        if (rapdukey.equalsIgnoreCase("9303"))
            return AppletStatus.APPLET_STATUS_LOCK;
        else{
            rapdukey = rapdu.get(rapdu.size()-1).getSw();
            if (rapdukey == null || rapdukey.equals(""))
                return AppletStatus.APPLET_STATUS_APPLET_NO_EXIST;

            if (rapdukey.equalsIgnoreCase("7000"))
                return AppletStatus.APPLET_STATUS_UNKNOWN;
            else if (rapdukey.equalsIgnoreCase("6A81"))
                return AppletStatus.APPLET_STATUS_LOCK;
            else if (rapdukey.equalsIgnoreCase("9000"))
                return AppletStatus.APPLET_STATUS_OK;
            else
                return AppletStatus.APPLET_STATUS_APPLET_NO_EXIST;
        }
    }

    /**
     * Null replies are added to the list too; with checkSw the loop stops after the first null or
     * unmatched reply, which stays as the last element, and without it every command is sent.
     */
    public static List<Rapdu> sendApdu(SmartCard smartCard, List<Capdu> capdus, boolean checkSw) {
        if (capdus == null)
            return null;

        List<Rapdu> rapdus = new ArrayList<>();
        for (Capdu capdu : capdus) {
            Rapdu rapdu = transitApdu(smartCard,capdu);
            rapdus.add(rapdu);

            if (checkSw && (rapdu == null || !checkRapdu(capdu.getSw(), rapdu.getSw())))
                break;
        }
        return rapdus;
    }

    private static Rapdu transitApdu(SmartCard smartCard, Capdu capdu) {
        String result = smartCard.transmitAPDU(capdu.getApdu());
        // An empty reply gives null here, and a non-empty reply under four characters gives null
        // from createRapdu.
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        return createRapdu(result, capdu.getIndex());
    }

    public static boolean checkRapdu(String capduSw, String rapduSw) {
        if (TextUtils.isEmpty(rapduSw) || rapduSw.length() < 4)
            return false;

        if (TextUtils.isEmpty(capduSw)) {
            return TextUtils.equals("9000", rapduSw);
        }

        // Case-insensitive substring test, so an accepted string "90006A82" passes both a 9000 and
        // a 6A82 reply.
        return capduSw.toLowerCase().contains(rapduSw.toLowerCase());
    }
}
