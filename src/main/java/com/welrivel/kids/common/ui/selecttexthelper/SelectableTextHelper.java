package com.welrivel.kids.common.ui.selecttexthelper;

import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Word taps, word selection and keyword search on a TextView's current text. A tap reports the
 * word under the finger (a run of letters); a long press highlights that word in the selected
 * colour and reports it. search highlights every match, case-insensitive: the current one in the
 * selected colour, the others in a translucent version of it. Building a helper replaces the
 * TextView's touch, click and long-click listeners.
 */
public class SelectableTextHelper {

    private final TextView mTextView;
    private final int mSelectedColor;
    private final int mMatchColor;
    private OnSelectListener mSelectListener;

    private final SelectionInfo mSelectionInfo = new SelectionInfo();
    private BackgroundColorSpan mSelectionSpan;

    private final List<int[]> mMatches = new ArrayList<>();
    private final List<BackgroundColorSpan> mMatchSpans = new ArrayList<>();
    private int mCurIndex;

    private float mTouchX, mTouchY;
    private int mTouchScrollY;

    private SelectableTextHelper(Builder builder) {
        mTextView = builder.mTextView;
        mSelectedColor = builder.mSelectedColor;
        mMatchColor = (mSelectedColor & 0x00FFFFFF) | 0x66000000;
        init();
    }

