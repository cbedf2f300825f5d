// Stand-in for the Baidu Search SDK's SuggestionResult (not served here).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class SuggestionResult {
    private final List<SuggestionInfo> suggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        this.suggestions = suggestions;
    }

    /** null when nothing was found, as in the SDK. */
    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions.isEmpty() ? null : suggestions;
    }

    public static class SuggestionInfo {
        public String key;
        public String city;
        public String address;
        public LatLng pt;

        public String getKey() {
            return key;
        }
    }
}
