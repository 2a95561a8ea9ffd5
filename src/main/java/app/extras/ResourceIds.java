/*
 * Holds one Android resource ID as an integer constant.
 */
package app.extras;

public final class ResourceIds {
   public static final int view_tree_view_model_store_owner = 2131297499;
}
