// Stand-in for the mylhyl zxing scanner (com.mylhyl.zxing.scanner; not served by any registry):
// the look of the scan frame (laser line, frame corners, tip text), kept for ScannerView.
package com.mylhyl.zxing.scanner;

public final class ScannerOptions {

    public enum LaserStyle {
        /** The laser line is drawn with a drawable resource (the only style the stand-in has). */
        RES_LINE
    }

    final int laserLineResId;
    final int laserLineHeight;
    final boolean scanFullScreen;
    final int frameCornerWidth;
    final String tipText;

    private ScannerOptions(Builder builder) {
        laserLineResId = builder.laserLineResId;
        laserLineHeight = builder.laserLineHeight;
        scanFullScreen = builder.scanFullScreen;
        frameCornerWidth = builder.frameCornerWidth;
        tipText = builder.tipText;
    }

    public static final class Builder {
        private int laserLineResId;
        private int laserLineHeight;
        private boolean scanFullScreen;
        private int frameCornerWidth;
        private String tipText = "";

        public Builder() {
        }

        public Builder setLaserLine(LaserStyle style, int resId) {
            laserLineResId = resId;
            return this;
        }

        public Builder setLaserLineHeight(int height) {
            laserLineHeight = height;
            return this;
        }

        public Builder setScanFullScreen(boolean fullScreen) {
            scanFullScreen = fullScreen;
            return this;
        }

        public Builder setFrameCornerWidth(int width) {
            frameCornerWidth = width;
            return this;
        }

        public Builder setTipText(String text) {
            tipText = text;
            return this;
        }

        public ScannerOptions build() {
            return new ScannerOptions(this);
        }
    }
}
