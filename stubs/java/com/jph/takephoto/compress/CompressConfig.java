// Working replacement for TakePhoto 4.x's CompressConfig (not the published library): the limits a picked image is compressed to.
package com.jph.takephoto.compress;

public class CompressConfig {

    private int maxSize;
    private int maxPixel;
    /**
     * Never read here, so the original is always kept; the library deletes it after compressing
     * when this is false.
     */
    private boolean enableReserveRaw = true;

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        /** Largest file size in bytes. */
        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        /** Largest length of the longer side in pixels. */
        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        /** Keep the uncompressed original beside the compressed copy. */
        public Builder enableReserveRaw(boolean reserveRaw) {
            config.enableReserveRaw = reserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
