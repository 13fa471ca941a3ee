/*
 * Plain holder of gift details. beans and price are strings, the three quantity counters are ints
 * starting at 0, and picurl starts as an empty list.
 */
package com.zallatix.bean;

import java.util.ArrayList;
import java.util.List;

public class ResponseGiftDetailBean{

    public String id = "";
    public String name = "";
    public String description = "";
    public String beans = "";
    public int quantity;
    public int reservedquantity;
    public int receivedquantity;
    public String sponsorname = "";
    public String sponsordesc = "";
    public String sponsorid = "";
    public List<String> picurl = new ArrayList<String>();
    public String price = "";
}
