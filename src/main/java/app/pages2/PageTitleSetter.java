/*
 * Sets the given title text as the label on the frame data binding it was created with.
 */
package app.pages2;

import app.databinding.FrameBinding;

public final class PageTitleSetter {
    private final FrameBinding binding;

    public PageTitleSetter(final FrameBinding binding) {

        this.binding = binding;
    }

    public final void setTitle(final String titleText) {
        binding.setLabel(titleText);
    }
}
