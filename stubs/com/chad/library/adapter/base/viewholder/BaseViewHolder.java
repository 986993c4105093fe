// Replacement for BaseRecyclerViewAdapterHelper's BaseViewHolder (not served here): view lookup helpers.
package com.chad.library.adapter.base.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    public <V extends View> V getView(int id) {
        V v = findView(id);
        if (v == null) throw new IllegalStateException("No view found with id " + id);
        return v;
    }

    public <V extends View> V findView(int id) {
        // Searches on every call, while the library's holder caches each found view.
        return itemView.findViewById(id);
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView tv = getView(id);
        tv.setText(text);
        return this;
    }
}
