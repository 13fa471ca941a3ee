/*
 * Pairs a user id with the school id to set as current.
 */
package com.zallatix.bean;

public class RequestModifySchoolInfo {
    public String userid;
    public String curschoolid;//例：45201208
}
