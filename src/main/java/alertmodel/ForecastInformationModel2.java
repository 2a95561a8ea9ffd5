/*
 * Immutable value of three ints (road id, reference kilometer and road direction) whose equality,
 * hash and text all use those three fields in that order, so it can serve as a map or set key.
 */
package alertmodel;


public final class ForecastInformationModel2 {
    private final int roadId;
    private final int refKm;
    private final int roadDirection;
    public ForecastInformationModel2(int roadId,
                                     int refKm,
                                     int roadDirection) {
        this.roadId = roadId;
        this.refKm = refKm;
        this.roadDirection = roadDirection;
    }
    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here without a separate
        // check.
        if (!(obj instanceof ForecastInformationModel2)) {
            return false;
        }
        ForecastInformationModel2 model = (ForecastInformationModel2) obj;
        if(this.roadId != model.roadId) {
            return false;
        }
        if(this.refKm != model.refKm) {
            return false;
        }
        if(this.roadDirection != model.roadDirection) {
            return false;
        }
        return true;
    }
    public final int getRefKm() {
        return this.refKm;
    }
    public final int getRoadDirection() {
        return this.roadDirection;
    }
    public final int getRoadId() {
        return this.roadId;
    }
    @Override
    public final int hashCode() {
        // Polynomial hash over the fields with factor 31, in int arithmetic that may wrap; for
        // roadId 2, refKm 10 and direction 1 it gives (2*31+10)*31+1 = 2233.
        return (this.roadId * 31 + this.refKm) * 31 + this.roadDirection;
    }
    @Override
    public final String toString() {
        // Produces text such as ForecastInformationModel(roadId=2, refKm=10, roadDirection=1).
        StringBuilder builder = new StringBuilder("ForecastInformationModel(roadId=");
        builder.append(this.roadId);
        builder.append(", refKm=");
        builder.append(this.refKm);
        builder.append(", roadDirection=");
        builder.append(this.roadDirection);
        builder.append(')');
        return builder.toString();
    }
}
