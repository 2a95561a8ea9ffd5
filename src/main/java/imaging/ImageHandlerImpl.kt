package imaging

import app.drawable.DrawableProvider
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader
import com.fenlerix.androidCommons.services.imagehandling.ThemedImageLoader

/**
 * The map module's ImageHandler (ImageHandlerDefinition): loads through the delegate and falls back
 * to the theme's icon where the delegate gives no drawable, as ThemedImageLoader does.
 */
class ImageHandlerImpl(theme: DrawableProvider, delegate: ImageLoader) :
    ImageHandler, ImageLoader by ThemedImageLoader(theme, delegate)
