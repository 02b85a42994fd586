package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/**
 * Stand-in for the zxing scanner library's settings (not served by any registry here): the
 * frame and scan line colours and full-screen scanning, handed to CaptureActivity as an extra.
 */
public class ZxingConfig implements Serializable {
    /**
     * Stored only; the library also has getters.
     */
    private int reactColor;
    private int scanLineColor;
    private boolean fullScreenScan;

    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }

    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }
}
