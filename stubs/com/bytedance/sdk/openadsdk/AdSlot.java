// Stand-in for the Pangle ad SDK (not served by any registry here): plain placeholder ads, no network.
package com.bytedance.sdk.openadsdk;

/**
 * Stored but never read in this stub; the SDK builds its ad request from these values.
 */
public class AdSlot {
    String codeId;
    float expressWidth, expressHeight;
    int imageWidth, imageHeight;

    public static class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setCodeId(String id) {
            s.codeId = id;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float w, float h) {
            s.expressWidth = w;
            s.expressHeight = h;
            return this;
        }

        public Builder setImageAcceptedSize(int w, int h) {
            s.imageWidth = w;
            s.imageHeight = h;
            return this;
        }

        public AdSlot build() {
            return s;
        }
    }
}
