// Stand-in for the Pangle ad SDK (not served by any registry here): plain placeholder ads, no network.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class DislikeInfo {
    private final List<FilterWord> words;
    private final PersonalizationPrompt prompt;

    public DislikeInfo(List<FilterWord> words, PersonalizationPrompt prompt) {
        this.words = words;
        this.prompt = prompt;
    }

    public List<FilterWord> getFilterWords() {
        return words;
    }

    public PersonalizationPrompt getPersonalizationPrompt() {
        return prompt;
    }
}
