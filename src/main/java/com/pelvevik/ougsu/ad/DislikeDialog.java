/*
 * Shows a custom dislike dialog for an ad, built from the SDK's DislikeInfo. The constructor
 * flattens the nested filter words into one list, and that list backs every row of the list view
 * from dialog_dislike. Tapping a row closes the dialog and reports the tapped word to the
 * FilterSelectListener set through setListener, if there is one. The list is built once, so the
 * dialog shows the words present when it was created.
 */
package com.pelvevik.ougsu.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.pelvevik.ougsu.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {

    final PersonalizationPrompt personalizationPrompt;
    final DislikeInfo dislikeInfo;
    final List<FilterWord> filterWords;
    private FilterSelectListener listener;

    public DislikeDialog(@NonNull Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        // dislikeInfo is dereferenced here, so it must not be null; a null word list inside it
        // becomes an empty list.
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * 递归展开 FilterWord，将所有二级词（无 options）平铺
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        // Only leaf words reach the result, in depth-first order: for [A with options [A1, A2], B]
        // the list becomes [A1, A2, B], and A itself is dropped.
        List<FilterWord> result = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord fw : filterWords) {
                if (fw.hasSecondOptions()) {
                    result.addAll(flattenFilterWords(fw.getOptions()));
                } else {
                    result.add(fw);
                }
            }
        }
        return result;
    }

    public void setListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    public interface DismissListener {
    }

    public void setDismissListener(DismissListener listener) {
    }

    public interface FilterSelectListener {
        void onFilterSelected(FilterWord filterWord);
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_dislike;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // The SDK is given the same list view id that onCreate looks up and fills.
        return new int[]{R.id.list_view};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new FilterAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes on any tap, whether or not a listener is set.
                dismiss();
                if (listener != null) {
                    FilterWord filterWord = null;
                    // If the item cannot be read as a FilterWord, the error is swallowed and the
                    // listener gets null, so onFilterSelected must accept a null word.
                    try {
                        filterWord = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable throwable) {
                    }
                    listener.onFilterSelected(filterWord);
                }
            }
        });
    }

    class FilterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // flattenFilterWords always returns a list, so in practice the count is simply the
            // number of leaf words.
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);

            // A new TextView is made for every row and convertView is not reused. The padding is
            // 40 px on each side, because dp here is a plain 10 and setPadding takes pixels.
            TextView tv = new TextView(getContext());
            int dp = 10;
            tv.setPadding(4 * dp, 4 * dp, 4 * dp, 4 * dp);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setText(filterWord.getName()); // 直接显示词
            return tv;
        }
    }
}
