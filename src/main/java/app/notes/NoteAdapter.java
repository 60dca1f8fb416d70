/*
 * List adapter that shows notes as rows of title, time and content, and supports substring search
 * through an Android Filter. It keeps two lists. allNotes is the source list passed to the
 * constructor. displayedNotes is what getView, getCount and getItem read, and the filter replaces
 * it with its result. A filter run calls performFiltering against allNotes, then publishResults
 * swaps displayedNotes and notifies the list view.
 */
package app.notes;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.text.DebugTextHelper;
import com.talvalia.myuniversitysearch.R;

import java.util.ArrayList;
import java.util.List;

public class NoteAdapter extends BaseAdapter {

    public Context context;
    /**
     * This starts as the same list object as displayedNotes; filtering only reads it and never
     * changes it.
     */
    public List<Note> allNotes;
    public List<Note> displayedNotes;
    public NoteFilter filter;

    public static List getAllNotes(NoteAdapter adapter) {
        return adapter.allNotes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled: a new row inflates the layout once and caches its three TextViews in
        // a holder stored as the view's tag.
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.note_layout, null);
            holder = new ViewHolder();
            holder.contentView = convertView.findViewById(R.id.tv_content);
            holder.timeView = convertView.findViewById(R.id.tv_time);
            holder.titleView = convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.contentView.setText((displayedNotes.get(position)).content);
        holder.timeView.setText((displayedNotes.get(position)).time);
        holder.titleView.setText((displayedNotes.get(position)).title);

        return convertView;
    }

    public NoteAdapter(Context context, List<Note> list) {
        this.context = context;
        this.displayedNotes = list;
        this.allNotes = list;
    }

    /**
     * One filter is created lazily for each adapter and reused on every later call.
     */
    public Filter obtainFilter() {
        if (this.filter == null) {
            this.filter = new NoteFilter();
        }
        return filter;
    }

    public static List setDisplayedNotes(NoteAdapter noteAdapter, List list) {
        noteAdapter.displayedNotes = list;
        return list;
    }

    @Override
    public int getCount() {
        return this.displayedNotes.size();
    }

    @Override
    public Object getItem(int position) {
        return this.displayedNotes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the displayed list, not noteId, so it changes whenever the
        // list is filtered.
        return position;
    }

    private class ViewHolder {
        public TextView contentView;
        public TextView timeView;
        public TextView titleView;
    }

    class NoteFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence query) {
            List result;
            FilterResults results = new FilterResults();
            if (TextUtils.isEmpty(query)) {
                // An empty or null query hands back the full list object itself rather than a
                // copy.
                result = NoteAdapter.getAllNotes(NoteAdapter.this);
            } else {
                result = new ArrayList();
                for (Note temp : (List<Note>) NoteAdapter.getAllNotes(NoteAdapter.this)) {
                    // Matching is a case-sensitive substring test on content only. For example,
                    // the query "ab" keeps content "xabc" but drops "AB", and titles are never
                    // searched.
                    if (temp.content.contains(query)) {
                        Log.i("TAGDD", DebugTextHelper.newBuilder("DDDD==").append(temp.time).toString());
                        result.add(temp);
                    }
                }
            }
            results.values = result;
            results.count = result.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults results) {
            NoteAdapter.setDisplayedNotes(NoteAdapter.this, (List) results.values);
            // An empty result invalidates the data set instead of reporting a change; by then
            // displayedNotes already points at the empty list.
            if (results.count > 0) {
                NoteAdapter.this.notifyDataSetChanged();
            } else {
                NoteAdapter.this.notifyDataSetInvalidated();
            }
        }
    }

}