    private void init() {
        mTextView.setText(mTextView.getText(), TextView.BufferType.SPANNABLE);
        // Only records where the finger went down; the TextView keeps handling the touch.
        mTextView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mTouchX = event.getX();
                mTouchY = event.getY();
                mTouchScrollY = mTextView.getScrollY();
            }
            return false;
        });
        mTextView.setOnClickListener(v -> {
            // A touch that scrolled the text is not a tap on a word.
            if (mTextView.getScrollY() != mTouchScrollY) return;
            clearSelection();
            SelectionInfo word = wordAt(mTouchX, mTouchY);
            if (word != null && mSelectListener != null) {
                mSelectListener.onTextClick(word.mSelectionContent);
            }
        });
        mTextView.setOnLongClickListener(v -> {
            SelectionInfo word = wordAt(mTouchX, mTouchY);
            if (word == null) return false;
            select(word.mStart, word.mEnd);
            if (mSelectListener != null) {
                mSelectListener.onTextLongClick(mSelectionInfo.mSelectionContent);
            }
            return true;
        });
    }

    public void setSelectListener(OnSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    /**
     * Highlights every match of keyword and makes the first one current; an empty keyword clears
     * the highlights. Reports onTextSearch(0, count).
     */
    public void search(String keyword) {
        String text = mTextView.getText().toString();
        mMatches.clear();
        mCurIndex = 0;
        if (!TextUtils.isEmpty(keyword)) {
            int len = keyword.length();
            int i = 0;
            while (i + len <= text.length()) {
                if (text.regionMatches(true, i, keyword, 0, len)) {
                    mMatches.add(new int[]{i, i + len});
                    i += len;
                } else {
                    i++;
                }
            }
        }
        showMatches();
    }

    public void highLightPre() {
        if (mMatches.isEmpty()) return;
        mCurIndex = (mCurIndex - 1 + mMatches.size()) % mMatches.size();
        showMatches();
    }

    public void highLightNext() {
        if (mMatches.isEmpty()) return;
        mCurIndex = (mCurIndex + 1) % mMatches.size();
        showMatches();
    }

    private void showMatches() {
        Spannable text = spannable();
        for (BackgroundColorSpan span : mMatchSpans) {
            text.removeSpan(span);
        }
        mMatchSpans.clear();
        for (int i = 0; i < mMatches.size(); i++) {
            int[] match = mMatches.get(i);
            BackgroundColorSpan span = new BackgroundColorSpan(i == mCurIndex ? mSelectedColor : mMatchColor);
            text.setSpan(span, match[0], match[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mMatchSpans.add(span);
        }
        if (!mMatches.isEmpty()) {
            scrollToOffset(mMatches.get(mCurIndex)[0]);
        }
        if (mSelectListener != null) {
            mSelectListener.onTextSearch(mMatches.isEmpty() ? 0 : mCurIndex, mMatches.size());
        }
    }

    /**
     * Scrolls a TextView whose text is taller than its view so that the line of offset is in view.
     */
    private void scrollToOffset(int offset) {
        Layout layout = mTextView.getLayout();
        if (layout == null) return;
        int visible = mTextView.getHeight() - mTextView.getTotalPaddingTop() - mTextView.getTotalPaddingBottom();
        int maxScroll = layout.getHeight() - visible;
        if (visible <= 0 || maxScroll <= 0) return;
        int line = layout.getLineForOffset(offset);
        int top = layout.getLineTop(line);
        int bottom = layout.getLineBottom(line);
        int scrollY = mTextView.getScrollY();
        if (top < scrollY || bottom > scrollY + visible) {
            mTextView.scrollTo(mTextView.getScrollX(), Math.min(top, maxScroll));
        }
    }

    private void select(int start, int end) {
        clearSelection();
        Spannable text = spannable();
        mSelectionSpan = new BackgroundColorSpan(mSelectedColor);
        text.setSpan(mSelectionSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSelectionInfo.mStart = start;
        mSelectionInfo.mEnd = end;
        mSelectionInfo.mSelectionContent = text.subSequence(start, end).toString();
    }

    private void clearSelection() {
        if (mSelectionSpan != null) {
            spannable().removeSpan(mSelectionSpan);
            mSelectionSpan = null;
        }
        mSelectionInfo.mStart = 0;
        mSelectionInfo.mEnd = 0;
        mSelectionInfo.mSelectionContent = null;
    }

    /**
     * The word (run of letters) under the point x/y of the view, or null when the point is not on a
     * letter.
     */
    private SelectionInfo wordAt(float x, float y) {
        Layout layout = mTextView.getLayout();
        if (layout == null) return null;
        CharSequence text = mTextView.getText();
        int px = (int) x - mTextView.getTotalPaddingLeft() + mTextView.getScrollX();
        int py = (int) y - mTextView.getTotalPaddingTop() + mTextView.getScrollY();
        if (py < 0 || py > layout.getHeight()) return null;
        int line = layout.getLineForVertical(py);
        if (px < layout.getLineLeft(line) || px > layout.getLineRight(line)) return null;
        int offset = layout.getOffsetForHorizontal(line, px);
        // The nearest boundary may be after the character under the finger.
        if (offset > layout.getLineStart(line) && layout.getPrimaryHorizontal(offset) > px) {
            offset--;
        }
        if (offset >= text.length() || !Character.isLetter(text.charAt(offset))) return null;
        int start = offset;
        int end = offset + 1;
        while (start > 0 && Character.isLetter(text.charAt(start - 1))) start--;
        while (end < text.length() && Character.isLetter(text.charAt(end))) end++;
        SelectionInfo word = new SelectionInfo();
        word.mStart = start;
        word.mEnd = end;
        word.mSelectionContent = text.subSequence(start, end).toString();
        return word;
    }

    private Spannable spannable() {
        CharSequence text = mTextView.getText();
        if (!(text instanceof Spannable)) {
            mTextView.setText(text, TextView.BufferType.SPANNABLE);
            text = mTextView.getText();
        }
        return (Spannable) text;
    }

    public static class Builder {
        private final TextView mTextView;
        private int mSelectedColor;

        public Builder(TextView textView) {
            mTextView = textView;
            mSelectedColor = textView.getHighlightColor();
        }

        public Builder setSelectedColor(int selectedColor) {
            mSelectedColor = selectedColor;
            return this;
        }

        public SelectableTextHelper build() {
            return new SelectableTextHelper(this);
        }
    }
}
