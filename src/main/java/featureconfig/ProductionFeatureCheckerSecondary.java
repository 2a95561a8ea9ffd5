/*
 * A second production-environment requirement, built the same way as ProductionFeatureChecker but
 * as a distinct class with its own single instance.
 */
package featureconfig;

import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService;

public final class ProductionFeatureCheckerSecondary extends FeatureCheckerService.EnvironmentRequirement {
    public static final ProductionFeatureCheckerSecondary instance = new ProductionFeatureCheckerSecondary();

    private ProductionFeatureCheckerSecondary() {
        super(FeatureCheckerService.Environment.PROD);
    }
}
