/*
 * Looks up an FcdProfile for a pair of integer x and y positions.
 */
package alerting;

import com.fenlerix.android.data.fcd.FcdProfile;

public interface FcdProvider {

    FcdProfile getFcdData(int xPos, int yPos);

}
