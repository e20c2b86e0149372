/*
 * Holds a single int resource ID constant, view_tree_view_model_store_owner.
 */
package app.resources11;

public final class ViewModelStoreOwnerIds {
    public static final int view_tree_view_model_store_owner = 2131365007;
}
