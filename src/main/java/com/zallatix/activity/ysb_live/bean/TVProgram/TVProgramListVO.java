/*
 * Empty Serializable type with no fields or methods declared.
 */
package com.zallatix.activity.ysb_live.bean.TVProgram;

import java.io.Serializable;

public class TVProgramListVO implements Serializable {
}
