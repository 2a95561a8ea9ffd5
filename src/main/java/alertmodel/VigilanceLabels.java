/*
 * Text for a selected vigilance item: a single label and a list of labels.
 */
package alertmodel;

import java.util.List;

public interface VigilanceLabels {
    String getLabel();
    List<String> getLabels();
}
