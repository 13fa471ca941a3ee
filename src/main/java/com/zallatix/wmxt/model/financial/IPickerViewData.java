/*
 * Contract with a single method returning a String; each implementer decides what that text
 * contains.
 */
package com.zallatix.wmxt.model.financial;

public interface IPickerViewData {
    /**
     * 返回要在选择器中显示的内容
     */
    String getPickerViewText();
}
