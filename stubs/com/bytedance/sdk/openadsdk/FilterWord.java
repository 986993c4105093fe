// Stand-in for the Pangle ad SDK (not served by any registry here): plain placeholder ads, no network.
package com.bytedance.sdk.openadsdk;

import java.util.ArrayList;
import java.util.List;

public class FilterWord {
    private final String id;
    private final String name;
    private List<FilterWord> options;

    public FilterWord(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addOption(FilterWord w) {
        if (options == null) {
            options = new ArrayList<>();
        }
        options.add(w);
    }

    public List<FilterWord> getOptions() {
        return options;
    }

    public boolean hasSecondOptions() {
        return options != null && !options.isEmpty();
    }
}
