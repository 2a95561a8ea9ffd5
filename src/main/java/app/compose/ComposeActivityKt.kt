/*
 * Installs composable content as an activity's content view, reusing a ComposeView already sitting
 * as the first child of android.R.id.content, or else building a new one. For a new view, the
 * content is set first. The decor view is then tagged with the activity as lifecycle, view model
 * store and saved state registry owner wherever none is found. Only after that is setContentView
 * called, so those owners are in place before the view is attached.
 */
package app.compose

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.extras.ResourceIds
import app.helpers.SharedUtils
import lifecycle.LifecycleIds

private val wrapContentParams: ViewGroup.LayoutParams =
    ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

/**
 * Sets [content] as this activity's content, reusing an existing [ComposeView] root if there is one.
 */
fun ComponentActivity.setComposeContent(
    content: @Composable () -> Unit
) {
    val decorView = window.decorView
    // Only the first child of the content frame is checked; if it is any other kind of view, a new
    // ComposeView is created.
    val existingComposeView = decorView.findViewById<ViewGroup>(android.R.id.content)
        .getChildAt(0) as? ComposeView

    existingComposeView?.apply {
        setParentCompositionContext(null)
        setContent(content)
    } ?: ComposeView(this).apply {
        // Set content and parent before setContentView
        setParentCompositionContext(null)
        setContent(content)
        // Set the view tree owners before setting the content view
        val viewTreeOwner = decorView
        if (SharedUtils.findViewLifecycleOwner(decorView) == null) {
            decorView.setTag(LifecycleIds.view_tree_lifecycle_owner, this@setComposeContent)
        }

        // Look for a view model store owner on the decor view and its ancestors
        var taggedViewModelStoreOwner =
            decorView.getTag(ResourceIds.view_tree_view_model_store_owner) as ViewModelStoreOwner?
        var parentView = viewTreeOwner.parent
        // The search climbs parent by parent until it finds a tagged owner or reaches a parent
        // that is not a View.
        while (taggedViewModelStoreOwner == null && parentView is View) {
            val ancestorView = parentView as View
            taggedViewModelStoreOwner =
                ancestorView.getTag(ResourceIds.view_tree_view_model_store_owner) as ViewModelStoreOwner?
            parentView = ancestorView.parent
        }
        if (taggedViewModelStoreOwner == null) {
            decorView.setTag(ResourceIds.view_tree_view_model_store_owner, this@setComposeContent)
        }

        if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
            decorView.setViewTreeSavedStateRegistryOwner(this@setComposeContent)
        }
        setContentView(this, wrapContentParams)
    }
}
