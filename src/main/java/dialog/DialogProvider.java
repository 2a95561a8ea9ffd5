/*
 * Creates overlay handles for views produced by a ViewProvider, with optional modal and backable
 * flags.
 */
package dialog;

public interface DialogProvider {
	OverlayHandle createDialog(ViewProvider provider);
	OverlayHandle createDialogWithOptions(ViewProvider provider, boolean modal, boolean backable);
	OverlayHandle createSimpleDialog(ViewProvider provider);
}
