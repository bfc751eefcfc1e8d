package com.welrivel.kids.common.ui.selecttexthelper;

/**
 * Callbacks of SelectableTextHelper.
 */
public interface OnSelectListener {
    /**
     * A tap on a word.
     */
    void onTextClick(CharSequence text);

    /**
     * A long press on a word; the word stays highlighted.
     */
    void onTextLongClick(CharSequence text);

    /**
     * After a search or a move between matches: index is the zero-based current match, allFind
     * the number of matches (both 0 when nothing matches).
     */
    void onTextSearch(int index, int allFind);
}
