/*
 * Module contract: exposes a component and takes initialize and release calls.
 */
package app.automap;

import android.content.Context;

public interface FeatureModule {
  FeatureComponent getComponent();
  
  void initialize(Context context);
  
  void release();
}
