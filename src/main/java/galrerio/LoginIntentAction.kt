/*
 * Stateless singleton that writes the LOGIN data-accessor strategy onto a given intent through the
 * putStrategy extension.
 */
package galrerio

import android.content.Intent
import app.cytanix.putStrategy
import asset.copy.Consumer
import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory

object LoginIntentAction : Consumer<Intent> {

    override fun execute(value: Intent){
        value.putStrategy(DataAccessorStrategyFactory.Strategy.LOGIN)
    }
}
