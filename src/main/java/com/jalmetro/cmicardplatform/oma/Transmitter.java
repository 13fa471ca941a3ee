/*
 * Sends hex APDU commands through one shared Transmitter to the SmartCard it holds, opening the
 * card first whenever it reports closed. Each hex reply is split into data and a four-character
 * status word. getInstance swaps in the newly passed card on every call after the first, closing
 * the previous one, so all callers share whichever card was passed last. The batch transitApdu
 * stops at the first null reply or non-9000 status, and keeps that failing reply as the last list
 * element.
 */
package com.jalmetro.cmicardplatform.oma;

import android.text.TextUtils;

import com.jalmetro.cmicardplatform.oma.entity.Rapdu;
import com.jalmetro.cmicardplatform.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class Transmitter {

    private static Transmitter instance;

    private SmartCard smartCard;

    private Transmitter(SmartCard smartCard) {
        this.smartCard = smartCard;
    }

    public static synchronized Transmitter getInstance(SmartCard smartCard) {
        if (instance == null) {
            instance = new Transmitter(smartCard);
        } else {
            // The old card is closed before being replaced, so a caller still holding the earlier
            // card finds it closed.
            instance.smartCard.close();
            instance.smartCard = smartCard;
        }

        return instance;
    }

    public void closeChannel() {
        smartCard.close();
    }

    public List<Rapdu> transitApdu(String... apdus) {
        List<Rapdu> rapdus = new ArrayList<>();

        for (String apdu : apdus) {
            Rapdu rapdu = transitApdu(apdu);
            if (rapdu == null) {
                break;
            } else {
                rapdus.add(rapdu);
                if (!TextUtils.equals(rapdu.getSw(), "9000")) {
                    break;
                }
            }
        }

        return rapdus;
    }

    public Rapdu transitApdu(String apdu) {
        if (smartCard.isClosed()){
            LogUtil.d("====>> smart card open");
            smartCard.open();
        }

        String result = smartCard.transmitAPDU(apdu);
        // Replies shorter than four characters give null, which ends the batch method's run; for
        // example "6F109000" gives data "6F10" and status "9000".
        if (result != null && result.length() >= 4) {
            String resultData = result.substring(0, result.length() - 4);
            String resultSw = result.substring(result.length() - 4, result.length());

            Rapdu rapdu = new Rapdu();
            rapdu.setSw(resultSw);
            rapdu.setApdu(resultData);
            return rapdu;
        }
        return null;
    }
}
