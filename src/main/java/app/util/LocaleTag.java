/*
 * Language and country pair; isComplete is true only when both are non-null and non-empty.
 */
package app.util;

public final class LocaleTag {
    private final String country;
    private final String language;

    /**
     * Values are stored as given; null or empty parts are allowed and only show up in isComplete.
     */
    public LocaleTag(String language, String country) {
        this.language = language;
        this.country = country;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final boolean isComplete() {
        boolean complete = false;
        if (!(this.language == null || this.language.isEmpty())) {
            if (!(this.country == null || this.country.isEmpty())) {
                complete = true;
            }
        }
        return complete;
    }
}
