/*
 * Declares three String getters for a title, a subtitle and a description.
 */
package app.labels;

public interface TextProvider
{
    String getTitle();
    String getSubtitle();
    String getDescription();
}
