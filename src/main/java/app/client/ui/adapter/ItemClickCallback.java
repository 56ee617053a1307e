/*
 * Reports a tapped list item with its view id, adapter position and view.
 */
package app.client.ui.adapter;

import android.view.View;

import androidx.annotation.IdRes;

public interface ItemClickCallback<T> {
    void onItemClicked(T data, @IdRes int layoutId, int position, View view);
}
