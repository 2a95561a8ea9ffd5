/*
 * A single shared requirement that ties a feature check to the production environment; the private
 * constructor keeps instance the only object of this class.
 */
package featureconfig;

import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService;

public final class ProductionFeatureChecker extends FeatureCheckerService.EnvironmentRequirement {
    public static final ProductionFeatureChecker instance = new ProductionFeatureChecker();

    private ProductionFeatureChecker() {
        super(FeatureCheckerService.Environment.PROD);
    }
}
