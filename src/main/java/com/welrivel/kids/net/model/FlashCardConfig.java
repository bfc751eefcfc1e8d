/*
 * Holds flash-card study settings: two per-day card limits and a nested Layout of flags that
 * choose which parts show on each face of a card and whether TTS plays by itself. These are plain
 * Serializable holders with no validation, so unset ints read 0, unset flags read false and layout
 * is null.
 */
package com.welrivel.kids.net.model;

import java.io.Serializable;

public class FlashCardConfig implements Serializable {

    /**
     * Stored as given, including zero or negative values; nothing here clamps them.
     */
    private int maxNewCardPerDay;
    private int maxOldCardPerDay;
    /**
     * Null until setLayout is called, so readers must check it before calling the Layout getters.
     */
    private Layout layout;

    public int getMaxNewCardPerDay() {
        return maxNewCardPerDay;
    }

    public void setMaxNewCardPerDay(int maxNewCardPerDay) {
        this.maxNewCardPerDay = maxNewCardPerDay;
    }

    public int getMaxOldCardPerDay() {
        return maxOldCardPerDay;
    }

    public void setMaxOldCardPerDay(int maxOldCardPerDay) {
        this.maxOldCardPerDay = maxOldCardPerDay;
    }

    public Layout getLayout() {
        return layout;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    /**
     * Static and Serializable so it is serialized along with its parent config. The ten show flags
     * form two parallel groups of five, Front and Back, each covering Word, Tts, CN, Picture and
     * EN.
     */
    public static class Layout implements Serializable {
        /**
         * Front-face flags; each matches a Back flag with the same suffix below.
         */
        private boolean showFrontWord;
        private boolean showFrontTts;
        private boolean showFrontCN;
        private boolean showFrontPicture;
        private boolean showFrontEN;
        /**
         * Back-face flags are independent of the front ones, so a part may show on both faces, on
         * one, or on neither.
         */
        private boolean showBackWord;
        private boolean showBackTts;
        private boolean showBackCN;
        private boolean showBackPicture;
        private boolean showBackEN;

        /**
         * Kept apart from showFrontTts and showBackTts; the class does not tie these flags
         * together.
         */
        private boolean autoPlayTts;

        public boolean isShowFrontWord() {
            return showFrontWord;
        }

        public void setShowFrontWord(boolean showFrontWord) {
            this.showFrontWord = showFrontWord;
        }

        public boolean isShowFrontTts() {
            return showFrontTts;
        }

        public void setShowFrontTts(boolean showFrontTts) {
            this.showFrontTts = showFrontTts;
        }

        public boolean isShowFrontCN() {
            return showFrontCN;
        }

        public void setShowFrontCN(boolean showFrontCN) {
            this.showFrontCN = showFrontCN;
        }

        public boolean isShowFrontPicture() {
            return showFrontPicture;
        }

        public void setShowFrontPicture(boolean showFrontPicture) {
            this.showFrontPicture = showFrontPicture;
        }

        public boolean isShowFrontEN() {
            return showFrontEN;
        }

        public void setShowFrontEN(boolean showFrontEN) {
            this.showFrontEN = showFrontEN;
        }

        public boolean isShowBackWord() {
            return showBackWord;
        }

        public void setShowBackWord(boolean showBackWord) {
            this.showBackWord = showBackWord;
        }

        public boolean isShowBackTts() {
            return showBackTts;
        }

        public void setShowBackTts(boolean showBackTts) {
            this.showBackTts = showBackTts;
        }

        public boolean isShowBackCN() {
            return showBackCN;
        }

        public void setShowBackCN(boolean showBackCN) {
            this.showBackCN = showBackCN;
        }

        public boolean isShowBackPicture() {
            return showBackPicture;
        }

        public void setShowBackPicture(boolean showBackPicture) {
            this.showBackPicture = showBackPicture;
        }

        public boolean isShowBackEN() {
            return showBackEN;
        }

        public void setShowBackEN(boolean showBackEN) {
            this.showBackEN = showBackEN;
        }

        public boolean isAutoPlayTts() {
            return autoPlayTts;
        }

        public void setAutoPlayTts(boolean autoPlayTts) {
            this.autoPlayTts = autoPlayTts;
        }
    }

}
