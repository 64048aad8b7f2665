/*
 * Single-method callback that receives a BaseHolder, for reacting to an item being deleted.
 */
package net.ralnetra.ui;

public interface OnItemDeleted {
    void onItemDeleted(BaseHolder holder);
}
