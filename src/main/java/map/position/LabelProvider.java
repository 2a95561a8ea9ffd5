/*
 * Supplies three text labels: a title, a subtitle and a footer.
 */
package map.position;

public interface LabelProvider {
    String getTitle();
    String getSubtitle();
    String getFooter();
}
