package com.zallatix.wmxt.model;

/**
 * A page of the square's cases: the same shape as a page of the user's own cases.
 */
public class SquareXtCaseInfoBean extends MyXtCaseInfoBean {
}
