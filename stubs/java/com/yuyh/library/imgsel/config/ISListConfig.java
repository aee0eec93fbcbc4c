// Part of the ImageSelector replacement (not served): the picker's settings the app gives.
package com.yuyh.library.imgsel.config;

public class ISListConfig {

    public final boolean multiSelect;

    private ISListConfig(Builder builder) {
        multiSelect = builder.multiSelect;
    }

    public static class Builder {
        private boolean multiSelect = true;

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public ISListConfig build() {
            return new ISListConfig(this);
        }
    }
}
