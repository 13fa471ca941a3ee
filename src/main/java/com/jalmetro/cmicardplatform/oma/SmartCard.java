/*
 * Methods shared by OmaImpl and SEOmaImpl: sending hex-string APDUs singly or in lists, closing
 * the channel, and releasing resources.
 */
package com.jalmetro.cmicardplatform.oma;

import java.util.HashMap;
import java.util.List;

public interface SmartCard {

    String open();

    boolean isClosed();

    String transmitAPDU(String capdu);

    HashMap<String,String> transmitAPDUList(List<String> capduList);

    List<String> transmitAPDUs(List<String> capdus);


    void close();

    void release();

}
