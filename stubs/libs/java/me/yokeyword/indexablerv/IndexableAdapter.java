// Stand-in for indexablerv (me.yokeyword.indexablerv; not served by any registry): a RecyclerView
// adapter that sorts its items by the first letter of their index field (Chinese characters are
// read as pinyin through Android's ICU transliterator; anything that is not A-Z goes under "#",
// last), puts a title row before each letter's group and hands row creation and binding to the
// four abstract methods.
package me.yokeyword.indexablerv;

import android.icu.text.Transliterator;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public abstract class IndexableAdapter<T extends IndexableEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;
    private static final String OTHERS = "#";
    private static Transliterator toLatin;

    private final List<T> items = new ArrayList<>();
    /** One entry per row: a String for a title row, an item for a content row. */
    private final List<Object> rows = new ArrayList<>();

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        items.clear();
        rows.clear();
        if (datas != null) {
            for (T item : datas) {
                String field = item.getFieldIndexBy();
                item.setFieldPinyinIndexBy(pinyin(field == null ? "" : field));
                items.add(item);
            }
        }
        Collections.sort(items, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                String ta = title(a);
                String tb = title(b);
                if (!ta.equals(tb)) {
                    return ta.equals(OTHERS) ? 1 : tb.equals(OTHERS) ? -1 : ta.compareTo(tb);
                }
                return pinyin(a).compareTo(pinyin(b));
            }
        });
        String current = null;
        for (T item : items) {
            String title = title(item);
            if (!title.equals(current)) {
                rows.add(title);
                current = title;
            }
            rows.add(item);
        }
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_TITLE ? onCreateTitleViewHolder(parent) : onCreateContentViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof String) {
            onBindTitleViewHolder(holder, (String) row);
        } else {
            onBindContentViewHolder(holder, (T) row);
        }
    }

    private String pinyin(T item) {
        String field = item.getFieldIndexBy();
        return pinyin(field == null ? "" : field);
    }

    private String title(T item) {
        String p = pinyin(item);
        char first = p.isEmpty() ? ' ' : p.charAt(0);
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHERS;
    }

    private static synchronized String pinyin(String text) {
        if (toLatin == null) {
            toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return toLatin.transliterate(text.trim()).toUpperCase(Locale.ROOT);
    }
}
