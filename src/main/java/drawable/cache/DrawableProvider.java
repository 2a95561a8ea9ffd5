package drawable.cache;

import android.graphics.drawable.Drawable;

import instructions.GuidanceInstruction;

/**
 * Cette classe permet d'obtenir la {@link Drawable} représentant une {@link GuidanceInstruction}
 */
public interface DrawableProvider {

    /**
     * @param guidanceInstruction instruction de guidage
     * @return drawable représentant la guidance instruction
     */
    Drawable getDrawable(GuidanceInstruction guidanceInstruction);

}
