/*
 * Shows scan history entries in a RecyclerView and lets them be narrowed by title. The rows on
 * screen come from an AsyncListDiffer that compares lists with the kind-0 diff callback.
 * HistoryFilter searches the full list held in items and submits the matches back through differ.
 * As a result, getItemCount and onBindViewHolder read the differ's current list, not items. Each
 * bound row gets a click dispatcher and a long-click popup, and both carry the row's holder and
 * its ScanItem.
 */
package app.history;

import lookup.ViewLookup;
import app.listeners.DispatchClickListener;

import bindings.HistoryItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.quiz.creator.question.testmaker.Activity.ScannerActivity;

import java.util.ArrayList;

import model.ScanItem;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

public final class HistoryAdapter extends RecyclerView.Adapter implements Filterable
{
    /**
     * Kind 0 makes the shared callback treat elements as ScanItem: the same item when ids match,
     * and unchanged when title, content and time all match.
     */
    public static final HistoryDiffCallback DIFF_CALLBACK = new HistoryDiffCallback(0);
    /**
     * Full, unfiltered list that HistoryFilter searches; counting and binding rows never read it
     * directly.
     */
    public ArrayList items;
    public final AsyncListDiffer differ;
    public final HistoryFilter filter;
    public final ScannerActivity activity;

    public HistoryAdapter(ScannerActivity activity) {
        // Passing this adapter lets the differ deliver its computed inserts, removes and changes
        // straight to the RecyclerView.
        differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
        filter = new HistoryFilter(this);

        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        ScanItem item = (ScanItem) differ.getCurrentList().get(position);

        HistoryItemBinding binding = holder.binding;

        binding.titleView.setText(item.title);
        binding.descriptionView.setText(item.content);

        // The time is concatenated as it is, so a time string of 10:15 shows as "Created on
        // 10:15".
        String dateText = "Created on " + item.time;
        binding.dateView.setText(dateText);

        // New listeners are built on every bind, so a recycled row never keeps the handlers of the
        // item it showed before.
        DispatchClickListener clickListener = new DispatchClickListener(5, holder, item);

        ConstraintLayout root = binding.root;

        root.setOnClickListener(clickListener);
        root.setOnLongClickListener(new HistoryLongClickListener(holder, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131493015, parent, false);

        // id is reassigned before each lookup so that, when a view is missing, the exception below
        // names the ID that failed; all four views, including the image, must exist for a row to
        // be built.
        int id = 2131296417;
        MaterialTextView dateView = (MaterialTextView) ViewLookup.findChildViewById(id, view);

        if (dateView != null) {
            id = 2131296494;
            MaterialTextView descriptionView = (MaterialTextView) ViewLookup.findChildViewById(id, view);

            if (descriptionView != null) {
                id = 2131296630;
                ImageView imageView = (ImageView) ViewLookup.findChildViewById(id, view);

                if (imageView != null) {
                    id = 2131297143;
                    MaterialTextView titleView = (MaterialTextView) ViewLookup.findChildViewById(id, view);

                    if (titleView != null) {
                        // The inflated root is cast directly, so the row layout's top-level
                        // element must be a ConstraintLayout.
                        ConstraintLayout root = (ConstraintLayout) view;

                        HistoryItemBinding binding = new HistoryItemBinding(root, dateView, descriptionView, titleView);
                        return new ItemViewHolder(this, binding);
                    }
                }
            }
        }

        // Reached only when one of the four lookups returned null; getResourceName turns the
        // failing ID into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public final Filter getFilter() {
        // Always the same HistoryFilter instance, so every filtering request works against this
        // one adapter.
        return filter;
    }

}
