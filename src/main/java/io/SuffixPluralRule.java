/*
 * Pluralizes by replacing an ending: if the lowercased word ends with any listed suffix,
 * singularSuffix is cut off and pluralSuffix appended; null means the rule does not apply.
 */
package io;

public class SuffixPluralRule implements Pluralizer.Rule {
    public final String[] suffixes;
    public final String singularSuffix;
    public final String pluralSuffix;

    public SuffixPluralRule(String[] suffixes, String singularSuffix, String pluralSuffix) {
        this.suffixes = suffixes;
        this.singularSuffix = singularSuffix;
        this.pluralSuffix = pluralSuffix;
    }

    @Override
    public String getPlural(String singular) {
        final String singularInLowerCase = singular.toLowerCase();
        for (String suffix : suffixes) {
            // Suffixes must be lowercase to match, and a matching word must also end with
            // singularSuffix or a RuntimeException is thrown. Example: {"y"}, "y", "ies" turns
            // "City" into "Cities", keeping the prefix's case.
            if (singularInLowerCase.endsWith(suffix)) {
                if (singularInLowerCase.endsWith(singularSuffix)) {
                    return singular.substring(0, singular.length() - singularSuffix.length()) + pluralSuffix;
                } else
                    throw new RuntimeException("Internal error");
            }
        }
        return null;
    }
}
