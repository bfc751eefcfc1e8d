/*
 * Holds one text selection's start and end offsets within a TextView, plus the selected text.
 */
package com.welrivel.kids.common.ui.selecttexthelper;

public class SelectionInfo {
    /**
     * 起始位置 相对于整个TextView
     */
    public int mStart;
    /**
     * 结束位置 相对于整个TextView
     */
    public int mEnd;
    /**
     * 选中的内容
     */
    public String mSelectionContent;
}
